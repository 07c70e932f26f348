/*
 * Runs the per-user attribute and chart drivers through one helper that checks for the cleanup
 * line at the end of the output and an unchanged data source count. Before each test, any user
 * named testusername is dropped; each test then looks for a few printed lines.
 */
package com.vc.vizcore.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.vc.vizcore.admin.AdminService;
import com.vc.vizcore.entity.share.User;

import org.junit.Before;
import org.junit.Test;

/**
 * The per-user attribute and chart driver mains run to their last line and clean up after
 * themselves.
 */
public class AnalysisDriversTest {

	private final AdminService adminService = new AdminService();

	/**
	 * A user that EnvironmentSetup left would answer to the drivers' user name too.
	 */
	@Before
	public void unregisterLeftDriverUsers() {
		for (User user : adminService.getUsers()) {
			if (user.getName().equals("testusername")) {
				adminService.unregisterUser(user.getId());
			}
		}
	}

	/**
	 * Returns the captured output so each test can check its own lines once the shared cleanup
	 * checks pass.
	 */
	private String run(Output.Main main) throws Exception {
		int before = adminService.getDataSources().size();
		String printed = Output.of(main);
		assertTrue(printed, printed.endsWith("Step100:The environment is cleaned\n"));
		assertEquals(before, adminService.getDataSources().size());
		return printed;
	}

	@Test
	public void entityManagerServiceDriverFindsTheUserByName() throws Exception {
		String printed = run(() -> EntityManagerServiceDriver.main(new String[0]));
		assertTrue(printed, printed.contains("province name\n"));
		assertTrue(printed, printed.contains("Let's check themtrue\n"));
	}

	@Test
	public void frontendTestDriverUpdatesTheFirstAttribute() throws Exception {
		// This driver is entered through checkBeforeViz rather than main; the count of 8
		// attributes must match whether it is read from the database or from the cache.
		String printed = run(() -> FrontendTestDriver.checkBeforeViz());
		assertTrue(printed, printed.contains("viz_backend data source\nsales\nFrom DB: There are 8 attributes\n"
				+ "Update the properties\ntrue\nFrom Cache: There are 8 attributes\n"));
	}

	@Test
	public void tableauTestDriverAsksForTheSupportedGraphs() throws Exception {
		String printed = run(() -> TableauTestDriver.main(new String[0]));
		assertTrue(printed, printed.contains("Support the viz graph{\"hcLineBasic\":0,\"hcAreaBasic\":0,\"hcBarBasic\":0,"
				+ "\"hcPieBasic\":0,\"ecChinaProvinceMap\":0,\"dtTable\":1,"));
	}
}
