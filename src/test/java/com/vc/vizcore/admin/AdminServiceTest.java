/*
 * Exercises AdminService end to end against live MySQL and PostgreSQL databases on localhost, so
 * the tests need those servers with the sample tables loaded. Names get a System.nanoTime suffix,
 * so each run creates new rows without clashing with rows left from earlier runs. Every data
 * source registered through the two helpers is recorded and removed after each test. Assertions
 * check both the value each call returns and the state read back afterwards, including the false
 * or null that a repeated or unknown operation gives.
 */
package com.vc.vizcore.admin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.vc.vizcore.common.DataSourceType;
import com.vc.vizcore.common.SystemBuildInInfo;
import com.vc.vizcore.common.UserGroupPrivilegeType;
import com.vc.vizcore.common.UserGroupType;
import com.vc.vizcore.common.UserRole;
import com.vc.vizcore.entity.ShareEntityManager;
import com.vc.vizcore.entity.share.Attribute;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.UserGroup;
import com.vc.vizcore.exception.BuildInUserGroupCanNotBeDeletedException;
import com.vc.vizcore.exception.CanNotDeleteUnemptyUserGroupException;
import com.vc.vizcore.exception.ExceptionCode;

import java.util.HashMap;
import java.util.Vector;

import org.junit.After;
import org.junit.Test;

/**
 * The admin jobs through AdminService, on the sample databases that db/setup.sh starts.
 */
public class AdminServiceTest {

	/**
	 * JUnit builds a new test object for each method, so this service and the id list below belong
	 * to a single test.
	 */
	private final AdminService adminService = new AdminService();
	/**
	 * Filled only by the two register helpers; sources registered directly through adminService
	 * are not cleaned up automatically.
	 */
	private final Vector<String> dataSourceIds = new Vector<String>();

	@After
	public void unregisterDataSources() {
		// Runs even when a test fails. Ids that the test already unregistered are passed again, so
		// unregisterDataSource must not throw for an unknown id.
		for (String dataSourceId : dataSourceIds) {
			adminService.unregisterDataSource(dataSourceId);
		}
	}

	private String registerMySQL(String name) {
		// Registers the viz_backend sample with the fixed root credentials.
		String id = adminService.registerDataSource(DataSourceType.MySQL, "localhost", 3306, "viz_backend", "root",
				"123456", name, "a test", new HashMap<String, String>());
		// The id is recorded before it is returned, so cleanup covers the source even if a later
		// assertion fails.
		dataSourceIds.add(id);
		return id;
	}

	private String registerPostgreSQL(String name) {
		// Registers the PostgreSQL sample database named test as demo_user.
		String id = adminService.registerDataSource(DataSourceType.PostgreSQL, "localhost", 5432, "test",
				"demo_user", "123456", name, "a test", new HashMap<String, String>());
		dataSourceIds.add(id);
		return id;
	}

	/**
	 * Lists entities by toString. The assertions rely on this giving the name for sources, data
	 * sets, users and groups, and the id for privileges.
	 */
	private static Vector<String> names(Vector<?> entities) {
		Vector<String> names = new Vector<String>();
		for (Object entity : entities) {
			names.add(entity.toString());
		}
		return names;
	}

	@Test
	public void verifiesDataSources() {
		// Correct credentials verify for both supported source types.
		assertTrue(adminService.verifyDataSource(DataSourceType.MySQL, "localhost", 3306, "viz_backend", "root", "123456"));
		assertTrue(adminService.verifyDataSource(DataSourceType.PostgreSQL, "localhost", 5432, "test", "demo_user", "123456"));
		// A wrong password returns false instead of throwing.
		assertFalse(adminService.verifyDataSource(DataSourceType.MySQL, "localhost", 3306, "viz_backend", "root", "wrong"));
		assertFalse(adminService.verifyDataSource(DataSourceType.PostgreSQL, "localhost", 5432, "test", "demo_user", "wrong"));
		// An unsupported type string fails verification, and registration returns null instead of
		// an id.
		assertFalse(adminService.verifyDataSource("SQLite", "localhost", 3306, "viz_backend", "root", "123456"));
		assertNull(adminService.registerDataSource("SQLite", "localhost", 3306, "viz_backend", "root", "123456", "sqlite",
				"", new HashMap<String, String>()));
	}

