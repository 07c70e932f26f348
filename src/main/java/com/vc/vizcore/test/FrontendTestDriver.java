/*
 * Walks the path a front end would take before visualization. AdminService sets up a data source,
 * its data sets, a group, a user and an Analysis privilege linking them. EntityManagerService then
 * reads the data sources, data sets and attributes visible to that user, updates one attribute's
 * properties and reads them back. Each read takes the first element of the previous result, so the
 * chain depends on each list being non-empty. Cleanup removes the user, group, privilege and data
 * source in that order.
 */
package com.vc.vizcore.test;

import com.vc.vizcore.admin.AdminService;
import com.vc.vizcore.common.AttributeCategory;
import com.vc.vizcore.common.AttributeDMType;
import com.vc.vizcore.common.DataSourceType;
import com.vc.vizcore.common.UserGroupPrivilegeType;
import com.vc.vizcore.common.UserRole;
import com.vc.vizcore.entity.EntityManagerService;
import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.entity.local.AttributeUserLocalProperties;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.exception.BuildInUserGroupCanNotBeDeletedException;
import com.vc.vizcore.exception.CanNotDeleteUnemptyUserGroupException;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class FrontendTestDriver {
    public static void main(String[] args) {

        // Checks the system before visualization.
        checkBeforeViz();

    }


    /**
     * Every id used by the user-scoped EntityManagerService calls comes from the AdminService
     * registrations earlier in this method, so those steps must run first.
     */
    public static void checkBeforeViz() {

        String dataSourceType = DataSourceType.MySQL;
        String ip = "localhost";
        Integer port = 3306;
        String databaseName = "viz_backend";
        String userName = "root";
        String password = "123456";
        String dataSourceName = "viz_backend data source";
        String dataSourceDescription = "a test";
        // Empty, so the data source carries no extra connection parameters.
        Map<String, String> parameters = new HashMap<>();

        AdminService adminService = new AdminService();
        // All setup, checks and cleanup run only if this returns true.
        boolean bVerify = adminService.verifyDataSource(dataSourceType, ip, port, databaseName, userName, password);


        if (bVerify) {
            System.out.println("Connection is verifed");
            String dataSourceId = adminService.registerDataSource(dataSourceType, ip, port, databaseName, userName, password, dataSourceName, dataSourceDescription, parameters);
            // Either branch continues, so a null id would reach every later call.
            if (dataSourceId != null) {
                System.out.println("Step1: Data Source is created with id = " + dataSourceId);
            } else {
                System.out.println("Step1: Create Data Source fails");
            }
            Vector<String> dataSetCandidateNames = adminService.getDataSetCandidateNames4DataSource(dataSourceId);
            System.out.println("Step2: There are following data sets in current data source\n" + dataSetCandidateNames.toString());
            // Registers all candidate data sets, which the user-scoped reads below depend on.
            adminService.registerDataSets(dataSourceId, dataSetCandidateNames);

            System.out.println("Step3:dataset and the columns are inserted");
            Vector<DataSet> dataSets = adminService.getDataSets();
            System.out.println(StringUtils.join(dataSets, " "));
            dataSets = adminService.getDataSets(dataSourceId);
            System.out.println(StringUtils.join(dataSets, " "));
            adminService.getDataSource(dataSourceId);

            String userGroupName = "MyTestGroupName";
            String userGroupDescription = "my description";
            // The group id is used for the user, the privilege and the group removal at the end.
            String userGroupId = adminService.registerUserGroup(userGroupName, userGroupDescription);
            System.out.println("Step4:Group created " + userGroupId);

            String testUserName = "testusername";
            String testPassword = "password";
            String email = "aa@aa.com";
            String description = "some description";
            String userRole = UserRole.UserRole;

            // A line is printed only when the user is absent before registration and present after
            // it.
            if (false == adminService.checkUser(testUserName))
                System.out.println(testUserName + " not exist");

            String userId = adminService.registerUser(testUserName, testPassword, email, description, userRole, userGroupId);

            if (true == adminService.checkUser(testUserName))
                System.out.println(testUserName + " exist");

            System.out.println("Step5:User created " + userId);

            System.out.println(adminService.getUser(userId).getName());

            String userGroupPrivilegeName = "Test User Group Priv";
            String privilege = UserGroupPrivilegeType.Analysis;
            // Registered before any user-scoped read, linking the Step 4 group to the Step 1 data
            // source at Analysis level.
            String userGroupPrivilegeId = adminService.registerUserGroupPrivilege(userGroupId, userGroupName, dataSourceId, dataSourceName, privilege);

            adminService.getDataSource(dataSourceId);
            System.out.println(StringUtils.join(adminService.getDataSources(), " "));

            System.out.println(adminService.getUserGroupPrivilege(userGroupPrivilegeId).getName());
            System.out.println("Step7: user group priv is created " + userGroupPrivilegeId);


            // From here on, reads go through EntityManagerService, keyed by the user id.
            EntityManagerService entityManagerService = new EntityManagerService();
            // Uses the first data source listed for this user; Vector.get(0) throws
            // ArrayIndexOutOfBoundsException if the list is empty.
            Vector<DataSource> fDataSources = entityManagerService.getDataSourcesByUser(userId);
            DataSource fDataSource = fDataSources.get(0);
            System.out.println(fDataSource.getName());

            // Lists data sets for this user within that data source and takes the first one, again
            // failing on an empty list.
            Vector<DataSet> fDataSets = entityManagerService.getDataSetsByUser(userId, fDataSource.getId());
            DataSet fDataSet = fDataSets.get(0);
            System.out.println(fDataSet.getName());

            // The size of this first read is printed with a "From DB" label, and its first
            // attribute is the one updated below.
            Vector<AttributeUserLocal> fAttributeUserLocals = entityManagerService.getAttributeUserLocals4DataSet(userId, fDataSource.getId(), fDataSet.getId());
            AttributeUserLocal fAttributeUserLocal = fAttributeUserLocals.get(0);
            System.out.println("From DB: There are " + fAttributeUserLocals.size() + " attributes");

            System.out.println("Update the properties");


            // New properties: data-mapping type Measurement and category IPAddress.
            AttributeUserLocalProperties properties = new AttributeUserLocalProperties(AttributeDMType.Measurement, AttributeCategory.IPAddress);
            entityManagerService.updateAttributeUserLocalByUser(userId, fDataSource.getId(), fDataSet.getId(), fAttributeUserLocal.getId(), properties);
            // Re-read after the update so the check below sees the stored properties, not the
            // local object.
            fAttributeUserLocals = entityManagerService.getAttributeUserLocals4DataSet(userId, fDataSource.getId(), fDataSet.getId());

            // Prints true when the first attribute's category now equals IPAddress, ignoring case.
            System.out.println(fAttributeUserLocals.get(0).getProperties().getAttributeCategory().equalsIgnoreCase(AttributeCategory.IPAddress));

            // The same call again; its size is printed with a "From Cache" label so the two counts
            // can be compared.
            fAttributeUserLocals = entityManagerService.getAttributeUserLocals4DataSet(userId, fDataSource.getId(), fDataSet.getId());
            System.out.println("From Cache: There are " + fAttributeUserLocals.size() + " attributes");


            // User first, then group; either checked exception from unregisterUserGroup is printed
            // and cleanup continues.
            adminService.unregisterUser(userId);
            try {
                adminService.unregisterUserGroup(userGroupId);
            } catch (BuildInUserGroupCanNotBeDeletedException e) {
                e.printStackTrace();
            } catch (CanNotDeleteUnemptyUserGroupException e) {
                e.printStackTrace();
            }
            System.out.println("Step6: user and user group are removed.");


            // The privilege is removed after the group it names and before the data source it
            // points to.
            adminService.unregisterUserGroupPrivilege(userGroupPrivilegeId);
            System.out.println("Stage8: user group priv is removed" + userGroupPrivilegeId);


            // The data source is removed last.
            adminService.unregisterDataSource(dataSourceId);
            System.out.println("Step100:The environment is cleaned");

        } else {
            System.out.print("Connection fails");
        }
    }


}
