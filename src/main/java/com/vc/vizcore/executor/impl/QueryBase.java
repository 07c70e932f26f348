/*
 * Contract for a query session: open a data source, execute SQL, then close.
 */
package com.vc.vizcore.executor.impl;

import com.vc.vizcore.entity.share.DataSource;

import java.sql.ResultSet;

public interface QueryBase {
	boolean open(DataSource dataSource);
	ResultSet execute(String sql);
	void close();
}
