/*
 * Runs one scripted pass over AdminService against a local MySQL database and prints a numbered
 * step line after each call. Control runs straight down main: verify the connection, then register
 * a data source and its data sets. Next it creates a group with one user in it, removes them, and
 * creates a group privilege on the data source, downgrades it and removes it. Last it unregisters
 * the data source. Later calls take the ids returned by earlier register calls, so the steps must
 * keep this order. Nothing is asserted, and success is judged only from the console output.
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

public class AdminServiceTestDriver {

    public static void main(String args[]) {
        String dataSourceType = DataSourceType.MySQL;
        String ip = "localhost";
        Integer port = 3306;
        String databaseName = "viz_backend";
        String userName = "root";
        String password = "123456";
        String dataSourceName = "viz_backend data source";
        String dataSourceDescription = "a test";
        // Left empty, so the data source is registered with no extra connection parameters.
        Map<String, String> parameters = new HashMap<>();

        AdminService adminService = new AdminService();
        // Everything below runs only when this returns true; otherwise the run prints a failure
        // message and registers nothing.
        boolean bVerify = adminService.verifyDataSource(dataSourceType, ip, port, databaseName, userName, password);

        if (bVerify) {
            System.out.println("Connection is verifed");
            String dataSourceId = adminService.registerDataSource(dataSourceType, ip, port, databaseName, userName, password, dataSourceName, dataSourceDescription, parameters);
            // Execution goes on either way, so a null id would be handed to every later call that
            // takes dataSourceId.
            if (dataSourceId != null) {
                System.out.println("Step1: Data Source is created with id = " + dataSourceId);
            } else {
                System.out.println("Step1: Create Data Source fails");
            }
            // Every candidate name returned here is passed unchanged to registerDataSets, so all
            // of them get registered.
            Vector<String> dataSetCandidateNames = adminService.getDataSetCandidateNames4DataSource(dataSourceId);
            System.out.println("Step2: There are following data sets in current data source\n" + dataSetCandidateNames.toString());
            adminService.registerDataSets(dataSourceId, dataSetCandidateNames);

            System.out.println("Step3:dataset and the columns are inserted");
            // The no-argument getDataSets result is printed first and then the overload taking
            // this data source's id, so both lists appear one after the other, joined by single
            // spaces.
            Vector<DataSet> dataSets = adminService.getDataSets();
            System.out.println(StringUtils.join(dataSets, " "));
            dataSets = adminService.getDataSets(dataSourceId);
            System.out.println(StringUtils.join(dataSets, " "));
            adminService.getDataSource(dataSourceId);

            String userGroupName = "MyTestGroupName";
            String userGroupDescription = "my description";
            String userGroupId = adminService.registerUserGroup(userGroupName, userGroupDescription);
            System.out.println("Step4:Group created " + userGroupId);

            String testUserName = "testusername";
            String testPassword = "password";
            String email = "aa@aa.com";
            String description = "some description";
            String userRole = UserRole.UserRole;

            // The check runs once before and once after registerUser; a line is printed only when
            // it is false before and true after.
            if(false== adminService.checkUser(testUserName))
                System.out.println(testUserName + " not exist");

            String userId = adminService.registerUser(testUserName, testPassword, email, description, userRole, userGroupId);

            if(true== adminService.checkUser(testUserName))
                System.out.println(testUserName + " exist");

            System.out.println("Step5:User created " + userId);

            System.out.println(adminService.getUser(userId).getName());

            // The user is unregistered before its group; either checked exception from
            // unregisterUserGroup is printed and the run goes on to the privilege step.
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
            // Takes userGroupId and userGroupName from Step 4 and the data source id and name from
            // Step 1.
            String userGroupPrivilegeId = adminService.registerUserGroupPrivilege(userGroupId, userGroupName, dataSourceId, dataSourceName, privilege);
            // Changes the privilege just registered from Analysis to NoAccess before it is read
            // back by id below.
            adminService.updateUserGroupPrivilege(userGroupPrivilegeId, UserGroupPrivilegeType.NoAccess);

            adminService.getDataSource(dataSourceId);
            System.out.println(StringUtils.join(adminService.getDataSources(), " "));

            System.out.println(adminService.getUserGroupPrivilege(userGroupPrivilegeId).getName());
            System.out.println("Step7: user group priv is created " + userGroupPrivilegeId);

            adminService.unregisterUserGroupPrivilege(userGroupPrivilegeId);
            System.out.println("Stage8: user group priv is removed" + userGroupPrivilegeId);


            // Runs after every call that used dataSourceId has finished.
            adminService.unregisterDataSource(dataSourceId);
            System.out.println("Step100:The environment is cleaned");

        }else
        {
            System.out.print("Connection fails");
        }
    }
}
