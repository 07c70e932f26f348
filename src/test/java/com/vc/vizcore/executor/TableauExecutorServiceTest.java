/*
 * Sets up, once for the whole class, a MySQL source over sales, an analyst group with an Analysis
 * privilege, and the user's attribute settings. Province, longitude and latitude are recategorized
 * so the map planners can find them. Tests call TableauExecutorService.execute through helpers
 * that turn specs such as Sum:amount into FunctionedAttributeIds, serialize the VizResult with
 * Gson, and search the JSON for expected fragments. Expected numbers come from the sample rows;
 * one test inserts rows and deletes them again in a finally block.
 */
package com.vc.vizcore.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.vc.vizcore.admin.AdminService;
import com.vc.vizcore.common.AttributeCategory;
import com.vc.vizcore.common.AttributeDMType;
import com.vc.vizcore.common.DataSourceType;
import com.vc.vizcore.common.UserGroupPrivilegeType;
import com.vc.vizcore.common.UserRole;
import com.vc.vizcore.entity.EntityManagerService;
import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.entity.local.AttributeUserLocalProperties;
import com.vc.vizcore.executor.Operator.Operator;
import com.vc.vizcore.executor.function.FunctionType;
import com.vc.vizcore.executor.planner.BarBasicGraphPlanner;
import com.vc.vizcore.frontend.AttributeFilter;
import com.vc.vizcore.frontend.FunctionedAttributeId;
import com.vc.vizcore.frontend.VizResult;
import com.vc.vizcore.utility.ConnectionManager;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Chart execution on the sample table sales of viz_backend, as a user whose group may analyse it.
 */
public class TableauExecutorServiceTest {

	static AdminService adminService = new AdminService();
	static EntityManagerService entityManagerService = new EntityManagerService();
	static TableauExecutorService service = new TableauExecutorService();
	/**
	 * Static because the setup runs once in a static BeforeClass method and is shared by every
	 * test.
	 */
	static String dataSourceId, dataSetId, groupId, userId, privilegeId;
	/**
	 * Maps each attribute name to its id, filled from the user's settings; the ids helper and
	 * categorize resolve names through it.
	 */
	static Map<String, String> attributeIds = new HashMap<String, String>();

	@BeforeClass
	public static void registerSalesForAnAnalyst() {
		dataSourceId = adminService.registerDataSource(DataSourceType.MySQL, "localhost", 3306, "viz_backend", "root",
				"123456", "sales source", "a test", new HashMap<String, String>());
		adminService.registerDataSets(dataSourceId, adminService.getDataSetCandidateNames4DataSource(dataSourceId));
		dataSetId = adminService.getDataSets(dataSourceId).get(0).getId();
		groupId = adminService.registerUserGroup("analysts" + System.nanoTime(), "");
		userId = adminService.registerUser("analyst" + System.nanoTime(), "pw", "a@b.c", "", UserRole.UserRole, groupId);
		privilegeId = adminService.registerUserGroupPrivilege(groupId, "analysts", dataSourceId, "sales source",
				UserGroupPrivilegeType.Analysis);
		// The first call also creates the settings, so it must run before categorize updates them.
		for (AttributeUserLocal local : entityManagerService.getAttributeUserLocals4DataSet(userId, dataSourceId, dataSetId)) {
			attributeIds.put(local.getAttributeName(), local.getAttributeId());
		}
		// These categories let the province map and the city heat map identify their columns.
		categorize("province", AttributeCategory.ChinaProvince);
		categorize("longitude", AttributeCategory.Longitude);
		categorize("latitude", AttributeCategory.Latitude);
	}

	@AfterClass
	public static void unregister() throws Exception {
		adminService.unregisterUserGroupPrivilege(privilegeId);
		adminService.unregisterUser(userId);
		adminService.unregisterUserGroup(groupId);
		adminService.unregisterDataSource(dataSourceId);
	}

	static void categorize(String attributeName, String category) {
		// Each column stays a Dimension; only its category changes.
		entityManagerService.updateAttributeUserLocalByUser(userId, dataSourceId, dataSetId, attributeIds.get(attributeName),
				new AttributeUserLocalProperties(AttributeDMType.Dimension, category));
	}

	/**
	 * "amount" is the plain column, "Sum:amount" the sum of it.
	 */
	static Vector<FunctionedAttributeId> ids(String... specs) {
		Vector<FunctionedAttributeId> ids = new Vector<FunctionedAttributeId>();
		for (String spec : specs) {
			// A spec with a colon splits into function and name, so Sum:amount gives Sum and
			// amount. A spec without a colon takes the null function, as NumOfRow does.
			String[] parts = spec.contains(":") ? spec.split(":") : new String[] { FunctionType.NullFunction, spec };
			// An unknown attribute name produces a null attribute id, not an error.
			ids.add(new FunctionedAttributeId(parts[0], attributeIds.get(parts[1])));
		}
		return ids;
	}

