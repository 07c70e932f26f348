/*
 * Display labels for the two supported table-backed data set kinds.
 */
package com.vc.vizcore.common;

public class DataSetType {

	public static String MySQL_Table = "Data Set MySQL Table";
	public static String PostgreSQL_Table = "Data Set PostgreSQL Table";

}
