package com.vc.vizcore.graph.graphtype.echarts.json.utils;

/**
 * The value range that the map colours span: {"min": 0, "max": 100}
 */
public class VisualMap {
	private Float min;
	private Float max;

	public VisualMap(Float min, Float max) {
		this.min = min;
		this.max = max;
	}
}
