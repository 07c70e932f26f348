/*
 * String tags naming what kind of value an attribute carries (address, location, phone and region
 * kinds), plus a default tag and the aggregation tag used by the built-in count attribute.
 */
package com.vc.vizcore.common;

public class AttributeCategory {

	public static String IPAddress = "IP";
	public static String NationName = "NATION_NAME";
	public static String Longitude = "LONGITUDE";
	public static String Latitude = "LATITUDE";
	public static String MobilePhone = "MOBILE_PHONE";
	public static String FixPhone = "FIX_PHONE";
	public static String ChinaProvince = "CHINA_PROVINCE";
	public static String ChinaCity = "CHINA_CITY";

	public static String Default = "DEFAULT";
	public static String AggregationFunction = "AGGREGATION";

}
