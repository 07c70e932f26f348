/*
 * Pairs each error code string with its message as public static fields, which the exception
 * subclasses read in their constructors. The fields are not final, so reassigning one affects only
 * exceptions built after that.
 */
package com.vc.vizcore.exception;

public class ExceptionCode {
	
	public static String BuildInUserGroupCanNotBeDeleted_Code = "EC-0001";
	public static String BuildInUserGroupCanNotBeDeleted_Message = "The system build-in user group can not be deleted";
	
	public static String CanNotDeleteUnemptyUserGroup_Code = "EC-0002";
	public static String CanNotDeleteUnemptyUserGroup_Message = "Can not delete an unempty user group";
	
	public static String ExecutionOnDataSourceFailed_Code = "EC-0003";
	public static String ExecutionOnDataSourceFailed_Message = "Execution on data source failed";
	
	
}
