/*
 * Groups points under one name and color; each array in data is one point, read as x then y.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils.ScatterUtils;

import java.util.Vector;

/**
 * {"name": "...", "color": "rgba(...)", "data": [[x, y], ...]}
 */
public class SeriesEntry {
	private String name;
	private String color;
	private Vector<Float[]> data;

	public SeriesEntry(String name, String color, Vector<Float[]> data) {
		this.name = name;
		this.color = color;
		this.data = data;
	}
}
