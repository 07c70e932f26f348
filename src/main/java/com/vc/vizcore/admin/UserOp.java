package com.vc.vizcore.admin;

import com.vc.vizcore.entity.ShareEntityManager;
import com.vc.vizcore.entity.share.User;

import java.util.Vector;

/**
 * Basic User related operation, including:
 * <li> Registering a user.</li>
 * <li> Unregistering a user.</li>
 * <li> Get user information.</li>
 *
 */
public class UserOp {

	/**
	 * Check whether the user name has already been registered or not.
	 * 
	 * @param userName
	 * @return true, if it has been registered, otherwise false
	 */
	public boolean checkUser(String userName){
		// UserOp holds no fields, so instances are interchangeable and each call builds its own
		// manager.
		ShareEntityManager entityManager = new ShareEntityManager();
		return entityManager.checkUser(userName);
	}
	
	
	/**
	 * Register the user in the database.
	 * @param user
	 * @return <b>userId</b> the id of the given user.
	 */
	public String registerUser(User user){
		// The id returned is read from the user object, not from createUser, so it is the id set
		// before this call whatever createUser does.
		ShareEntityManager entityManager = new ShareEntityManager();
		entityManager.createUser(user);
		return user.getId();
	}
	
	/**
	 * Unregister the user from the database.
	 * 
	 * @param userId
	 * @return true, if it is successful; false, if it is failed.
	 */
	public Boolean unregisterUser(String userId) {
		// The result is the manager's answer returned as is.
		Boolean result = false;
		ShareEntityManager entityManager = new ShareEntityManager();
		result = entityManager.deleteUser(userId);
		return result;
	}
	
	/**
	 * Update the user password.
	 * 
	 * @param userId
	 * @param password
	 * @return true, if it is successful; false, if it is failed.
	 */
	public Boolean updateUserPassword(String userId, String password) {
		Boolean result = false;
		ShareEntityManager entityManager = new ShareEntityManager();
		result = entityManager.updateUserPassword(userId, password);
		return result;
	}
	
	/**
	 * To get the user info based on userId.
	 * @param userId
	 * @return <b>user</b>, the user based on userId
	 */
	public User getUser(String userId){
		ShareEntityManager entityManager = new ShareEntityManager();
		return entityManager.getUser(userId);
	}
	
	
	/**
	 * To get all the users info.
	 * @return <b>users</b>, all the users
	 */
	public Vector<User> getUsers(){
		ShareEntityManager entityManager = new ShareEntityManager();
		return entityManager.getUsers();
	}

}
