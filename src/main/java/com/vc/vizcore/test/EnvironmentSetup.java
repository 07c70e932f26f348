/*
 * Builds a standing test environment through AdminService on a local MySQL database: a data
 * source, all its data sets, a group, one user in it and an Analysis privilege linking the group
 * to the data source. Unlike the drivers, it removes nothing, so everything it registers stays in
 * place after main returns. Each registration takes ids returned by the previous ones, so the call
 * order is fixed.
 */
package com.vc.vizcore.test;

import com.vc.vizcore.admin.AdminService;
import com.vc.vizcore.common.DataSourceType;
import com.vc.vizcore.common.UserGroupPrivilegeType;
import com.vc.vizcore.common.UserRole;
import com.vc.vizcore.entity.share.DataSet;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class EnvironmentSetup {

    public static void main(String args[]) {
        String dataSourceType = DataSourceType.MySQL;
        String ip = "localhost";
        Integer port = 3306;
        String databaseName = "viz_backend";
        String userName = "root";
        String password = "123456";
        String dataSourceName = "viz_backend data source";
        String dataSourceDescription = "a test";
        // No extra parameters are supplied when registering the data source.
        Map<String, String> parameters = new HashMap<>();

        AdminService adminService = new AdminService();
        // Setup proceeds only when this returns true; otherwise just "Connection fails" is
        // printed.
        boolean bVerify = adminService.verifyDataSource(dataSourceType, ip, port, databaseName, userName, password);

        if (bVerify) {
            System.out.println("Connection is verifed");
            String dataSourceId = adminService.registerDataSource(dataSourceType, ip, port, databaseName, userName, password, dataSourceName, dataSourceDescription, parameters);
            // Both branches continue, so a null id would still be passed to the data set calls
            // below.
            if (dataSourceId != null)
            {
                System.out.println("Step1: Data Source is created with id = " + dataSourceId);
            }else
            {
                System.out.println("Step1: Create Data Source fails");
            }
            Vector<String> dataSetCandidateNames = adminService.getDataSetCandidateNames4DataSource(dataSourceId);
            System.out.println("Step2: There are following data sets in current data source\n" + dataSetCandidateNames.toString());
            // Registers every candidate data set name the data source reported.
            adminService.registerDataSets(dataSourceId, dataSetCandidateNames);

            System.out.println("Step3:dataset and the columns are inserted");
            Vector<DataSet> dataSets = adminService.getDataSets();
            System.out.println(StringUtils.join(dataSets, " "));
            dataSets = adminService.getDataSets(dataSourceId);
            System.out.println(StringUtils.join(dataSets, " "));

            String userGroupName = "MyTestGroupName";
            String userGroupDescription = "my description";
            // The group id returned here is needed by both registerUser and
            // registerUserGroupPrivilege.
            String userGroupId = adminService.registerUserGroup(userGroupName, userGroupDescription);
            System.out.println("Step4:Group created " + userGroupId);

            String testUserName = "testusername";
            String testPassword = "password";
            String email = "aa@aa.com";
            String description = "some description";
            String userRole = UserRole.UserRole;

            // Prints "not exist" only when the user is absent before registration, and "exist"
            // below only when present after it.
            if(false== adminService.checkUser(testUserName))
                System.out.println(testUserName + " not exist");

            // The user is placed in the group created above, with the plain user role.
            String userId = adminService.registerUser(testUserName, testPassword, email, description, userRole, userGroupId);

            if(true== adminService.checkUser(testUserName))
                System.out.println(testUserName + " exist");

            System.out.println("Step5:User created " + userId);

            System.out.println(adminService.getUser(userId).getName());

            String userGroupPrivilegeName = "Test User Group Priv";
            String privilege = UserGroupPrivilegeType.Analysis;
            // The returned privilege id is not kept, so this privilege can only be found again by
            // listing.
            adminService.registerUserGroupPrivilege(userGroupId, userGroupName, dataSourceId, dataSourceName, privilege);

            // Prints every registered data source, joined by single spaces.
            adminService.getDataSource(dataSourceId);
            System.out.println(StringUtils.join(adminService.getDataSources(), " "));

        }else
        {
            System.out.print("Connection fails");
        }
    }
}
