/*
 * Legend model; data lists the series names the legend shows.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils;

import java.util.Vector;

/**
 * {"data": ["series name", ...]}
 */
public class Legend {
	private Vector<String> data;

	public Legend(Vector<String> data) {
		this.data = data;
	}
}
