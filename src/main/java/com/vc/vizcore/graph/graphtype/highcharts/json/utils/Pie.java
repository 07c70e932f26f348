/*
 * Holds pie plot settings that Gson writes out as JSON. The no-arg constructor fills in defaults:
 * point selection on, a pointer cursor, a default DataLabels and legend display on. PlotOptions'
 * no-arg constructor relies on these defaults.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

public class Pie {
	/**
	 * The flags are kept as the strings "true" or "false", so Gson emits them as JSON strings
	 * rather than booleans.
	 */
	private String allowPointSelect;

	private String cursor;

	private DataLabels dataLabels;

	private String showInLegend;

	public Pie(String allowPointSelect, String cursor, DataLabels dataLabels, String showInLegend) {
		this.allowPointSelect = allowPointSelect;
		this.cursor = cursor;
		this.dataLabels = dataLabels;
		this.showInLegend = showInLegend;
	}
	
	public Pie() {
		this.allowPointSelect = "true";
		this.cursor = "pointer";
		// The label settings come from the no-arg constructor of DataLabels.
		this.dataLabels = new DataLabels();
		this.showInLegend = "true";
	}

	public String getAllowPointSelect() {
		return allowPointSelect;
	}

	public void setAllowPointSelect(String allowPointSelect) {
		this.allowPointSelect = allowPointSelect;
	}

	public String getCursor() {
		return cursor;
	}

	public void setCursor(String cursor) {
		this.cursor = cursor;
	}

	public DataLabels getDataLabels() {
		return dataLabels;
	}

	public void setDataLabels(DataLabels dataLabels) {
		this.dataLabels = dataLabels;
	}

	public String getShowInLegend() {
		return showInLegend;
	}

	public void setShowInLegend(String showInLegend) {
		this.showInLegend = showInLegend;
	}

}
