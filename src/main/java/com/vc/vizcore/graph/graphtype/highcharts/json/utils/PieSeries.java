/*
 * Describes one named pie series with its list of slice entries and a colorByPoint flag stored as
 * a string. The two-argument constructor sets that flag to "true".
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

import java.util.Vector;

public   class PieSeries {

	private String name;

	private String colorByPoint;

	/**
	 * Stored by reference, so slices the caller adds later still appear when the series is
	 * serialized.
	 */
	private Vector<PieSeriesEntry> data;

	public PieSeries(String name, String colorByPoint, Vector<PieSeriesEntry> data) {
		this.name = name;
		this.colorByPoint = colorByPoint;
		this.data = data;
	}

	public PieSeries(String name, Vector<PieSeriesEntry> data) {
		this.name = name;
		this.colorByPoint = "true";
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getColorByPoint() {
		return colorByPoint;
	}

	public void setColorByPoint(String colorByPoint) {
		this.colorByPoint = colorByPoint;
	}

	public Vector<PieSeriesEntry> getData() {
		return data;
	}

	public void setData(Vector<PieSeriesEntry> data) {
		this.data = data;
	}

}
