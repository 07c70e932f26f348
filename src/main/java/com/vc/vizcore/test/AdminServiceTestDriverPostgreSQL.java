/*
 * Makes the same scripted AdminService pass as the MySQL driver, but against a local PostgreSQL
 * database on port 5432 with its own database name and login. Each step depends on ids from an
 * earlier one: a data source id feeds the data set calls, a group id feeds user registration, and
 * both feed the group privilege. Resources are released in reverse: user, group, privilege, then
 * the data source itself. Results are only printed, never asserted.
 */
package com.vc.vizcore.test;

import com.vc.vizcore.admin.AdminService;
import com.vc.vizcore.common.DataSourceType;
import com.vc.vizcore.common.UserGroupPrivilegeType;
import com.vc.vizcore.common.UserRole;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.exception.BuildInUserGroupCanNotBeDeletedException;
import com.vc.vizcore.exception.CanNotDeleteUnemptyUserGroupException;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class AdminServiceTestDriverPostgreSQL {
    public static void main(String args[]) {
        String dataSourceType = DataSourceType.PostgreSQL;
        String ip = "localhost";
        Integer port = 5432;
        String databaseName = "test";
        String userName = "demo_user";
        String password = "123456";
        String dataSourceName = "viz_backend data source";
        String dataSourceDescription = "a test";
        // Empty map: no driver-specific connection parameters are passed for PostgreSQL.
        Map<String, String> parameters = new HashMap<>();

        AdminService adminService = new AdminService();
        // The whole scenario is gated on this connectivity check; if it fails, only "Connection
        // fails" is printed, without a trailing newline.
        boolean bVerify = adminService.verifyDataSource(dataSourceType, ip, port, databaseName, userName, password);

        if (bVerify) {
            System.out.println("Connection is verifed");
            String dataSourceId = adminService.registerDataSource(dataSourceType, ip, port, databaseName, userName, password, dataSourceName, dataSourceDescription, parameters);
            // Both branches fall through to Step 2, so a failed registration still reaches the
            // data set calls with a null id.
            if (dataSourceId != null)
            {
                System.out.println("Step1: Data Source is created with id = " + dataSourceId);
            }else
            {
                System.out.println("Step1: Create Data Source fails");
            }
            // The names are fetched and then registered as a batch, so the registered data sets
            // are exactly what this call returned.
            Vector<String> dataSetCandidateNames = adminService.getDataSetCandidateNames4DataSource(dataSourceId);
            System.out.println("Step2: There are following data sets in current data source\n" + dataSetCandidateNames.toString());
            adminService.registerDataSets(dataSourceId, dataSetCandidateNames);

            System.out.println("Step3:dataset and the columns are inserted");
            // The unfiltered list is printed first and then the list for this data source id, so
            // the two can be compared on the console.
            Vector<DataSet> dataSets = adminService.getDataSets();
            System.out.println(StringUtils.join(dataSets, " "));
            dataSets = adminService.getDataSets(dataSourceId);
            System.out.println(StringUtils.join(dataSets, " "));
            adminService.getDataSource(dataSourceId);

            String userGroupName = "MyTestGroupName";
            String userGroupDescription = "my description";
            // The returned group id is reused for the user, the group removal and the privilege
            // below.
            String userGroupId = adminService.registerUserGroup(userGroupName, userGroupDescription);
            System.out.println("Step4:Group created " + userGroupId);

            String testUserName = "testusername";
            String testPassword = "password";
            String email = "aa@aa.com";
            String description = "some description";
            String userRole = UserRole.UserRole;

            // Calling checkUser on both sides of registerUser shows the user moving from absent to
            // present; nothing is printed if either check goes the other way.
            if(false== adminService.checkUser(testUserName))
                System.out.println(testUserName + " not exist");

            String userId = adminService.registerUser(testUserName, testPassword, email, description, userRole, userGroupId);

            if(true== adminService.checkUser(testUserName))
                System.out.println(testUserName + " exist");

            System.out.println("Step5:User created " + userId);

            System.out.println(adminService.getUser(userId).getName());

            // User first, then group; either exception from unregisterUserGroup is printed and the
            // run continues.
            adminService.unregisterUser(userId);
            try {
                adminService.unregisterUserGroup(userGroupId);
            } catch (BuildInUserGroupCanNotBeDeletedException e) {
                e.printStackTrace();
            } catch (CanNotDeleteUnemptyUserGroupException e) {
                e.printStackTrace();
            }
            System.out.println("Step6: user and user group are removed.");

            String userGroupPrivilegeName = "Test User Group Priv";
            String privilege = UserGroupPrivilegeType.Analysis;
            // The privilege links the Step 4 group id and name to the Step 1 data source id and
            // name, starting at the Analysis level.
            String userGroupPrivilegeId = adminService.registerUserGroupPrivilege(userGroupId, userGroupName, dataSourceId, dataSourceName, privilege);
            // Lowered to NoAccess right away; getUserGroupPrivilege below reads the record back by
            // the same id.
            adminService.updateUserGroupPrivilege(userGroupPrivilegeId, UserGroupPrivilegeType.NoAccess);

            adminService.getDataSource(dataSourceId);
            System.out.println(StringUtils.join(adminService.getDataSources(), " "));

            System.out.println(adminService.getUserGroupPrivilege(userGroupPrivilegeId).getName());
            System.out.println("Step7: user group priv is created " + userGroupPrivilegeId);

            // The privilege is removed before the data source it refers to.
            adminService.unregisterUserGroupPrivilege(userGroupPrivilegeId);
            System.out.println("Stage8: user group priv is removed" + userGroupPrivilegeId);


            // Final cleanup; "Step100" marks the end of the run.
            adminService.unregisterDataSource(dataSourceId);
            System.out.println("Step100:The environment is cleaned");

        }else
        {
            System.out.print("Connection fails");
        }
    }
}
