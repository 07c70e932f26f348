package com.vc.vizcore.admin;

import com.vc.vizcore.entity.ShareEntityManager;
import com.vc.vizcore.entity.share.UserGroupPrivilege;

import java.util.Vector;

/**
 * Basic UserGroupPrivilege operations, including:
 * <li>
 * Registering a UserGroupPrivilege</li>
 *
 *<li>
 * Unregistering a UserGroupPrivilege</li>
 *
 *<li>
 * Getting a UserGroupPrivilege</li>
 *
 *<li>
 * Getting UserGroupPrivileges</li>
 *
 *<li>
 * Updating UserGroupPrivilege
 */
public class UserGroupPrivilegeOp {

	
	/**
	 * To register the user group privilege in the repository.
	 * @param userGroupPrivilege
	 * @return <b>userGroupPrivilegeId</b>, a user group privilege id.
	 */
	public String registerUserGroupPrivilege(UserGroupPrivilege userGroupPrivilege){
		
		//Setup the ShareEntityManager
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		
		//Call ShareEntityManager
		return shareEntityManager.createUserGroupPrivilege(userGroupPrivilege);
	}
	
	
	/**
	 * To unregister the user group privilege from the repository.
	 * @param userGroupPrivilegeId
	 * @return <b>result</b> if the result can be unregistered, then return true;
	        otherwise, return false;
	 */
	public boolean unregisterUserGroupPrivilege(String userGroupPrivilegeId){
		// The false default is always replaced by the manager's answer. Every method in this class
		// is a single pass-through to a fresh ShareEntityManager, and none validates its ids.
		boolean bResult = false;
		
		//Setup the ShareEntityManager
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		
		//Call ShareEntityManager to delete the user group privilege
		bResult= shareEntityManager.deleteUserGroupPrivilege(userGroupPrivilegeId);
		
		return bResult;
	}
	
	/**
	 * To get the user group privilege based on userGroupPrivilegeId
	 * @param userGroupPrivilegeId
	 * @return <b>userGroupPrivilege</b>
	 */
	public UserGroupPrivilege getUserGroupPrivilege(String userGroupPrivilegeId){
		//Setup the ShareEntityManager
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		
		//Call ShareEntityManager to get the user group privilege
		return shareEntityManager.getUserGroupPrivilege(userGroupPrivilegeId);
	}
	
	
	/**
	 * To get all the user group privileges.
	 * @return a collection of UserGroupPrivileges
	 */
	public Vector<UserGroupPrivilege> getUserGroupPrivileges(){
		//Setup the ShareEntityManager
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		
		//Call ShareEntityManager to get the user group privileges
		return shareEntityManager.getUserGroupPrivileges();
	}

	
	/**
	 * To update the user group privilege
	 * @param userGroupPrivilegeId , the user group privilege id
	 * @param userGroupPrivilegeType , the user group privilege Type
	 * @return result
	 */
	public boolean updateUserGroupPrivilege(String userGroupPrivilegeId,
			String userGroupPrivilegeType){
		// The type string is passed on as given. Nothing here checks that it is a known privilege
		// value or that the id exists.
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		// No exception is declared, so a false result from the manager is the only failure signal.
		return shareEntityManager.updateUserGroupPrivilege(userGroupPrivilegeId,userGroupPrivilegeType);
	}
}
