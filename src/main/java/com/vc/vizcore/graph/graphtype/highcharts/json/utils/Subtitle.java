/*
 * Holds only the subtitle text; it sets no other formatting options.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

/**
 * {"text": "..."}
 */
public class Subtitle {
	private String text;

	public Subtitle(String text) {
		this.text = text;
	}
}
