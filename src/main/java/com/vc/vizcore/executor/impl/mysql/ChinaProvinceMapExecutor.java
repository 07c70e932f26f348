/*
 * Builds a province-level map from one query whose rows give a region name and a value. For its
 * single supported plan type, executePlan reads each row into a Data entry holding the region and
 * the value as text, records the value range, and wraps a ChinaProviceMap with one series in a
 * one-cell VizResult. The second column's name serves as title, legend entry and series name. The
 * connection opened on the plan's data source is closed after the result is set. A failed open, a
 * null result set or an SQLException yields the failed VizResult.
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
import com.vc.vizcore.graph.graphtype.echarts.chinaprovicemap.ChinaProviceMap;
import com.vc.vizcore.graph.graphtype.echarts.chinaprovicemap.Series;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.series.Data;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

public class ChinaProvinceMapExecutor implements GraphExecutorBase {

	private Plan plan;

	public ChinaProvinceMapExecutor(Plan plan) {
		this.plan = plan;
	}

	/**
	 * Returns null for any other plan type.
	 */
	@Override
	public VizResult executePlan() {
		VizResult vizResult = null;
		int rowCount = 1;
		int columnCount = 1;
		// province map, one chart and one series
		if (plan.getPlanType().equalsIgnoreCase(PlanType.ChinaProvinceMap_Case_1)) {
			rowCount = 1;
			columnCount = 1;

			ChinaProviceMap chinaProviceMap = null;
			String title_text = "";
			Vector<String> legend_data = new Vector<String>();
			// This range is used when the query returns no rows; otherwise it is replaced by the
			// observed bounds.
			Float dataRange_min = new Float("0");
			Float dataRange_max = new Float("100");
			Vector<Series> series = new Vector<Series>();
			String name = "";
			Vector<Data> datas = new Vector<Data>();

			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());

			if (bResult) {
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet != null) {
					// format the data by different type of chart
					ResultSetMetaData resultSetMetaData = null;

					try {
						// the first column is the region, the second column is the value
						resultSetMetaData = resultSet.getMetaData();
						String valueName = resultSetMetaData.getColumnName(2);
						title_text = valueName;
						name = valueName;
						legend_data.add(valueName);

						Float min = null;
						Float max = null;
						while (resultSet.next()) {
							String region = resultSet.getString(1);
							Float value = resultSet.getFloat(2);

							// getFloat maps an SQL NULL to 0, so such rows store the text "0.0"
							// and take part in the range.
							datas.add(new Data(region, value.toString()));

							// A null min means this is the first row, which seeds both bounds.
							// Example: values 30, 10, 50 give a range of 10 to 50.
							if (min == null) {
								min = value;
								max = value;
							} else {
								if (min > value) {
									min = value;
								}
								if (max < value) {
									max = value;
								}
							}
						}
						if (min != null) {
							dataRange_min = min;
							dataRange_max = max;
						}

						series.add(new Series(name, datas));

						chinaProviceMap = new ChinaProviceMap(title_text, legend_data, dataRange_min, dataRange_max,
								series);

						VizGraphBase vizGraphs[][] = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(),
								VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setChinaProviceMapBasic(chinaProviceMap.toChinaProviceMapBasic());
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
}
