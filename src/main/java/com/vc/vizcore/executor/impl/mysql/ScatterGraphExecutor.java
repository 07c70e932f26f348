package com.vc.vizcore.executor.impl.mysql;

import com.vc.vizcore.exception.ExceptionCode;
import com.vc.vizcore.executor.Plan;
import com.vc.vizcore.executor.PlanType;
import com.vc.vizcore.executor.StepType;
import com.vc.vizcore.executor.impl.GraphExecutorBase;
import com.vc.vizcore.frontend.VizResult;
import com.vc.vizcore.graph.graphtype.VendorChartType;
import com.vc.vizcore.graph.graphtype.VizGraphBase;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ScatterUtils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.color.Rgba;
import com.vc.vizcore.graph.graphtype.highcharts.scatter.ScatterGraph;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

/**
 * Execute the Database Visualization plan <code>Plan</code>
 */
public class ScatterGraphExecutor implements GraphExecutorBase{
	private Plan plan;
	
	/**
	 * Constructor of <code>ScatterGraphExecutor</code>
	 * @param plan - the database visualization plan waiting to execute
	 */
	public ScatterGraphExecutor(Plan plan) {
		this.plan = plan;
	}
	
	/**
	 * execute the Scatter Graph Current Plan <code>plan</code>
	 * @return VizResult
	 */
	public VizResult executePlan() {
		// initialize the return value
		VizResult vizResult = null;
		
		// Handle case Scatter_Case_1
		// fm1 {?: metric}
		// fm2 {?: metric}
		int rowCount = 1;
		int columnCount = 1;
		// Case 1 expects two metric columns and builds exactly one series. Plan types other than
		// Scatter_Case_1, 2 or 3 return null.
		if (plan.getPlanType().equalsIgnoreCase(PlanType.Scatter_Case_1)) {
			rowCount = 1;
			columnCount = 1;
			ScatterGraph scatterGraph = null;
			
			// execute query on Data Source
			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if (bResult) {
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet != null) {
					ResultSetMetaData resultSetMetaData = null;
					
					// init the series as a Vector
					Vector<SeriesEntry> series = new Vector<SeriesEntry>();
					
					try {
						resultSetMetaData = resultSet.getMetaData();
						// Column 1 is x and column 2 is y, and their names become the axis titles.
						// The series name joins them, e.g. "height/weight".
						String xAxis_title = resultSetMetaData.getColumnName(1);
						String yAxis_title = resultSetMetaData.getColumnName(2);
						String title = "";
						
						// build the single and only SeriesEntry
						Vector<Float []> data = new Vector<Float[]>();
						String name = xAxis_title + "/" + yAxis_title;
						// The single series always takes the first colour in the list.
						String color = Rgba.list.get(0);
						while (resultSet.next()) {
							// x and y axis values
							Float d1 = resultSet.getFloat(1);
							// JDBC getFloat returns 0 for SQL NULL, so such points plot on the
							// axis.
							Float d2 = resultSet.getFloat(2);
							
							Float [] f = new Float[2];
							f[0] = d1;
							f[1] = d2;
							data.add(f);
						}
						// Added even when no rows were read, giving one empty series.
						SeriesEntry entry = new SeriesEntry(name, color, data);
						series.add(entry);
						
						
						// build scatter graph instance
						scatterGraph = new ScatterGraph(title, xAxis_title, yAxis_title, series);
						
						VizGraphBase[][] vizGraphs = new VizGraphBase[rowCount][columnCount];
						
						// Build the vizGraphs array based on vizGraphs
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setScatterGraphBasic(scatterGraph.toScatterGraphBasic());
						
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
			// Runs on every path inside this case, including a failed open.
			mySQLQuery.close();
		} else if (plan.getPlanType().equalsIgnoreCase(PlanType.Scatter_Case_2) ||
				plan.getPlanType().equalsIgnoreCase(PlanType.Scatter_Case_3)) {
		// Handle case Scatter_Case_2
		// Handle case Scatter_Case_3
		// d1 {?: dimension}
		// fm1 {?: metric}
		// fm2 {?: metric}
			rowCount = 1;
			columnCount = 1;
			ScatterGraph scatterGraph = null;
			
			// execute query on Data Source
			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if (bResult) {
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet != null) {
					ResultSetMetaData resultSetMetaData = null;
					
					// init the series as a Vector
					Vector<SeriesEntry> series = new Vector<SeriesEntry>();
					
					try {
						resultSetMetaData = resultSet.getMetaData();
						// Columns shift here: column 1 is the grouping dimension and doubles as
						// the chart title, and columns 2 and 3 are x and y.
						String xAxis_title = resultSetMetaData.getColumnName(2);
						String yAxis_title = resultSetMetaData.getColumnName(3);
						String title = resultSetMetaData.getColumnName(1);
						
						// build one SeriesEntry per run of equal d1 values
						boolean bFirst = true;
						
						String prevd1 = null;
						Float prevfm1 = null;
						Float prevfm2 = null;
						
						Vector<Float []> data = new Vector<Float[]>();
						
						String name = "";
						String color = Rgba.getNextRandomColor();
						Float [] f = new Float[2];
						
						
						// Only consecutive rows with equal d1 are grouped, so the query must order
						// by column 1. For example, d1 = A, A, B, A yields three series: A with 2
						// points, B with 1, and A again with 1.
						while (resultSet.next()) {
							// d1 names the series, fm1/fm2 are the x/y values
							String d1 = resultSet.getString(1);
							Float fm1 = resultSet.getFloat(2);
							Float fm2 = resultSet.getFloat(3);
							
							f = new Float[2];
							f[0] = fm1;
							f[1] = fm2;
							
							if (bFirst == true) {
								
							
								// record the current series entry
								prevd1 = d1;
								prevfm1 = fm1;
								prevfm2 = fm2;
								
								f = new Float[2];
								f[0] = fm1;
								f[1] = fm2;
								data.add(f);
								
								// set the flag
								bFirst = false;
							} else {						
								// Case-insensitive, so adjacent "Paris" and "paris" rows share a
								// series. The series is named with the spelling of its last row,
								// because prevd1 is updated on every row.
								if (!StringUtils.equalsIgnoreCase(d1, prevd1)) {
									// Now Add a series entry for the different entry
									// 2. need to start the new series
									name = prevd1;
									// Each finished series gets its own randomly drawn colour.
									color = Rgba.getNextRandomColor();
									SeriesEntry entry = new SeriesEntry(name, color, data);
									
									series.add(entry);
									
									// 3. need to empty the data
									data = new Vector<Float []>();
									f = new Float[2];
									f[0] = fm1;
									f[1] = fm2;
									data.add(f);		
							
								} else {
									// Continue to add data
									
									// equal case
									// 1. just add the f into the data
									f = new Float[2];
									f[0] = fm1;
									f[1] = fm2;
									data.add(f);
								}
								
								// record the current series entry
								prevd1 = d1;
								prevfm1 = fm1;
								prevfm2 = fm2;
								
							}
						}
						
						// Don't forget the last series after while loop
						if (!bFirst) {
							name = prevd1;
							color = Rgba.getNextRandomColor();
							SeriesEntry entry = new SeriesEntry(name, color, data);
							series.add(entry);
						}
						
						// build scatter graph instance
						scatterGraph = new ScatterGraph(title, xAxis_title, yAxis_title, series);
						
						VizGraphBase[][] vizGraphs = new VizGraphBase[rowCount][columnCount];
						
						// Build the vizGraphs array based on vizGraphs
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setScatterGraphBasic(scatterGraph.toScatterGraphBasic());
						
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
			mySQLQuery.close();
		}
		return vizResult;
	}

}
