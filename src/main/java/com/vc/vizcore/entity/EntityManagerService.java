/*
 * Facade that callers use to read users, data sources, data sets, attributes and data categories,
 * and to save per-user attribute settings. Shared entities come straight from a ShareEntityManager
 * that is created fresh on each call. Per-user attribute settings go through LocalEntityCache,
 * which loads or creates them on demand. Saving writes to the database through LocalEntityManager
 * first and touches the cache only when that write reports success, so a failed write leaves the
 * cached copy unchanged.
 */
package com.vc.vizcore.entity;

import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.entity.local.AttributeUserLocalProperties;
import com.vc.vizcore.entity.share.Attribute;
import com.vc.vizcore.entity.share.DataCategory;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.User;

import java.util.Vector;

public class EntityManagerService {
	
	// get userId By UserName
	public String getUserIdByUserName(String userName) {
		
		String userId = null;
		
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		// No user matching the name leaves userId null, so callers must check the result before
		// using it.
		User user = shareEntityManager.getUserByUserName(userName);
		if (user != null) {
			userId = user.getId();
		}
		
		return userId;
		
	}
	
	/**
	 * Builds one entry per attribute of the data set, in the order ShareEntityManager returns
	 * them; each lookup may hit the database and create a record when the user has none yet.
	 */
	public Vector<AttributeUserLocal> getAttributeUserLocals4DataSet(String userId, String dataSourceId, String dataSetId) {
		Vector<AttributeUserLocal> attributeUserLocals = new Vector<AttributeUserLocal>();
		
		Vector<Attribute> attributes = getAttributes4DataSet(dataSourceId, dataSetId);
		
		for (Attribute attribute : attributes) {
			AttributeUserLocal attributeUserLocal = LocalEntityCache.getAttributeUserLocal(userId, dataSourceId, dataSetId, attribute.getId());
			attributeUserLocals.add(attributeUserLocal);
		}
		
		return attributeUserLocals;
	}		
	
	public Vector<Attribute> getAttributes4DataSet(String dataSourceId, String dataSetId) {
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		return shareEntityManager.getAttributes(dataSourceId, dataSetId);			
	}	

	public Vector<DataSource> getDataSourcesByUser(String userId) {
		
		Vector<DataSource> dataSources = new Vector<DataSource>();
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		dataSources = shareEntityManager.getDataSourcesByUser(userId);
		
		return dataSources;
	}
	
	public Vector<DataSet> getDataSetsByUser(String userId, String dataSourceId) {
		
		Vector<DataSet> dataSets = new Vector<DataSet>();
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		dataSets = shareEntityManager.getDataSetsByUser(userId, dataSourceId);
		
		return dataSets;
	}	
		
	
	public boolean updateAttributeUserLocalByUser(String userId, 
			   String dataSourceId, 
			   String dataSetId,			   
			   String attributeId,			   
			   AttributeUserLocalProperties properties) {

		boolean bResult = false;
		
		// save to database
		LocalEntityManager localEntityManager = new LocalEntityManager();		
		// The database call takes only user, data set and attribute; dataSourceId is used solely
		// for the cache lookup below.
		bResult = localEntityManager.updateAttributeUserLocalByUser(userId, dataSetId, attributeId, properties);
		
		// update cache
		if (bResult) {
			// Fetching through the cache loads the entry if it was never read, so the cache ends
			// up holding the updated object. For a system attribute this returns the shared
			// built-in entry, so its properties change for every user.
			AttributeUserLocal attributeUserLocal = LocalEntityCache.getAttributeUserLocal(userId, dataSourceId, dataSetId, attributeId);
			attributeUserLocal.setProperties(properties);
			// The entry may already sit under this attribute_user key, in which case the put just
			// rewrites the same reference.
			LocalEntityCache.updateAttributeUserLocal(userId, attributeId, attributeUserLocal);
		}
		
		return bResult;
	}
	
	public Vector<DataCategory> getDataCategories() {
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		return shareEntityManager.getDataCategories();
	}
	
}
