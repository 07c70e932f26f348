/*
 * Registers a MySQL table as a data set in the management database. It inserts a dataset row,
 * reads the table's column metadata through a one-row query on the source database, and inserts
 * one attribute row per column plus a row-count attribute. Auto-commit is off, so these writes
 * commit or roll back together. The method returns the new DataSet on success, or null after
 * logging any exception; it does not throw.
 */
package com.vc.vizcore.admin.impl.mysql;

import com.vc.vizcore.admin.DataSetOp;
import com.vc.vizcore.common.DataSetType;
import com.vc.vizcore.common.DatabaseNames;
import com.vc.vizcore.common.SystemBuildInInfo;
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

public class MySQLDataSetOp extends DataSetOp {
	final private static Logger logger = Logger.getLogger(MySQLDataSetOp.class);

	@Override
	public DataSet registerDataSet(DataSource dataSource, String dataSetName) {
		DataSet dataSet = null;

		String insertDataSet = "insert into dataset "
				+ "(id, name, dataSourceId,dataSourceName,dataSetType,dataSetDescription)" + " values(?,?,?,?,?,?);";

		// Backtick quoting lets names with spaces or reserved words be selected. Only the metadata
		// is used, so limit 1 is enough, and an empty table still reports its columns.
		String selectColumnForDataSet = "select * from " + quoteIdentifier(dataSetName) + " limit 1;";

		String insertAttribute = "insert into attribute"
				+ "(id, dataSourceId,dataSetId,seqno, name, attributeDataType, attributeDataTypeId)"
				+ " values(?,?,?,?,?,?,?);";

		Connection metaConnection = null;
		PreparedStatement metaPs = null;

		Connection dataSourceConnection = null;
		Statement dataSourceStmt = null;

		// Built before any database work so that its id keys both the dataset row and every
		// attribute row; the description is empty.
		DataSet newDataSet = new DataSet(GlobalIdGenerator.getNextId(), dataSetName, dataSource.getId(),
				dataSource.getName(), DataSetType.MySQL_Table, "");

		try {

			metaConnection = ConnectionManager.getConnection(DatabaseNames.ManagementDatabase);
			metaConnection.setAutoCommit(false);

			metaPs = metaConnection.prepareStatement(insertDataSet);
			metaPs.setString(1, newDataSet.getId());
			metaPs.setString(2, newDataSet.getName());
			metaPs.setString(3, newDataSet.getDataSourceId());
			metaPs.setString(4, newDataSet.getDataSourceName());
			metaPs.setString(5, newDataSet.getDataSetType());
			metaPs.setString(6, newDataSet.getDataSetDescription());
			metaPs.execute();

			// The column metadata comes from the source database itself, reached with the location
			// and credentials stored on the DataSource.
			dataSourceConnection = ConnectionManager.getMySQLConnection(dataSource.getDataSourceLocation().getIp(),
					dataSource.getDataSourceLocation().getPort(),
					dataSource.getDataSourceLocation().getDatabaseName(),
					dataSource.getDataSourceLocation().getUserName(),
					dataSource.getDataSourceLocation().getPassword());

			dataSourceStmt = dataSourceConnection.createStatement();
			ResultSet dataSourceRs = dataSourceStmt.executeQuery(selectColumnForDataSet);
			ResultSetMetaData md = dataSourceRs.getMetaData();

			// The variable is reused for the attribute statement, so the dataset statement is
			// closed first; the finally block closes only the latest one.
			metaPs.close();
			metaPs = metaConnection.prepareStatement(insertAttribute);
			// JDBC column indexes start at 1 and serve as seqno. For example, columns a, b and c
			// give attribute rows with seqno 1, 2 and 3, each with a fresh id, the driver's type
			// name and its java.sql.Types code.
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

			// at last a extra SeqNo
			metaPs.setString(1, GlobalIdGenerator.getNextId());
			metaPs.setString(2, dataSource.getId());
			metaPs.setString(3, newDataSet.getId());
			metaPs.setInt(4, SystemBuildInInfo.NumOfRow_SeqNo);
			metaPs.setString(5, SystemBuildInInfo.NumOfRow_Text);
			metaPs.setString(6, "INTEGER");
			metaPs.setInt(7, java.sql.Types.INTEGER);

			metaPs.addBatch();

			// One batch carries every attribute row and is sent before the single commit.
			metaPs.executeBatch();

			metaConnection.commit();

			dataSet = newDataSet;

		} catch (Exception e) {

			// metaConnection is null only if getting the management connection failed, and then
			// nothing was written.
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

			// Each close has its own try, so one failing close does not skip the rest.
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

		// Null unless the commit was reached.
		return dataSet;
	}

	/**
	 * Wraps the name in backticks and doubles any embedded backtick, so my`t becomes `my``t`.
	 */
	private static String quoteIdentifier(String identifier) {
		return "`" + identifier.replace("`", "``") + "`";
	}

}
