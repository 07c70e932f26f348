/*
 * Process-wide cache of per-user attribute settings, keyed by attribute and user and backed by a
 * separate table of built-in system attributes shared by all users. Reads check the system table,
 * then the per-user map. On a miss they load the stored record through LocalEntityManager, or
 * build and register a fresh one from the shared entities. The synchronized static methods share
 * the class lock, so two threads missing on the same key do not both load it.
 */
package com.vc.vizcore.entity;

import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.entity.share.Attribute;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.User;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LocalEntityCache {

	// AttributeUserLocal Map, Key is attributeId + "_" + userId.
	public static Map<String, AttributeUserLocal> AttributeUserLocalCache = new ConcurrentHashMap<String, AttributeUserLocal>();

	// some System AttributeUserLocal Map, Key is AttributeId.
	public static Map<String, AttributeUserLocal> SystemAttributeUserLocalCache = new HashMap<String, AttributeUserLocal>();	

	/**
	 * The key is attributeId, an underscore, then userId; for example user u1 and attribute a7
	 * give a7_u1. Removal by attribute below depends on the attribute id coming first.
	 */
	public synchronized static String BuildAttributeUserLocalCacheKey(String userId, String attributeUserLocalId) {
		return attributeUserLocalId + "_" + userId;
	}
	
	
	/**
	 * Lookup order is system table, per-user map, then initAttributeUserLocal; whatever the loader
	 * returns is stored under the per-user key before being returned.
	 */
	public synchronized static AttributeUserLocal getAttributeUserLocal(String userId, String dataSourceId, String dataSetId, String attributeId) {
		
		// find it in system buildin attributes
		AttributeUserLocal attributeUserLocal = SystemAttributeUserLocalCache.get(attributeId);
		// The system table is filled only when SystemEntityManager is first initialized. Before
		// that this check misses; initAttributeUserLocal then loads SystemEntityManager, and the
		// built-in entry is also cached under the per-user key.
		if (attributeUserLocal != null) {
			return attributeUserLocal;
		}
				
		// find it in other attributes
		attributeUserLocal = AttributeUserLocalCache.get(BuildAttributeUserLocalCacheKey(userId, attributeId));
		if (attributeUserLocal == null) {
			 // get it from database when not find it in cache
			 attributeUserLocal = initAttributeUserLocal(userId, dataSourceId, dataSetId, attributeId);			
			
			 // save it to cache
			 updateAttributeUserLocal(userId, attributeId, attributeUserLocal);
		}
		
		return attributeUserLocal;
	}
	
	/**
	 * Keys the system table by the entry's own id, which is the attribute id that
	 * getAttributeUserLocal looks up; a second entry with the same id replaces the first.
	 */
	public synchronized static void updateSystemAttributeUserLocal(AttributeUserLocal systemAttributeUserLocal) {
		SystemAttributeUserLocalCache.put(systemAttributeUserLocal.getId(), systemAttributeUserLocal);
	}
	
	public synchronized static void updateAttributeUserLocal(String userId, String attributeId, AttributeUserLocal attributeUserLocal) {
		AttributeUserLocalCache.put(BuildAttributeUserLocalCacheKey(userId, attributeId), attributeUserLocal);
	}	

	/**
	 * Drops one user's entry only; the system table is untouched, so built-in attributes stay
	 * reachable.
	 */
	public synchronized static void removeAttributeUserLocal(String userId, String attributeUserLocalId) {
		AttributeUserLocalCache.remove(BuildAttributeUserLocalCacheKey(userId, attributeUserLocalId));
	}

	/**
	 * Drops every user's entry for one attribute by key prefix; for example attribute a7 removes
	 * a7_u1 and a7_u2. Removing while iterating works because the ConcurrentHashMap key view's
	 * iterator tolerates concurrent changes.
	 */
	public synchronized static void removeAttributeUserLocal(String attributeId) {
		Set<String> keys = AttributeUserLocalCache.keySet();
		for (String key : keys) {
			if (key.startsWith(attributeId + "_")) {
				AttributeUserLocalCache.remove(key);
			}
		}
	}
	
	/**
	 * Does not touch the cache maps itself; when reached from getAttributeUserLocal it runs under
	 * that method's class lock. Sources are tried in order: the built-in list, the stored database
	 * record, then a new record built from the shared attribute, data source, data set and user
	 * and registered with LocalEntityManager.
	 */
	public static AttributeUserLocal initAttributeUserLocal(String userId, String dataSourceId, String dataSetId, String attributeId) {
		
		AttributeUserLocal attributeUserLocal = null;
		
		// get Attribute from SystemEntityManager
		attributeUserLocal = SystemEntityManager.getSystemAttributeUserLocal(attributeId); 
		if (attributeUserLocal == null) {// Not System Attribute,begin get Attribute from database
		
			// get out from database.
			LocalEntityManager localEntityManager = new LocalEntityManager();	
			attributeUserLocal = localEntityManager.getAttributeUserLocal(dataSourceId, dataSetId, userId, attributeId);
											
			if (attributeUserLocal == null) {
				// create it when it's not exist in Local Manager
				ShareEntityManager shareEntityManager = new ShareEntityManager();
				Attribute attribute = shareEntityManager.getAttribute(dataSourceId, dataSetId, attributeId);
				DataSource dataSource = shareEntityManager.getDataSource(dataSourceId);
				DataSet dataSet = shareEntityManager.getDataSet(dataSetId);
				User user = shareEntityManager.getUser(userId);
						
				attributeUserLocal = LocalEntityManager.createAttributeUserLocal(user, 
							   dataSource, 
							   dataSet,
							   attribute);
				
				localEntityManager.registerAttributeUserLocal(attributeUserLocal);
			}
		}
		return attributeUserLocal;
	}
	
}
