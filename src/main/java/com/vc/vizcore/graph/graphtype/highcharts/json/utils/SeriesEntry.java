/*
 * Holds a named value list that is built either whole or one value at a time.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

import java.util.Vector;

/**
 * {"name": "...", "data": [1.0, 2.0, ...]}, one value per x axis category.
 */
public class SeriesEntry {
	private String name;
	private Vector<Float> data;

	public SeriesEntry(String name) {
		// Starts from an empty vector so that appendData has a list to add to.
		this(name, new Vector<Float>());
	}

	public SeriesEntry(String name, Vector<Float> data) {
		this.name = name;
		this.data = data;
	}

	public void appendData(Float value) {
		// Adds at the end, so values must arrive in category order.
		data.add(value);
	}
}
