/*
 * String values naming the admin group and the public group.
 */
package com.vc.vizcore.common;

public class UserGroupType {
	
	public static String AdminGroup = "AdminGroup";	
	public static String PublicGroup = "PublicGroup";	
}
