/*
 * Maps the management repository's tables onto entity objects. Each public method pairs an SQL
 * string with a RowReader or a parameter list and hands it to the query or update helpers at the
 * bottom, which LocalEntityManager also calls. query opens a management-database connection per
 * call, binds parameters by position, reads every row through the reader and closes everything.
 * update runs one or more statements in a single transaction. Errors are logged and surface as
 * empty vectors, null, false or -1, except in deleteUserGroup, which throws for refused groups; no
 * state is kept between calls.
 */
package com.vc.vizcore.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.vc.vizcore.common.DatabaseNames;
import com.vc.vizcore.common.UserGroupPrivilegeType;
import com.vc.vizcore.common.UserGroupType;
import com.vc.vizcore.entity.share.Attribute;
import com.vc.vizcore.entity.share.DataCategory;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.DataSourceLocation;
import com.vc.vizcore.entity.share.User;
import com.vc.vizcore.entity.share.UserGroup;
import com.vc.vizcore.entity.share.UserGroupPrivilege;
import com.vc.vizcore.exception.BuildInUserGroupCanNotBeDeletedException;
import com.vc.vizcore.exception.CanNotDeleteUnemptyUserGroupException;
import com.vc.vizcore.utility.ConnectionManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.Logger;

/**
 * Reads and writes the shared entities in the management repository.
 */
public class ShareEntityManager {
	private static final Logger logger = Logger.getLogger(ShareEntityManager.class);

	/**
	 * Turns the current row of a result set into an entity.
	 */
	interface RowReader<T> {
		/**
		 * Called once per row after rs.next(). It may throw SQLException, so the lambdas can call
		 * the getters directly, and any failure lands in query's catch.
		 */
		T read(ResultSet rs) throws SQLException;
	}

	/**
	 * Columns 1 to 5 are the data source and 6 to 13 its location; dataSourceReader reads them by
	 * these positions, so the order must stay. The left join keeps data sources that have no
	 * location, with their location columns coming back null.
	 */
	private static final String selectDataSource = "select d.id, d.name, d.dataSourceType, d.dataSourceDescription, d.registerDate,"
			+ " l.id, l.name, l.ip, l.port, l.databaseName, l.userName, l.password, l.parameters"
			+ " from datasource d left join datasourcelocation l on l.dataSourceId = d.id";

	private static final String selectDataSet = "select id, name, dataSourceId, dataSourceName, dataSetType, dataSetDescription from dataset";

	private static final String selectUser = "select id, userName, password, email, description, userRole, userGroupId,"
			+ " registerDate, lastLoginDate, enabled from users";

	private static final String selectUserGroup = "select id, name, userGroupDescription, registerDate from usergroup";

	private static final String selectUserGroupPrivilege = "select id, userGroupId, userGroupName, dataSourceId, dataSourceName, privilege from usergroupprivilege";

	/**
	 * attributeReader reads columns 1 to 7 by position, so every select it reads must list these
	 * columns first in this order, as LocalEntityManager's join does.
	 */
	static final String selectAttribute = "select a.id, a.name, a.dataSourceId, a.dataSetId, a.seqno, a.attributeDataType, a.attributeDataTypeId from attribute a";

	// the data sources on which the user's group holds the analysis privilege
	private static final String userDataSourceIds = " in (select p.dataSourceId from usergroupprivilege p"
			+ " join users u on u.userGroupId = p.userGroupId where u.id = ? and p.privilege = ?)";

	/**
	 * Column 13 holds the JSON that createDataSource wrote. Gson gives null for a null column, so
	 * a data source without a location gets null parameters. The location's dataSourceId and type
	 * come from columns 1 and 3 of the datasource row. getInt(9) gives 0 when the port is SQL
	 * NULL.
	 */
	private static final RowReader<DataSource> dataSourceReader = rs -> {
		Map<String, String> parameters = new Gson().fromJson(rs.getString(13), new TypeToken<Map<String, String>>() {
		}.getType());
		DataSourceLocation location = new DataSourceLocation(rs.getString(6), rs.getString(7), rs.getString(1),
				rs.getString(3), rs.getString(8), rs.getInt(9), rs.getString(10), rs.getString(11), rs.getString(12),
				parameters);
		return new DataSource(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getDate(5),
				location);
	};

