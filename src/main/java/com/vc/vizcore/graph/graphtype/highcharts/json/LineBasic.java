/*
 * Holds the six option parts of a category chart and is the base class of AreaBasic and BarBasic.
 * The fields have no getters, so they reach the output through reflective serialization, where
 * each field name becomes a JSON key.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json;

import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Chart;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Subtitle;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Title;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.XAxis;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.YAxis;

import java.util.Vector;

/**
 * Highcharts options of a chart with categories on the x axis and one value series per entry.
 */
public class LineBasic {
	private Chart chart;
	private Title title;
	private Subtitle subtitle;
	private XAxis xAxis;
	private YAxis yAxis;
	/**
	 * The data of each entry lines up with the xAxis categories by position.
	 */
	private Vector<SeriesEntry> series;

	public LineBasic(Chart chart, Title title, Subtitle subtitle, XAxis xAxis, YAxis yAxis, Vector<SeriesEntry> series) {
		this.chart = chart;
		this.title = title;
		this.subtitle = subtitle;
		this.xAxis = xAxis;
		this.yAxis = yAxis;
		this.series = series;
	}
}
