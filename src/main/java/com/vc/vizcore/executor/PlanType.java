/*
 * Names the supported input shapes for each graph type as descriptive strings, where d stands for
 * a dimension and m for a measurement, as the PieChart and ChinaProvinceMap entries spell out. For
 * example, LineChart_Case_2 means two dimensions and one measurement. The values are plain
 * non-final strings, compared by their text.
 */
package com.vc.vizcore.executor;

public class PlanType {
	// --LineChart:
	public static String LineChart_Case_1 = "case 1:d1,m1";
	public static String LineChart_Case_2 = "case 2:d1,d2,m1";
	public static String LineChart_Case_3 = "case 3:d1,d2,m1,m2,m3";
	public static String LineChart_Case_4 = "case 4:d1, m1,m2"; 
		
	// --ChinaProvinceMap:
	public static String ChinaProvinceMap_Case_1 = "case 1: d1(provincename), m1(certian measurement)";
	
	// --PieChart
	public static String PieChart_Case_1 = "case 1: d1(any dimension), m1(certian measurement)";
	
	// --DataTable
	public static String DataTable_Case_1 = "case 1: d1,d2,..,m1,m2,..";
	
	// --ComboMultiAxes
	public static String ComboMultiAxes_Case_1 = "case 1:d1, m1,m2,...";
	
	// -- Scatter
	public static String Scatter_Case_1 = "case 1:d1, d2";
	public static String Scatter_Case_2 = "case 2:d1, m1, m2";
	public static String Scatter_Case_3 = "case 3: d1,d2,d3";
	
	// --ChinaCityMap
	public static String ChinaCityMap_Case_1 = "case 1: long(d1), lat(d2), value(m1)";
}
