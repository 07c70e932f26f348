/*
 * Runs the admin driver mains against the repository behind AdminService, checks key lines of what
 * they print, and compares the data source count before and after each run. The setup test also
 * reads the ids that the setup prints back out of its output and removes the user, group and
 * privileges the setup made before it runs the teardown.
 */
package com.vc.vizcore.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vc.vizcore.admin.AdminService;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.User;
import com.vc.vizcore.entity.share.UserGroupPrivilege;

import java.util.Vector;

import org.junit.Test;

/**
 * The admin driver mains run to their last line and leave the repository as they say.
 */
public class AdminDriversTest {

	private final AdminService adminService = new AdminService();

	private int dataSourceCount() {
		return adminService.getDataSources().size();
	}

	@Test
	public void adminServiceTestDriverCleansUpAfterItself() throws Exception {
		// Counted before the run, so every data source the driver adds must be gone afterwards.
		int before = dataSourceCount();
		String printed = Output.of(() -> AdminServiceTestDriver.main(new String[0]));
		assertTrue(printed, printed.contains("Step2: There are following data sets in current data source\n[sales]"));
		assertTrue(printed, printed.contains("testusername exist"));
		assertTrue(printed, printed.endsWith("Step100:The environment is cleaned\n"));
		assertEquals(before, dataSourceCount());
	}

	@Test
	public void adminServiceTestDriverPostgreSQLCleansUpAfterItself() throws Exception {
		int before = dataSourceCount();
		String printed = Output.of(() -> AdminServiceTestDriverPostgreSQL.main(new String[0]));
		assertTrue(printed, printed.contains("Step2: There are following data sets in current data source\n[region_sales]"));
		assertTrue(printed, printed.endsWith("Step100:The environment is cleaned\n"));
		assertEquals(before, dataSourceCount());
	}

	@Test
	public void environmentSetupRegistersAndTearDownUnregisters() throws Exception {
		String printed = Output.of(() -> EnvironmentSetup.main(new String[0]));
		assertTrue(printed, printed.contains("Step3:dataset and the columns are inserted\nsales"));
		assertTrue(printed, printed.trim().endsWith("viz_backend data source"));
		// (?s) lets . cross line breaks, so the whole output is replaced by just the id token
		// captured after the marker text.
		String dataSourceId = printed.replaceAll("(?s).*Data Source is created with id = (\\S+).*", "$1");
		assertEquals("sales", adminService.getDataSets(dataSourceId).get(0).getName());

		// what the setup leaves besides its data source
		String userId = printed.replaceAll("(?s).*Step5:User created (\\S+).*", "$1");
		User user = adminService.getUser(userId);
		// Every privilege of the new user's group must point at the setup's data source, and each
		// one is unregistered before the user and the group themselves.
		for (UserGroupPrivilege privilege : adminService.getUserGroupPrivileges()) {
			if (privilege.getUserGroupId().equals(user.getUserGroupId())) {
				assertEquals(dataSourceId, privilege.getDataSourceId());
				adminService.unregisterUserGroupPrivilege(privilege.getId());
			}
		}
		adminService.unregisterUser(userId);
		adminService.unregisterUserGroup(user.getUserGroupId());

		printed = Output.of(() -> EnvironmentTearDown.main(new String[0]));
		assertEquals("Environmeng Tear Down\n", printed);
		Vector<DataSource> dataSources = adminService.getDataSources();
		// The teardown must leave no data source at all, not just the one that the setup created.
		assertTrue(dataSources.isEmpty());
	}
}
