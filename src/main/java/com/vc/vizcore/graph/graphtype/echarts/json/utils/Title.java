/*
 * Chart title model; its text field serializes as the title's text.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils;

/**
 * {"text": "..."}
 */
public class Title {
	private String text;

	public Title(String text) {
		this.text = text;
	}
}
