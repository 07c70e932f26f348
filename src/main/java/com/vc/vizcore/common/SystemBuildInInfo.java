/*
 * Fixed ids and names for the built-in row-count attribute and for the pseudo data source, data
 * set and admin user that it belongs to.
 */
package com.vc.vizcore.common;

public class SystemBuildInInfo {

	public static String AttributeCountId = "SYSTEM-BUILDIN-ATT-COUNT-ID";
	public static String AttributeCountName = "SYSTEM-BUILDIN-ATT-COUNT";

	/**
	 * Display label and SQL expression for the row count, with sequence number -1.
	 */
	public static String NumOfRow_Text = "NumOfRow";
	public static String NumOfRow_SQL = "COUNT(*)";
	public static int NumOfRow_SeqNo = -1;

	public static String DataSourceId = "SYSTEM-BUILDIN-DATASOURCEID";
	public static String DataSourceName="SYSTEM-BUILDIN-DATASOURCENAME";
	
	public static String DataSetId = "SYSTEM-BUILDIN-DATASETID";
	public static String DataSetName="SYSTEM-BUILDIN_DATASETNAME";
	
	public static String AdminUserId="ADMIN-USER-ID";
	public static String AdminUserName="ADMIN";
}
