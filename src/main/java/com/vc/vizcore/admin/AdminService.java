package com.vc.vizcore.admin;

import com.vc.vizcore.admin.impl.mysql.MySQLDataSetOp;
import com.vc.vizcore.admin.impl.mysql.MySQLDataSourceOp;
import com.vc.vizcore.entity.ShareEntityManager;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.DataSourceLocation;
import com.vc.vizcore.entity.share.User;
import com.vc.vizcore.entity.share.UserGroup;
import com.vc.vizcore.entity.share.UserGroupPrivilege;
import com.vc.vizcore.exception.BuildInUserGroupCanNotBeDeletedException;
import com.vc.vizcore.exception.CanNotDeleteUnemptyUserGroupException;
import com.vc.vizcore.utility.GlobalIdGenerator;

import java.sql.Date;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Implement basic administrative service.
 */
public class AdminService {

	/**
	 * Shared by every instance; used only to log data set names that could not be registered.
	 */
	private static final Logger logger = Logger.getLogger(AdminService.class);

	/**
	 * Check the data source by name.
	 * 
	 * @param dataSourceName
	 * @return boolean
	 */
	public boolean checkDataSourceByDataSourceName(String dataSourceName) {
		boolean bExist = false;
		// Every method here builds a fresh ShareEntityManager or Op object per call, so no state
		// is kept between calls.
		ShareEntityManager entityManager = new ShareEntityManager();
		bExist = entityManager.checkDataSource(dataSourceName);
		return bExist;
	}

	/**
	 * Verify whether the user provided data source information is valid.
	 * 
	 * @param dataSourceType,
	 *            userProvided data source type, for example: "MySQL",
	 *            "PostgreSQL".
	 * @param ip,
	 *            user provided data source ip
	 * @param port,
	 *            user provided data source port
	 * @param databaseName,
	 *            user provided the database name
	 * @param userName,
	 *            user provided the database user name
	 * @param password,
	 *            user provided the database password
	 * @return boolean, true, if the data source is valid; false, if the data
	 *         source is invalid
	 */
	public boolean verifyDataSource(String dataSourceType, String ip,
			Integer port, String databaseName, String userName, String password) {
		// The operation is chosen from dataSourceType on each call. OpManager matches "MySQL" and
		// "PostgreSQL" ignoring case and returns null for any other type, which is not valid.
		DataSourceOp dataSourceOp = OpManager.getDataSourceOp(dataSourceType);
		if (dataSourceOp == null) {
			return false;
		}
		return dataSourceOp.verifyDataSource(ip, port, databaseName, userName,
				password);
	}

	/**
	 * Register the data source together with its default location.
	 * 
	 * @param dataSourceType,
	 *            user provided data source type, for example: "MySQL",
	 *            "PostgreSQL".
	 * @param ip,
	 *            user provided data source ip
	 * @param port,
	 *            user provided data source port
	 * @param databaseName,
	 *            user provided the database name
	 * @param userName,
	 *            user provided the database user name
	 * @param password,
	 *            user provided the database password
	 * @param dataSourceName,
	 *            user provided the data source name {repository's}
	 * @param dataSourceDescription,
	 *            user provided the data source description {repository's}
	 * @param parameters,
	 *            additional data source location parameters
	 * @return the data source id, or null if it could not be registered
	 */
	public String registerDataSource(String dataSourceType, String ip,
			Integer port, String databaseName, String userName,
			String password, String dataSourceName,
			String dataSourceDescription, Map<String, String> parameters) {
		// Both ids are drawn before anything is stored, so the location can be built already
		// pointing at the data source id it belongs to.
		String dataSourceId = GlobalIdGenerator.getNextId();
		String dataSourceLocationId = GlobalIdGenerator.getNextId();

		// The location name is derived from the data source name; each registration creates
		// exactly one default location.
		String dataSourceLocationName = DataSourceLocation
				.getDefaultDataLocationName(dataSourceName);
		DataSourceLocation dataSourceLocation = new DataSourceLocation(
				dataSourceLocationId, dataSourceLocationName, dataSourceId,
				dataSourceType, ip, port, databaseName, userName, password,
				parameters);

		// The registration date is the current clock time, held as a java.sql.Date.
		DataSource dataSource = new DataSource(dataSourceId, dataSourceName,
				dataSourceType, dataSourceDescription, new java.sql.Date(System
						.currentTimeMillis()), dataSourceLocation);

		// The generated id is overwritten with the value the operation returns, which is null when
		// the repository refused the pair, or when the type is neither MySQL nor PostgreSQL. Callers
		// must check for null rather than assume the id generated above.
		DataSourceOp dataSourceOp = OpManager.getDataSourceOp(dataSourceType);
		if (dataSourceOp == null) {
			return null;
		}
		dataSourceId = dataSourceOp.registerDataSource(dataSource,
				dataSourceLocation);

		return dataSourceId;
	}

