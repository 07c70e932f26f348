package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

/**
 * Pie slice labels, shown by default with the slice name and its share.
 */
public class DataLabels {
	private String enabled;
	private String format;

	public DataLabels() {
		this.enabled = "true";
		this.format = "<b>{point.name}</b>: {point.percentage:.1f} %";
	}
}
