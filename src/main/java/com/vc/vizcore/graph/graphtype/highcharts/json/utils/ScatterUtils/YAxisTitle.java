/*
 * Holds one axis title text in the scatter utils package.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils.ScatterUtils;

/**
 * {"text": "..."}
 */
public class YAxisTitle {
	private String text;

	public YAxisTitle(String text) {
		this.text = text;
	}
}
