/*
 * Toolbox model whose fields serialize to the chart's toolbox JSON. show holds the string "true",
 * and every instance carries all four features through a new Feature.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils;

import com.vc.vizcore.graph.graphtype.echarts.json.utils.feature.DataView;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.feature.Mark;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.feature.Restore;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.feature.SaveAsImage;

/**
 * A shown toolbox with every feature on: {"show": "true", "feature": {"mark": ..., ...}}
 */
public class ToolBox {
	private String show;
	private Feature feature;

	public ToolBox() {
		this.show = "true";
		this.feature = new Feature();
	}

	/**
	 * Each feature object is created at field initialisation, so every Feature has all four set.
	 */
	public static class Feature {
		private Mark mark = new Mark();
		private DataView dataView = new DataView();
		private Restore restore = new Restore();
		private SaveAsImage saveAsImage = new SaveAsImage();
	}
}
