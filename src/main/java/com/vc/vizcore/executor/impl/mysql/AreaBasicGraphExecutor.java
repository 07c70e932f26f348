/*
 * Runs a plan's SQL on MySQL and shapes the returned rows into area-chart data wrapped in a
 * VizResult. executePlan branches on the plan type. Cases 1, 2 and 4 run the final-step statement
 * once and build one chart. Case 3 passes each parallel-step statement to getVizGraphBase and
 * places the charts side by side in one row. Each run opens its own MySQLQuery on the plan's data
 * source and reads columns by position. In cases 1, 2 and 4, a failed open, a null result set or
 * an SQLException yields a failed VizResult with a fixed message.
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
import com.vc.vizcore.graph.graphtype.highcharts.area.AreaBasicGraph;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.SeriesEntry;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class AreaBasicGraphExecutor implements GraphExecutorBase {

	/**
	 * Set once by the constructor; it supplies the plan type, data source, SQL statements, graph
	 * type and column attributes.
	 */
	private Plan plan;		
	
	public AreaBasicGraphExecutor(Plan planIns){
		this.plan = planIns;
	}
	
	public VizResult executePlan(){

		// These give the shape of the chart grid handed to VizResult, and each branch sets them
		// before building the grid.
		int rowCount = 1;
		int columnCount = 1;		
		VizResult vizResult = null;
		
		// Column 1 is the x-axis label and column 2 the measure, forming one series. For rows
		// (Jan, 3) and (Feb, 5), the categories become [Jan, Feb] and the series data becomes
		// [3.0, 5.0].
		if(plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_1))
		{
			rowCount = 1;
			columnCount = 1;		

			AreaBasicGraph areaBasicGraph = null;
			String title = "";
			String subtitle = "";
			Vector<String> xAxis_categories = new Vector<String>();	        			        
			String yAxis_title_text = "";
			String tooltip_valueSuffix = "";
			Vector<SeriesEntry> series = new Vector<SeriesEntry>();
			SeriesEntry seriesEntry = null;

			MySQLQuery mySQLQuery = new MySQLQuery();
			// open reports failure by returning false; the close at the end of this branch runs on
			// both outcomes.
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if(bResult)
			{
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if(resultSet!=null)
				{
					ResultSetMetaData resultSetMetaData = null;
										
					try {
						resultSetMetaData = resultSet.getMetaData();

				        // JDBC columns are 1-based, so this is the measure column's name, used
				        // both as the y-axis title and as the series name.
				        String m1 = resultSetMetaData.getColumnName(2);
				        Vector<Float> data = new Vector<Float>();	
				        yAxis_title_text = m1;

						while (resultSet.next()) {
							String d1 = resultSet.getString(1);
							// getFloat returns 0 for an SQL NULL, so missing measures are plotted
							// as zero.
							Float fm1 = resultSet.getFloat(2);
							
							xAxis_categories.add(d1);
							data.add(fm1);
						}
						// The single series is built only after every row has been read, so its
						// data lines up index by index with xAxis_categories.
						seriesEntry = new SeriesEntry(m1, data);
						series.add(seriesEntry);
						
						areaBasicGraph = new AreaBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text, tooltip_valueSuffix, series);
						VizGraphBase[][] vizGraphs = new VizGraphBase[rowCount][columnCount];
						// The vendor chart type is derived from the plan's graph type, so both
						// describe the same chart.
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setAreaBasic(areaBasicGraph.toAreaBasic());
						
						vizGraphs[0][0] = vizGraphBase;
						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);						
					} catch (SQLException e) {
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);

					}		        
	
				}else
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}else
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			
			mySQLQuery.close();
			
		}else if(plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_2))
		{
			// Rows are (x value, category, measure) and are pivoted so that each category feeds a
			// series through MultiResult. Rows must arrive grouped by column 1, because a change
			// in that value closes the current group.
			rowCount = 1;
			columnCount = 1;		

			AreaBasicGraph areaBasicGraph = null;
			String title = "";
			String subtitle = "";
			Vector<String> xAxis_categories = new Vector<String>();	        			        
			String yAxis_title_text = "";
			String tooltip_valueSuffix = "";
			Vector<SeriesEntry> series = new Vector<SeriesEntry>();
			SeriesEntry seriesEntry = null;

			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if(bResult)
			{
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if(resultSet!=null)
				{
					ResultSetMetaData resultSetMetaData = null;
					MultiResult multiResult = new MultiResult();
					// Holds category to measure for the current x value; a category repeated
					// within one group overwrites its earlier value.
					Map<String, Float> categoryYAxis = new HashMap<String, Float>();
										
					try {
						resultSetMetaData = resultSet.getMetaData();

				        String m1 = resultSetMetaData.getColumnName(3);
				        yAxis_title_text = m1;
				        
				        // The first row only seeds prevd1 and the first group, since there is no
				        // earlier group to flush.
				        boolean bFirst = true;
				        String prevd1 = null;
				        String prevd2 = null;
				        Float prevfm1 = null;
				        
						while (resultSet.next()) {
							String d1 = resultSet.getString(1);
							String d2 = resultSet.getString(2);
							Float fm1 = resultSet.getFloat(3);
							
							if(bFirst)
							{
								prevd1 = d1;
								prevd2 = d2;
								prevfm1 = fm1;
								multiResult.addCategory(d2);
								multiResult.addOrderedXAxis(d1);
								categoryYAxis.put(d2, fm1);
								bFirst = false;
								continue;
							}
							
							// The x value changed (ignoring case), so the finished group is stored
							// under the previous x value. A new map is then started, so later rows
							// never write into the map already given to addResult.
							if(!StringUtils.equalsIgnoreCase(d1, prevd1))
							{
								multiResult.addResult(prevd1, categoryYAxis);
								multiResult.addOrderedXAxis(d1);
								
								categoryYAxis = new HashMap<String, Float>();
								multiResult.addCategory(d2);
								categoryYAxis.put(d2, fm1);
							}else{
								multiResult.addCategory(d2);
								categoryYAxis.put(d2, fm1);
							}

							prevd1 = d1;
							prevd2 = d2;
							prevfm1 = fm1;
						}
						
						if(!bFirst)//when at least one row was read
						{
							//SET "Category" and "Series"
							xAxis_categories = multiResult.getOrderedXAxis();
							// A group is flushed only when the x value changes, so the last group
							// is added here. For rows (2020,A,1), (2020,B,2), (2021,A,3), the
							// groups are 2020 → {A:1, B:2} and then 2021 → {A:3}; with no rows,
							// categories and series stay empty.
							multiResult.addResult(prevd1, categoryYAxis);
							series = multiResult.generateSeries();
						}
						//End of "Category" and "Series"
						
						areaBasicGraph = new AreaBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text, tooltip_valueSuffix, series);
						VizGraphBase[][] vizGraphs = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setAreaBasic(areaBasicGraph.toAreaBasic());
						
						vizGraphs[0][0] = vizGraphBase;
						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);						
					} catch (SQLException e) {
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}		        
	
				}else
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}else
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			
			mySQLQuery.close();
		}else if(plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_3))
		{
			// One chart is built per parallel statement, and columnCount equals the number of
			// statements, giving a 1×N grid. An SQLException from any statement abandons the loop
			// and replaces the whole result with a failure; a cell stays null when getVizGraphBase
			// returns null.
			try{
				rowCount = 1;
				columnCount = plan.getParallelStatement(StepType.ParallelStep).size();
				VizGraphBase[][] vizGraphs = new VizGraphBase[rowCount][columnCount];	
				int i = 0;

				for(String sql : plan.getParallelStatement(StepType.ParallelStep))
				{
					vizGraphs[0][i] = getVizGraphBase(sql);
					i++;
				}
								
				vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);
			}catch(SQLException e){
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
		}else if(plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_4))
		{
			// Column 1 is the x-axis label, and the next fcount columns are separate measures,
			// where fcount is the number of column attributes. With fcount 2 and columns (month,
			// sales, cost), two series named "sales" and "cost" are built; the y-axis title stays
			// empty.
			rowCount = 1;
			columnCount = 1;		

			AreaBasicGraph areaBasicGraph = null;
			String title = "";
			String subtitle = "";
			Vector<String> xAxis_categories = new Vector<String>();	        			        
			String yAxis_title_text = "";
			String tooltip_valueSuffix = "";
			Vector<SeriesEntry> series = new Vector<SeriesEntry>();
	
			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if(bResult)
			{
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if(resultSet!=null)
				{
					try {

						ResultSetMetaData resultSetMetaData = null;
						resultSetMetaData = resultSet.getMetaData();

						int fcount = plan.getColumnAttributes().size();
						Vector<SeriesEntry> seriesSet = new Vector<SeriesEntry>();
						// Column indexes run from 2 to 1 + fcount, so the result set must have at
						// least fcount + 1 columns.
						for(int i = 2; i < (2 + fcount); i++)
						{
							SeriesEntry s = new SeriesEntry(resultSetMetaData.getColumnName(i));
							seriesSet.add(s);
						}
						
						while (resultSet.next()) 
						{
							String d1 = resultSet.getString(1);
							xAxis_categories.add(d1);
							for(int i = 2; i < (2 + fcount); i++)
							{
								// i - 2 maps column index to series position: column 2 goes to
								// series 0, and column 3 to series 1.
								seriesSet.get(i-2).appendData(resultSet.getFloat(i));
							}
						}	
						
			        	for(SeriesEntry seriesEntry : seriesSet)
			        	{
			        		series.add(seriesEntry);			        		
			        	}
						
						areaBasicGraph = new AreaBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text, tooltip_valueSuffix, series);
						VizGraphBase[][] vizGraphs = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setAreaBasic(areaBasicGraph.toAreaBasic());
						
						vizGraphs[0][0] = vizGraphBase;
						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);
						
					} catch (SQLException e) {
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}
					
				}else
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}else
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			
			mySQLQuery.close();
		}
		
		// Null when the plan type matches none of the four cases.
		return vizResult;
		
	}
	
	/**
	 * Builds one area chart from a three-column query, with the same pivot and grouping rules as
	 * case 2. Each call opens its own MySQLQuery, and the finally block closes it even when an
	 * SQLException propagates to the caller. Returns null when open fails or execute gives no
	 * result set.
	 */
	public VizGraphBase getVizGraphBase(String sql) throws SQLException
	{
		VizGraphBase vizGraphBase = null;
		
		AreaBasicGraph areaBasicGraph = null;
		String title = "";
		String subtitle = "";
		Vector<String> xAxis_categories = new Vector<String>();	        			        
		String yAxis_title_text = "";
		String tooltip_valueSuffix = "";
		Vector<SeriesEntry> series = new Vector<SeriesEntry>();
		SeriesEntry seriesEntry = null;

		MySQLQuery mySQLQuery = new MySQLQuery();
		try
		{
		boolean bResult = mySQLQuery.open(plan.getDataSource());
		if(bResult)
		{
			ResultSet resultSet = mySQLQuery.execute(sql);
			if(resultSet!=null)
			{
				ResultSetMetaData resultSetMetaData = null;
				MultiResult multiResult = new MultiResult();
				Map<String, Float> categoryYAxis = new HashMap<String, Float>();
														
				resultSetMetaData = resultSet.getMetaData();

		        String m1 = resultSetMetaData.getColumnName(3);
	            yAxis_title_text = m1;
		        
		        boolean bFirst = true;
		        String prevd1 = null;
		        String prevd2 = null;
		        Float prevfm1 = null;
		        
				while (resultSet.next()) {
					String d1 = resultSet.getString(1);
					String d2 = resultSet.getString(2);
					Float fm1 = resultSet.getFloat(3);
					
					if(bFirst)
					{
						prevd1 = d1;
						prevd2 = d2;
						prevfm1 = fm1;
						multiResult.addCategory(d2);
						multiResult.addOrderedXAxis(d1);
						categoryYAxis.put(d2, fm1);
						bFirst = false;
						continue;
					}
					
					if(!StringUtils.equalsIgnoreCase(d1, prevd1))
					{
						multiResult.addResult(prevd1, categoryYAxis);
						multiResult.addOrderedXAxis(d1);
						
						categoryYAxis = new HashMap<String, Float>();
						multiResult.addCategory(d2);
						categoryYAxis.put(d2, fm1);
					}else{
						multiResult.addCategory(d2);
						categoryYAxis.put(d2, fm1);
					}

					prevd1 = d1;
					prevd2 = d2;
					prevfm1 = fm1;
				}
				
				if(!bFirst)//when at least one row was read
				{
					//SET "Category" and "Series"
					xAxis_categories = multiResult.getOrderedXAxis();
					// The last group is never flushed inside the loop, so it is added here before
					// series are generated.
					multiResult.addResult(prevd1, categoryYAxis);
					series = multiResult.generateSeries();
				}
				//End of "Category" and "Series"
				
				areaBasicGraph = new AreaBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text, tooltip_valueSuffix, series);
				// vizGraphBase is assigned only here, so every path that skips it returns null.
				vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
				vizGraphBase.setAreaBasic(areaBasicGraph.toAreaBasic());
			}
		}
		}finally{
			mySQLQuery.close();
		}
		return vizGraphBase;
	}
}
