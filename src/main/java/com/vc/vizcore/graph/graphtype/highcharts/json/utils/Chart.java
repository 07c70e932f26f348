/*
 * Holds only the chart type string, which has no default value.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

/**
 * {"type": "line"}
 */
public class Chart {
	private String type;

	public Chart(String type) {
		this.type = type;
	}
}