	@Test
	public void registersListsAndUnregistersDataSource() {
		// The nanoTime suffix makes the name new, so the first check can expect it to be absent.
		String name = "source " + System.nanoTime();
		assertFalse(adminService.checkDataSourceByDataSourceName(name));
		String id = registerMySQL(name);

		// The name lookup finds the source as soon as it is registered.
		assertTrue(adminService.checkDataSourceByDataSourceName(name));
		DataSource dataSource = adminService.getDataSource(id);
		assertEquals(name, dataSource.getName());
		assertEquals(DataSourceType.MySQL, dataSource.getDataSourceType());
		assertEquals("viz_backend", dataSource.getDataSourceLocation().getDatabaseName());
		assertEquals(Integer.valueOf(3306), dataSource.getDataSourceLocation().getPort());
		// The port comes back as an Integer, and the password comes back exactly as it was given.
		assertEquals("123456", dataSource.getDataSourceLocation().getPassword());
		assertTrue(names(adminService.getDataSources()).contains(name));
		// The MySQL sample offers exactly one candidate table, sales.
		assertEquals("[sales]", adminService.getDataSetCandidateNames4DataSource(id).toString());
		// archive.old_region_sales lies outside the search path, so it can't be registered by name
		assertEquals("[region_sales]", adminService.getDataSetCandidateNames4DataSource(registerPostgreSQL(name + " pg")).toString());

		// After this call, lookups by id and by name both report absence. The candidate list for
		// the removed id is empty, not null.
		adminService.unregisterDataSource(id);
		assertNull(adminService.getDataSource(id));
		assertFalse(adminService.checkDataSourceByDataSourceName(name));
		assertTrue(adminService.getDataSetCandidateNames4DataSource(id).isEmpty());
	}

	@Test
	public void registersDataSetsWithTheirColumnsAsAttributes() {
		// Registers one source of each type so that both metadata paths are exercised.
		String mysqlId = registerMySQL("mysql " + System.nanoTime());
		String postgresId = registerPostgreSQL("postgres " + System.nanoTime());
		// Registers every candidate table. A true result means the call ran, not that each table
		// was found, as the unknown-table test shows.
		assertTrue(adminService.registerDataSets(mysqlId, adminService.getDataSetCandidateNames4DataSource(mysqlId)));
		assertTrue(adminService.registerDataSets(postgresId, adminService.getDataSetCandidateNames4DataSource(postgresId)));

		// Each source has a single data set, so index 0 is that data set.
		DataSet sales = adminService.getDataSets(mysqlId).get(0);
		DataSet regionSales = adminService.getDataSets(postgresId).get(0);
		assertEquals("sales", sales.getName());
		assertEquals("region_sales", regionSales.getName());
		Vector<String> allIds = new Vector<String>();
		for (DataSet dataSet : adminService.getDataSets()) {
			allIds.add(dataSet.getId());
		}
		// The list without a source id spans all sources, so it holds both new data sets.
		assertTrue(allIds.contains(sales.getId()) && allIds.contains(regionSales.getId()));

		ShareEntityManager entityManager = new ShareEntityManager();
		Vector<Attribute> attributes = entityManager.getAttributes(mysqlId, sales.getId());
		// Columns become attributes in table order, after a built-in NumOfRow attribute at the
		// front.
		assertEquals("[NumOfRow, city, province, product, longitude, latitude, amount, quantity]", names(attributes).toString());
		// NumOfRow takes the reserved sequence number from SystemBuildInInfo.
		assertEquals(Integer.valueOf(SystemBuildInInfo.NumOfRow_SeqNo), attributes.get(0).getSeqno());
		// Index 6 is amount, whose type id is stored as the JDBC code for DOUBLE.
		assertEquals(Integer.valueOf(java.sql.Types.DOUBLE), attributes.get(6).getAttributeDataTypeId());
		assertEquals("[region, amount]", names(entityManager.getAttributes(postgresId, regionSales.getId())).toString());

		// The MySQL data set operator finds the set before it is unregistered and returns null
		// afterwards.
		assertEquals("sales", OpManager.getDataSetOp(DataSourceType.MySQL).getDataSet(sales.getId()).getName());
		assertTrue(adminService.unregisterDataSet(sales.getId()));
		assertNull(OpManager.getDataSetOp(DataSourceType.MySQL).getDataSet(sales.getId()));
		assertTrue(adminService.getDataSets(mysqlId).isEmpty());
		// The attributes are removed along with the data set.
		assertTrue(entityManager.getAttributes(mysqlId, sales.getId()).isEmpty());
		// Unregistering the same id a second time returns false.
		assertFalse(adminService.unregisterDataSet(sales.getId()));
	}

	@Test
	public void registeringDataSetsOfAnUnknownSourceOrTableFails() {
		// An unknown source id returns false, even with an empty name list.
		assertFalse(adminService.registerDataSets("no such id", new Vector<String>()));
		String id = registerMySQL("mysql " + System.nanoTime());
		Vector<String> names = new Vector<String>();
		names.add("no_such_table");
		// An unknown table name still returns true but registers nothing.
		assertTrue(adminService.registerDataSets(id, names));
		assertTrue(adminService.getDataSets(id).isEmpty());
	}

