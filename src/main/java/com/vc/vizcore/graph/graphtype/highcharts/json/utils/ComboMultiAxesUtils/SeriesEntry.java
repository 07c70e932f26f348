package com.vc.vizcore.graph.graphtype.highcharts.json.utils.ComboMultiAxesUtils;

import java.util.Vector;

/**
 * {"name": "...", "type": "spline", "yAxis": 1, "data": [...]}; yAxis is the index of the axis the
 * series is drawn against. Without a type the chart's default type is used.
 */
public class SeriesEntry {
	private String name;
	private String type;
	private int yAxis;
	private Vector<Float> data;

	public SeriesEntry(String name, String type, int yAxis, Vector<Float> data) {
		this.name = name;
		this.type = type;
		this.yAxis = yAxis;
		this.data = data;
	}

	public SeriesEntry(String name, int yAxis, Vector<Float> data) {
		this(name, null, yAxis, data);
	}
}
