/*
 * Selects a Planner by graph type string, comparing case-insensitively against VizGraphType
 * constants in a fixed order and creating a new planner on each call. Nine graph types are
 * recognised. Any other string returns null, and a null string throws NullPointerException at the
 * first comparison.
 */
package com.vc.vizcore.executor;

import com.vc.vizcore.executor.planner.AreaBasicGraphPlanner;
import com.vc.vizcore.executor.planner.BarBasicGraphPlanner;
import com.vc.vizcore.executor.planner.ChinaCityHeatMapPlanner;
import com.vc.vizcore.executor.planner.ChinaProvinceMapPlanner;
import com.vc.vizcore.executor.planner.ComboMultiAxesPlanner;
import com.vc.vizcore.executor.planner.DataTablePlanner;
import com.vc.vizcore.executor.planner.LineBasicGraphPlanner;
import com.vc.vizcore.executor.planner.PieBasicGraphPlanner;
import com.vc.vizcore.executor.planner.ScatterGraphPlanner;
import com.vc.vizcore.graph.graphtype.VizGraphType;

public class PlannerManager {
	public static Planner getPlanner(String vizGraphType){
		Planner planner = null;
		// The branch order matters only if two VizGraphType constants were equal ignoring case; in
		// that case the first matching branch wins.
		if(vizGraphType.equalsIgnoreCase(VizGraphType.HCLineBasic)){
			planner = new LineBasicGraphPlanner();
		} else if (vizGraphType.equalsIgnoreCase(VizGraphType.ECChinaProvinceMap)){
			planner = new ChinaProvinceMapPlanner();
		} else if(vizGraphType.equalsIgnoreCase(VizGraphType.HCBarBasic)){
			planner = new BarBasicGraphPlanner();
		} else if(vizGraphType.equalsIgnoreCase(VizGraphType.HCAreaBasic)){
			planner = new AreaBasicGraphPlanner();
		} else if(vizGraphType.equalsIgnoreCase(VizGraphType.HCPieBasic)){
			planner = new PieBasicGraphPlanner();
		} else if(vizGraphType.equalsIgnoreCase(VizGraphType.DTTable)){
			planner = new DataTablePlanner();
		} else if(vizGraphType.equalsIgnoreCase(VizGraphType.HCComboMultiAxes)){
			planner = new ComboMultiAxesPlanner();
		}else if(vizGraphType.equalsIgnoreCase(VizGraphType.HCScatter)){
			planner = new ScatterGraphPlanner();
		}else if(vizGraphType.equalsIgnoreCase(VizGraphType.ECChinaCityHeatMap)){
			planner = new ChinaCityHeatMapPlanner();
		}
		
		// Returns null when no branch matched, otherwise a fresh instance, so planners are never
		// shared between calls.
		return planner;
	}
}