	static String execute(String vizGraphType, Vector<FunctionedAttributeId> rows, Vector<FunctionedAttributeId> columns,
			AttributeFilter... filters) {
		// Uses the source registered for the class.
		return execute(dataSourceId, vizGraphType, rows, columns, filters);
	}

	static String execute(String sourceId, String vizGraphType, Vector<FunctionedAttributeId> rows,
			Vector<FunctionedAttributeId> columns, AttributeFilter... filters) {
		// execute takes the columns before the rows, which is the reverse of this helper's
		// parameter order.
		VizResult result = service.execute(userId, sourceId, dataSetId, vizGraphType, columns, rows,
				new Vector<AttributeFilter>(Arrays.asList(filters)));
		// The whole result is serialized, so field names appear as JSON keys in the assertions.
		return new Gson().toJson(result);
	}

	static Connection salesConnection() {
		return ConnectionManager.getMySQLConnection("localhost", 3306, "viz_backend", "root", "123456");
	}

	/**
	 * The connections that the server holds, leaving out the one that asks.
	 */
	static int openConnections() throws Exception {
		try (Connection connection = salesConnection();
				ResultSet resultSet = connection.createStatement().executeQuery("SHOW STATUS LIKE 'Threads_connected'")) {
			// Moves to the single result row; column 2 holds the Value of Threads_connected, and
			// the minus one leaves out this connection.
			resultSet.next();
			return resultSet.getInt(2) - 1;
		}
	}

	static void assertContains(String json, String... parts) {
		for (String part : parts) {
			// The whole JSON is the assertion message, so a failure shows the full output.
			assertTrue(json, json.contains(part));
		}
	}

	@Test
	public void lineBarAndAreaChartsCoverPlanCasesOneToFour() {
		// The bar chart type string maps to its own planner class.
		assertTrue(PlannerManager.getPlanner("HCBarBasic") instanceof BarBasicGraphPlanner);
		for (String[] type : new String[][] { { "HCLineBasic", "lineBasic", "line" }, { "HCBarBasic", "barBasic", "bar" },
				{ "HCAreaBasic", "areaBasic", "area" } }) {
			// Builds the expected prefix, for example "lineBasic":{"chart":{"type":"line"}.
			String model = "\"" + type[1] + "\":{\"chart\":{\"type\":\"" + type[2] + "\"}";
			// case 1: d1, m1
			assertContains(execute(type[0], ids("product"), ids("Sum:amount")), model, "\"rowCount\":1,\"columnCount\":1",
					"\"categories\":[\"laptop\",\"phone\"]", "\"series\":[{\"name\":\"SUM(amount)\",\"data\":[550.0,295.5]}]");
			// case 2: d1, d2, m1, one series per value of d2
			assertContains(execute(type[0], ids("province", "product"), ids("Sum:quantity")), model,
					"\"yAxis\":{\"title\":{\"text\":\"SUM(quantity)\"}}", "\"categories\":[\"上海\",\"北京\",\"广东\"]",
					"{\"name\":\"phone\",\"data\":[2.0,3.0,4.0]}", "{\"name\":\"laptop\",\"data\":[0.0,1.0,2.0]}");
			// case 3: d1, d2, m1, m2, one chart per measure
			String charts = execute(type[0], ids("province", "product"), ids("Sum:amount", "Sum:quantity"));
			// Laptop has no rows in 上海, so its first amount is filled with 0.0 instead of being
			// left out.
			assertContains(charts, "\"rowCount\":1,\"columnCount\":2", "{\"name\":\"laptop\",\"data\":[0.0,300.0,250.0]}",
					"{\"name\":\"phone\",\"data\":[2.0,3.0,4.0]}");
			// Splitting on the prefix gives one more piece than the number of matches, so two
			// charts give three pieces, and three minus one is two.
			assertEquals(2, charts.split(java.util.regex.Pattern.quote(model)).length - 1);
			// case 4: d1, m1, m2, one series per measure
			assertContains(execute(type[0], ids("product"), ids("Sum:amount", "Sum:quantity")), model,
					"{\"name\":\"SUM(amount)\",\"data\":[550.0,295.5]},{\"name\":\"SUM(quantity)\",\"data\":[3.0,9.0]}");
		}
	}

