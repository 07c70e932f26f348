package com.vc.vizcore.admin;

import com.vc.vizcore.admin.impl.mysql.MySQLDataSetOp;
import com.vc.vizcore.admin.impl.mysql.MySQLDataSourceOp;
import com.vc.vizcore.admin.impl.postgresql.PostgreSQLDataSetOp;
import com.vc.vizcore.admin.impl.postgresql.PostgreSQLDataSourceOp;
import com.vc.vizcore.common.DataSourceType;

/**
 * Maps a data source type string to its operation objects. Both methods accept the same type names
 * and create a new instance on every call.
 */
public class OpManager {
	
	/**
	 * Get the dataSourceOp based on data source type.
	 * 
	 * @param dataSourceType
	 * @return dataSourceOp
	 */
	public static DataSourceOp getDataSourceOp(String dataSourceType) {
		DataSourceOp dataSourceOp = null;
		// Matching ignores case, so "mysql" selects MySQL. A null type throws
		// NullPointerException, and any unlisted type yields null.
		if ( dataSourceType.equalsIgnoreCase(DataSourceType.MySQL)) {
			dataSourceOp = new MySQLDataSourceOp();
		}
		else if (dataSourceType.equalsIgnoreCase(DataSourceType.PostgreSQL)) {
			dataSourceOp = new PostgreSQLDataSourceOp();
		}
		return dataSourceOp;
	}
	
	/**
	 * Get the dataSetOp based on data source type.
	 * 
	 * @param dataSourceType
	 * @return dataSetOp
	 */
	public static DataSetOp getDataSetOp(String dataSourceType) {
		DataSetOp dataSetOp = null;
		if ( dataSourceType.equalsIgnoreCase(DataSourceType.MySQL)) {
			dataSetOp = new MySQLDataSetOp();
		}
		else if (dataSourceType.equalsIgnoreCase(DataSourceType.PostgreSQL)) {
			dataSetOp = new PostgreSQLDataSetOp();
		}
		return dataSetOp;
	}

}
