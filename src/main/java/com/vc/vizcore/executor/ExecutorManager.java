/*
 * Maps a data source type string to a new Executor, matching case-insensitively. Only MySQL is
 * recognised, and any other type returns null; a null type throws NullPointerException.
 */
package com.vc.vizcore.executor;

import com.vc.vizcore.common.DataSourceType;
import com.vc.vizcore.executor.impl.mysql.MySQLExecutor;

public class ExecutorManager {
	public static Executor getExecutor(String dataSourceType){
		Executor executor = null;
		if(dataSourceType.equalsIgnoreCase(DataSourceType.MySQL)){
			executor = new MySQLExecutor();
		}
		return executor;
	}
}
