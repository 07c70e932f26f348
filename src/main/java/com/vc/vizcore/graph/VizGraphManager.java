/*
 * Builds a ready-made example chart for a given chart type name. The name is matched
 * case-insensitively against three constants, and the matching example graph is converted into its
 * payload and stored in a new VizGraphBase along with its vendor chart type.
 */
package com.vc.vizcore.graph;

import com.vc.vizcore.graph.graphtype.VendorChartType;
import com.vc.vizcore.graph.graphtype.VizGraphBase;
import com.vc.vizcore.graph.graphtype.VizGraphType;
import com.vc.vizcore.graph.graphtype.highcharts.area.AreaBasicGraph;
import com.vc.vizcore.graph.graphtype.highcharts.bar.BarBasicGraph;
import com.vc.vizcore.graph.graphtype.highcharts.line.LineBasicGraph;

//管理VizGraph示例的类
public class VizGraphManager {
	
	//根据类型返回graph example
	public static VizGraphBase getVizGraphExample(String vizGraphType){
		// Stays null when the name matches none of the three branches, so every other type yields
		// null; a null name throws NullPointerException from equalsIgnoreCase.
		VizGraphBase result = null;
		if (vizGraphType.equalsIgnoreCase(VizGraphType.HCLineBasic)) {
			result = new VizGraphBase(VizGraphType.HCLineBasic, VendorChartType.HC_Line);
			result.setLineBasic(LineBasicGraph.getExample().toLineBasic());
		}else if (vizGraphType.equalsIgnoreCase(VizGraphType.HCAreaBasic)) {
			result = new VizGraphBase(VizGraphType.HCAreaBasic, VendorChartType.HC_Area);
			result.setAreaBasic(AreaBasicGraph.getExample().toAreaBasic());
		}else if (vizGraphType.equalsIgnoreCase(VizGraphType.HCBarBasic)) {
			result = new VizGraphBase(VizGraphType.HCBarBasic, VendorChartType.HC_Bar);
			result.setBarBasic(BarBasicGraph.getExample().toBarBasic());
		}
		return result;
	}
}
