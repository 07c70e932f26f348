/*
 * Describes a data set by id and name, held in EntityBase, together with the id and name of the
 * data source it belongs to, a type and a description; each can be read and replaced through a
 * getter and setter.
 */
package com.vc.vizcore.entity.share;

import com.vc.vizcore.entity.EntityBase;

public class DataSet extends EntityBase{
	private String dataSourceId;
	private String dataSourceName;
	private String dataSetType;
	private String dataSetDescription;
	
	public DataSet(String id, String dataSetName, String dataSourceId, String dataSourceName, String dataSetType, String dataSetDescription){
		// The data set name becomes the EntityBase name, so it is not kept again as a field here.
		super(id, dataSetName);
		this.dataSourceId = dataSourceId;
		this.dataSourceName = dataSourceName;
		this.dataSetType = dataSetType;
		this.dataSetDescription = dataSetDescription;
	}

	public String getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(String dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public String getDataSourceName() {
		return dataSourceName;
	}

	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}

	public String getDataSetType() {
		return dataSetType;
	}

	public void setDataSetType(String dataSetType) {
		this.dataSetType = dataSetType;
	}

	public String getDataSetDescription() {
		return dataSetDescription;
	}

	public void setDataSetDescription(String dataSetDescription) {
		this.dataSetDescription = dataSetDescription;
	}
	
}
