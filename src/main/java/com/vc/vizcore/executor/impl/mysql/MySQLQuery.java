/*
 * Wraps one MySQL connection. The caller calls open, then execute any number of times, then close.
 * open connects with the data source's location and reports success. execute runs each query on a
 * new Statement kept in a field. close releases the statement and connection and resets both
 * fields, so the object can be opened again and a second close does nothing.
 */
package com.vc.vizcore.executor.impl.mysql;

import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.DataSourceLocation;
import com.vc.vizcore.executor.impl.QueryBase;
import com.vc.vizcore.utility.ConnectionManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.apache.log4j.Logger;

/**
 * One connection to a MySQL data source, on which the executors run their statements.
 */
public class MySQLQuery implements QueryBase {
	private static final Logger logger = Logger.getLogger(MySQLQuery.class);

	private Connection connection = null;
	private Statement statement = null;

	@Override
	public boolean open(DataSource dataSource) {
		DataSourceLocation location = dataSource.getDataSourceLocation();
		connection = ConnectionManager.getMySQLConnection(location.getIp(), location.getPort(),
				location.getDatabaseName(), location.getUserName(), location.getPassword());
		return connection != null;
	}

	/**
	 * Null when the statement fails.
	 */
	@Override
	public ResultSet execute(String sql) {
		ResultSet resultSet = null;
		try {
			// Needs a successful open first: with a null connection this throws
			// NullPointerException, which the catch does not cover.
			statement = connection.createStatement();
			resultSet = statement.executeQuery(sql);
		} catch (SQLException e) {
			logger.error("Execute " + sql, e);
			resultSet = null;
		}
		// The result set stays usable until close, because closing its statement also closes it.
		return resultSet;
	}

	@Override
	public void close() {
		try {
			if (statement != null) {
				statement.close();
			}
			if (connection != null) {
				connection.close();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		statement = null;
		connection = null;
	}
}
