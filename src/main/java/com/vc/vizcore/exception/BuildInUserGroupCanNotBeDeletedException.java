/*
 * Checked exception that refuses the deletion of a built-in user group, using the code and message
 * held in ExceptionCode.
 */
package com.vc.vizcore.exception;

public class BuildInUserGroupCanNotBeDeletedException extends ExceptionBase {
	
	public BuildInUserGroupCanNotBeDeletedException(){
		super (ExceptionCode.BuildInUserGroupCanNotBeDeleted_Code, ExceptionCode.BuildInUserGroupCanNotBeDeleted_Message);
	}
}
