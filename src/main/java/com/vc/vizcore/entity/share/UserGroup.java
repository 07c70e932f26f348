/*
 * Describes a user group by id and name, held in EntityBase, plus a description and a registration
 * date, each with a getter and setter.
 */
package com.vc.vizcore.entity.share;

import com.vc.vizcore.entity.EntityBase;

import java.util.Date;

public class UserGroup extends EntityBase {
	private String userGroupDescription;
	private Date registerDate;
	
	public UserGroup(String id, String userGroupName, String userGroupDescription, Date registerDate){
		// The group name is what EntityBase keeps as the entity name.
		super(id, userGroupName);
		this.userGroupDescription = userGroupDescription;
		this.registerDate = registerDate;
	}

	public String getUserGroupDescription() {
		return userGroupDescription;
	}

	public void setUserGroupDescription(String userGroupDescription) {
		this.userGroupDescription = userGroupDescription;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public void setRegisterDate(Date registerDate) {
		this.registerDate = registerDate;
	}
	
}
