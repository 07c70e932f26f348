/*
 * Runs an end-to-end scenario against a local MySQL database. It verifies and registers a data
 * source and its data sets, then creates a user group, a user and a group privilege. Next it reads
 * that user's data sources, data sets and attributes through EntityManagerService, updates one
 * attribute's properties, and asks TableauExecutorService which graphs fit a column and row
 * selection. Each step prints a progress line to standard output. The objects registered along the
 * way are removed at the end using the ids captured when they were created.
 */
package com.vc.vizcore.test;

import com.google.gson.Gson;
import com.vc.vizcore.admin.AdminService;
import com.vc.vizcore.common.AttributeCategory;
import com.vc.vizcore.common.AttributeDMType;
import com.vc.vizcore.common.DataSourceType;
import com.vc.vizcore.common.UserGroupPrivilegeType;
import com.vc.vizcore.common.UserRole;
import com.vc.vizcore.entity.EntityManagerService;
import com.vc.vizcore.entity.ShareEntityManager;
import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.entity.local.AttributeUserLocalProperties;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.exception.BuildInUserGroupCanNotBeDeletedException;
import com.vc.vizcore.exception.CanNotDeleteUnemptyUserGroupException;
import com.vc.vizcore.executor.Operator.Operator;
import com.vc.vizcore.executor.TableauExecutorService;
import com.vc.vizcore.executor.function.FunctionType;
import com.vc.vizcore.frontend.AttributeFilter;
import com.vc.vizcore.frontend.FunctionedAttributeId;
import com.vc.vizcore.frontend.VizGraphSupported;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class TableauTestDriver {

	public static void main(String args[]) {
		
		
			// The same connection values feed both the verification call and the registration call
			// below. The parameters map is passed empty.
			String dataSourceType = DataSourceType.MySQL;
			String ip = "localhost";
			Integer port =3306;
			String databaseName = "viz_backend";
			String userName = "root";
			String password = "123456";
			String dataSourceName = "viz_backend data source";
			String dataSourceDescription = "a test";
			Map<String,String> parameters = new HashMap<String,String>();
		
		AdminService adminService = new AdminService();
		boolean bVerify = adminService.verifyDataSource(dataSourceType, ip, port, databaseName, userName, password);
		// A failed verification returns before anything is registered, so that path has nothing to
		// clean up.
		if (!bVerify)
		{
			System.out.print("Connection fails");
			return;
		}
		System.out.println("Connection is verifed");
		String dataSourceId = adminService.registerDataSource(dataSourceType, ip, port , databaseName, userName, password, dataSourceName, dataSourceDescription, parameters );
		// The outcome is only printed. The following steps run with dataSourceId whether or not it
		// is null.
		if ( dataSourceId != null )
		{
			System.out.println("Step1: Data Source is created with id = " + dataSourceId);
		}else
		{
			System.out.println("Step1: Create Data Source fails");
		}
		
		Vector<String> dataSetCandidateNames = adminService.getDataSetCandidateNames4DataSource(dataSourceId);
		System.out.println("Step2: There are following data sets in current data source\n" + dataSetCandidateNames.toString() );
		// The full candidate list is passed on unfiltered, so registration covers every name the
		// data source reported.
		adminService.registerDataSets(dataSourceId, dataSetCandidateNames);
		System.out.println( "Step3:dataset and the columns are inserted" );
		// Prints all data sets first, then only those of the new data source, so the two listings
		// can be compared.
		Vector<DataSet> dataSets = adminService.getDataSets();
		System.out.println( StringUtils.join(dataSets, " ") );
		dataSets = adminService.getDataSets(dataSourceId);
		System.out.println( StringUtils.join(dataSets, " ") );
		adminService.getDataSource(dataSourceId);
		
		String userGroupName = "MyTestGroupName";
		String userGroupDescription = "my description";
		
			String testUserName = "testusername";
			String testPassword = "password";
			String email = "tester@example.com";
			String description = "some description";
			String userRole = UserRole.UserRole;
			
			String userGroupId = adminService.registerUserGroup(userGroupName, userGroupDescription);
			System.out.println("Step4:Group created " + userGroupId);
			
			// checkUser is called before and after registerUser. The printed lines show the user
			// changing from absent to present.
			if (false == adminService.checkUser(testUserName))
			{
				System.out.println(testUserName + " not exist");
			}
			String userId = adminService.registerUser(testUserName, testPassword, email, description, userRole, userGroupId);
			
			if (true == adminService.checkUser(testUserName))
			{
				System.out.println(testUserName + " exist");
			}
			
			
			System.out.println("Step5:User created " + userId);
			System.out.println( adminService.getUser(userId).getName() );
			
			String userGroupPrivilegeName = "Test User Group Priv";
			String privilege = UserGroupPrivilegeType.Analysis;
			// Ties the new group to the new data source with the Analysis privilege before the
			// per-user lookups that follow.
			String userGroupPrivilegeId = adminService.registerUserGroupPrivilege(userGroupId, userGroupName, dataSourceId, dataSourceName, privilege );
			adminService.getDataSource(dataSourceId);
			System.out.println( StringUtils.join(adminService.getDataSources(), " ") );
			System.out.println( adminService.getUserGroupPrivilege(userGroupPrivilegeId).getName() );
			
			System.out.println("Step7: user group priv is created " + userGroupPrivilegeId );
		
			EntityManagerService entityManagerService = new EntityManagerService();
			
			Vector<DataSource> fDataSources = entityManagerService.getDataSourcesByUser(userId);
			// Taking element 0 expects at least one entry. An empty Vector makes get(0) throw
			// ArrayIndexOutOfBoundsException, which stops the run before cleanup. The same holds
			// for the data set and attribute lookups below.
			DataSource fDataSource = fDataSources.get(0);
			
			System.out.println( fDataSource.getName() );
			Vector<DataSet> fDataSets = entityManagerService.getDataSetsByUser(userId, fDataSource.getId());
			DataSet fDataSet = fDataSets.get(0);
			
			System.out.println( fDataSet.getName()  );
			
			Vector<AttributeUserLocal> fAttributeUserLocals = entityManagerService.getAttributeUserLocals4DataSet(userId, fDataSource.getId(), fDataSet.getId());
			AttributeUserLocal fAttributeUserLocal = fAttributeUserLocals.get(0);
			System.out.println( "From DB: There are " + fAttributeUserLocals.size() + " attributes" );
			
			System.out.println("Update the properties");
			// The first attribute is given data-mining type Measurement and category IPAddress.
			// The reread list then prints true or false according to whether its first element's
			// category matches IPAddress, ignoring case.
			AttributeUserLocalProperties properties = new AttributeUserLocalProperties( AttributeDMType.Measurement,  AttributeCategory.IPAddress );
			entityManagerService.updateAttributeUserLocalByUser(userId, fDataSource.getId(), fDataSet.getId(), fAttributeUserLocal.getId(), properties);
			fAttributeUserLocals = entityManagerService.getAttributeUserLocals4DataSet(userId, fDataSource.getId(), fDataSet.getId());
			System.out.println( fAttributeUserLocals.get(0).getProperties().getAttributeCategory().equalsIgnoreCase(AttributeCategory.IPAddress) );
			// The same query is issued a second time; the label treats this read as served from
			// cache and prints the count again for comparison.
			fAttributeUserLocals = entityManagerService.getAttributeUserLocals4DataSet(userId, fDataSource.getId(), fDataSet.getId());
			System.out.println( "From Cache: There are " + fAttributeUserLocals.size() + " attributes" );
			
			System.out.println("Start testing of tableau service");
			
			TableauExecutorService tableauExecutorService = new TableauExecutorService();
			ShareEntityManager shareEntityManager = new ShareEntityManager();
			shareEntityManager.getUser(userId);
			// Columns and rows receive identical lists, with one FunctionedAttributeId using
			// NoneFunction for each attribute, in list order. For example, three attributes give
			// three entries in each list.
			Vector<FunctionedAttributeId> columnAttributeIds = new Vector<FunctionedAttributeId>();
			Vector<FunctionedAttributeId> rowAttributeIds = new Vector<FunctionedAttributeId>();
			for ( AttributeUserLocal attributeUserLocal : fAttributeUserLocals )
			{
				columnAttributeIds.add( new FunctionedAttributeId(FunctionType.NoneFunction, attributeUserLocal.getAttributeId() ) );
			}
				
			for ( AttributeUserLocal attributeUserLocal : fAttributeUserLocals )
			{
				rowAttributeIds.add( new FunctionedAttributeId(FunctionType.NoneFunction, attributeUserLocal.getAttributeId() ) );
			}
			
			Gson gson = new Gson();
			System.out.println("______________GSON____________");
			System.out.println(gson.toJson(columnAttributeIds));
			
			// Queries the graph types supported for this column and row selection on the user's
			// data source and data set. The result is only printed as JSON.
			VizGraphSupported supportedVizGraphs = tableauExecutorService.getVizGraphSupported(userId, fDataSource.getId(), fDataSet.getId(), columnAttributeIds, rowAttributeIds);
			
			System.out.println( "Support the viz graph" + gson.toJson(supportedVizGraphs));
			
			Vector<AttributeFilter> attributeFilters = new Vector<AttributeFilter>();
			
			// Both filters target the first column attribute. One pairs MaxFunction with EqualOp
			// against "22", the other pairs MinFunction with LessOp against "11". They are only
			// serialized to JSON here.
			AttributeFilter attributeFilter1 = new AttributeFilter( 
					FunctionType.MaxFunction, 	columnAttributeIds.get(0).getAttributeId(), Operator.EqualOp,"22");
			
			AttributeFilter attributeFilter2 = new AttributeFilter( 
					FunctionType.MinFunction, 	columnAttributeIds.get(0).getAttributeId(), Operator.LessOp,"11");
			
			
			System.out.println("______________GSON____________");
			Vector<AttributeFilter> v = new Vector<AttributeFilter>();
			v.add(attributeFilter1);
			v.add(attributeFilter2);
			System.out.print( gson.toJson(v) );
			
			
			// Cleanup starts with the user, then the group. Both exceptions from
			// unregisterUserGroup are printed and not rethrown, so the remaining removals still
			// run.
			adminService.unregisterUser(userId);
			try {
				adminService.unregisterUserGroup(userGroupId);
			} catch (BuildInUserGroupCanNotBeDeletedException e) {
				e.printStackTrace();
			} catch (CanNotDeleteUnemptyUserGroupException e) {
				e.printStackTrace();
			}
			System.out.println("Step6: user and user group are removed.");
			// The privilege and then the data source registered at the start are removed last. The
			// printed step labels do not follow execution order.
			adminService.unregisterUserGroupPrivilege(userGroupPrivilegeId);
			System.out.println("Stage8: user group priv is removed" + userGroupPrivilegeId);
			adminService.unregisterDataSource(dataSourceId);
			System.out.println("Step100:The environment is cleaned");
			
	}

}
