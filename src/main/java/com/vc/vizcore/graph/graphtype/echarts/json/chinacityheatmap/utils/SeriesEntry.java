package com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils;

import java.util.Vector;

/**
 * A heat map series of [longitude, latitude, value] points on the geo map.
 */
public class SeriesEntry {
	private String name;
	private String type;
	private String coordinateSystem;
	private Vector<Float[]> data;

	public SeriesEntry(String name, Vector<Float[]> data) {
		this.name = name;
		this.type = "heatmap";
		this.coordinateSystem = "geo";
		this.data = data;
	}
}
