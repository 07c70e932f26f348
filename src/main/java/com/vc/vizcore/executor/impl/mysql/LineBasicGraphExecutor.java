/*
 * Turns MySQL query results into basic line-chart graphs, and the plan type picks how rows map to
 * lines. Case 1 reads a category column and one value column as a single line. Case 2 reads x
 * value, series name and value rows and pivots them through MultiResult so each distinct series
 * name becomes a line. Case 3 runs each parallel-step statement through getVizGraphBase with the
 * same pivot and places the graphs side by side in one row. Case 4 reads as many value columns as
 * the plan has column attributes. Titles, subtitles and tooltip suffixes stay empty strings.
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
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.highcharts.line.LineBasicGraph;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class LineBasicGraphExecutor implements GraphExecutorBase
{
	private Plan plan;

	public LineBasicGraphExecutor(Plan plan)
	{
		this.plan = plan;
	}

	/**
	 * Each matched case fills a grid of graphs or returns a failed result; an unmatched plan type
	 * returns null.
	 */
	public VizResult executePlan()
	{
		VizResult vizResult = null;
		VizGraphBase vizGraphs[][];
		int rowCount = 1;
		int columnCount = 1;
		if (plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_1))
		{
			rowCount = 1;
			columnCount = 1;
			
			LineBasicGraph lineBasicGraph = null;
			
			String title = "";
			String subtitle = "";
			Vector<String> xAxis_categories = new Vector<String>();
			String yAxis_title_text = "";
			String tooltip_valueSuffix = "";
			Vector<SeriesEntry> series = new Vector<SeriesEntry>();
			SeriesEntry seriesEntry = null;
			
			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if (bResult)
			{
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet!= null)
				{
					ResultSetMetaData resultSetMetaData = null;
					
					Vector<Float> data = new Vector<Float>();
					
					try 
					{	
						resultSetMetaData = resultSet.getMetaData();
						// Case 1 expects at least two columns; the name of column 2 is both the
						// y-axis title and the series name.
						String m1 = resultSetMetaData.getColumnName(2);
						yAxis_title_text = m1;
						String d1;
						Float fm1;
						while (resultSet.next())
						{
							d1 = resultSet.getString(1);
							// getFloat turns SQL NULL into 0.
							fm1 = resultSet.getFloat(2);
							
							xAxis_categories.add(d1);
							data.add(fm1);
						}
						
						// All rows feed this one series, in row order, in step with the x
						// categories.
						seriesEntry = new SeriesEntry(m1, data);
						series.add(seriesEntry);
						
						lineBasicGraph = new LineBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text, tooltip_valueSuffix, series);
						
						vizGraphs = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setLineBasic(lineBasicGraph.toLineBasic());
						vizGraphs[0][0] = vizGraphBase;
						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);						
					}
					catch (SQLException e)
					{
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}
				}
				else
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
			else
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			mySQLQuery.close();
		}
		else if (plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_2))
		{
			rowCount = 1;
			columnCount = 1;
			
			LineBasicGraph lineBasicGraph = null;
			
			String title = "";
			String subtitle = "";
			Vector<String> xAxis_categories = new Vector<String>();
			String yAxis_title_text = "";
			String tooltip_valueSuffix = "";
			Vector<SeriesEntry> series = new Vector<SeriesEntry>();
			SeriesEntry seriesEntry = null;
			
			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if (bResult)
			{
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet!= null)
				{
					// d1 = category, d2 = series, fm1 = y-axis
					ResultSetMetaData resultSetMetaData = null;
					// Collects x values, series names and per-x value maps for the pivot.
					MultiResult multiResult = new MultiResult();
					
					// Maps each series name to its value for the x value currently being read.
					Map<String, Float> categoryYAxis = new HashMap<String, Float>();
					try 
					{	
						resultSetMetaData = resultSet.getMetaData();
						String m1 = resultSetMetaData.getColumnName(3);
						yAxis_title_text = m1;
						boolean bFirst = true;
						String d1, d2, prevd1 = null, prevd2= null;
						Float fm1, prevfm1= null;
						while (resultSet.next())
						{
							d1 = resultSet.getString(1);
							d2 = resultSet.getString(2);
							fm1 = resultSet.getFloat(3);
													
							// The first row only seeds the group, because there is no previous x
							// value to compare yet.
							if (bFirst)
							{
								prevd1 = d1;
								prevd2 = d2;
								prevfm1 = fm1;
								
								multiResult.addCategory(d2);
								multiResult.addOrderedXAxis(d1);
								
								categoryYAxis.put(d2, fm1);
								bFirst = false;
							}
							else
							{
								// Groups are detected only when column 1 changes between
								// neighbouring rows, so rows must arrive grouped by x value. For
								// example, (Jan,A,1),(Jan,B,2),(Feb,A,3) gives series A=[1,3] and
								// B=[2,0].
								if (!StringUtils.equalsIgnoreCase(d1, prevd1))
								{
									// new category
									multiResult.addResult(prevd1, categoryYAxis);
									multiResult.addOrderedXAxis(d1);
									
									// A new map is made instead of clearing the old one, because
									// multiResult keeps a reference to the old map and clearing it
									// would erase the stored values.
									categoryYAxis = new HashMap<String, Float>();
									multiResult.addCategory(d2);
									categoryYAxis.put(d2, fm1);
								}
								else
								{
									multiResult.addCategory(d2);
									categoryYAxis.put(d2, fm1);
								}
								prevd1 = d1;
								prevd2 = d2;
								prevfm1 = fm1;								
							}							
						}
						// bFirst still being true means no rows came back; the graph is then built
						// with empty categories and series.
						if (!bFirst)
						{
							xAxis_categories = multiResult.getOrderedXAxis();
							// The loop stores a group only when the x value changes, so the last
							// group is stored here.
							multiResult.addResult(prevd1, categoryYAxis);
							series = multiResult.generateSeries();
						}						
						
						lineBasicGraph = new LineBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text, tooltip_valueSuffix, series);
						
						vizGraphs = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setLineBasic(lineBasicGraph.toLineBasic());
						vizGraphs[0][0] = vizGraphBase;
						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);						
					}
					catch (SQLException e)
					{
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}
				}
				else
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
			else
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			mySQLQuery.close();
		}
		else if (plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_3))
		{
			try
			{
				// one graph per parallel-step statement
				rowCount = 1;
				// Each parallel statement gets its own column; three statements give a 1x3 grid.
				columnCount = plan.getParallelStatement(StepType.ParallelStep).size();
				
				vizGraphs = new VizGraphBase[rowCount][columnCount];
				
				int i = 0;
				// Cells are filled in the statements' iteration order, and every call opens and
				// closes its own query.
				for (String sql : plan.getParallelStatement(StepType.ParallelStep))
				{
					// A statement whose source can't be opened, or that gives no result set,
					// leaves its cell null without failing the whole result.
					vizGraphs[0][i] = getVizGraphBase(sql);
					i++;
				}
				vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);
			}
			catch(SQLException e)
			{
				// An SQLException from any statement makes the whole result fail, and graphs
				// already built are dropped.
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
		}
		else if (plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_4))
		{
			rowCount = 1;
			columnCount = 1;
			
			LineBasicGraph lineBasicGraph = null;
			
			String title = "";
			String subtitle = "";
			Vector<String> xAxis_categories = new Vector<String>();
			String yAxis_title_text = "";
			String tooltip_valueSuffix = "";
			Vector<SeriesEntry> series = new Vector<SeriesEntry>();
			
			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if (bResult)
			{
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet!= null)
				{
					ResultSetMetaData resultSetMetaData = null;
					try 
					{	
						resultSetMetaData = resultSet.getMetaData();
						
						// The number of value columns comes from the plan's column attributes, not
						// from the result metadata. With three attributes, columns 2 to 4 are
						// read, so the result must have at least that many columns.
						int fcount = plan.getColumnAttributes().size();
						
						Vector<SeriesEntry> seriesSet = new Vector<SeriesEntry>();
						
						for(int i = 2; i<2+fcount; i++)
						{
							// One named series per value column, created before rows are read so
							// that each row can append to it.
							seriesSet.add(new SeriesEntry(resultSetMetaData.getColumnName(i)));
						}
						while (resultSet.next())
						{
							String d1 = resultSet.getString(1);
							xAxis_categories.add(d1);
		
							for(int i = 2; i<2+fcount; i++)
							{
								// The offset i-2 maps column 2 to series 0, column 3 to series 1,
								// and so on.
								seriesSet.get(i-2).appendData(resultSet.getFloat(i));
							}
						}
												
						for	(SeriesEntry seriesEntry : seriesSet)
						{
							series.add(seriesEntry);
						}						
						
						// Case 4 leaves the y-axis title empty because its lines come from several
						// columns.
						lineBasicGraph = new LineBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text, tooltip_valueSuffix, series);
						
						vizGraphs = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setLineBasic(lineBasicGraph.toLineBasic());
						vizGraphs[0][0] = vizGraphBase;
						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);						
					}
					catch (SQLException e)
					{
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}
				}
				else
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
			else
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			mySQLQuery.close();
		}	
		return vizResult;
	}
	
	/**
	 * Builds one pivoted line graph from an arbitrary statement in the same way as Case 2. It
	 * opens its own query on the plan's data source and closes it in the finally block. It returns
	 * null if the open fails or no result set comes back, and SQLException propagates to the
	 * caller.
	 */
	public VizGraphBase getVizGraphBase(String sql) throws SQLException
	{
		VizGraphBase vizGraphBase = null;
		LineBasicGraph lineBasicGraph = null;
		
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
		if (bResult)
		{
			ResultSet resultSet = mySQLQuery.execute(sql);
			if (resultSet!= null)
			{
				// d1 = category, d2 = series, fm1 = y-axis
				ResultSetMetaData resultSetMetaData = null;
				MultiResult multiResult = new MultiResult();
				
				Map<String, Float> categoryYAxis = new HashMap<String, Float>();
				
				resultSetMetaData = resultSet.getMetaData();
				// Column 3 holds the values, and its name becomes the y-axis title.
				String m1 = resultSetMetaData.getColumnName(3);
				yAxis_title_text = m1;
				boolean bFirst = true;
				String d1, d2, prevd1 = null, prevd2= null;
				Float fm1, prevfm1= null;
				while (resultSet.next())
				{
					d1 = resultSet.getString(1);
					d2 = resultSet.getString(2);
					fm1 = resultSet.getFloat(3);
											
					if (bFirst)
					{
						prevd1 = d1;
						prevd2 = d2;
						prevfm1 = fm1;
						
						multiResult.addCategory(d2);
						multiResult.addOrderedXAxis(d1);
						
						categoryYAxis.put(d2, fm1);
						bFirst = false;
					}
					else
					{
						// Rows are grouped only by consecutive x values, so the statement must
						// return rows grouped by column 1.
						if (!StringUtils.equalsIgnoreCase(d1, prevd1))
						{
							// new category
							multiResult.addResult(prevd1, categoryYAxis);
							multiResult.addOrderedXAxis(d1);
							
							// The map is replaced rather than cleared, because the previous map is
							// still held by multiResult.
							categoryYAxis = new HashMap<String, Float>();
							multiResult.addCategory(d2);
							categoryYAxis.put(d2, fm1);
						}
						else
						{
							multiResult.addCategory(d2);
							categoryYAxis.put(d2, fm1);
						}
						prevd1 = d1;
						prevd2 = d2;
						prevfm1 = fm1;								
					}							
				}
				// With no rows, the graph is built with empty categories and series.
				if (!bFirst)
				{
					xAxis_categories = multiResult.getOrderedXAxis();
					// The final group is never stored inside the loop, so it is stored here.
					multiResult.addResult(prevd1, categoryYAxis);
					series = multiResult.generateSeries();
				}						
				
				lineBasicGraph = new LineBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text, tooltip_valueSuffix, series);
				
				vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
				vizGraphBase.setLineBasic(lineBasicGraph.toLineBasic());
			}
		}
		}
		finally
		{
			// The finally block closes the query even when reading throws.
			mySQLQuery.close();
		}
		return vizGraphBase;
	}
}
