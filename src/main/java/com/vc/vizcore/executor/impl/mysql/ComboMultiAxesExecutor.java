/*
 * Runs the plan's final-step SQL against a MySQL source and turns the rows into one multi-axis
 * combo chart, placed in a 1x1 grid result. Only the ComboMultiAxes_Case_1 plan type is handled;
 * for any other type the method returns null. Every value column becomes its own series, and each
 * series gets a y-axis index in column order. If the source can't be opened, the statement gives
 * no result set, or reading throws SQLException, the result is a failed VizResult carrying the
 * data-source error message. The query is closed at the end of the case.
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
import com.vc.vizcore.graph.graphtype.highcharts.combomultiaxes.ComboMultiAxesGraph;
import com.vc.vizcore.graph.graphtype.highcharts.json.ComboMultiAxesBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ComboMultiAxesUtils.SeriesEntry;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class ComboMultiAxesExecutor implements GraphExecutorBase
{
	/**
	 * Supplies the plan type, data source, SQL statement and graph type that executePlan reads.
	 */
	private Plan plan;

	public ComboMultiAxesExecutor(Plan plan)
	{
		this.plan = plan;
	}

	public VizResult executePlan()
	{
		VizResult vizResult = null;
		VizGraphBase vizGraphs[][];
		
		int rowCount = 1;
		int columnCount = 1;

		// The plan type is compared case-insensitively; a plan of any other type falls through,
		// and the method returns null.
		if (plan.getPlanType().equalsIgnoreCase(PlanType.ComboMultiAxes_Case_1))
		{
			rowCount = 1;
			columnCount = 1;
			ComboMultiAxesBasic comboMultiAxesBasic = null;

			MySQLQuery mySQLQuery = new MySQLQuery();
			// A false return from open skips the query and yields the failed result.
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if (bResult)
			{
				// A null result set is treated like a failed open.
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet != null)
				{
					ResultSetMetaData resultSetMetaData = null;

					String title = null;

					Vector<String> xAxis_Categories = new Vector<String>();

					Vector<String> yAxis_title = new Vector<String>();

					// Value lists are keyed by column name, so each value column needs a distinct
					// name to keep its own series.
					Map<String, Vector<Float>> seriesMap = new HashMap<String, Vector<Float>>();

					Vector<SeriesEntry> series = new Vector<SeriesEntry>();

					try
					{
						// column 1 = x-axis category, columns 2..n = one y-axis each
						resultSetMetaData = resultSet.getMetaData();

						title = "";
						int fieldCount = resultSetMetaData.getColumnCount();
						// Starting at column 2 skips the category column; a single-column result
						// gives no series at all.
						for (int i = 2; i <= fieldCount; i++)
						{
							yAxis_title.add(resultSetMetaData.getColumnName(i));
							seriesMap.put(resultSetMetaData.getColumnName(i), new Vector<Float>());
						}

						String yAxis_name = null;

						Float fm = null;
						String d1;
						while (resultSet.next())
						{
							d1 = resultSet.getString(1);
							xAxis_Categories.add(d1);
							for (int i = 2; i <= fieldCount; i++)
							{
								yAxis_name = resultSetMetaData.getColumnName(i);
								// JDBC getFloat returns 0 for SQL NULL, so missing values plot as
								// zero.
								fm = resultSet.getFloat(i);
								seriesMap.get(yAxis_name).add(fm);
							}
						}
												
						// Axis indexes follow column order; for columns month, sales, profit,
						// sales gets axis 0 and profit gets axis 1.
						int yAxis = 0;
						for (String yAxis_title_name : yAxis_title)
						{
							// Each series is built from its title and the value list filled in the
							// row loop, which has one entry per row.
							SeriesEntry seriesEntry = new SeriesEntry(yAxis_title_name, yAxis++, seriesMap.get(yAxis_title_name));
							series.add(seriesEntry);
						}

						ComboMultiAxesGraph comboMultiAxesGraph = new ComboMultiAxesGraph(title, xAxis_Categories, yAxis_title, series);

						// re-construct result.....
						vizGraphs = new VizGraphBase[rowCount][columnCount];

						// The vendor chart type is derived from the plan's graph type.
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setComboMultiAxesBasic(comboMultiAxesGraph.toComboMultiAxesBasic());

						vizGraphs[0][0] = vizGraphBase;
						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);
					}
					catch (SQLException e)
					{
						// Any SQLException from reading metadata or rows discards the partial data
						// and reports failure.
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}
				}
				else
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
			else
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			// The query is closed on the success path and on each failure branch of this case.
			mySQLQuery.close();
		}
		return vizResult;
	}
}
