/*
 * Translates an abstract comparison name into the SQL operator symbol for a given data source. The
 * static block registers the MySQL symbols under keys made by buildKey. getOperatorNameByVendor
 * rebuilds the same key from its arguments, so both parts are matched without regard to case.
 */
package com.vc.vizcore.executor.Operator;

import com.vc.vizcore.common.DataSourceType;

import java.util.HashMap;
import java.util.Map;

public class Operator {

	/**
	 * These values are only lookup names, and because buildKey upper-cases the key, "large" and
	 * "Large" find the same entry.
	 */
	public static String EqualOp = "Equal";
	public static String LargeOp = "Large";
	public static String LargeEqualOp = "LargeEqual";
	public static String LessOp = "Less";
	public static String LessEqualOp = "LessEqual";
	public static String NotEqualOp = "NotEqual";
	
	//data source, operator symbol
	public static Map<String, String> OperatorMap = new HashMap<String, String>();
	static
	{
		//add mysql info
		OperatorMap.put(Operator.buildKey(DataSourceType.MySQL, EqualOp), "=");
		OperatorMap.put(Operator.buildKey(DataSourceType.MySQL, LargeOp), ">");
		OperatorMap.put(Operator.buildKey(DataSourceType.MySQL, LargeEqualOp), ">=");
		OperatorMap.put(Operator.buildKey(DataSourceType.MySQL, LessOp), "<");
		OperatorMap.put(Operator.buildKey(DataSourceType.MySQL, LessEqualOp), "<=");
		OperatorMap.put(Operator.buildKey(DataSourceType.MySQL, NotEqualOp), "!=");
	}
	
	// dataSourceType_OperatorType, in uppercase
	public static String buildKey(String dataSourceType, String operatorType)
	{
		// For example, ("mysql", "LessEqual") becomes "mysql_LessEqual" and then
		// "MYSQL_LESSEQUAL".
		String key  = dataSourceType + "_" + operatorType; 
		return key.toUpperCase();
	}
	
	public static String getOperatorNameByVendor(String dataSourceType, String operatorType)
	{
		// HashMap.get gives null for an unregistered pair.
		return OperatorMap.get(Operator.buildKey(dataSourceType, operatorType));
	}
		
}
