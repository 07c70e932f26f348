/*
 * Maps chart type names to the short vendor chart strings that are stored alongside them in
 * VizGraphBase.
 */
package com.vc.vizcore.graph.graphtype;

public class VendorChartType {
	
	public static String HC_Line = "line";
	public static String HC_Area = "area";
	public static String HC_Bar = "bar";
	public static String HC_Pie = "pie";
	public static String EC_ChinaProvince = "chinaprovince";
	/**
	 * getVendorChartType never returns this value; DataTable passes it to its superclass directly.
	 */
	public static String DT_DataTable = "datatable";
	public static String HC_ComboMultiAxes = "combomultiaxes";
	public static String HC_Scatter = "scatter";
	
	/**
	 * Comparison ignores case, so "hcbarbasic" yields "bar". DTTable, ECChinaCityHeatMap and the
	 * example type have no branch and return null, and a null argument throws
	 * NullPointerException.
	 */
	public static String getVendorChartType(String vizGraphType){
		String vendorChartType = null;
		if(vizGraphType.equalsIgnoreCase(VizGraphType.HCAreaBasic)){
			vendorChartType = HC_Area;
		}else if(vizGraphType.equalsIgnoreCase(VizGraphType.HCLineBasic)){
			vendorChartType = HC_Line;
		}else if(vizGraphType.equalsIgnoreCase(VizGraphType.HCBarBasic)){
			vendorChartType = HC_Bar;
		}else if(vizGraphType.equalsIgnoreCase(VizGraphType.HCPieBasic)){
			vendorChartType = HC_Pie;
		}
		else if(vizGraphType.equalsIgnoreCase(VizGraphType.ECChinaProvinceMap)){
			vendorChartType = EC_ChinaProvince;
		}
		else if(vizGraphType.equalsIgnoreCase(VizGraphType.HCComboMultiAxes)){
			vendorChartType = HC_ComboMultiAxes;
		}else if (vizGraphType.equalsIgnoreCase(VizGraphType.HCScatter)) {
			vendorChartType = HC_Scatter;
		}
		
		return vendorChartType;
	}
	
}
