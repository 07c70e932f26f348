package com.vc.vizcore.admin.impl.mysql;

import com.vc.vizcore.admin.DataSourceOp;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.utility.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * MySQL checks for a data source: verifying that it is reachable, and listing the tables it offers
 * as data sets.
 */
public class MySQLDataSourceOp extends DataSourceOp {
	final private static Logger logger = Logger.getLogger(MySQLDataSourceOp.class);

	@Override
	public boolean verifyDataSource(String ip, Integer port, String databaseName, String userName, String password) {
		// getMySQLConnection answers null, not an exception, when it can not connect
		Connection connection = ConnectionManager.getMySQLConnection(ip, port, databaseName, userName, password);
		boolean bResult = connection != null;
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {

			}
		}
		return bResult;
	}

	/**
	 * The tables of the location's database, sorted by name; on any error the names gathered so
	 * far, possibly none.
	 */
	@Override
	public Vector<String> listDataSetCandidateNames(DataSource dataSource) {
		Vector<String> tableNames = new Vector<String>();

		String selectTableNameUnderDatabase = "select table_name from information_schema.tables"
				+ " where table_schema = ? order by table_name";

		Connection connection = null;
		PreparedStatement stmt = null;

		try {
			connection = ConnectionManager.getMySQLConnection(dataSource.getDataSourceLocation().getIp(),
					dataSource.getDataSourceLocation().getPort(),
					dataSource.getDataSourceLocation().getDatabaseName(),
					dataSource.getDataSourceLocation().getUserName(),
					dataSource.getDataSourceLocation().getPassword());
			stmt = connection.prepareStatement(selectTableNameUnderDatabase);
			stmt.setString(1, dataSource.getDataSourceLocation().getDatabaseName());
			ResultSet rs = stmt.executeQuery();
			while (rs.next()) {
				tableNames.add(rs.getString(1));
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}

			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
		}

		return tableNames;
	}

}
