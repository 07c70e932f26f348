package com.vc.vizcore.utility;

import java.util.UUID;

/**
 * Hands out ids that are unique across calls, processes and machines.
 */
public class GlobalIdGenerator {

	public static String getNextId() {
		return UUID.randomUUID().toString();
	}
}
