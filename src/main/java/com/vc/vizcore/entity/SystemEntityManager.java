/*
 * Defines the built-in row-count attribute and serves it by id. A static initializer builds the
 * single entry, owned by the built-in admin user and placed in the built-in data source and data
 * set. It adds the entry to the list and publishes it to LocalEntityCache's system table. This
 * runs on first use of the class, so that table stays empty until something touches
 * SystemEntityManager.
 */
package com.vc.vizcore.entity;

import com.vc.vizcore.common.AttributeCategory;
import com.vc.vizcore.common.AttributeDMType;
import com.vc.vizcore.common.AttributeDataType;
import com.vc.vizcore.common.SystemBuildInInfo;
import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.entity.local.AttributeUserLocalProperties;
import com.vc.vizcore.entity.share.Attribute;

import java.util.Vector;

public class SystemEntityManager {

	/**
	 * Scanned linearly by getSystemAttributeUserLocal; it holds one entry after class
	 * initialization.
	 */
	public static Vector<AttributeUserLocal> BuildInSystemAttributeInLocal = new Vector<AttributeUserLocal>();
		
	//Initial System Attribute
	static {
		
		// The entry's id and attribute id are both the count id, which lets the per-user cache
		// find it by attribute id; its properties mark it as a Measurement in the aggregation
		// category.
		AttributeUserLocal Count = 
				new AttributeUserLocal(SystemBuildInInfo.AttributeCountId,
									   SystemBuildInInfo.DataSourceId,
			   						   SystemBuildInInfo.DataSourceName,
			   						   SystemBuildInInfo.DataSetId,
			   						   SystemBuildInInfo.DataSetName,
			   						   SystemBuildInInfo.AttributeCountId, 
			   						   SystemBuildInInfo.AttributeCountName, 
			   						   new Attribute(SystemBuildInInfo.AttributeCountId, SystemBuildInInfo.AttributeCountName, 
			   	    			   						SystemBuildInInfo.DataSourceId, SystemBuildInInfo.DataSetId,
			   	    			   						1000000, AttributeDataType.IntegerType, java.sql.Types.INTEGER), 
			   						   SystemBuildInInfo.AdminUserId, 
			   						   SystemBuildInInfo.AdminUserName,
			   						   new AttributeUserLocalProperties(AttributeDMType.Measurement, AttributeCategory.AggregationFunction));
		
		BuildInSystemAttributeInLocal.add(Count);
		
		// register the count attribute in the system cache
		LocalEntityCache.updateSystemAttributeUserLocal(Count);
	}
	
	/**
	 * Matches ignoring case, unlike LocalEntityCache's exact-key system table, so an id that
	 * differs only in case misses that table but is still found here; returns null when nothing
	 * matches.
	 */
	public static AttributeUserLocal getSystemAttributeUserLocal(String attributeId) {
		
		AttributeUserLocal attributeUserLocal = null;
		
		for (AttributeUserLocal systemAttributeUserLocal : BuildInSystemAttributeInLocal) {
			if (systemAttributeUserLocal.getId().equalsIgnoreCase(attributeId)) {
				attributeUserLocal = systemAttributeUserLocal;
				break;
			}
		}
		
		return attributeUserLocal;
	}
	
}
