/*
 * String values for the two user-group privilege levels.
 */
package com.vc.vizcore.common;

public class UserGroupPrivilegeType {
	
	public static String Analysis = "Access";	
	public static String NoAccess = "NoAccess";
}