	/**
	 * Get the data source by id.
	 * 
	 * @param dataSourceId
	 *            , data source id
	 * @return data source.
	 */
	public DataSource getDataSource(String dataSourceId) {
		ShareEntityManager entityManager = new ShareEntityManager();
		return entityManager.getDataSource(dataSourceId);
	}

	/**
	 * Get all the data sources.
	 * 
	 * @return data sources.
	 */
	public Vector<DataSource> getDataSources() {
		ShareEntityManager entityManager = new ShareEntityManager();
		return entityManager.getDataSources();
	}

	/**
	 * List all the candidate data sets under the specific data source
	 * 
	 * @param dataSourceId
	 * @return a vector of dataset names
	 */
	public Vector<String> getDataSetCandidateNames4DataSource(
			String dataSourceId) {
		// Starts empty, so an id with no data source yields an empty vector, never null.
		Vector<String> dataSetNames = new Vector<String>();
		ShareEntityManager entityManager = new ShareEntityManager();
		DataSource dataSource = entityManager.getDataSource(dataSourceId);
		if (dataSource != null) {
			DataSourceOp dataSourceOp = OpManager
					.getDataSourceOp(dataSource.getDataSourceType());
			// Candidate names are listed by the type-specific operation from the data source
			// itself, while getDataSets reads only what is already registered.
			dataSetNames = dataSourceOp.listDataSetCandidateNames(dataSource);
		}
		return dataSetNames;
	}

	/**
	 * List all the datasets under the specific data source
	 * 
	 * @param dataSourceId
	 * @return all the datasets
	 */
	public Vector<DataSet> getDataSets(String dataSourceId) {
		Vector<DataSet> dataSets = new Vector<DataSet>();
		ShareEntityManager entityManager = new ShareEntityManager();

		// Get the local data sets
		dataSets = entityManager.getDataSets(dataSourceId);

		return dataSets;
	}

	/**
	 * List all the datasets for all the data sources
	 * 
	 * @return all the datasets
	 */
	public Vector<DataSet> getDataSets() {
		Vector<DataSet> dataSets = new Vector<DataSet>();
		ShareEntityManager entityManager = new ShareEntityManager();
		dataSets = entityManager.getDataSets();
		return dataSets;
	}

	/**
	 * Register the data sets under the data source context.
	 * 
	 * @param dataSourceId
	 * @param dataSetNames
	 * @return true, if the data source exists; otherwise false
	 */
	public boolean registerDataSets(String dataSourceId,
			Vector<String> dataSetNames) {
		// The result only says whether the data source was found. Names that fail to register are
		// logged and skipped, so true does not mean every name was registered.
		boolean bResult = false;
		ShareEntityManager entityManager = new ShareEntityManager();
		DataSource dataSource = entityManager.getDataSource(dataSourceId);
		if (dataSource != null) {
			DataSetOp dataSetOp = OpManager.getDataSetOp(dataSource
					.getDataSourceType());
			// Names are registered one at a time in order; a failure neither stops the loop nor
			// undoes earlier names. An empty vector registers nothing and still returns true, and
			// dataSetNames must not be null.
			for (int i = 0; i < dataSetNames.size(); i++) {
				DataSet dataSet = dataSetOp.registerDataSet(dataSource,
						dataSetNames.get(i));
				if (dataSet == null) {
					logger.info("DataSet: " + dataSetNames.get(i)
							+ " can not be registered.");
				}
			}
			bResult = true;
		}
		return bResult;
	}

