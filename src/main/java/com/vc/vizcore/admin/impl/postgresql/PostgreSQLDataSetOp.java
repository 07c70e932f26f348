/*
 * Registers a PostgreSQL table as a data set in the management database. It inserts a dataset row,
 * reads the table's column metadata through a one-row query on the source database, and inserts
 * one attribute row per column. Both writes share one transaction, which commits after the batch
 * and rolls back on any exception. The method returns the new DataSet, or null after logging the
 * failure.
 */
package com.vc.vizcore.admin.impl.postgresql;

import com.vc.vizcore.admin.DataSetOp;
import com.vc.vizcore.common.DataSetType;
import com.vc.vizcore.common.DatabaseNames;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.utility.ConnectionManager;
import com.vc.vizcore.utility.GlobalIdGenerator;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

public class PostgreSQLDataSetOp extends DataSetOp {
	final private static Logger logger = Logger.getLogger(PostgreSQLDataSetOp.class);

	@Override
	public DataSet registerDataSet(DataSource dataSource, String dataSetName) {
		DataSet dataSet = null;

		String insertDataSet = "insert into dataset "
				+ "(id, name, dataSourceId,dataSourceName,dataSetType,dataSetDescription)" + " values(?,?,?,?,?,?);";

		// Double-quoted and unqualified, the name matches case-sensitively and must be on the
		// search path, like the names getTableNames4Database lists. Limit 1 suffices because only
		// the result metadata is read.
		String selectColumnForDataSet = "select * from " + quoteIdentifier(dataSetName) + " limit 1;";

		String insertAttribute = "insert into attribute"
				+ "(id, dataSourceId,dataSetId,seqno, name, attributeDataType, attributeDataTypeId)"
				+ " values(?,?,?,?,?,?,?);";

		Connection metaConnection = null;
		PreparedStatement metaPs = null;

		Connection dataSourceConnection = null;
		Statement dataSourceStmt = null;

		// Its id keys the dataset row and each attribute row.
		DataSet newDataSet = new DataSet(GlobalIdGenerator.getNextId(), dataSetName, dataSource.getId(),
				dataSource.getName(), DataSetType.PostgreSQL_Table, "");

		try {

			metaConnection = ConnectionManager.getConnection(DatabaseNames.ManagementDatabase);
			// Auto-commit off ties the dataset insert to the attribute batch.
			metaConnection.setAutoCommit(false);

			metaPs = metaConnection.prepareStatement(insertDataSet);
			metaPs.setString(1, newDataSet.getId());
			metaPs.setString(2, newDataSet.getName());
			metaPs.setString(3, newDataSet.getDataSourceId());
			metaPs.setString(4, newDataSet.getDataSourceName());
			metaPs.setString(5, newDataSet.getDataSetType());
			metaPs.setString(6, newDataSet.getDataSetDescription());
			metaPs.execute();

			dataSourceConnection = ConnectionManager.getPostgreSQLConnection(dataSource.getDataSourceLocation().getIp(),
					dataSource.getDataSourceLocation().getPort(),
					dataSource.getDataSourceLocation().getDatabaseName(),
					dataSource.getDataSourceLocation().getUserName(),
					dataSource.getDataSourceLocation().getPassword());

			dataSourceStmt = dataSourceConnection.createStatement();
			ResultSet dataSourceRs = dataSourceStmt.executeQuery(selectColumnForDataSet);
			ResultSetMetaData md = dataSourceRs.getMetaData();

			// Closed here because the variable is reassigned and the finally block closes only
			// what it holds.
			metaPs.close();
			metaPs = metaConnection.prepareStatement(insertAttribute);
			// The 1-based column index is the seqno. For example, columns id and name give rows
			// with seqno 1 and 2, each storing the driver's type name and its java.sql.Types code.
			for (int i = 1; i <= md.getColumnCount(); i++) {
				metaPs.setString(1, GlobalIdGenerator.getNextId());
				metaPs.setString(2, dataSource.getId());
				metaPs.setString(3, newDataSet.getId());
				metaPs.setInt(4, i);
				metaPs.setString(5, md.getColumnName(i));
				metaPs.setString(6, md.getColumnTypeName(i));
				metaPs.setInt(7, md.getColumnType(i));

				metaPs.addBatch();
			}

			metaPs.executeBatch();

			metaConnection.commit();

			dataSet = newDataSet;

		} catch (Exception e) {

			// Rollback undoes the dataset row and any attribute rows; a failing rollback is only
			// printed.
			if (metaConnection != null) {
				try {
					metaConnection.rollback();
				} catch (SQLException e1) {

					e1.printStackTrace();
				}
			}

			e.printStackTrace();
			logger.error(e.getMessage());

		} finally {

			// Each resource closes in its own try, so one failing close does not leave the others
			// open.
			if (metaPs != null) {
				try {
					metaPs.close();
				} catch (SQLException e) {

					e.printStackTrace();
				}
			}

			if (metaConnection != null) {
				try {
					metaConnection.close();
				} catch (SQLException e) {

					e.printStackTrace();
				}
			}

			if (dataSourceStmt != null) {
				try {
					dataSourceStmt.close();
				} catch (SQLException e) {

					e.printStackTrace();
				}
			}

			if (dataSourceConnection != null) {
				try {
					dataSourceConnection.close();
				} catch (SQLException e) {

					e.printStackTrace();
				}
			}

		}

		return dataSet;
	}

	/**
	 * Wraps the name in double quotes and doubles any embedded quote, so a"b becomes "a""b".
	 */
	private static String quoteIdentifier(String identifier) {
		return "\"" + identifier.replace("\"", "\"\"") + "\"";
	}

}
