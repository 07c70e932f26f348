package com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils;

/**
 * Has no fields, so Gson writes it as an empty object.
 */
public class Series {
}
