/*
 * Checks that a PostgreSQL source is reachable and lists the relations it can offer as data sets.
 * verifyDataSource treats an opened connection as success and closes it at once; an exception or a
 * null connection counts as failure. listDataSetCandidateNames returns, in name order, the
 * relation names that a catalog query on the source database finds.
 */
package com.vc.vizcore.admin.impl.postgresql;

import com.vc.vizcore.admin.DataSourceOp;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.utility.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Vector;

import org.apache.log4j.Logger;

public class PostgreSQLDataSourceOp extends DataSourceOp {
	final private static Logger logger = Logger.getLogger(PostgreSQLDataSourceOp.class);

	/**
	 * Opens a connection only to test it. The result is true only when a non-null connection came
	 * back, and a failure to close it is ignored.
	 */
	@Override
	public boolean verifyDataSource(String ip, Integer port, String databaseName, String userName, String password) {
		boolean bResult = false;

		Connection connection = null;

		try {

			connection = ConnectionManager.getPostgreSQLConnection(ip, port, databaseName, userName, password);
			if (connection == null) {
				bResult = false;
			} else {
				bResult = true;
			}
		} catch (Exception e) {
			bResult = false;
		} finally {
			if (connection != null) {
				try {
					connection.close();
				} catch (SQLException e) {

				}
			}
		}
		return bResult;

	}

	/**
	 * An unreachable source yields an empty list rather than an error.
	 */
	@Override
	public Vector<String> listDataSetCandidateNames(DataSource dataSource) {

		return getTableNames4Database(dataSource);
	}

	/**
	 * Lists tables, views and materialized views outside the system and toast schemas, sorted by
	 * name; on any error it returns the names gathered so far, possibly none. Only tables that the
	 * search path finds are listed, because registration selects a table by its bare name.
	 */
	private Vector<String> getTableNames4Database(DataSource dataSource) {
		Vector<String> tableNames = new Vector<String>();

		String databaseName = dataSource.getDataSourceLocation().getDatabaseName();

		// the database name is bound as a parameter
		String selectTableNameUnderDatabase = new StringBuilder("").append("  SELECT         \n")
				.append("          relname as \"Table Name\"  \n").append("            \n")
				.append("        FROM     \n").append("            pg_class c  \n")
				.append("            LEFT JOIN pg_catalog.pg_namespace n ON n.oid = c.relnamespace  \n")
				.append("            LEFT JOIN pg_catalog.pg_database d ON d.datname = ?")
				.append("   \n").append("             \n").append("        WHERE     \n")
				.append("            relkind IN ('r','v','m') \n")
				.append("  AND n.nspname NOT IN ('pg_catalog', 'information_schema') \n")
				.append("   AND pg_catalog.pg_table_is_visible(c.oid) \n")
				.append("   AND n.nspname !~ '^pg_toast' \n").append("            \n").append("        ORDER BY    \n")
				.append("             relname").toString();

		Connection connection = null;
		PreparedStatement stmt = null;

		try {

			// The connection goes to the source database itself, so pg_class and the visibility
			// check reflect that database and the connecting user's search path.
			connection = ConnectionManager.getPostgreSQLConnection(dataSource.getDataSourceLocation().getIp(),
					dataSource.getDataSourceLocation().getPort(),
					dataSource.getDataSourceLocation().getDatabaseName(),
					dataSource.getDataSourceLocation().getUserName(),
					dataSource.getDataSourceLocation().getPassword());
			stmt = connection.prepareStatement(selectTableNameUnderDatabase);
			// Fills the query's only placeholder, the pg_database join condition.
			stmt.setString(1, databaseName);
			ResultSet rs = stmt.executeQuery();
			// Names arrive already sorted by the query's ORDER BY, and the loop keeps that order.
			while (rs.next()) {
				tableNames.add(rs.getString(1));
			}
			rs.close();

		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		} finally {
			// The statement closes before the connection; a failing close is printed and the next
			// close still runs.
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
