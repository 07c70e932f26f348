package com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils;

/**
 * Area colours of the geo map, with the highlight colour under the pointer.
 */
public class ItemStyle {
	private String areaColor;
	private ItemStyleEmphasis emphasis;

	public ItemStyle() {
		this.areaColor = "#323c48";
		this.emphasis = new ItemStyleEmphasis();
	}
}
