/*
 * Nests a Title, so the axis label sits under title.text.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

/**
 * {"title": {"text": "..."}}
 */
public class YAxis {
	private Title title;

	public YAxis(Title title) {
		this.title = title;
	}
}
