/*
 * Describes one attribute of a data set. The id and name go to EntityBase. It also records which
 * data source and data set it belongs to, a sequence number, and its data type both as a string
 * and as an integer id.
 */
package com.vc.vizcore.entity.share;

import com.vc.vizcore.entity.EntityBase;

// System-level attribute
public class Attribute extends EntityBase{
	private String dataSourceId;
	private String dataSetId;
	private Integer seqno;
	private String attributeDataType;
	private Integer attributeDataTypeId;
	
	/**
	 * Every argument is stored as given with no checks; the boxed Integer parameters may be null,
	 * and the id and name are handed to the EntityBase constructor.
	 */
	public Attribute(String id, String name, String dataSourceId, String dataSetId, Integer seqno, String attributeDataType, Integer attributeDataTypeId){
		super(id, name);
		this.dataSourceId = dataSourceId;
		this.dataSetId = dataSetId;
		this.seqno = seqno;
		this.attributeDataType = attributeDataType;
		this.attributeDataTypeId = attributeDataTypeId;
	}

	public String getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(String dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public String getDataSetId() {
		return dataSetId;
	}

	public void setDataSetId(String dataSetId) {
		this.dataSetId = dataSetId;
	}

	public Integer getSeqno() {
		return seqno;
	}

	public void setSeqno(Integer seqno) {
		this.seqno = seqno;
	}

	public String getAttributeDataType() {
		return attributeDataType;
	}

	public void setAttributeDataType(String attributeDataType) {
		this.attributeDataType = attributeDataType;
	}

	public Integer getAttributeDataTypeId() {
		return attributeDataTypeId;
	}

	public void setAttributeDataTypeId(Integer attributeDataTypeId) {
		this.attributeDataTypeId = attributeDataTypeId;
	}
}
