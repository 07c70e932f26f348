/*
 * Gives abstract function names and maps each pair of data source and function to that vendor's
 * SQL keyword. The static block registers the MySQL keywords when the class is initialised, so
 * lookups made afterwards find them. Keys are built by buildKey and upper-cased, so a lookup
 * ignores case in both parts.
 */
package com.vc.vizcore.executor.function;

import com.vc.vizcore.common.DataSourceType;

import java.util.HashMap;
import java.util.Map;

public class FunctionType {

	/**
	 * NoneFunction and NullFunction have no map entries, so getFunctionNameByVendor returns null
	 * for them.
	 */
	public static String NoneFunction = "";
	public static String YearFunction = "Year";
	public static String MonthFunction = "Month";
	public static String DayFunction = "Day";
	public static String DayOfWeekFunction = "Dayofweek";
	public static String DayOfMonthFunction = "Dayofmonth";
	public static String ABSFunction = "Abs";
	public static String SumFunction = "Sum";
	public static String AvgFunction = "Avg";
	public static String CountFunction = "Count";
	public static String MaxFunction = "Max";
	public static String MinFunction = "Min";
	public static String NullFunction = "Null";
	
	//data source, function symbol
	public static Map<String, String> FunctionMap = new HashMap<String, String>();
	/**
	 * Only MySQL pairs are registered here, so any other data source type gets null from every
	 * lookup.
	 */
	static
	{
		//add mysql info
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, YearFunction), "YEAR");
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, MonthFunction), "MONTH");
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, DayFunction), "DAY");
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, DayOfWeekFunction), "DAYOFWEEK");
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, DayOfMonthFunction), "DAYOFMONTH");
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, ABSFunction), "ABS");
		
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, SumFunction), "SUM");
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, AvgFunction), "AVG");
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, CountFunction), "COUNT");
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, MaxFunction), "MAX");
		FunctionMap.put(FunctionType.buildKey(DataSourceType.MySQL, MinFunction), "MIN");
	}
	
	// dataSourceType_FunctionType, in uppercase
	public static String buildKey(String dataSourceType, String functionType)
	{
		// For example, ("mysql", "Dayofweek") becomes "mysql_Dayofweek" and then
		// "MYSQL_DAYOFWEEK", the same key the static block stored.
		String key  = dataSourceType + "_" + functionType; 
		return key.toUpperCase();
	}
	
	public static String getFunctionNameByVendor(String dataSourceType, String functionType)
	{
		// Null when the pair has no entry.
		return FunctionMap.get(FunctionType.buildKey(dataSourceType, functionType));
	}
	
}
