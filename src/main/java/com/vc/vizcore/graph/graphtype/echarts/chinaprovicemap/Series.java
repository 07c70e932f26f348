/*
 * Holds a named series and its data points, set through the constructor and read back by the
 * getters.
 */
package com.vc.vizcore.graph.graphtype.echarts.chinaprovicemap;

import com.vc.vizcore.graph.graphtype.echarts.json.utils.series.Data;

import java.util.Vector;

/**
 * One named series of province values.
 */
public class Series {
	private String name;
	private Vector<Data> data;

	/**
	 * Keeps the caller's vector reference itself, so later changes to it show through getData.
	 */
	public Series(String name, Vector<Data> data) {
		this.name = name;
		this.data = data;
	}

	public String getName() {
		return name;
	}

	public Vector<Data> getData() {
		return data;
	}
}
