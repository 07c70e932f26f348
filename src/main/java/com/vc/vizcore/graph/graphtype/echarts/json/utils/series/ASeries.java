/*
 * Map series model: the constructor fixes type to map and mapType to china with a default label,
 * leaving only name and data to the caller.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils.series;

import com.vc.vizcore.graph.graphtype.echarts.json.utils.series.ItemStyle.Label;

import java.util.Vector;

/**
 * A labelled map series over the provinces of China.
 */
public class ASeries {
	private String name;
	private String type;
	private String mapType;
	private Label label;
	private Vector<Data> data;

	public ASeries(String name, Vector<Data> data) {
		this.name = name;
		this.type = "map";
		this.mapType = "china";
		this.label = new Label();
		this.data = data;
	}
}
