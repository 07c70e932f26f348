/*
 * Models the top-level JSON object of a province map: title, tooltip, legend, visual map, toolbox
 * and a list of ASeries. Gson writes the field names as JSON keys. The full constructor takes
 * every part. The shorter one, used by ChinaProviceMap.toChinaProviceMapBasic, builds default
 * ToolTip and ToolBox objects, so both keys still appear in the output.
 */
package com.vc.vizcore.graph.graphtype.echarts.json;

import com.vc.vizcore.graph.graphtype.echarts.json.utils.Legend;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.Title;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.ToolBox;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.ToolTip;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.VisualMap;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.series.ASeries;

import java.util.Vector;

/**
 * 中国全国行省地图（json）模型
 */
public class ChinaProviceMapBasic {

	private Title title;

	/**
	 * The field name tooltip, not the type name, is what Gson writes as the key.
	 */
	private ToolTip tooltip;

	private Legend legend;

	private VisualMap visualMap;

	private ToolBox toolbox;

	private Vector<ASeries> series;

	/**
	 * Takes the tooltip and toolbox from the caller; a null one drops its key from Gson's default
	 * output.
	 */
	public ChinaProviceMapBasic(Title title, ToolTip tooltip, Legend legend, VisualMap visualMap, ToolBox toolbox,
			Vector<ASeries> series) {
		super();
		this.title = title;
		this.tooltip = tooltip;
		this.legend = legend;
		this.visualMap = visualMap;
		this.toolbox = toolbox;
		this.series = series;
	}

	public ChinaProviceMapBasic(Title title, Legend legend, VisualMap visualMap, Vector<ASeries> series) {
		super();
		this.title = title;
		// New default objects keep tooltip and toolbox non-null, and each conversion gets its own
		// instances.
		this.tooltip = new ToolTip();
		this.legend = legend;
		this.visualMap = visualMap;
		this.toolbox = new ToolBox();
		this.series = series;
	}

	public Title getTitle() {
		return title;
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	public ToolTip getTooltip() {
		return tooltip;
	}

	public void setTooltip(ToolTip tooltip) {
		this.tooltip = tooltip;
	}

	public Legend getLegend() {
		return legend;
	}

	public void setLegend(Legend legend) {
		this.legend = legend;
	}

	public VisualMap getVisualMap() {
		return visualMap;
	}

	public void setVisualMap(VisualMap visualMap) {
		this.visualMap = visualMap;
	}

	public ToolBox getToolbox() {
		return toolbox;
	}

	public void setToolbox(ToolBox toolbox) {
		this.toolbox = toolbox;
	}

	public Vector<ASeries> getSeries() {
		return series;
	}

	/**
	 * Replaces the list reference; the Vector is not copied.
	 */
	public void setSeries(Vector<ASeries> series) {
		this.series = series;
	}

}
