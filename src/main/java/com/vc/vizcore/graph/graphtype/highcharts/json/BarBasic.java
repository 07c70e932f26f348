/*
 * A LineBasic subtype that declares no fields of its own, so its serialized form has exactly
 * LineBasic's keys.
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
 * Same option shape as LineBasic; the chart type tells them apart.
 */
public class BarBasic extends LineBasic {

	/**
	 * Forwards every argument unchanged; nothing here sets the chart type, so the caller must pass
	 * a Chart that already holds the bar type.
	 */
	public BarBasic(Chart chart, Title title, Subtitle subtitle, XAxis xAxis, YAxis yAxis, Vector<SeriesEntry> series) {
		super(chart, title, subtitle, xAxis, yAxis, series);
	}
}