	/**
	 * Unregister a data source.
	 * 
	 * @param dataSourceId
	 */
	public void unregisterDataSource(String dataSourceId) {
		// TODO: Currently it is hard-coded with MySQL data source. To be fixed.
		DataSourceOp dataSourceOp = new MySQLDataSourceOp();
		dataSourceOp.unregisterDataSource(dataSourceId);
	}

	/**
	 * Unregister a data set.
	 * 
	 * @param dataSetId
	 */
	public boolean unregisterDataSet(String dataSetId) {
		// TODO: Currently it is hard-coded with MySQL data source. To be fixed.
		DataSetOp dataSetOp = new MySQLDataSetOp();
		return dataSetOp.unregisterDataSet(dataSetId);
	}

	/**
	 * Check whether the user name has already been registered or not.
	 * 
	 * @param userName
	 * @return true, if it has been registered, otherwise false
	 */
	public boolean checkUser(String userName) {
		UserOp userOp = new UserOp();
		return userOp.checkUser(userName);
	}
	
	
	
	/**
	 * Register the user in the database.
	 * @param userName
	 * @param password
	 * @param email
	 * @param description
	 * @param userRole
	 * @param userGroupId
	 * @return <b>userId</b> the id of the new user.
	 */
	public String registerUser(String userName,String password,
			                   String email,String description,
			                   String userRole,String userGroupId){
		//Set up a new user
		String userId = null;
		
		// The id is generated here, not by the caller. The two dates come from separate clock
		// reads, so they can differ by a millisecond.
		User user = new User(GlobalIdGenerator.getNextId(),
				  userName,password,
				  email,description,
				  userRole,userGroupId,
				  new Date(System.currentTimeMillis()),
				  new Date(System.currentTimeMillis()),
				  true);
		
		//Invoke the user op here
		UserOp userOp = new UserOp();
		// UserOp hands back the id already set on the user object above, so this is never null
		// when the call returns.
		userId = userOp.registerUser(user);
		
		return userId;
	}
	
	/**
	 * To get the user info based on userId.
	 * @param userId
	 * @return <b>user</b>, the user based on userId
	 */
	public User getUser(String userId){
		UserOp userOp = new UserOp();
		return userOp.getUser(userId);
	}
	
