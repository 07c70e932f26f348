/*
 * Role strings for administrators and ordinary users, both carrying a ROLE_ prefix.
 */
package com.vc.vizcore.common;

public class UserRole {
	
	public static String AdminRole = "ROLE_ADMIN";
	public static String UserRole = "ROLE_USER";
}
