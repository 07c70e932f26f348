/*
 * Links a user group to a data source with a privilege string. It keeps the group and data source
 * names beside their ids, and each value can be read and replaced.
 */
package com.vc.vizcore.entity.share;

import com.vc.vizcore.entity.EntityBase;

public class UserGroupPrivilege extends EntityBase{
	private String userGroupId;
	private String userGroupName;
	private String dataSourceId;
	private String dataSourceName;
	/**
	 * Privilege is free text here; nothing in this class limits its values.
	 */
	private String privilege;
	
	public UserGroupPrivilege(String id, String userGroupId, String userGroupName, String dataSourceId, 
													 String dataSourceName, String privilege){
		// There is no separate name argument, so the id is passed as both the EntityBase id and
		// name, and the two always start out equal.
		super(id, id);
		this.userGroupId = userGroupId;
		this.userGroupName = userGroupName;
		this.dataSourceId = dataSourceId;
		this.dataSourceName = dataSourceName;
		this.privilege = privilege;
	}


	public String getUserGroupId() {
		return userGroupId;
	}

	public void setUserGroupId(String userGroupId) {
		this.userGroupId = userGroupId;
	}

	public String getDataSourceId() {
		return dataSourceId;
	}

	public void setDataSourceId(String dataSourceId) {
		this.dataSourceId = dataSourceId;
	}

	public String getPrivilege() {
		return privilege;
	}

	public void setPrivilege(String privilege) {
		this.privilege = privilege;
	}


	public String getUserGroupName() {
		return userGroupName;
	}


	public void setUserGroupName(String userGroupName) {
		this.userGroupName = userGroupName;
	}


	public String getDataSourceName() {
		return dataSourceName;
	}


	public void setDataSourceName(String dataSourceName) {
		this.dataSourceName = dataSourceName;
	}
	
	
}
