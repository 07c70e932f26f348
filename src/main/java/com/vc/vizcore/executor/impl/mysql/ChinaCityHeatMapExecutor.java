/*
 * Builds a heat map of points from one query whose rows give a longitude, a latitude and a value.
 * executePlan handles a single plan type. It decides from the first row attribute which of the
 * first two columns holds longitude, reads every row into a three-float point, and tracks the
 * smallest and largest value. The resulting ChinaCityHeatMap is wrapped in a one-cell VizResult.
 * The connection opened on the plan's data source is closed after the result is set, and a failed
 * open, a null result set or an SQLException yields the failed VizResult.
 */
package com.vc.vizcore.executor.impl.mysql;

import com.vc.vizcore.common.AttributeCategory;
import com.vc.vizcore.exception.ExceptionCode;
import com.vc.vizcore.executor.Plan;
import com.vc.vizcore.executor.PlanType;
import com.vc.vizcore.executor.StepType;
import com.vc.vizcore.executor.impl.GraphExecutorBase;
import com.vc.vizcore.frontend.VizResult;
import com.vc.vizcore.graph.graphtype.VendorChartType;
import com.vc.vizcore.graph.graphtype.VizGraphBase;
import com.vc.vizcore.graph.graphtype.echarts.chinacityheatmap.ChinaCityHeatMap;
import com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils.SeriesEntry;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.Vector;

public class ChinaCityHeatMapExecutor implements GraphExecutorBase {

	private Plan plan;

	public ChinaCityHeatMapExecutor(Plan plan) {
		this.plan = plan;
	}

	/**
	 * Returns null when the plan type is not the supported one.
	 */
	@Override
	public VizResult executePlan() {
		VizResult vizResult = null;
		int rowCount = 1;
		int columnCount = 1;
		// Default column positions; the branch below sets them again from the plan's row
		// attributes.
		int longitude = 1;
		int latitude = 2;
		// one column is longitude, one column is latitude, one column is value
		if (plan.getPlanType().equalsIgnoreCase(PlanType.ChinaCityMap_Case_1)) {
			rowCount = 1;
			columnCount = 1;

			ChinaCityHeatMap chinaCityHeatMap = null;

			// first determine which column is longitude, and which column is latitude
			if (plan.getRowAttributes().get(0).getAttributeUserLocal().getProperties()
					.getAttributeCategory().equalsIgnoreCase(AttributeCategory.Longitude)) {
				// A first row attribute categorised as longitude keeps longitude in column 1. Any
				// other category swaps them, putting latitude in column 1 and longitude in column
				// 2. The value is read from column 3 in both cases.
				longitude = 1;
				latitude = 2;
			} else {
				longitude = 2;
				latitude = 1;
			}

			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());

			if (bResult) {
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet != null) {
					// format the data by different type of chart
					ResultSetMetaData resultSetMetaData = null;
					Vector<SeriesEntry> series = new Vector<SeriesEntry>();
					Vector<Float[]> data = new Vector<Float[]>();// data points

					try {
						// the first two columns are longitude and latitude, the third column is the value
						resultSetMetaData = resultSet.getMetaData();
						String longitude_columnName = resultSetMetaData.getColumnName(longitude);
						String latitude_columnName = resultSetMetaData.getColumnName(latitude);
						String measureName = resultSetMetaData.getColumnName(3);

						// Column 3's name titles the chart and names its single series.
						String title = measureName;
						Float min = null;
						Float max = null;
						boolean bFirst = true;

						while (resultSet.next()) {
							// getFloat returns 0 for an SQL NULL, so such cells become 0 both in
							// the point and in the range.
							Float longitudeValue = resultSet.getFloat(longitude);
							Float latitudeValue = resultSet.getFloat(latitude);
							Float value = resultSet.getFloat(3);
							Float[] point = { longitudeValue, latitudeValue, value };
							data.add(point);

							// The first row seeds both bounds and later rows widen them. Example:
							// values 5, 2, 9 give min 2 and max 9. With no rows, both bounds stay
							// null when passed to the map.
							if (bFirst) {
								min = value;
								max = value;
								bFirst = false;
								continue;
							}
							if (value < min) {
								min = value;
							}
							if (value > max) {
								max = value;
							}
						}

						SeriesEntry seriesEntry = new SeriesEntry(title, data);
						series.add(seriesEntry);
						chinaCityHeatMap = new ChinaCityHeatMap(title, min, max, series);

						VizGraphBase vizGraphs[][] = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(),
								VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setChinaCityHeatMapBasic(chinaCityHeatMap.toChinaCityHeapMapBasic());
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
