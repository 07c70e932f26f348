/*
 * Stores each user's per-attribute settings, a DM type and a category, in the attributeuserlocal
 * table, reusing ShareEntityManager's query, update, first and attributeReader so that connections
 * and transactions are handled there. createAttributeUserLocal builds a fresh object in memory
 * with default properties, registerAttributeUserLocal inserts it, updateAttributeUserLocalByUser
 * later replaces its properties, and getAttributeUserLocal reads it back joined to its attribute
 * row. Failures show up as null or false rather than as exceptions.
 */
package com.vc.vizcore.entity;

import com.vc.vizcore.common.AttributeCategory;
import com.vc.vizcore.common.AttributeDMType;
import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.entity.local.AttributeUserLocalProperties;
import com.vc.vizcore.entity.share.Attribute;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.User;

/**
 * Reads and writes the per-user attribute settings in the management repository, one row per user
 * and attribute.
 */
public class LocalEntityManager {

	/**
	 * Null when the user has no settings stored for the attribute.
	 */
	public AttributeUserLocal getAttributeUserLocal(String dataSourceId, String dataSetId, String userId,
			String attributeId) {
		// attributeReader reads columns 1 to 7 by position, so the attribute columns must stay
		// first and in this order; the stored names and properties follow at 8 to 12. The inner
		// join yields no row, and so null, when the attribute row no longer exists.
		String selectAttributeUserLocal = "select a.id, a.name, a.dataSourceId, a.dataSetId, a.seqno, a.attributeDataType,"
				+ " a.attributeDataTypeId, l.dataSourceName, l.dataSetName, l.userName, l.attributeDMType,"
				+ " l.attributeCategory from attributeuserlocal l join attribute a on a.id = l.attributeId"
				+ " where l.dataSourceId = ? and l.dataSetId = ? and l.userId = ? and l.attributeId = ?";
		return ShareEntityManager.first(ShareEntityManager.query(selectAttributeUserLocal, rs -> {
			Attribute attribute = ShareEntityManager.attributeReader.read(rs);
			// Both id and attributeId take the attributeId argument. The name comes from the
			// joined attribute row, not from the stored attributeName column.
			return new AttributeUserLocal(attributeId, dataSourceId, rs.getString(8), dataSetId, rs.getString(9),
					attributeId, attribute.getName(), attribute, userId, rs.getString(10),
					new AttributeUserLocalProperties(rs.getString(11), rs.getString(12)));
		}, dataSourceId, dataSetId, userId, attributeId));
	}

	public boolean registerAttributeUserLocal(AttributeUserLocal attributeUserLocal) {
		// Gives false both on zero rows and on any failure, because update returns -1 when it
		// fails. The insert writes no id column; the object's id equals its attribute id.
		return ShareEntityManager.update("insert into attributeuserlocal (userId, attributeId, userName, dataSourceId,"
				+ " dataSourceName, dataSetId, dataSetName, attributeName, attributeDMType, attributeCategory)"
				+ " values(?,?,?,?,?,?,?,?,?,?)", attributeUserLocal.getUserId(), attributeUserLocal.getAttributeId(),
				attributeUserLocal.getUserName(), attributeUserLocal.getDataSourceId(),
				attributeUserLocal.getDataSourceName(), attributeUserLocal.getDataSetId(),
				attributeUserLocal.getDataSetName(), attributeUserLocal.getAttributeName(),
				attributeUserLocal.getProperties().getAttributeDMType(),
				attributeUserLocal.getProperties().getAttributeCategory()) > 0;
	}

	/**
	 * True when the user's settings for the attribute were found and stored.
	 */
	public boolean updateAttributeUserLocalByUser(String userId, String dataSetId, String attributeId,
			AttributeUserLocalProperties properties) {
		// The match ignores dataSourceId, so every row with these user, data set and attribute ids
		// receives the new properties.
		return ShareEntityManager.update("update attributeuserlocal set attributeDMType = ?, attributeCategory = ?"
				+ " where userId = ? and dataSetId = ? and attributeId = ?", properties.getAttributeDMType(),
				properties.getAttributeCategory(), userId, dataSetId, attributeId) > 0;
	}

	/**
	 * New settings: the DM type follows the attribute's data type, in the default category.
	 */
	public static AttributeUserLocal createAttributeUserLocal(User user, DataSource dataSource, DataSet dataSet,
			Attribute attribute) {
		// Nothing is stored here; pass the result to registerAttributeUserLocal to persist it.
		return new AttributeUserLocal(attribute.getId(), dataSource.getId(), dataSource.getName(), dataSet.getId(),
				dataSet.getName(), attribute.getId(), attribute.getName(), attribute, user.getId(), user.getName(),
				new AttributeUserLocalProperties(AttributeDMType.getAttributeDMType(attribute),
						AttributeCategory.Default));
	}
}
