/*
 * Sets up a MySQL data source through AdminService and then exercises EntityManagerService against
 * it. It reads the attributes of the first data set and lists every data category's format. It
 * also checks that looking a user up by name gives back the id that registration returned. The
 * AdminService calls register the data source, its data sets, a group and a user, and later remove
 * them; the EntityManagerService calls read what those registrations produced. Output goes to the
 * console, with one assert on the attribute count.
 */
package com.vc.vizcore.test;

import com.vc.vizcore.admin.AdminService;
import com.vc.vizcore.common.DataSourceType;
import com.vc.vizcore.common.UserGroupPrivilegeType;
import com.vc.vizcore.common.UserRole;
import com.vc.vizcore.entity.EntityManagerService;
import com.vc.vizcore.entity.share.Attribute;
import com.vc.vizcore.entity.share.DataCategory;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.exception.BuildInUserGroupCanNotBeDeletedException;
import com.vc.vizcore.exception.CanNotDeleteUnemptyUserGroupException;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class EntityManagerServiceDriver {

    public static void main(String args[]) {
        String dataSourceType = DataSourceType.MySQL;
        String ip = "localhost";
        Integer port = 3306;
        String databaseName = "viz_backend";
        String userName = "root";
        String password = "123456";
        String dataSourceName = "viz_backend data source";
        String dataSourceDescription = "a test";
        // Passed empty to registerDataSource, so no extra connection parameters are set.
        Map<String, String> parameters = new HashMap<>();

        AdminService adminService = new AdminService();
        // Every step below depends on this check; a false result skips straight to printing
        // "Connection fails".
        boolean bVerify = adminService.verifyDataSource(dataSourceType, ip, port, databaseName, userName, password);

        if (bVerify) {
            System.out.println("Connection is verifed");
            String dataSourceId = adminService.registerDataSource(dataSourceType, ip, port, databaseName, userName, password, dataSourceName, dataSourceDescription, parameters);
            // Either branch continues, so a null id would reach
            // getDataSetCandidateNames4DataSource and every later call.
            if (dataSourceId != null) {
                System.out.println("Step1: Data Source is created with id = " + dataSourceId);
            } else {
                System.out.println("Step1: Create Data Source fails");
            }
            Vector<String> dataSetCandidateNames = adminService.getDataSetCandidateNames4DataSource(dataSourceId);
            System.out.println("Step2: There are following data sets in current data source\n" + dataSetCandidateNames.toString());
            // Registers every candidate name found for this data source.
            adminService.registerDataSets(dataSourceId, dataSetCandidateNames);

            System.out.println("Step3:dataset and the columns are inserted");
            Vector<DataSet> dataSets = adminService.getDataSets();
            System.out.println(StringUtils.join(dataSets, " "));
            dataSets = adminService.getDataSets(dataSourceId);
            System.out.println(StringUtils.join(dataSets, " "));


            System.out.println("Step 3.1: check EntityManagerService.getAttributes4DataSet");
            // A separate service object used only for the read-back checks; AdminService still
            // does all registration and removal.
            EntityManagerService service = new EntityManagerService();

            // Takes the first data set of this data source; Vector.get(0) throws
            // ArrayIndexOutOfBoundsException if the list is empty.
            Vector<Attribute> attributes = service.getAttributes4DataSet(dataSourceId, dataSets.get(0).getId());
            // Java asserts run only when the JVM is started with -ea; without it this line checks
            // nothing.
            assert (attributes.size() > 0);

            // Fetched without any data source or user argument, and each category's getFormat
            // value is printed on its own line.
            Vector<DataCategory> dataCategories = service.getDataCategories();

            for (int i = 0; i < dataCategories.size(); i++) {
                System.out.println(dataCategories.get(i).getFormat());
            }

            String userGroupName = "MyTestGroupName";
            String userGroupDescription = "my description";
            String userGroupId = adminService.registerUserGroup(userGroupName, userGroupDescription);
            System.out.println("Step4:Group created " + userGroupId);

            String testUserName = "testusername";
            String testPassword = "password";
            String email = "aa@aa.com";
            String description = "some description";
            String userRole = UserRole.UserRole;

            // Unlike the other drivers, no checkUser call surrounds this registration.
            String userId = adminService.registerUser(testUserName, testPassword, email, description, userRole, userGroupId);

            System.out.println("Step5:User created " + userId);
            System.out.println(adminService.getUser(userId).getName());


            // Looks the user up by name and compares the result, ignoring case, with the id
            // registerUser returned; the printed boolean is true when they match.
            System.out.println("Let's check them" + service.getUserIdByUserName(testUserName).equalsIgnoreCase(userId));

            // The user is removed before the group; either checked exception from
            // unregisterUserGroup is printed and execution goes on.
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
            // Registered at Analysis level with the Step 4 group id and name and the Step 1 data
            // source id and name; this driver never updates it.
            String userGroupPrivilegeId = adminService.registerUserGroupPrivilege(userGroupId, userGroupName, dataSourceId, dataSourceName, privilege);

            adminService.getDataSource(dataSourceId);
            System.out.println(StringUtils.join(adminService.getDataSources(), " "));

            System.out.println(adminService.getUserGroupPrivilege(userGroupPrivilegeId).getName());
            System.out.println("Step7: user group priv is created " + userGroupPrivilegeId);

            adminService.unregisterUserGroupPrivilege(userGroupPrivilegeId);
            System.out.println("Stage8: user group priv is removed" + userGroupPrivilegeId);


            // Unregistered last, after the privilege that referenced this id has been removed.
            adminService.unregisterDataSource(dataSourceId);
            System.out.println("Step100:The environment is cleaned");

        } else {
            System.out.print("Connection fails");
        }
    }
}
