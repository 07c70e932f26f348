/*
 * Loads the properties lazily on the first lookup and keeps them in a static field. The method is
 * synchronized so that concurrent first calls don't load the file twice.
 */
package com.vc.vizcore.utility;

import java.io.InputStream;
import java.util.Properties;

import org.apache.log4j.Logger;

/**
 * Settings read once from vizcore.properties on the classpath.
 */
public class Configuration {
	private static final Logger logger = Logger.getLogger(Configuration.class);

	private static Properties properties = null;

	public static synchronized String getValue(String key) {
		if (properties == null) {
			properties = new Properties();
			InputStream in = null;
			try {
				in = Configuration.class.getClassLoader().getResourceAsStream("vizcore.properties");
				// If the file is missing, the stream is null and load throws. The error is logged,
				// and properties stays set but empty, so the file is never reloaded and every key
				// returns null.
				properties.load(in);
			} catch (Exception e) {
				logger.error("Can not read vizcore.properties", e);
			} finally {
				if (in != null) {
					try {
						in.close();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
		return properties.getProperty(key);
	}
}
