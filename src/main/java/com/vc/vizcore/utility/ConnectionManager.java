package com.vc.vizcore.utility;

import java.sql.Connection;
import java.sql.DriverManager;

import org.apache.log4j.Logger;

public class ConnectionManager {
	private static final Logger logger = Logger.getLogger(ConnectionManager.class);
	
	
	//driver, url and credentials are read from configuration keys prefixed with the upper-cased database name
	public static Connection getConnection(String databaseName) {
	    // Keys are the upper-cased database name plus a suffix, e.g. "viz" reads
	    // VIZ_DRIVER_CLASS_NAME and VIZ_DB_URL. A null databaseName throws before the try block.
	    String driver = Configuration.getValue(databaseName.toUpperCase() + "_DRIVER_CLASS_NAME");
	    String url = Configuration.getValue(databaseName.toUpperCase() + "_DB_URL");
	    String userName = Configuration.getValue(databaseName.toUpperCase() + "_USERNAME");
	    String password = Configuration.getValue(databaseName.toUpperCase() + "_PASSWORD");
	    Connection conn = null;
	    try {
	        // Loading the class registers the driver with DriverManager for drivers that do not
	        // register themselves.
	        Class.forName(driver);
	        conn = DriverManager.getConnection(url, userName, password);
	    } catch (Exception e) {
	        logger.error("getConnection", e);
	        e.printStackTrace();
	        // Any failure, including a missing driver class or bad credentials, yields null;
	        // callers must check before use.
	        conn = null;
	    }

	    return conn;
	}
	
	
	//provide a method to create connection for a given parameters
	//assume that the database type is MySQL
	public static Connection getMySQLConnection(String hostName, int port, String databaseName, String userName, String password) {


		// Returns null on failure, as getConnection does.
		Connection conn = null;
		   try {
			   //load driver
		       Class.forName("com.mysql.jdbc.Driver");

		       //connectio string. eg: "jdbc:mysql://localhost:3306/"
		       String url = "jdbc:mysql://" + hostName + ":" + port + "/" + databaseName;
		       //get conn
		       conn = DriverManager.getConnection( url,  userName, password);
		   } catch (Exception e) {
		       // The log line names host, port and database but leaves out the credentials.
		       logger.error("Get MySQL Connection " + hostName + ":" + port + " on database " + databaseName, e);
		       e.printStackTrace();
		       conn = null;
		   }
		   return conn;
		
		
	}
	
	//provide a method to create connection for a given parameters
	//assume that the database type is PostgreSQL
	public static Connection getPostgreSQLConnection(String hostName, int port, String databaseName, String userName, String password) {


		Connection conn = null;
		   try {
		       //load driver
		       Class.forName("org.postgresql.Driver");

		       //connectio string. eg: "jdbc:postgresql://localhost:5432/"
		       String url = "jdbc:postgresql://" + hostName + ":" + port + "/" + databaseName;
		       //get conn
		       conn = DriverManager.getConnection(url, userName, password);
		   } catch (Exception e) {
		       logger.error("Get PostgreSQL Connection " + hostName + ":" + port + " on database " + databaseName, e);
		       e.printStackTrace();
		       conn = null;
		   }
		   return conn;
		
		
	}
	

	
}
