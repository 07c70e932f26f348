/*
 * A record of a user's account as stored in the users table. ShareEntityManager fills it from each
 * row and writes every field back on create. Apart from EntityBase's id and name setters, its
 * fields are set only in the constructor.
 */
package com.vc.vizcore.entity.share;

import com.vc.vizcore.entity.EntityBase;

import java.util.Date;

/**
 * A registered user. The user name becomes the EntityBase name.
 */
public class User extends EntityBase {
	private String password;
	private String email;
	private String description;
	private String userRole;
	/**
	 * deleteUserGroup refuses to delete a group while any user carries its id, and the privilege
	 * subquery joins on it.
	 */
	private String userGroupId;
	private Date registerDate;
	/**
	 * May be null; it is then stored as NULL.
	 */
	private Date lastLoginDate;
	private boolean enabled;

	public User(String id, String userName, String password, String email, String description, String userRole,
			String userGroupId, Date registerDate, Date lastLoginDate, boolean enabled) {
		super(id, userName);
		this.password = password;
		this.email = email;
		this.description = description;
		this.userRole = userRole;
		this.userGroupId = userGroupId;
		this.registerDate = registerDate;
		this.lastLoginDate = lastLoginDate;
		this.enabled = enabled;
	}

	public String getPassword() {
		return password;
	}

	public String getEmail() {
		return email;
	}

	public String getDescription() {
		return description;
	}

	public String getUserRole() {
		return userRole;
	}

	public String getUserGroupId() {
		return userGroupId;
	}

	public Date getRegisterDate() {
		return registerDate;
	}

	public Date getLastLoginDate() {
		return lastLoginDate;
	}

	public boolean isEnabled() {
		return enabled;
	}
}
