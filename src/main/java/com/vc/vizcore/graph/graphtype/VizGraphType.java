/*
 * Defines the chart type names that VizGraphManager and VendorChartType match against. Both
 * compare with equalsIgnoreCase, so two names that differ only in case could not be told apart.
 */
package com.vc.vizcore.graph.graphtype;

public class VizGraphType {

	public final static String VizGraphType_ExampleChart = "Example Chart";
	public final static String HCLineBasic = "HCLineBasic";
	public final static String HCAreaBasic = "HCAreaBasic";
	public final static String HCBarBasic = "HCBarBasic";
	public final static String HCPieBasic = "HCPieBasic";
	public final static String ECChinaProvinceMap = "ECChinaProvinceMap";
	public final static String DTTable = "DTTable";
	public final static String HCComboMultiAxes = "HCComboMultiAxes";
	public final static String HCScatter = "HCScatter";
	public final static String ECChinaCityHeatMap = "ECChinaCityHeatMap";
}
