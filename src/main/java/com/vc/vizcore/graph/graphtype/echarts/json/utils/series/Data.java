/*
 * Pairs a region name with its value, both kept as strings, so the value is serialized in quotes.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils.series;

/**
 * One region's value: {"name": "...", "value": "..."}
 */
public class Data {
	private String name;
	private String value;

	public Data(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
