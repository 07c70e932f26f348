/*
 * Describes a registered data source by id and name, held in EntityBase, plus a type string, a
 * description, a registration date and a DataSourceLocation; each can be read and replaced.
 */
package com.vc.vizcore.entity.share;

import com.vc.vizcore.entity.EntityBase;

import java.util.Date;

public class DataSource extends EntityBase{
	/**
	 * TableauExecutorService passes this type to ExecutorManager, which matches it ignoring case
	 * to pick an executor; only the MySQL type yields one there.
	 */
	private String dataSourceType;
	private String dataSourceDescription;
	private Date registerDate;
	private DataSourceLocation dataSourceLocation;
	
	
	public DataSource(String id, String dataSourceName, String dataSourceType, String dataSourceDescription, Date registerDate, DataSourceLocation dataSourceLocation){
		super(id, dataSourceName);
		this.dataSourceType = dataSourceType;
		this.dataSourceDescription = dataSourceDescription;
		// The Date is stored by reference, so changes the caller makes to it after construction
		// show through getRegisterDate.
		this.registerDate = registerDate;
		this.dataSourceLocation = dataSourceLocation;
	}

	public String getDataSourceType() {
		return dataSourceType;
	}

	public void setDataSourceType(String dataSourceType) {
		this.dataSourceType = dataSourceType;
	}

	public String getDataSourceDescription() {
		return dataSourceDescription;
	}

	public void setDataSourceDescription(String dataSourceDescription) {
		this.dataSourceDescription = dataSourceDescription;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}

	public DataSourceLocation getDataSourceLocation() {
		return dataSourceLocation;
	}

	public void setDataSourceLocation(DataSourceLocation dataSourceLocation) {
		this.dataSourceLocation = dataSourceLocation;
	}
	
}
