/*
 * Carries one user's settings for one attribute together with the ids and names of its data
 * source, data set and user, so holders need no further lookups. Every field is fixed at
 * construction except properties, which setProperties replaces. getSqlName derives the SQL column
 * text from the attached Attribute, mapping the row-count attributes to a fixed expression.
 */
package com.vc.vizcore.entity.local;

import com.vc.vizcore.common.SystemBuildInInfo;
import com.vc.vizcore.entity.EntityBase;
import com.vc.vizcore.entity.share.Attribute;

/**
 * One user's settings for one attribute. Its id is the attribute id, and its name the attribute
 * name.
 */
public class AttributeUserLocal extends EntityBase {
	private String dataSourceId;
	private String dataSourceName;
	private String dataSetId;
	private String dataSetName;
	private String attributeId;
	private String attributeName;
	/**
	 * The full attribute row; getSqlName reads its seqno and id, so it must not be null there.
	 */
	private Attribute attribute;
	private String userId;
	private String userName;
	/**
	 * The only field with a setter.
	 */
	private AttributeUserLocalProperties properties;

	public AttributeUserLocal(String id, String dataSourceId, String dataSourceName, String dataSetId,
			String dataSetName, String attributeId, String attributeName, Attribute attribute, String userId,
			String userName, AttributeUserLocalProperties properties) {
		// The attribute name becomes the EntityBase name, so toString prints it.
		super(id, attributeName);
		this.dataSourceId = dataSourceId;
		this.dataSourceName = dataSourceName;
		this.dataSetId = dataSetId;
		this.dataSetName = dataSetName;
		this.attributeId = attributeId;
		this.attributeName = attributeName;
		this.attribute = attribute;
		this.userId = userId;
		this.userName = userName;
		this.properties = properties;
	}

	/**
	 * The column name used in SQL; the row-count attributes count the rows instead.
	 */
	public static String getSqlName(AttributeUserLocal attributeUserLocal) {
		Attribute attribute = attributeUserLocal.getAttribute();
		// Either test is enough: an attribute at the row-count sequence number or with the count
		// id gets NumOfRow_SQL. Any other attribute returns its attributeName unchanged, so an
		// attribute named price gives price.
		if (attribute.getSeqno() == SystemBuildInInfo.NumOfRow_SeqNo
				|| SystemBuildInInfo.AttributeCountId.equals(attribute.getId())) {
			return SystemBuildInInfo.NumOfRow_SQL;
		}
		return attributeUserLocal.getAttributeName();
	}

	public String getDataSourceId() {
		return dataSourceId;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public String getDataSetId() {
		return dataSetId;
	}

	public String getDataSetName() {
		return dataSetName;
	}

	public String getAttributeId() {
		return attributeId;
	}

	public String getAttributeName() {
		return attributeName;
	}

	public Attribute getAttribute() {
		return attribute;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public AttributeUserLocalProperties getProperties() {
		return properties;
	}

	public void setProperties(AttributeUserLocalProperties properties) {
		this.properties = properties;
	}
}
