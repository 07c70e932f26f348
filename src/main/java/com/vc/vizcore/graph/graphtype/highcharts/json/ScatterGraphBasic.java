/*
 * Builds scatter options from plain strings. The title and both axis titles are wrapped in their
 * option objects here, and only the series vector is taken as given.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json;

import com.vc.vizcore.graph.graphtype.VendorChartType;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Chart;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ScatterUtils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ScatterUtils.XAxis;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ScatterUtils.YAxis;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Title;

import java.util.Vector;

/**
 * Highcharts options of a scatter chart with titled axes.
 */
public class ScatterGraphBasic {
	private Chart chart;
	private Title title;
	private XAxis xAxis;
	private YAxis yAxis;
	private Vector<SeriesEntry> series;

	public ScatterGraphBasic(String title, String xAxisTitle, String yAxisTitle, Vector<SeriesEntry> series) {
		// The chart type comes from the shared VendorChartType constant, not from a literal.
		this.chart = new Chart(VendorChartType.HC_Scatter);
		this.title = new Title(title);
		this.xAxis = new XAxis(xAxisTitle);
		this.yAxis = new YAxis(yAxisTitle);
		this.series = series;
	}
}
