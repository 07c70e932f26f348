package com.vc.vizcore.admin;

import com.vc.vizcore.entity.ShareEntityManager;
import com.vc.vizcore.entity.share.UserGroup;
import com.vc.vizcore.exception.BuildInUserGroupCanNotBeDeletedException;
import com.vc.vizcore.exception.CanNotDeleteUnemptyUserGroupException;

import java.util.Vector;

/**
 * Basic UserGroup operations, including
 *<li>
 * Registering a user group </li>
 *
 *<li>
 * Unregistering a user group </li>
 *
 *<li>
 * Getting a user group </li>
 *
 *<li>
 * Getting all the user groups </li>
 */
public class UserGroupOp {

	
	/**
	 * To register the UserGroup object into the database.
	 * @param userGroup
	 * @return <b>userGroupId</b> the id of the userGroup, if there is no error, then the original id, otherwise null.
	 */
	public String registerUserGroup(UserGroup userGroup){
		
		// The null default is always replaced by whatever createUserGroup returns.
		String userGroupId = null;
		
		//Setup a ShareEntityManager
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		
		//Call ShareEntityManager to create the user group
		userGroupId  = shareEntityManager.createUserGroup(userGroup);
		
		return userGroupId;
		
		
	}
	
	/**
	 * To unregister the UserGroup object in the database except the build-in user groups.
	 * @param userGroupId
	 * @return <b>result</b> the user group id can be deleted, return true;
	                         otherwise, return false;
	 * @throws BuildInUserGroupCanNotBeDeletedException //If user group is build-in user group
	 * @throws CanNotDeleteUnemptyUserGroupException //If user group is not empty, then the exception will be thrown.
	 */
	public boolean unregisterUserGroup(String userGroupId)
	         throws BuildInUserGroupCanNotBeDeletedException,
	                CanNotDeleteUnemptyUserGroupException{
		// The checked exceptions come from deleteUserGroup and reach the caller untouched; this
		// method adds no checks of its own.
		boolean bResult = false;
		
		//Setup a ShareEntityManager
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		
		//Call ShareEntity manager to delete user group
		bResult= shareEntityManager.deleteUserGroup(userGroupId);
		
		return bResult;
	}

	/**
	 * To get the UserGroup based on userGroupId
	 * @param userGroupId
	 * @return <b>userGroup</b>
	 */
	public UserGroup getUserGroup(String userGroupId){
		//Setup a ShareEntityManager
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		
		// Nothing is cached here, so every lookup goes through a new manager.
		return shareEntityManager.getUserGroup(userGroupId);
		
		
	}
	
	/**
	 * To get all the user groups
	 * @return a collection of the user groups
	 */
	public Vector<UserGroup> getUserGroups(){
		//Setup a ShareEntityManager
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		
		return shareEntityManager.getUserGroups();
		
	}
}
