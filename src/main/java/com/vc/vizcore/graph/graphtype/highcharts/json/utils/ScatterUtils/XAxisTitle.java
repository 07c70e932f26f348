/*
 * Holds one axis title text in the scatter utils package.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils.ScatterUtils;

/**
 * {"text": "..."}
 */
public class XAxisTitle {
	private String text;

	public XAxisTitle(String text) {
		this.text = text;
	}
}