	/**
	 * Positions follow selectDataSet's column list.
	 */
	private static final RowReader<DataSet> dataSetReader = rs -> new DataSet(rs.getString(1), rs.getString(2),
			rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6));

	/**
	 * Column 2, userName, becomes the entity name; getBoolean(10) gives false for a NULL enabled
	 * value.
	 */
	private static final RowReader<User> userReader = rs -> new User(rs.getString(1), rs.getString(2), rs.getString(3),
			rs.getString(4), rs.getString(5), rs.getString(6), rs.getString(7), rs.getDate(8), rs.getDate(9),
			rs.getBoolean(10));

	private static final RowReader<UserGroup> userGroupReader = rs -> new UserGroup(rs.getString(1), rs.getString(2),
			rs.getString(3), rs.getDate(4));

	private static final RowReader<UserGroupPrivilege> userGroupPrivilegeReader = rs -> new UserGroupPrivilege(
			rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4), rs.getString(5), rs.getString(6));

	static final RowReader<Attribute> attributeReader = rs -> new Attribute(rs.getString(1), rs.getString(2),
			rs.getString(3), rs.getString(4), rs.getInt(5), rs.getString(6), rs.getInt(7));

	// ---------------- data sources ----------------

	public boolean checkDataSource(String dataSourceName) {
		// True when at least one data source has this name; a failed query also reads as false.
		return !query("select id from datasource where name = ?", rs -> rs.getString(1), dataSourceName).isEmpty();
	}

	/**
	 * Stores the data source and its location together, or neither.
	 */
	public boolean createDataSource(DataSource dataSource, DataSourceLocation location) {
		String insertDataSource = "insert into datasource (id, name, dataSourceType, dataSourceDescription, registerDate)"
				+ " values(?,?,?,?,?)";
		String insertLocation = "insert into datasourcelocation (id, name, dataSourceId, dataSourceType, ip, port,"
				+ " databaseName, userName, password, parameters) values(?,?,?,?,?,?,?,?,?,?)";
		// Both inserts run in one transaction, and the result reflects only the location insert's
		// count. The parameter map is stored as JSON for dataSourceReader to parse back.
		return update(new String[] { insertDataSource, insertLocation },
				new Object[][] {
						{ dataSource.getId(), dataSource.getName(), dataSource.getDataSourceType(),
								dataSource.getDataSourceDescription(), toSqlDate(dataSource.getRegisterDate()) },
						{ location.getId(), location.getName(), location.getDataSourceId(),
								location.getDataSourceType(), location.getIp(), location.getPort(),
								location.getDatabaseName(), location.getUserName(), location.getPassword(),
								new Gson().toJson(location.getParameters()) } }) > 0;
	}

	public DataSource getDataSource(String dataSourceId) {
		// If several location rows share the data source id, each gives a row and only the first
		// is returned; no match gives null.
		return first(query(selectDataSource + " where d.id = ?", dataSourceReader, dataSourceId));
	}

	public Vector<DataSource> getDataSources() {
		return query(selectDataSource, dataSourceReader);
	}

	/**
	 * Removes the data source with its location, its data sets and their attributes.
	 */
	public Boolean deleteDataSource(String dataSourceId) {
		// Dependent rows go first, all in one transaction. The result is the count of the last
		// delete, so it is true only when the datasource row itself was removed: an id that has
		// data sets but no datasource row gives false, yet the other deletes are still committed.
		return update(new String[] { "delete from attribute where dataSourceId = ?",
				"delete from dataset where dataSourceId = ?", "delete from datasourcelocation where dataSourceId = ?",
				"delete from datasource where id = ?" },
				new Object[][] { { dataSourceId }, { dataSourceId }, { dataSourceId }, { dataSourceId } }) > 0;
	}

	public Vector<DataSource> getDataSourcesByUser(String userId) {
		// userId and the privilege fill the two placeholders inside userDataSourceIds, in that
		// order.
		return query(selectDataSource + " where d.id" + userDataSourceIds, dataSourceReader, userId,
				UserGroupPrivilegeType.Analysis);
	}

	// ---------------- data sets and attributes ----------------

	public Vector<DataSet> getDataSets() {
		return query(selectDataSet, dataSetReader);
	}

	public Vector<DataSet> getDataSets(String dataSourceId) {
		return query(selectDataSet + " where dataSourceId = ?", dataSetReader, dataSourceId);
	}

	public DataSet getDataSet(String dataSetId) {
		return first(query(selectDataSet + " where id = ?", dataSetReader, dataSetId));
	}

	public Vector<DataSet> getDataSetsByUser(String userId, String dataSourceId) {
		// The three placeholders take dataSourceId first, then the two in the subquery. The result
		// is empty when the user's group lacks the privilege on that source.
		return query(selectDataSet + " where dataSourceId = ? and dataSourceId" + userDataSourceIds, dataSetReader,
				dataSourceId, userId, UserGroupPrivilegeType.Analysis);
	}

	/**
	 * Removes the data set with its attributes.
	 */
	public Boolean deleteDataSet(String dataSetId) {
		// True only when the data set row was deleted; the attribute count is overwritten by the
		// second statement.
		return update(new String[] { "delete from attribute where dataSetId = ?", "delete from dataset where id = ?" },
				new Object[][] { { dataSetId }, { dataSetId } }) > 0;
	}

	public Vector<Attribute> getAttributes(String dataSourceId, String dataSetId) {
		// Ordering by seqno returns the attributes in their stored sequence.
		return query(selectAttribute + " where a.dataSourceId = ? and a.dataSetId = ? order by a.seqno",
				attributeReader, dataSourceId, dataSetId);
	}

	public Attribute getAttribute(String dataSourceId, String dataSetId, String attributeId) {
		return first(query(selectAttribute + " where a.dataSourceId = ? and a.dataSetId = ? and a.id = ?",
				attributeReader, dataSourceId, dataSetId, attributeId));
	}

	public Vector<DataCategory> getDataCategories() {
		return query("select id, name, format from datacategory",
				rs -> new DataCategory(rs.getString(1), rs.getString(2), rs.getString(3)));
	}

	// ---------------- users ----------------

	public boolean checkUser(String userName) {
		// An exact userName match is required; a failed lookup gives null and so false.
		return getUserByUserName(userName) != null;
	}

	public boolean createUser(User user) {
		// Dates pass through toSqlDate, so null dates are stored as NULL.
		return update("insert into users (id, userName, password, email, description, userRole, userGroupId,"
				+ " registerDate, lastLoginDate, enabled) values(?,?,?,?,?,?,?,?,?,?)", user.getId(), user.getName(),
				user.getPassword(), user.getEmail(), user.getDescription(), user.getUserRole(), user.getUserGroupId(),
				toSqlDate(user.getRegisterDate()), toSqlDate(user.getLastLoginDate()), user.isEnabled()) > 0;
	}

	public Boolean deleteUser(String userId) {
		return update("delete from users where id = ?", userId) > 0;
	}

	public boolean updateUserPassword(String userId, String password) {
		return update("update users set password = ? where id = ?", password, userId) > 0;
	}

	public User getUser(String userId) {
		return first(query(selectUser + " where id = ?", userReader, userId));
	}

	public User getUserByUserName(String userName) {
		return first(query(selectUser + " where userName = ?", userReader, userName));
	}

	public Vector<User> getUsers() {
		return query(selectUser, userReader);
	}

	// ---------------- user groups ----------------

	public String createUserGroup(UserGroup userGroup) {
		int count = update("insert into usergroup (id, name, userGroupDescription, registerDate) values(?,?,?,?)",
				userGroup.getId(), userGroup.getName(), userGroup.getUserGroupDescription(),
				toSqlDate(userGroup.getRegisterDate()));
		// The caller supplies the id; it is handed back on success, null otherwise.
		return count > 0 ? userGroup.getId() : null;
	}

	/**
	 * Built-in groups and groups that still have users are refused.
	 */
	public boolean deleteUserGroup(String userGroupId)
			throws BuildInUserGroupCanNotBeDeletedException, CanNotDeleteUnemptyUserGroupException {
		// A group that is not found, or a lookup that fails, skips the built-in check and goes
		// straight to the user check.
		UserGroup userGroup = getUserGroup(userGroupId);
		// Built-in groups are recognised by name, compared with the UserGroupType constants.
		if (userGroup != null && (UserGroupType.AdminGroup.equals(userGroup.getName())
				|| UserGroupType.PublicGroup.equals(userGroup.getName()))) {
			throw new BuildInUserGroupCanNotBeDeletedException();
		}
		// Any user that still carries this group id blocks the delete.
		if (!query("select id from users where userGroupId = ?", rs -> rs.getString(1), userGroupId).isEmpty()) {
			throw new CanNotDeleteUnemptyUserGroupException();
		}
		return update("delete from usergroup where id = ?", userGroupId) > 0;
	}

	public UserGroup getUserGroup(String userGroupId) {
		return first(query(selectUserGroup + " where id = ?", userGroupReader, userGroupId));
	}

	public Vector<UserGroup> getUserGroups() {
		return query(selectUserGroup, userGroupReader);
	}

	// ---------------- user group privileges ----------------

	public String createUserGroupPrivilege(UserGroupPrivilege privilege) {
		int count = update("insert into usergroupprivilege (id, userGroupId, userGroupName, dataSourceId,"
				+ " dataSourceName, privilege) values(?,?,?,?,?,?)", privilege.getId(), privilege.getUserGroupId(),
				privilege.getUserGroupName(), privilege.getDataSourceId(), privilege.getDataSourceName(),
				privilege.getPrivilege());
		// Returns the supplied id on success, null on zero rows or failure.
		return count > 0 ? privilege.getId() : null;
	}

	public boolean deleteUserGroupPrivilege(String userGroupPrivilegeId) {
		return update("delete from usergroupprivilege where id = ?", userGroupPrivilegeId) > 0;
	}

	public boolean updateUserGroupPrivilege(String userGroupPrivilegeId, String privilege) {
		return update("update usergroupprivilege set privilege = ? where id = ?", privilege, userGroupPrivilegeId) > 0;
	}

	public UserGroupPrivilege getUserGroupPrivilege(String userGroupPrivilegeId) {
		return first(query(selectUserGroupPrivilege + " where id = ?", userGroupPrivilegeReader, userGroupPrivilegeId));
	}

	public Vector<UserGroupPrivilege> getUserGroupPrivileges() {
		return query(selectUserGroupPrivilege, userGroupPrivilegeReader);
	}

	// ---------------- JDBC ----------------

	static <T> T first(Vector<T> rows) {
		// Null for no rows; extra rows are ignored.
		return rows.isEmpty() ? null : rows.get(0);
	}

	private static java.sql.Date toSqlDate(java.util.Date date) {
		// Keeps the epoch milliseconds, and a null date stays null.
		return date == null ? null : new java.sql.Date(date.getTime());
	}

	/**
	 * Every row that the query returns; none when it fails.
	 */
	static <T> Vector<T> query(String sql, RowReader<T> reader, Object... parameters) {
		Vector<T> rows = new Vector<T>();
		Connection connection = null;
		PreparedStatement ps = null;
		try {
			// A fresh connection for every call, closed in the finally block.
			connection = ConnectionManager.getConnection(DatabaseNames.ManagementDatabase);
			ps = connection.prepareStatement(sql);
			// Parameter i goes to placeholder i + 1 because JDBC counts from 1; the count must
			// match the placeholders in sql.
			for (int i = 0; i < parameters.length; i++) {
				ps.setObject(i + 1, parameters[i]);
			}
			ResultSet rs = ps.executeQuery();
			while (rs.next()) {
				rows.add(reader.read(rs));
			}
			rs.close();
		} catch (Exception e) {
			e.printStackTrace();
			logger.error(e.getMessage());
		} finally {
			// rs is closed only on success; closing its statement here also closes it on the
			// failure path.
			close(ps, connection);
		}
		return rows;
	}

	static int update(String sql, Object... parameters) {
		// A single statement is wrapped in one-element arrays so that it gets the same transaction
		// and -1 handling.
		return update(new String[] { sql }, new Object[][] { parameters });
	}

	/**
	 * Runs the statements in one transaction, each with its own parameters. Returns the row count
	 * of the last one, or -1 when any failed and all were rolled back.
	 */
	static int update(String[] statements, Object[][] parameters) {
		// Stays -1 when statements is empty, because the loop never runs.
		int count = -1;
		Connection connection = null;
		PreparedStatement ps = null;
		try {
			connection = ConnectionManager.getConnection(DatabaseNames.ManagementDatabase);
			// Auto-commit is off so that the rollback in the catch also undoes statements that
			// already ran.
			connection.setAutoCommit(false);
			for (int i = 0; i < statements.length; i++) {
				ps = connection.prepareStatement(statements[i]);
				// parameters[i] belongs to statements[i]; a shorter parameters array throws
				// ArrayIndexOutOfBoundsException, which is caught, rolled back and reported as -1.
				for (int j = 0; j < parameters[i].length; j++) {
					ps.setObject(j + 1, parameters[i][j]);
				}
				// Each statement overwrites count, so only the last one's survives: deleting 5
				// attributes and then 1 data set returns 1.
				count = ps.executeUpdate();
				ps.close();
			}
			connection.commit();
		} catch (Exception e) {
			// Reset because an earlier statement may already have set a count before the failure.
			count = -1;
			if (connection != null) {
				try {
					connection.rollback();
				} catch (SQLException e1) {
					e1.printStackTrace();
				}
			}
			e.printStackTrace();
			logger.error(e.getMessage());
		} finally {
			close(ps, connection);
		}
		return count;
	}

	/**
	 * The statement is closed before the connection, and a failure closing one does not stop the
	 * other.
	 */
	private static void close(PreparedStatement ps, Connection connection) {
		if (ps != null) {
			try {
				ps.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
		if (connection != null) {
			try {
				connection.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}
}
