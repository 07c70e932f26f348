/*
 * Turns the rows of SQL queries run over a MySQL connection into bar chart descriptions for the
 * front end. executePlan picks one of four layouts by plan type: a single series from x and value
 * columns, several series from x, category and value rows, one chart per parallel statement, or
 * one series per value column. Each layout opens a MySQLQuery on the plan's data source, runs a
 * statement, reads the rows into axis categories and SeriesEntry objects, and builds a
 * BarBasicGraph. That graph is wrapped in a VizGraphBase and placed in the grid of a VizResult.
 * getVizGraphBase repeats the category grouping of the second layout for one statement and serves
 * the third layout.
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
import com.vc.vizcore.graph.graphtype.highcharts.bar.BarBasicGraph;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.SeriesEntry;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class BarBasicGraphExecutor implements GraphExecutorBase {

	/**
	 * The plan supplies the type, data source, statements, attributes and graph type read on each
	 * executePlan call.
	 */
	private Plan plan;

	public BarBasicGraphExecutor(Plan plan) {
		this.plan = plan;
	}

	/**
	 * Plan type names are compared ignoring case, and a type that matches none of the four
	 * branches returns null. In the single-statement branches, a failed open, a null result set or
	 * an SQLException each yield a VizResult with the false flag and the execution failure message
	 * instead of a chart.
	 */
	@Override
	public VizResult executePlan() {
		VizResult vizResult = null;
		int rowCount = 1;
		int columnCount = 1;
		// one series, one chart
		if (plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_1)) {
			rowCount = 1;
			columnCount = 1;

			BarBasicGraph barBasicGraph = null;
			String title = "";
			String subtitle = "";
			Vector<String> xAxis_categories = new Vector<String>();
			String yAxis_title_text = "";
			String tooltip_valueSuffix = "";
			Vector<SeriesEntry> series = new Vector<SeriesEntry>();
			SeriesEntry seriesEntry = null;

			// Each branch opens its own connection and closes it after the result is set, whether
			// or not the open succeeded.
			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());

			if (bResult) {
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet != null) {
					// format the data by different type of chart
					ResultSetMetaData resultSetMetaData = null;
					Vector<Float> data = new Vector<Float>();

					try {
						// the first column is x-label, the rest of columns are series entry data
						resultSetMetaData = resultSet.getMetaData();
						// Column 2's name titles both the y axis and the single series. JDBC
						// getFloat returns 0 for an SQL NULL, so missing values plot as 0.
						String valueName = resultSetMetaData.getColumnName(2);
						yAxis_title_text = valueName;

						// Rows are kept in result order, so the query's ordering fixes the bar
						// order. x values are not merged: a repeated label adds a second category
						// entry and a second data point.
						while (resultSet.next()) {
							String xValue = resultSet.getString(1);
							Float yValue = resultSet.getFloat(2);

							xAxis_categories.add(xValue);
							data.add(yValue);
						}

						seriesEntry = new SeriesEntry(valueName, data);
						series.add(seriesEntry);

						barBasicGraph = new BarBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text,
								tooltip_valueSuffix, series);

						// A 1 by 1 grid holding the only chart at [0][0].
						VizGraphBase vizGraphs[][] = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(),
								VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setBarBasic(barBasicGraph.toBarBasic());
						vizGraphs[0][0] = vizGraphBase;

						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);

					} catch (SQLException e) {
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}
				} else {
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
				}
			} else {
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
			// close the connection
			mySQLQuery.close();
		} else if (plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_2)) {// multiple series, one chart
			rowCount = 1;
			columnCount = 1;

			BarBasicGraph barBasicGraph = null;
			String title = "";
			String subtitle = "";
			Vector<String> xAxis_categories = new Vector<String>();
			String yAxis_title_text = "";
			String tooltip_valueSuffix = "";
			Vector<SeriesEntry> series = new Vector<SeriesEntry>();
			SeriesEntry seriesEntry = null;

			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());

			if (bResult) {
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet != null) {
					ResultSetMetaData resultSetMetaData = null;
					MultiResult multiResult = new MultiResult();
					Map<String, Float> categoryYAxis = new HashMap<String, Float>();

					// the first column is x-label, the second is the category, the third is the value
					try {
						resultSetMetaData = resultSet.getMetaData();
						// the third column is the value, which names the y axis
						String valueName = resultSetMetaData.getColumnName(3);
						yAxis_title_text = valueName;

						// bFirst tells whether any row has been read. prevXValue keeps the last
						// row's x so that a finished group can be flushed under its own x value
						// once x changes.
						boolean bFirst = true;
						String xValue = null;
						String prevXValue = null;
						String category = null;
						String prevCategory = null;
						Float yValue = null;
						Float prevYValue = null;

						while (resultSet.next()) {
							prevXValue = xValue;
							prevCategory = category;
							prevYValue = yValue;

							xValue = resultSet.getString(1);
							category = resultSet.getString(2);
							yValue = resultSet.getFloat(3);

							// Example: rows (A,c1,1), (A,c2,2), (B,c1,3). Row one registers c1 and
							// axis A and puts {c1=1}. Row two has the same x, so the map becomes
							// {c1=1,c2=2}. Row three changes x, so addResult(A,{c1=1,c2=2}) runs,
							// B joins the axis and a new map {c1=3} starts. The block after the
							// loop flushes B.
							if (bFirst) {
								prevXValue = xValue;
								prevCategory = category;
								prevYValue = yValue;

								multiResult.addCategory(category);
								multiResult.addOrderedXAxis(xValue);
								categoryYAxis.put(category, yValue);
								bFirst = false;
								continue;
							}

							// Rows must arrive grouped by x value, since a group is flushed
							// whenever x changes. An x value that reappears later is added again
							// as a new axis entry. The comparison ignores case, and rows whose
							// column 1 is null form a group of their own.
							if (!StringUtils.equalsIgnoreCase(xValue, prevXValue)) {
								// discontinue xAxis value
								// add the previous one
								multiResult.addResult(prevXValue, categoryYAxis);

								multiResult.addOrderedXAxis(xValue);
								// A fresh map begins the new group, so the map object just passed
								// to addResult is not written to again.
								categoryYAxis = new HashMap<String, Float>();

								multiResult.addCategory(category);
								categoryYAxis.put(category, yValue);
							} else {
								// same xAxis value
								multiResult.addCategory(category);
								// A category repeated under the same x value overwrites the
								// earlier value in the map, so only the last such row counts.
								categoryYAxis.put(category, yValue);
							}

							prevXValue = xValue;
							prevCategory = category;
							prevYValue = yValue;
						}
						// deal with the last one
						if (!bFirst) {
							// With an empty result this block is skipped, leaving the axis and
							// series empty, and a chart is still built from them.
							xAxis_categories = multiResult.getOrderedXAxis();
							multiResult.addResult(prevXValue, categoryYAxis);
							series = multiResult.generateSeries();
						}

						barBasicGraph = new BarBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text,
								tooltip_valueSuffix, series);

						VizGraphBase vizGraphs[][] = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(),
								VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setBarBasic(barBasicGraph.toBarBasic());
						vizGraphs[0][0] = vizGraphBase;

						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);
					} catch (SQLException e) {
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}
				} else {
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
				}
			} else {
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
			// close the connection
			mySQLQuery.close();

		} else if (plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_3)) {// multiple charts

			try {
				rowCount = 1;
				// One row of charts with one column per parallel statement. The list is fetched
				// again for the loop, and its iteration order sets the column order.
				columnCount = plan.getParallelStatement(StepType.ParallelStep).size();

				VizGraphBase vizGraphs[][] = new VizGraphBase[rowCount][columnCount];
				int i = 0;
				for (String sql : plan.getParallelStatement(StepType.ParallelStep)) {
					// Each call opens and closes its own connection. An SQLException from any
					// statement abandons the whole result and yields the failure VizResult. A
					// statement whose source does not open, or that returns no result set, leaves
					// its slot null.
					vizGraphs[0][i] = getVizGraphBase(sql);
					i++;
				}

				vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);
			} catch (SQLException e) {
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
		} else if (plan.getPlanType().equalsIgnoreCase(PlanType.LineChart_Case_4)) {// multiple series, no category

			rowCount = 1;
			columnCount = 1;

			BarBasicGraph barBasicGraph = null;
			String title = "";
			String subtitle = "";
			Vector<String> xAxis_categories = new Vector<String>();
			String yAxis_title_text = "";
			String tooltip_valueSuffix = "";
			Vector<SeriesEntry> series = new Vector<SeriesEntry>();

			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());

			if (bResult) {
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet != null) {
					// format the data by different type of chart
					ResultSetMetaData resultSetMetaData = null;

					try {
						// the first column is x-label, the rest of columns are series entry data
						resultSetMetaData = resultSet.getMetaData();
						// The number of column attributes gives how many value columns follow the
						// x column. With 2 attributes, columns 2 and 3 feed series 0 and 1, each
						// named after its column.
						int fcount = plan.getColumnAttributes().size();
						Vector<SeriesEntry> seriesSet = new Vector<SeriesEntry>();

						for (int i = 2; i < 2 + fcount; i++) {
							seriesSet.add(new SeriesEntry(resultSetMetaData.getColumnName(i)));
						}

						while (resultSet.next()) {
							String xValue = resultSet.getString(1);
							xAxis_categories.add(xValue);
							for (int i = 2; i < 2 + fcount; i++) {
								// Index i - 2 maps result column i onto its series. Every row
								// appends one value to each series, so all series stay as long as
								// the axis.
								seriesSet.get(i - 2).appendData(resultSet.getFloat(i));
							}
						}

						for (SeriesEntry seriesEntry : seriesSet) {
							series.add(seriesEntry);
						}

						// Unlike the other layouts, no y-axis title is set here, so it stays
						// empty.
						barBasicGraph = new BarBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text,
								tooltip_valueSuffix, series);

						VizGraphBase vizGraphs[][] = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(),
								VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setBarBasic(barBasicGraph.toBarBasic());
						vizGraphs[0][0] = vizGraphBase;

						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);

					} catch (SQLException e) {
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}
				} else {
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
				}
			} else {
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
			// close the connection
			mySQLQuery.close();
		}

		return vizResult;
	}

	/**
	 * Runs one statement on a newly opened connection and groups its x, category and value rows
	 * into series the same way as the second layout of executePlan, then returns the wrapped
	 * chart. Returns null if the data source does not open or no result set comes back. An
	 * SQLException propagates to the caller after the finally block has closed the connection.
	 */
	public VizGraphBase getVizGraphBase(String sql) throws SQLException {
		VizGraphBase vizGraphBase = null;

		BarBasicGraph barBasicGraph = null;
		String title = "";
		String subtitle = "";
		Vector<String> xAxis_categories = new Vector<String>();
		String yAxis_title_text = "";
		String tooltip_valueSuffix = "";
		Vector<SeriesEntry> series = new Vector<SeriesEntry>();
		SeriesEntry seriesEntry = null;

		MySQLQuery mySQLQuery = new MySQLQuery();
		try {
		boolean bResult = mySQLQuery.open(plan.getDataSource());

		if (bResult) {
			ResultSet resultSet = mySQLQuery.execute(sql);
			if (resultSet != null) {
				ResultSetMetaData resultSetMetaData = null;
				MultiResult multiResult = new MultiResult();
				Map<String, Float> categoryYAxis = new HashMap<String, Float>();

				resultSetMetaData = resultSet.getMetaData();
				String valueName = resultSetMetaData.getColumnName(3);
				yAxis_title_text = valueName;

				boolean bFirst = true;
				String xValue = null;
				String prevXValue = null;
				String category = null;
				String prevCategory = null;
				Float yValue = null;
				Float prevYValue = null;

				while (resultSet.next()) {
					prevXValue = xValue;
					prevCategory = category;
					prevYValue = yValue;

					xValue = resultSet.getString(1);
					category = resultSet.getString(2);
					yValue = resultSet.getFloat(3);

					if (bFirst) {
						prevXValue = xValue;
						prevCategory = category;
						prevYValue = yValue;

						multiResult.addCategory(category);
						multiResult.addOrderedXAxis(xValue);
						categoryYAxis.put(category, yValue);
						bFirst = false;
						continue;
					}

					if (!StringUtils.equalsIgnoreCase(xValue, prevXValue)) {
						// discontinue xAxis value
						// add the previous one
						multiResult.addResult(prevXValue, categoryYAxis);

						multiResult.addOrderedXAxis(xValue);
						categoryYAxis = new HashMap<String, Float>();

						multiResult.addCategory(category);
						categoryYAxis.put(category, yValue);
					} else {
						// same xAxis value
						multiResult.addCategory(category);
						categoryYAxis.put(category, yValue);
					}

					prevXValue = xValue;
					prevCategory = category;
					prevYValue = yValue;
				}
				// deal with the last one
				if (!bFirst) {
					xAxis_categories = multiResult.getOrderedXAxis();
					multiResult.addResult(prevXValue, categoryYAxis);
					series = multiResult.generateSeries();
				}

				barBasicGraph = new BarBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text,
						tooltip_valueSuffix, series);

				vizGraphBase = new VizGraphBase(plan.getVizGraphType(),
						VendorChartType.getVendorChartType(plan.getVizGraphType()));
				vizGraphBase.setBarBasic(barBasicGraph.toBarBasic());
			}
		}
		} finally {
			// close the connection, also when reading the result fails
			mySQLQuery.close();
		}

		return vizGraphBase;
	}

}
