/*
 * Describes one y-axis with its grid line width in pixels, its title and its opposite flag as a
 * string. In Highcharts, opposite places the axis on the far side of the plot. ComboMultiAxesGraph
 * creates one entry per y-axis title through the single-argument constructor.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

public class YAxisEntry {
    //现在都支持同侧开启了，不支持不同侧面开启
	//gridLineWidth：单位为像素。为0的时候是不显示格子线。
	private int gridLineWidth; 
	
	private Title title;

	private String opposite; //是否同侧显示两个yAxes

	public YAxisEntry(int gridLineWidth, Title title, String opposite) {
		this.gridLineWidth = gridLineWidth;
		this.title = title;
		this.opposite = opposite;
	}
	
	/**
	 * Wraps the text in a new Title from this package.
	 */
	public YAxisEntry(String text) {
		this.gridLineWidth = 0; //默认不显示格子线
		this.title = new Title(text);
		this.opposite = "true"; //默认多轴是同侧显示的
	}

	public int getGridLineWidth() {
		return gridLineWidth;
	}

	public void setGridLineWidth(int gridLineWidth) {
		this.gridLineWidth = gridLineWidth;
	}

	public Title getTitle() {
		return title;
	}

	public void setTitle(Title title) {
		this.title = title;
	}

	public String getOpposite() {
		return opposite;
	}

	public void setOpposite(String opposite) {
		this.opposite = opposite;
	}
}
