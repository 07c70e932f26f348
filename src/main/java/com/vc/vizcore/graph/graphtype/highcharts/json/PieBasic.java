/*
 * Builds pie options from only a title string and the series. The chart type is fixed to pie, and
 * the tooltip and plot options take their default constructors.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json;

import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Chart;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.PieSeries;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.PlotOptions;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Title;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ToolTip;

import java.util.Vector;

/**
 * Highcharts options of a pie chart, with the default tooltip and pie plot options.
 */
public class PieBasic {
	private Chart chart;
	private Title title;
	private ToolTip tooltip;
	private PlotOptions plotOptions;
	private Vector<PieSeries> series;

	public PieBasic(String title, Vector<PieSeries> series) {
		this.chart = new Chart("pie");
		// The raw string is wrapped in a Title, which gives {"text": ...} in the output.
		this.title = new Title(title);
		this.tooltip = new ToolTip();
		this.plotOptions = new PlotOptions();
		this.series = series;
	}
}