	@Test
	public void rowsWithoutADimensionValueMakeTheirOwnGroup() throws Exception {
		try (Connection connection = salesConnection()) {
			// Inserts three rows with a null city, province and product. The third row has product
			// phone and quantity 3. Amount and quantity are 5 and 1 in the first row and 6 and 2
			// in the second.
			connection.createStatement().executeUpdate("INSERT INTO sales VALUES (NULL, NULL, NULL, 1, 1, 5, 1),"
					+ " (NULL, NULL, NULL, 2, 2, 6, 2), (NULL, NULL, 'phone', 3, 3, 7, 3)");
			try {
				for (String type : new String[] { "HCLineBasic", "HCBarBasic", "HCAreaBasic" }) {
					// The null province sorts first and forms its own category. Phone's value
					// there is the 3 from the third inserted row.
					assertContains(execute(type, ids("province", "product"), ids("Sum:quantity")),
							"\"categories\":[null,\"上海\",\"北京\",\"广东\"]", "{\"name\":\"phone\",\"data\":[3.0,2.0,3.0,4.0]}");
				}
				// The two rows with a null product form their own series, with points (5, 1) and
				// (6, 2).
				assertContains(execute("HCScatter", ids("product", "amount", "quantity"), ids()), "\"data\":[[5.0,1.0],[6.0,2.0]]");
			} finally {
				// Removes the inserted rows by their null city, even when an assertion failed.
				connection.createStatement().executeUpdate("DELETE FROM sales WHERE city IS NULL");
			}
		}
	}

	@Test
	public void aChartStatementThatFailsClosesItsConnection() throws Exception {
		// MAX(city) is text, so reading it as the value of the second chart fails
		for (String type : new String[] { "HCLineBasic", "HCBarBasic" }) {
			// Takes the server's connection count before the failing call.
			int open = openConnections();
			// The failure shows up in the result as bSuccess false instead of as an exception.
			assertContains(execute(type, ids("province", "product"), ids("Sum:amount", "Max:city")), "\"bSuccess\":false");
			// Waits at most 20 times 100 ms, two seconds, for the count to return to its earlier
			// value.
			for (int i = 0; i < 20 && openConnections() != open; i++) {
				Thread.sleep(100);
			}
			// The type string is the assertion message, naming the chart type that left a
			// connection open.
			assertEquals(type, open, openConnections());
		}
	}

	@Test
	public void pieChartHasOneSlicePerDimensionValue() {
		// The amount sums per product, laptop 550.0 and phone 295.5, become the slice values.
		assertContains(execute("HCPieBasic", ids("product"), ids("Sum:amount")), "\"pieBasic\":{\"chart\":{\"type\":\"pie\"}",
				"\"data\":[{\"name\":\"laptop\",\"y\":550.0},{\"name\":\"phone\",\"y\":295.5}]");
	}

	@Test
	public void provinceMapCarriesValuesAndTheirRange() {
		// The visualMap bounds are the smallest and largest province sums, 80.0 and 420.5. The
		// values themselves are serialized as strings.
		assertContains(execute("ECChinaProvinceMap", ids("province"), ids("Sum:amount")), "\"visualMap\":{\"min\":80.0,\"max\":420.5}",
				"\"data\":[{\"name\":\"上海\",\"value\":\"80.0\"},{\"name\":\"北京\",\"value\":\"420.5\"},{\"name\":\"广东\",\"value\":\"345.0\"}]");
	}

	@Test
	public void dataTableHasEveryRowAndColumn() {
		// Dimensions come before the measure in the column list, each keyed by its label, and cell
		// values come out as strings.
		assertContains(execute("DTTable", ids("city", "product"), ids("Sum:amount")),
				"\"columns\":[{\"data\":\"city\",\"title\":\"city\"},{\"data\":\"product\",\"title\":\"product\"},{\"data\":\"SUM(amount)\",\"title\":\"SUM(amount)\"}]",
				"{\"product\":\"laptop\",\"city\":\"广州\",\"SUM(amount)\":\"250.0\"}", "\"type\":\"datatable\"");
	}

	@Test
	public void comboChartHasAnAxisPerMeasure() {
		// Each measure gets its own y axis index in order, 0 for the sum and 1 for the maximum.
		assertContains(execute("HCComboMultiAxes", ids("province"), ids("Sum:amount", "Max:quantity")),
				"\"xAxis\":[{\"categories\":[\"上海\",\"北京\",\"广东\"]}]", "\"title\":{\"text\":\"MAX(quantity)\"}",
				"{\"name\":\"SUM(amount)\",\"yAxis\":0,\"data\":[80.0,420.5,345.0]}", "{\"name\":\"MAX(quantity)\",\"yAxis\":1,\"data\":[2.0,3.0,4.0]}");
	}

