/*
 * Turns a two-column query result into one pie chart inside a one-by-one VizResult grid. Only plan
 * type PieChart_Case_1 is handled: it opens a MySQLQuery on the plan's data source and runs the
 * final-step SQL. Column 1 becomes each slice label and column 2 each slice value. These feed a
 * PieSeries, then a PieBasicGraph, then a VizGraphBase placed at cell [0][0]. A failed open, a
 * null result set or an SQLException each produce a failure VizResult, while any other plan type
 * returns null.
 */
package com.vc.vizcore.executor.impl.mysql;

import com.vc.vizcore.exception.ExceptionCode;
import com.vc.vizcore.executor.Plan;
import com.vc.vizcore.executor.PlanType;
import com.vc.vizcore.executor.StepType;
import com.vc.vizcore.executor.impl.GraphExecutorBase;
import com.vc.vizcore.frontend.VizResult;
import com.vc.vizcore.graph.graphtype.VendorChartType;
import com.vc.vizcore.graph.graphtype.VizGraphBase;
import com.vc.vizcore.graph.graphtype.highcharts.json.PieBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.PieSeries;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.PieSeriesEntry;
import com.vc.vizcore.graph.graphtype.highcharts.pie.PieBasicGraph;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

public class PieBasicGraphExecutor implements GraphExecutorBase {
	/**
	 * Set once by the constructor and only read afterwards by executePlan.
	 */
	private Plan plan;
	
	public PieBasicGraphExecutor(Plan plan) {
		this.plan = plan;
	}
	
	/**
	 * execute the Pie Basic Current Plan <code>plan</code>
	 * @return VizResult
	 */
	public VizResult executePlan() {
		// initialize the return value
		VizResult vizResult = null;
		
		// Handle case PieChart_Case_1
		// fm1: metric
		// d1: dimension
		int rowCount = 1;
		int columnCount = 1;
		// Any other plan type skips the whole branch, so neither open nor close is called and null
		// is returned.
		if (plan.getPlanType().equalsIgnoreCase(PlanType.PieChart_Case_1)) {
			rowCount = 1;
			columnCount = 1;
			PieBasic pieBasic = null;
			
			// Execute query on Data Source
			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if (bResult) {
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet  != null) {
					ResultSetMetaData resultSetMetaData = null;
					
					// collect the pie entries
					Vector<PieSeriesEntry> row = new Vector<PieSeriesEntry>();
					try {
						resultSetMetaData = resultSet.getMetaData();
						
						// The title joins both column names with a colon, so columns "region" and
						// "sales" give "region:sales".
						String d1_name = resultSetMetaData.getColumnName(1);
						String m1_name = resultSetMetaData.getColumnName(2);
						
						String title = d1_name + ":" +
								m1_name;
						
						// An empty result set still succeeds, producing a pie series with no
						// entries.
						while (resultSet.next()) {
							String d1 = resultSet.getString(1);
							// JDBC getFloat returns 0 for SQL NULL, so a null metric becomes a
							// zero-valued slice.
							Float fm1 = resultSet.getFloat(2);
							row.add(new PieSeriesEntry(d1, fm1));
						}
						
						// build pie series and pieBasicGraph
						PieSeries pieSeries = new PieSeries(title, row);
						
						Vector<PieSeries> series = new Vector<PieSeries>();
						series.add(pieSeries);
						
						PieBasicGraph pieBasicGraph = new PieBasicGraph(title, series);
						
						VizGraphBase[][] vizGraphs = new VizGraphBase[rowCount][columnCount];
						
						// NOTE here: Build the vizGraphs array based on vizGraphs
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						// The vendor chart type is derived from the same graph type that names the
						// VizGraphBase.
						vizGraphBase.setPieBasic(pieBasicGraph.toPieBasic());
						
						vizGraphs[0][0] = vizGraphBase;
						
						// Initialize the vizResult as a new VizResult
						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);
						

					} catch (SQLException e) {
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}
					
					
				} else {
					// something errors execute the current data source
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
				}
			} else {
				// something errors in open the current data source
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
			// Runs on every path through this branch, including after a failed open.
			mySQLQuery.close();
		}
		
		return vizResult;
	}

}
