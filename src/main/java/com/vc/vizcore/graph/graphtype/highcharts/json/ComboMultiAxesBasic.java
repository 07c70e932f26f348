/*
 * Gathers a multi-axis combo chart's options. The caller supplies the title, the axis lists and
 * the series. The chart and tooltip settings come from their own no-argument constructors.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json;

import com.vc.vizcore.graph.graphtype.echarts.json.utils.Title;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ComboMultiAxesUtils.Chart;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ComboMultiAxesUtils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ComboMultiAxesUtils.ToolTip;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.XAxisEntry;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.YAxisEntry;

import java.util.Vector;

/**
 * Highcharts options of a chart with several y axes, zoomable and with a shared tooltip.
 */
public class ComboMultiAxesBasic {
	private Chart chart;
	private Title title;
	private Vector<XAxisEntry> xAxis;
	/**
	 * Each series names its axis by an index into this list, so the first entry is axis 0 and the
	 * second is axis 1.
	 */
	private Vector<YAxisEntry> yAxis;
	private ToolTip tooltip;
	private Vector<SeriesEntry> series;

	public ComboMultiAxesBasic(Title title, Vector<XAxisEntry> xAxis, Vector<YAxisEntry> yAxis,
			Vector<SeriesEntry> series) {
		this.chart = new Chart();
		this.title = title;
		this.xAxis = xAxis;
		this.yAxis = yAxis;
		this.tooltip = new ToolTip();
		this.series = series;
	}
}