	@Test
	public void scatterChartCoversPlanCasesOneToThree() {
		// Two plain columns and no measure give one point per row, with amount as x and quantity
		// as y.
		assertContains(execute("HCScatter", ids("amount", "quantity"), ids()),
				"\"data\":[[80.0,2.0],[95.0,4.0],[120.5,3.0],[250.0,2.0],[300.0,1.0]]");
		// A dimension with two sums gives one series per product, each holding one summed point.
		assertContains(execute("HCScatter", ids("product"), ids("Sum:amount", "Sum:quantity")),
				"\"name\":\"laptop\"", "\"data\":[[550.0,3.0]]", "\"name\":\"phone\"", "\"data\":[[295.5,9.0]]");
		// A dimension with two plain columns groups the raw points of each row by product.
		assertContains(execute("HCScatter", ids("product", "amount", "quantity"), ids()),
				"\"data\":[[250.0,2.0],[300.0,1.0]]", "\"data\":[[80.0,2.0],[95.0,4.0],[120.5,3.0]]");
	}

	@Test
	public void cityHeatMapTakesLongitudeAndLatitudeByCategory() {
		// The point carries longitude, latitude and the summed amount; its sum of 420.5 matches
		// the 北京 province total.
		String points = "[116.4,39.9,420.5]";
		assertContains(execute("ECChinaCityHeatMap", ids("longitude", "latitude"), ids("Sum:amount")), points,
				"\"visualMap\":{\"min\":80.0,\"max\":420.5");
		// Swapping the two columns gives the same point, because longitude and latitude are picked
		// by category, not by position.
		assertContains(execute("ECChinaCityHeatMap", ids("latitude", "longitude"), ids("Sum:amount")), points);
	}

	@Test
	public void plainFiltersGoToWhereAndAggregateOnesToHaving() {
		// The plain filter drops the 北京 rows before grouping, so the sums fall to 250.0 for laptop
		// and 175.0 for phone.
		assertContains(execute("HCLineBasic", ids("product"), ids("Sum:amount"),
				new AttributeFilter(FunctionType.NullFunction, attributeIds.get("city"), Operator.NotEqualOp, "北京")),
				"\"data\":[250.0,175.0]");
		// The Sum filter applies after grouping. Only laptop's 550 exceeds 300; phone's 295.5 does
		// not.
		assertContains(execute("HCLineBasic", ids("product"), ids("Sum:amount"),
				new AttributeFilter(FunctionType.SumFunction, attributeIds.get("amount"), Operator.LargeOp, "300")),
				"\"categories\":[\"laptop\"]", "\"data\":[550.0]");
	}

	@Test
	public void numOfRowCountsTheRows() {
		// NumOfRow is rendered as COUNT(*), giving 2 laptop rows and 3 phone rows.
		assertContains(execute("HCLineBasic", ids("product"), ids("NumOfRow")),
				"\"series\":[{\"name\":\"COUNT(*)\",\"data\":[2.0,3.0]}]");
	}

	@Test
	public void unreachableDataSourceFails() {
		// Registration with the wrong password succeeds; the failure only appears when a chart is
		// executed.
		String unreachable = adminService.registerDataSource(DataSourceType.MySQL, "localhost", 3306, "viz_backend", "root",
				"wrong", "unreachable source", "", new HashMap<String, String>());
		try {
			// The failure result carries a fixed message and zero row and column counts.
			assertEquals("{\"bSuccess\":false,\"errorMessage\":\"Execution on data source failed\",\"rowCount\":0,\"columnCount\":0}",
					execute(unreachable, "HCPieBasic", ids("product"), ids("Sum:amount")));
		} finally {
			adminService.unregisterDataSource(unreachable);
		}
	}

	@Test
	public void supportsTheGraphsThatTheRulesAllow() {
		Gson gson = new Gson();
		// With amount summed over product, the province map, scatter chart and city heat map get 0
		// and every other type gets 1.
		assertEquals("{\"hcLineBasic\":1,\"hcAreaBasic\":1,\"hcBarBasic\":1,\"hcPieBasic\":1,\"ecChinaProvinceMap\":0,\"dtTable\":1,"
				+ "\"hcComboMultiAxes\":1,\"hcScatter\":0,\"ecChinaCityHeatMap\":0}",
				gson.toJson(service.getVizGraphSupported(userId, dataSourceId, dataSetId, ids("Sum:amount"), ids("product"))));
		// With province, which was categorized as ChinaProvince, in place of product, the province
		// map becomes supported.
		assertEquals(1, service.getVizGraphSupported(userId, dataSourceId, dataSetId, ids("Sum:amount"), ids("province")).getEcChinaProvinceMap());
	}
}
