/*
 * Holds the name used for the management database.
 */
package com.vc.vizcore.common;

public class DatabaseNames {

	public static String ManagementDatabase = "MANAGEMENT";

}
