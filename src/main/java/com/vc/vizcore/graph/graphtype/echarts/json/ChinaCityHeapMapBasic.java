/*
 * Models the top-level JSON object of a city heat map: title, background colour, visual map, geo
 * settings and a list of series entries. Gson serializes it in ChinaCityHeatMap.main, and the
 * field names become the JSON keys. The two constructors differ only in whether the background
 * colour is passed in or set to white.
 */
package com.vc.vizcore.graph.graphtype.echarts.json;

import com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils.Geo;
import com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils.Title;
import com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils.VisualMap;

import java.util.Vector;

/**
 * 百度知道热点城市 json 格式实例模型
 */
public class ChinaCityHeapMapBasic {

	private Title title;

	/**
	 * Held as a colour string such as "#ffffff"; Gson leaves the key out by default when it is
	 * null.
	 */
	private String backgroundColor;

	private VisualMap visualMap;
	
	private Geo geo;

	private Vector<SeriesEntry> series;

	/**
	 * Stores every argument as given, null ones included.
	 */
	public ChinaCityHeapMapBasic(Title title, String backgroundColor, VisualMap visualMap,
			Geo geo, Vector<SeriesEntry> series) {
		super();
		this.title = title;
		this.backgroundColor = backgroundColor;
		this.visualMap = visualMap;
		this.geo = geo;
		this.series = series;
	}
	
	/**
	 * Fixes the background to "#ffffff"; the caller's series Vector is stored as the same object.
	 */
	public ChinaCityHeapMapBasic(Title title, VisualMap visualMap,
			Geo geo, Vector<SeriesEntry> series) {
		super();
		this.title = title;
		this.backgroundColor = "#ffffff";
		this.visualMap = visualMap;
		this.geo = geo;
		this.series = series;
	}

	public Title getTitle() {
		return title;
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	public String getBackgroundColor() {
		return backgroundColor;
	}

	public void setBackgroundColor(String backgroundColor) {
		this.backgroundColor = backgroundColor;
	}

	public VisualMap getVisualMap() {
		return visualMap;
	}

	public void setVisualMap(VisualMap visualMap) {
		this.visualMap = visualMap;
	}

	public Geo getGeo() {
		return geo;
	}

	public void setGeo(Geo geo) {
		this.geo = geo;
	}

	public Vector<SeriesEntry> getSeries() {
		return series;
	}

	public void setSeries(Vector<SeriesEntry> series) {
		this.series = series;
	}

}
