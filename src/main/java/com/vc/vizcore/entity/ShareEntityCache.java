/*
 * Three process-wide maps hold shared data sources and data sets by their own ids and attribute
 * lists by data set id, each with get, put and remove helpers. The methods are not synchronized
 * and rely on ConcurrentHashMap for concurrent access. Nothing here loads on a miss, so callers
 * must handle absent entries.
 */
package com.vc.vizcore.entity;

import com.vc.vizcore.entity.share.Attribute;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;

import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class ShareEntityCache {

	public static Map<String, DataSource> DataSourceCache = new ConcurrentHashMap<String, DataSource>();
	
	/**
	 * Returns null when the id is absent; a null id makes ConcurrentHashMap throw
	 * NullPointerException.
	 */
	public static DataSource getDataSource(String dataSourceId) {
		return DataSourceCache.get(dataSourceId);
	}

	/**
	 * Keyed by the object's own id, so updating replaces any earlier entry with the same id.
	 */
	public static void updateDataSource(DataSource dataSource) {
		DataSourceCache.put(dataSource.getId(), dataSource);		
	}
	
	public static void removeDataSource(String dataSourceId) {
		DataSourceCache.remove(dataSourceId);		
	}	

	public static Map<String, DataSet> DataSetCache = new ConcurrentHashMap<String, DataSet>();	
	
	public static DataSet getDataSet(String dataSetId) {
		return DataSetCache.get(dataSetId);
	}	
	
	public static void updateDataSet(DataSet dataSet) {
		DataSetCache.put(dataSet.getId(), dataSet);		
	}
	
	public static void removeDataSet(String dataSetId) {
		DataSetCache.remove(dataSetId);		
	}
	
	/**
	 * Keyed by data set id; put stores the caller's Vector reference, so later changes to that
	 * list show up in the cache.
	 */
	public static Map<String, Vector<Attribute>> AttributeCache = new ConcurrentHashMap<String, Vector<Attribute>>();	
	
	public static Vector<Attribute> getAttributes(String dataSetId) {
		return AttributeCache.get(dataSetId);
	}
	
	public static void updateAttributes(String dataSetId, Vector<Attribute> attributes) {
		AttributeCache.put(dataSetId, attributes);		
	}
	
	public static void removeAttributes(String dataSetId) {
		AttributeCache.remove(dataSetId);		
	}	
}
