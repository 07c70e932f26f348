/*
 * Pairs a slice name with its value y, which is held as a boxed Float.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

/**
 * One slice: {"name": "...", "y": 1.0}
 */
public class PieSeriesEntry {
	private String name;
	private Float y;

	public PieSeriesEntry(String name, Float y) {
		this.name = name;
		this.y = y;
	}
}
