/*
 * Builds a two-by-two grid of example line graphs of one type, wraps the grid in a VizResult with
 * that type and size, and prints the Gson JSON form to standard output. The main method runs only
 * this path.
 */
package com.vc.vizcore.test;

import com.google.gson.Gson;
import com.vc.vizcore.frontend.VizResult;
import com.vc.vizcore.graph.VizGraphManager;
import com.vc.vizcore.graph.graphtype.VizGraphBase;
import com.vc.vizcore.graph.graphtype.VizGraphType;
import com.vc.vizcore.graph.graphtype.highcharts.line.LineBasicGraph;

public class GraphTestDriver {

	public static void main(String args[]) 
	{
		testVizResult();
	}

	public static void testLineBasicGraph()
	{
		LineBasicGraph.getExample();
	}
	
	
	public static void testVizResult() {

		
		int rowCount = 2;
		int columnCount = 2;
		// rowCount and columnCount size both this array and the VizResult, and all four cells are
		// filled below, so no element is left null.
		VizGraphBase[][] vizGraphs = new VizGraphBase[rowCount][columnCount];
		
		String vizGraphType = VizGraphType.HCLineBasic; 
		
		vizGraphs[0][0] = VizGraphManager.getVizGraphExample( vizGraphType );
		vizGraphs[0][1] = VizGraphManager.getVizGraphExample( vizGraphType );
		vizGraphs[1][0] = VizGraphManager.getVizGraphExample( vizGraphType );
		vizGraphs[1][1] = VizGraphManager.getVizGraphExample( vizGraphType );
		
		
		VizResult vizResult = new VizResult(vizGraphType, rowCount, columnCount, vizGraphs );
		Gson gson = new Gson();
		System.out.println( gson.toJson(vizResult) );
	}

}