	/**
	 * 
	 * To get all the users info.
	 * @return <b>users</b>, all the users
	 */
	public Vector<User> getUsers(){
		UserOp userOp = new UserOp();
		return userOp.getUsers();
	}
	
	
	/**
	 * Unregister the user from the server.
	 * @param userId
	 * @return true or false
	 */
	public boolean unregisterUser(String userId){
		UserOp userOp = new UserOp();
		return userOp.unregisterUser(userId);
	}
	
	
	/**
	 * Get userGroup based on userGroupId
	 * @param userGroupId
	 * @return <b>UserGroup</b>, expected user group
	 */
	public UserGroup getUserGroup(String userGroupId){
		UserGroupOp  userGroupOp = new UserGroupOp ();
		return userGroupOp.getUserGroup(userGroupId);
	}
	
	
	/**
	 * Get all the user groups.
	 * @return a collection of user groups;
	 */
	public Vector<UserGroup> getUserGroups(){
		UserGroupOp  userGroupOp = new UserGroupOp ();
		return userGroupOp.getUserGroups();
	}

	
	/**
	 * Register the user group in the server
	 * @param userGroupName
	 * @param userGroupDescription
	 * @return <b>userGroupId</b>
	 */
	public String registerUserGroup(String userGroupName, String userGroupDescription) {
		// Id and creation date are assigned here rather than supplied by the caller.
		UserGroup userGroup = new UserGroup(GlobalIdGenerator.getNextId(),
				                            userGroupName,userGroupDescription,
				                             new Date(System.currentTimeMillis()));

		UserGroupOp  userGroupOp = new UserGroupOp ();
		return userGroupOp.registerUserGroup(userGroup);
	}

	
	/**
	 * Unregister the user group from the server.
	 * @param userGroupId
	 * @return <b>result</b> if the unregistration is successful, then true, else false
	 * @throws BuildInUserGroupCanNotBeDeletedException 
	 * @throws CanNotDeleteUnemptyUserGroupException 
	 */
	public boolean unregisterUserGroup(String userGroupId) 
			throws BuildInUserGroupCanNotBeDeletedException, 
			CanNotDeleteUnemptyUserGroupException {
		
		UserGroupOp userGroupOp = new UserGroupOp();
	
		// Both checked exceptions pass through unchanged, so a built-in group or one that still
		// has members is refused by exception rather than by a false result.
		return userGroupOp.unregisterUserGroup(userGroupId);
	}
	
	
	/**
	 * To register the user group privilege.
	 * @param userGroupId
	 * @param userGroupName
	 * @param dataSourceId
	 * @param dataSourceName
	 * @param privilege
	 * @return <b>userGroupPrivilegeId</b>
	 */
	public String registerUserGroupPrivilege(String userGroupId,String userGroupName,
			 String dataSourceId,String dataSourceName,
			 String privilege){
		//Generate the UserGroupPrivilege
		UserGroupPrivilege userGroupPrivilege = new UserGroupPrivilege(GlobalIdGenerator.getNextId(),
				userGroupId, userGroupName, dataSourceId,  dataSourceName,
				privilege);
	
		//Call ShareEntityManager
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		// This calls ShareEntityManager directly rather than going through UserGroupPrivilegeOp,
		// but both reach the same createUserGroupPrivilege. The group and data source names are
		// stored exactly as passed, and nothing checks that they match the ids.
		return shareEntityManager.createUserGroupPrivilege(userGroupPrivilege);
		
	}
	
	
	/**
	 * Unregister the user group privilege based on userGroupPrivilegeId
	 * @param userGroupPrivilegeId
	 * @return result
	 */
	public boolean unregisterUserGroupPrivilege(String userGroupPrivilegeId){
		UserGroupPrivilegeOp userGroupPrivilegeOp = new UserGroupPrivilegeOp();
		
		return userGroupPrivilegeOp.unregisterUserGroupPrivilege(userGroupPrivilegeId);
	}
	
	
	/**
	 * Get the user group privilege based on userGroupPrivilegeId
	 * @param userGroupPrivilegeId
	 * @return <b>userGroupPrivilege</b>, the expected user group privilege
	 */
	public UserGroupPrivilege getUserGroupPrivilege(String userGroupPrivilegeId){
		UserGroupPrivilegeOp userGroupPrivilegeOp  = new UserGroupPrivilegeOp ();
		return userGroupPrivilegeOp.getUserGroupPrivilege(userGroupPrivilegeId);
	}
	
	
	/**
	 * Get all the user group privileges
	 * @return a collection of UserGroupPrivileges
	 */
	public Vector<UserGroupPrivilege> getUserGroupPrivileges(){
		UserGroupPrivilegeOp userGroupPrivilegeOp = new UserGroupPrivilegeOp();
		return userGroupPrivilegeOp.getUserGroupPrivileges();
	}
	
	
	/**
	 * To update the user group privilege
	 * @param userGroupPrivilegeId
	 * @param userGroupPrivilegeType
	 * @return result
	 */
	public boolean updateUserGroupPrivilege(String userGroupPrivilegeId,
			String userGroupPrivilegeType){
		UserGroupPrivilegeOp userGroupPrivilegeOp = new UserGroupPrivilegeOp();
		return userGroupPrivilegeOp.updateUserGroupPrivilege(userGroupPrivilegeId, userGroupPrivilegeType);
	}
	

}