	@Test
	public void registersGetsListsAndUnregistersUser() {
		String userName = "user" + System.nanoTime();
		assertFalse(adminService.checkUser(userName));
		// Places the user in the built-in PublicGroup with the plain user role.
		String userId = adminService.registerUser(userName, "pw", "a@b.c", "d", UserRole.UserRole, UserGroupType.PublicGroup);

		assertTrue(adminService.checkUser(userName));
		assertEquals(userName, adminService.getUser(userId).getName());
		// The stored group id of the user is the PublicGroup constant itself.
		assertEquals(UserGroupType.PublicGroup, adminService.getUser(userId).getUserGroupId());
		assertTrue(names(adminService.getUsers()).contains(userName));
		// The password change goes through UserOp directly and returns false for an unknown user
		// id.
		assertTrue(new UserOp().updateUserPassword(userId, "secret"));
		assertFalse(new UserOp().updateUserPassword("no such id", "secret"));
		// getPassword returns exactly the string that was set.
		assertEquals("secret", adminService.getUser(userId).getPassword());

		assertTrue(adminService.unregisterUser(userId));
		assertNull(adminService.getUser(userId));
		assertFalse(adminService.checkUser(userName));
		// A second unregister of the same user returns false.
		assertFalse(adminService.unregisterUser(userId));
	}

	@Test
	public void registersGetsListsAndUnregistersUserGroup() throws Exception {
		String name = "group" + System.nanoTime();
		// Returns the id of the new group, which the lookups below use.
		String groupId = adminService.registerUserGroup(name, "description");

		UserGroup userGroup = adminService.getUserGroup(groupId);
		assertEquals(name, userGroup.getName());
		assertEquals("description", userGroup.getUserGroupDescription());
		// The list also holds the built-in AdminGroup and PublicGroup, matched by name.
		assertTrue(names(adminService.getUserGroups()).containsAll(java.util.Arrays.asList(name, "AdminGroup", "PublicGroup")));

		assertTrue(adminService.unregisterUserGroup(groupId));
		assertNull(adminService.getUserGroup(groupId));
		// A second unregister of the same group returns false instead of throwing.
		assertFalse(adminService.unregisterUserGroup(groupId));
	}

	@Test
	public void refusesToUnregisterBuiltInOrUnemptyUserGroup() throws Exception {
		try {
			// A built-in group is refused with an exception that carries the fixed message and
			// code from ExceptionCode.
			adminService.unregisterUserGroup(UserGroupType.AdminGroup);
			fail("a built-in group was unregistered");
		} catch (BuildInUserGroupCanNotBeDeletedException e) {
			assertEquals(ExceptionCode.BuildInUserGroupCanNotBeDeleted_Message, e.getMessage());
			assertEquals(ExceptionCode.BuildInUserGroupCanNotBeDeleted_Code, e.getExceptionCode());
		}
		// The built-in group still exists afterwards; its id and its name are the same constant.
		assertEquals(UserGroupType.AdminGroup, adminService.getUserGroup(UserGroupType.AdminGroup).getName());

		String groupId = adminService.registerUserGroup("group" + System.nanoTime(), "description");
		// Adding one member makes the group non-empty, which triggers the second refusal.
		String userId = adminService.registerUser("user" + System.nanoTime(), "pw", "a@b.c", "d", UserRole.UserRole, groupId);
		try {
			adminService.unregisterUserGroup(groupId);
			fail("a group with a member was unregistered");
		} catch (CanNotDeleteUnemptyUserGroupException e) {
			assertEquals(ExceptionCode.CanNotDeleteUnemptyUserGroup_Message, e.getMessage());
			assertEquals(ExceptionCode.CanNotDeleteUnemptyUserGroup_Code, e.getExceptionCode());
		}
		// The member must be removed first; only then does the group unregister.
		assertTrue(adminService.unregisterUser(userId));
		assertTrue(adminService.unregisterUserGroup(groupId));
	}

	@Test
	public void registersUpdatesAndUnregistersUserGroupPrivilege() {
		String dataSourceId = registerMySQL("mysql " + System.nanoTime());
		// PublicGroup is passed both as the group id and as the group name, and the privilege is
		// tied to the new source.
		String privilegeId = adminService.registerUserGroupPrivilege(UserGroupType.PublicGroup, UserGroupType.PublicGroup,
				dataSourceId, "mysql", UserGroupPrivilegeType.Analysis);

		assertEquals(UserGroupPrivilegeType.Analysis, adminService.getUserGroupPrivilege(privilegeId).getPrivilege());
		assertEquals(dataSourceId, adminService.getUserGroupPrivilege(privilegeId).getDataSourceId());
		// Privileges are listed by id, not by name.
		assertTrue(names(adminService.getUserGroupPrivileges()).contains(privilegeId));
		// The update changes the privilege level of the existing record in place.
		assertTrue(adminService.updateUserGroupPrivilege(privilegeId, UserGroupPrivilegeType.NoAccess));
		assertEquals(UserGroupPrivilegeType.NoAccess, adminService.getUserGroupPrivilege(privilegeId).getPrivilege());

		assertTrue(adminService.unregisterUserGroupPrivilege(privilegeId));
		assertNull(adminService.getUserGroupPrivilege(privilegeId));
		// After unregistering, both update and unregister return false.
		assertFalse(adminService.updateUserGroupPrivilege(privilegeId, UserGroupPrivilegeType.Analysis));
		assertFalse(adminService.unregisterUserGroupPrivilege(privilegeId));
	}
}
