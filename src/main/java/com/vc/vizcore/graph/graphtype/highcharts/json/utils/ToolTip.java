/*
 * Holds the tooltip point format string. The no-arg template uses Highcharts placeholders for
 * series name, y value and percentage to one decimal place.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

public class ToolTip {
	private String pointFormat;

	public ToolTip(String pointFormat) {
		this.pointFormat = pointFormat;
	}
	
	public ToolTip() {
		this.pointFormat = "{series.name}: <b>{point.y}: <b>{point.percentage:.1f}%</b>";
	}

	public String getPointFormat() {
		return pointFormat;
	}

	public void setPointFormat(String pointFormat) {
		this.pointFormat = pointFormat;
	}

}
