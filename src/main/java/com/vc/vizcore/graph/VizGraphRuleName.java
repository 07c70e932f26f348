/*
 * Holds ten rule name strings, one for each rule kind the rule engine registers; the fields are
 * not final, so any code can reassign them.
 */
package com.vc.vizcore.graph;

public class VizGraphRuleName {
	
	public static String Example = "Example";
	public static String  LineBasic = "LineBasic";
	public static String  ChinaProvinceMap = "ChinaProvinceMap";
	public static String  BarBasicGraph = "BarBasicGraph";
	public static String  AreaBasicGraph="AreaBasicGraph";
	public static String  PieBasicGraph = "PieBasicGraph";
	public static String  DataTable = "DataTable";
	public static String  ComboMultiAxesGraph = "ComboMultiAxesGraph";
	public static String  ScatterGraph = "ScatterGraph";
	public static String  ChinaCityHeatMap = "ChinaCityHeatMap";
	
}
