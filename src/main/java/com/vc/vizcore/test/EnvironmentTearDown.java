/*
 * Removes every data source that AdminService.getDataSources returns, one unregister call per id.
 */
package com.vc.vizcore.test;

import com.vc.vizcore.admin.AdminService;
import com.vc.vizcore.entity.share.DataSource;

import java.util.Vector;

public class EnvironmentTearDown {
    public static void main(String args[]) {
        AdminService adminService = new AdminService();
        Vector<DataSource> dataSources = adminService.getDataSources();
        // An empty list skips the loop and just prints the closing message.
        for(DataSource dataSource:dataSources)
        {
            adminService.unregisterDataSource(dataSource.getId());
        }
        System.out.println("Environmeng Tear Down");
    }
}
