/*
 * Display labels for the MySQL and PostgreSQL data source kinds.
 */
package com.vc.vizcore.common;

public class DataSourceType {

	public static String MySQL = "MySQL Data Source";
	public static String PostgreSQL = "PostgreSQL Data Source";
}
