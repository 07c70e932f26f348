package com.vc.vizcore.admin;

import com.vc.vizcore.entity.ShareEntityManager;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.DataSourceLocation;

import java.util.Vector;

/**
 * Basic Data source related operation, including:
 * <li> Verifying a data source.</li>
 * <li> Registering a data source.</li>
 * <li> Unregistering a data source.</li>
 *
 */
public abstract class DataSourceOp {
	
	/**
	 * To verify whether the data source information is valid or not.
	 * 
	 * @param ip, ip of the data source server, it can be host name or ip address.
	 * @param port, port of the data source server.
	 * @param databaseName, database name
	 * @param userName, the user name that you want to use for creating connection.
	 * @param password, password
	 * @return if the parameters are valid, then return true; otherwise false.
	 */
	public abstract boolean verifyDataSource(String ip, Integer port,
			String databaseName, String userName, String password);

	/**
	 * To register the data source to the repository. 
	 * 
	 * @param dataSource
	 * @param dataSourceLocation
	 * @return dataSourceId, if the data resource has been successfully registered, then returns its id; 
	 * otherwise null;
	 */
	public String registerDataSource(DataSource dataSource,
			DataSourceLocation dataSourceLocation){
		// Stays null unless createDataSource reports success. The data source and its location are
		// created in a single manager call, and the id returned is the one already on the
		// DataSource object.
		String dataSourceId = null;
		ShareEntityManager entityManager = new ShareEntityManager();
		boolean bResult = entityManager.createDataSource(dataSource,dataSourceLocation);
		
		if (bResult) {
			dataSourceId = dataSource.getId();
		}
		return dataSourceId;
	}
	
	/**
	 * Unregister a data source from the repository.
	 *  
	 * @param dataSourceId
	 * @return true, if the data source can be unregistered. otherwise false;
	 */
	public Boolean unregisterDataSource(String dataSourceId){
		// Subclasses inherit this repository-only deletion unless they override it; nothing here
		// contacts the external database.
		Boolean bResult = false;
		ShareEntityManager entityManager = new ShareEntityManager();
		bResult = entityManager.deleteDataSource(dataSourceId);
		return bResult;
	}
	
	/**
	 * Get the data source information for a specific data source id.
	 * 
	 * @param dataSourceId
	 * @return the data source for the given id.
	 * 
	 */
	public DataSource getDataSource(String dataSourceId){
		DataSource dataSource = null;
		ShareEntityManager entityManager = new ShareEntityManager();
		dataSource = entityManager.getDataSource(dataSourceId);
		return dataSource;
	}
	

	/**
	 * List all the candidate data sets in the data source.
	 * 
	 * @param dataSource, the data source that you want to see the data sets of.
	 * @return dataSetNames, all the candidate data set names in the data source.
	 */
	public abstract Vector<String> listDataSetCandidateNames(DataSource dataSource);

}
