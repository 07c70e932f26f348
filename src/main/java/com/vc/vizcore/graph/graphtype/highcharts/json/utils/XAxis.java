/*
 * Holds the category labels; series values match them by position.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

import java.util.Vector;

/**
 * {"categories": ["Jan", "Feb", ...]}
 */
public class XAxis {
	private Vector<String> categories;

	public XAxis(Vector<String> categories) {
		this.categories = categories;
	}
}
