/*
 * Hands a visualization plan to the chart executor that matches its graph type and returns that
 * executor's result unchanged. Each branch compares the plan's graph type against one VizGraphType
 * constant, builds a new executor around the same plan and calls its executePlan; only the first
 * match runs, and a type matched by no branch falls through to a null result.
 */
package com.vc.vizcore.executor.impl.mysql;

import com.vc.vizcore.executor.Executor;
import com.vc.vizcore.executor.Plan;
import com.vc.vizcore.frontend.VizResult;
import com.vc.vizcore.graph.graphtype.VizGraphType;

/**
 * The MySQL Executor to execute the Database Visualization Plan
 */
public class MySQLExecutor extends Executor {

	/**
	 * Execute the <code>Plan plan</code>
	 * @param plan - the Database visualization plan waiting to execute.
	 * @return VizResult - the data/diagram runtime object, or null if the plan is not handled
	 */
	@Override
	public VizResult executePlan(Plan plan) {
		
		// Stays null when no branch below matches, so callers of this method must handle a null
		// VizResult.
		VizResult vizResult = null;
		
		// The comparison ignores letter case, and getVizGraphType is called again for each branch
		// tried; a null graph type would throw a NullPointerException here before any branch is
		// chosen.
		if (plan.getVizGraphType().equalsIgnoreCase(VizGraphType.HCLineBasic)) {
			// A fresh executor is built for each call, so no state carries over between plans.
			LineBasicGraphExecutor lineBasicGraphExecutor = new LineBasicGraphExecutor(plan);
			vizResult = lineBasicGraphExecutor.executePlan();
		} else if (plan.getVizGraphType().equalsIgnoreCase(VizGraphType.ECChinaProvinceMap)) {
			ChinaProvinceMapExecutor chinaProvinceMapExecutor = new ChinaProvinceMapExecutor(plan);
			vizResult = chinaProvinceMapExecutor.executePlan();
		} else if (plan.getVizGraphType().equalsIgnoreCase(VizGraphType.HCBarBasic)) {
			BarBasicGraphExecutor barBasicGraphExecutor = new BarBasicGraphExecutor(plan);
			vizResult = barBasicGraphExecutor.executePlan();
		} else if (plan.getVizGraphType().equalsIgnoreCase(VizGraphType.HCAreaBasic)) {
			AreaBasicGraphExecutor areaBasicGraphExecutor = new AreaBasicGraphExecutor(plan);
			vizResult = areaBasicGraphExecutor.executePlan();
		} else if (plan.getVizGraphType().equalsIgnoreCase(VizGraphType.HCPieBasic)) {
			PieBasicGraphExecutor pieBasicGraphExecutor = new PieBasicGraphExecutor(plan);
			vizResult = pieBasicGraphExecutor.executePlan();
		} else if (plan.getVizGraphType().equalsIgnoreCase(VizGraphType.DTTable)) {
			DataTableExecutor dataTableExecutor = new DataTableExecutor(plan);
			vizResult = dataTableExecutor.executePlan();
		} else if (plan.getVizGraphType().equalsIgnoreCase(VizGraphType.HCComboMultiAxes)) {
			ComboMultiAxesExecutor comboMultiAxesExecutor = new ComboMultiAxesExecutor(plan);
			vizResult = comboMultiAxesExecutor.executePlan();
		} else if (plan.getVizGraphType().equalsIgnoreCase(VizGraphType.HCScatter)) {
			ScatterGraphExecutor scatterGraphExecutor = new ScatterGraphExecutor(plan);
			vizResult = scatterGraphExecutor.executePlan();
		} else if (plan.getVizGraphType().equalsIgnoreCase(VizGraphType.ECChinaCityHeatMap)) {
			ChinaCityHeatMapExecutor chinaCityHeatMapExecutor = new ChinaCityHeatMapExecutor(plan);
			vizResult = chinaCityHeatMapExecutor.executePlan();
		}
		
		// This is either the chosen executor's result, which may itself be a failure result or
		// null, or null when the graph type is not handled.
		return vizResult;
	}

	
}
