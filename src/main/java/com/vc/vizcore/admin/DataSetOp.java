package com.vc.vizcore.admin;

import com.vc.vizcore.entity.ShareEntityCache;
import com.vc.vizcore.entity.ShareEntityManager;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;

import java.util.Vector;

/**
 * Basic Dataset related operation, including:
 * <li>Register a data set.</li>
 * <li>Get the data sets under a data source.</li>
 *
 */
public abstract class DataSetOp {

	/**
	 * Register a dataset in the repository.
	 * 
	 * @param dataSource
	 * @param dataSetName
	 * @return dataSet
	 */
	public abstract DataSet registerDataSet(DataSource dataSource,
			String dataSetName);

	/**
	 * Unregister the data set from the repository.
	 * 
	 * @param dataSetId
	 * @return true, if the data set can be unregistered.
	 */
	public Boolean unregisterDataSet(String dataSetId) {
		// The repository entry is removed, and so is the cache entry that getDataSet fills.
		Boolean bResult = false;
		ShareEntityManager entityManager = new ShareEntityManager();
		bResult = entityManager.deleteDataSet(dataSetId);
		ShareEntityCache.removeDataSet(dataSetId);
		return bResult;
	}

	/**
	 * Get all the data set under a data source from the repository.
	 * 
	 * @param dataSourceId
	 * @return list of data sets
	 */
	public Vector<DataSet> getDataSets4DataSource(String dataSourceId) {
		Vector<DataSet> dataSets = new Vector<DataSet>();
		ShareEntityManager entityManager = new ShareEntityManager();
		dataSets = entityManager.getDataSets(dataSourceId);
		return dataSets;
	}

	/**
	 * Get the specific data set from the repository.
	 * 
	 * @param dataSetId
	 * @return a data set
	 */
	public DataSet getDataSet(String dataSetId) {
		// 1. Check the data from cache;

		DataSet dataSet = ShareEntityCache
				.getDataSet(dataSetId);

		// 2. If the data are not in cache, then read them from the database
		if (dataSet == null) {
			// Only a cache miss reaches the repository. The cache update after this block runs on
			// hits as well, and is skipped when neither the cache nor the repository has the id.
			ShareEntityManager entityManager = new ShareEntityManager();
			dataSet = entityManager.getDataSet(dataSetId);
		}

		// 3. Update the cache
		if (dataSet != null) {
			ShareEntityCache.updateDataSet(dataSet);
		}

		return dataSet;
	}
}
