/*
 * Runs the plan's final-step SQL against a MySQL source and copies the whole result, unchanged,
 * into a data table in a 1x1 grid result. Only the DataTable_Case_1 plan type is handled; for
 * other types the method returns null. Each result column gives one column entry, and each row
 * becomes a map from column name to text value. An open failure, a null result set, or an
 * SQLException while reading yields a failed VizResult with the data-source error message.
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
import com.vc.vizcore.graph.graphtype.datatables.ColumnsEntry;
import com.vc.vizcore.graph.graphtype.datatables.DataTable;
import com.vc.vizcore.graph.graphtype.highcharts.json.PieBasic;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class DataTableExecutor implements GraphExecutorBase
{
	private Plan plan;

	public DataTableExecutor(Plan plan)
	{
		this.plan = plan;
	}

	public VizResult executePlan()
	{
		VizResult vizResult = null;
		VizGraphBase vizGraphs[][];
		int rowCount = 1;
		int columnCount = 1;
		// The plan type is matched case-insensitively; no other plan type is handled here.
		if (plan.getPlanType().equalsIgnoreCase(PlanType.DataTable_Case_1))
		{
			rowCount = 1;
			columnCount = 1;
			PieBasic pieBasic = null;

			MySQLQuery mySQLQuery = new MySQLQuery();
			boolean bResult = mySQLQuery.open(plan.getDataSource());
			if (bResult)
			{
				ResultSet resultSet = mySQLQuery.execute(plan.getSqlStatement(StepType.FinalStep));
				if (resultSet != null)
				{
					ResultSetMetaData resultSetMetaData = null;
					Vector<Map<String, String>> data = new Vector<Map<String, String>>();
					Vector<ColumnsEntry> columns = new Vector<ColumnsEntry>();
					try
					{
						resultSetMetaData = resultSet.getMetaData();
						int fieldCount = resultSetMetaData.getColumnCount();
						// The column name is passed as both constructor arguments.
						for (int i = 1; i <= fieldCount; i++)
							columns.add(new ColumnsEntry(resultSetMetaData.getColumnName(i), resultSetMetaData.getColumnName(i)));

						while (resultSet.next())
						{
							// A fresh map per row keeps rows independent; when two columns share a
							// name, the later column's value replaces the earlier one in that row.
							Map<String, String> row = new HashMap<String, String>();
							for (int i = 1; i <= fieldCount; i++)
								row.put(resultSetMetaData.getColumnName(i), resultSet.getString(i));
							data.add(row);
						}
						// An empty result still gives a table with its columns and no rows.
						DataTable dataTable = new DataTable(data, columns);
						vizGraphs = new VizGraphBase[rowCount][columnCount];
						VizGraphBase vizGraphBase = new VizGraphBase(plan.getVizGraphType(), VendorChartType.getVendorChartType(plan.getVizGraphType()));
						vizGraphBase.setDataTable(dataTable);
						vizGraphs[0][0] = vizGraphBase;
						vizResult = new VizResult(plan.getVizGraphType(), rowCount, columnCount, vizGraphs);
					}
					catch (SQLException e)
					{
						// Failure while reading discards the rows collected so far.
						e.printStackTrace();
						vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
					}
					
				}
				else
					vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			}
			else
				vizResult = new VizResult(false, ExceptionCode.ExecutionOnDataSourceFailed_Message);
			// The query is closed after every branch of this case.
			mySQLQuery.close();
		}
		return vizResult;
	}	
}
