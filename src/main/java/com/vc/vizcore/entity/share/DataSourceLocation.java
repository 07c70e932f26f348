/*
 * Holds the connection details of a data source: host, port, database, credentials and a parameter
 * map. ShareEntityManager writes it together with its data source in one transaction, storing the
 * map as JSON and parsing it back on read. The MySQL code passes ip, port, databaseName, userName
 * and password to ConnectionManager.
 */
package com.vc.vizcore.entity.share;

import com.vc.vizcore.entity.EntityBase;

import java.util.Map;

/**
 * Where and how to connect to a data source.
 */
public class DataSourceLocation extends EntityBase {
	/**
	 * When read back from the repository, this comes from the datasource row's id.
	 */
	private String dataSourceId;
	private String dataSourceType;
	private String ip;
	/**
	 * An Integer, so it may be null; a NULL port in the repository reads back as 0.
	 */
	private Integer port;
	private String databaseName;
	private String userName;
	private String password;
	private Map<String, String> parameters;

	public DataSourceLocation(String id, String name, String dataSourceId, String dataSourceType, String ip,
			Integer port, String databaseName, String userName, String password, Map<String, String> parameters) {
		super(id, name);
		this.dataSourceId = dataSourceId;
		this.dataSourceType = dataSourceType;
		this.ip = ip;
		this.port = port;
		this.databaseName = databaseName;
		this.userName = userName;
		this.password = password;
		this.parameters = parameters;
	}

	/**
	 * The default location of "sales db" is named "sales db_location".
	 */
	public static String getDefaultDataLocationName(String dataSourceName) {
		return dataSourceName + "_location";
	}

	public String getDataSourceId() {
		return dataSourceId;
	}

	public String getDataSourceType() {
		return dataSourceType;
	}

	public String getIp() {
		return ip;
	}

	public Integer getPort() {
		return port;
	}

	public String getDatabaseName() {
		return databaseName;
	}

	public String getUserName() {
		return userName;
	}

	public String getPassword() {
		return password;
	}

	public Map<String, String> getParameters() {
		return parameters;
	}
}
