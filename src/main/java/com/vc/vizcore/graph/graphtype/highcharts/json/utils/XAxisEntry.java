package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

import java.util.Vector;

/**
 * One x axis of a chart that takes a list of them: {"categories": [...]}
 */
public class XAxisEntry {
	private Vector<String> categories;

	public XAxisEntry(Vector<String> categories) {
		this.categories = categories;
	}
}
