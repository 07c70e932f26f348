/*
 * Before every test, builds a MySQL source with its sales data set, a new group, a member user,
 * and an Analysis privilege for that group on the source. Each test then checks
 * EntityManagerService from that user's side. Cleanup removes the privilege, the user, the group
 * and the source in that order, because a group that still has a member can't be unregistered.
 */
package com.vc.vizcore.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.vc.vizcore.admin.AdminService;
import com.vc.vizcore.common.AttributeCategory;
import com.vc.vizcore.common.AttributeDMType;
import com.vc.vizcore.common.DataSourceType;
import com.vc.vizcore.common.UserGroupPrivilegeType;
import com.vc.vizcore.common.UserRole;
import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.entity.local.AttributeUserLocalProperties;
import com.vc.vizcore.entity.share.DataCategory;
import com.vc.vizcore.entity.share.DataSource;

import java.util.HashMap;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * What a user sees of the repository, and the user's own attribute settings.
 */
public class EntityManagerServiceTest {

	AdminService adminService = new AdminService();
	EntityManagerService service = new EntityManagerService();
	/**
	 * Reassigned before each test, so each test sees only its own source, group, user and
	 * privilege.
	 */
	String dataSourceId, dataSetId, groupId, userName, userId, privilegeId;

	@Before
	public void registerAnAnalyst() {
		// The source name is fixed rather than suffixed, so sources are told apart by the returned
		// id.
		dataSourceId = adminService.registerDataSource(DataSourceType.MySQL, "localhost", 3306, "viz_backend", "root",
				"123456", "sales source", "a test", new HashMap<String, String>());
		adminService.registerDataSets(dataSourceId, adminService.getDataSetCandidateNames4DataSource(dataSourceId));
		// The sample has a single table, so index 0 is sales.
		dataSetId = adminService.getDataSets(dataSourceId).get(0).getId();
		groupId = adminService.registerUserGroup("analysts" + System.nanoTime(), "");
		userName = "analyst" + System.nanoTime();
		// The nanoTime suffix keeps the user name new, so the name lookup in findsUserIdByUserName
		// is unambiguous.
		userId = adminService.registerUser(userName, "pw", "a@b.c", "", UserRole.UserRole, groupId);
		privilegeId = adminService.registerUserGroupPrivilege(groupId, "analysts", dataSourceId, "sales source",
				UserGroupPrivilegeType.Analysis);
	}

	@After
	public void unregister() throws Exception {
		// The privilege is removed first, and the group only after its member.
		adminService.unregisterUserGroupPrivilege(privilegeId);
		adminService.unregisterUser(userId);
		adminService.unregisterUserGroup(groupId);
		adminService.unregisterDataSource(dataSourceId);
	}

	@Test
	public void findsUserIdByUserName() {
		assertEquals(userId, service.getUserIdByUserName(userName));
		// An unknown name returns null, not an exception.
		assertNull(service.getUserIdByUserName("no such user"));
	}

	@Test
	public void listsAttributesBySeqno() {
		// NumOfRow comes first, followed by the table columns in order.
		assertEquals("[NumOfRow, city, province, product, longitude, latitude, amount, quantity]",
				service.getAttributes4DataSet(dataSourceId, dataSetId).toString());
	}

	@Test
	public void userSeesTheDataSourcesOfAnalysisPrivileges() {
		Vector<DataSource> dataSources = service.getDataSourcesByUser(userId);
		// The user can see only the one source on which the group holds an Analysis privilege.
		assertEquals(1, dataSources.size());
		assertEquals(dataSourceId, dataSources.get(0).getId());
		assertEquals("viz_backend", dataSources.get(0).getDataSourceLocation().getDatabaseName());
		// Data sets under that source are listed by name.
		assertEquals("[sales]", service.getDataSetsByUser(userId, dataSourceId).toString());

		// Downgrading to NoAccess hides both the source and its data sets on the very next calls,
		// with no other step.
		adminService.updateUserGroupPrivilege(privilegeId, UserGroupPrivilegeType.NoAccess);
		assertTrue(service.getDataSourcesByUser(userId).isEmpty());
		assertTrue(service.getDataSetsByUser(userId, dataSourceId).isEmpty());
	}

	@Test
	public void attributeSettingsAreCreatedStoredAndCached() {
		// The first call creates the user's settings for all eight attributes.
		Vector<AttributeUserLocal> locals = service.getAttributeUserLocals4DataSet(userId, dataSourceId, dataSetId);
		assertEquals(8, locals.size());
		// Index 1 is city and index 6 is amount, following seqno order.
		AttributeUserLocal city = locals.get(1), amount = locals.get(6);
		assertEquals("city", city.getAttributeName());
		// A text column defaults to Dimension and a numeric column to Measurement, both with the
		// Default category.
		assertEquals(AttributeDMType.Dimension, city.getProperties().getAttributeDMType());
		assertEquals(AttributeDMType.Measurement, amount.getProperties().getAttributeDMType());
		assertEquals(AttributeCategory.Default, amount.getProperties().getAttributeCategory());

		// A separate LocalEntityManager reads the same values, so the settings were written to
		// storage.
		AttributeUserLocal stored = new LocalEntityManager().getAttributeUserLocal(dataSourceId, dataSetId, userId, city.getId());
		assertEquals(AttributeDMType.Dimension, stored.getProperties().getAttributeDMType());
		assertEquals(AttributeCategory.Default, stored.getProperties().getAttributeCategory());
		// A second call returns the very same object, so the service caches the settings after the
		// first load.
		assertSame(city, service.getAttributeUserLocals4DataSet(userId, dataSourceId, dataSetId).get(1));
	}

	@Test
	public void updatedAttributeSettingsAreStoredAndRead() {
		String cityId = service.getAttributeUserLocals4DataSet(userId, dataSourceId, dataSetId).get(1).getId();
		// Only the category changes here; the DM type is passed with its current value.
		assertTrue(service.updateAttributeUserLocalByUser(userId, dataSourceId, dataSetId, cityId,
				new AttributeUserLocalProperties(AttributeDMType.Dimension, AttributeCategory.ChinaCity)));

		// The new category shows both through the service and in storage.
		assertEquals(AttributeCategory.ChinaCity, service.getAttributeUserLocals4DataSet(userId, dataSourceId, dataSetId)
				.get(1).getProperties().getAttributeCategory());
		assertEquals(AttributeCategory.ChinaCity, new LocalEntityManager()
				.getAttributeUserLocal(dataSourceId, dataSetId, userId, cityId).getProperties().getAttributeCategory());
		// An unknown user id makes the update return false.
		assertTrue(!service.updateAttributeUserLocalByUser("no such user", dataSourceId, dataSetId, cityId,
				new AttributeUserLocalProperties(AttributeDMType.Dimension, AttributeCategory.ChinaCity)));
	}

	@Test
	public void listsDataCategories() {
		Vector<String> names = new Vector<String>();
		for (DataCategory dataCategory : service.getDataCategories()) {
			names.add(dataCategory.getName());
			// Every category carries a non-empty format.
			assertTrue(dataCategory.getFormat().length() > 0);
		}
		// The built-in Default and ChinaProvince categories are both present.
		assertTrue(names.contains(AttributeCategory.Default) && names.contains(AttributeCategory.ChinaProvince));
	}
}
