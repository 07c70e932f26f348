/*
 * Holds the settings of a city heat map: a title, a lower and upper value bound, a split count and
 * a list of series entries. It turns them into a ChinaCityHeapMapBasic, which main serializes to
 * JSON with Gson. getExample builds a fixed sample. toChinaCityHeapMapBasic wraps the title in
 * Title and min/max in VisualMap, adds a fresh Geo and passes the series list through. Calls run
 * in order: getExample or the constructor, then the conversion, then serialization.
 */
package com.vc.vizcore.graph.graphtype.echarts.chinacityheatmap;

import com.google.gson.Gson;
import com.vc.vizcore.graph.graphtype.echarts.json.ChinaCityHeapMapBasic;
import com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils.Geo;
import com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils.Title;
import com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils.VisualMap;

import java.util.Vector;

/**
 * 中国城市热点图
 */
public class ChinaCityHeatMap {

	/** 标题 **/
	private String title;

	/** 指示数据最小时显示的颜色 **/
	private Float min;

	/** 指示数据最大时显示的颜色 **/
	private Float max;

	/** 指示将颜色等分为几种颜色 **/
	private int splitNumber;

	/** 系列数据 **/
	private Vector<SeriesEntry> series = new Vector<SeriesEntry>();

	public ChinaCityHeatMap(String title, Float min, Float max, Vector<SeriesEntry> series) {
		super();
		this.title = title;
		this.min = min;
		this.max = max;
		this.splitNumber = splitNumber;
		// The caller's Vector is stored as the same object, not a copy, so later changes through
		// either reference show up in both.
		this.series = series;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public Float getMin() {
		return min;
	}

	public void setMin(Float min) {
		this.min = min;
	}

	public Float getMax() {
		return max;
	}

	public void setMax(Float max) {
		this.max = max;
	}

	public int getSplitNumber() {
		return splitNumber;
	}

	public void setSplitNumber(int splitNumber) {
		this.splitNumber = splitNumber;
	}

	public Vector<SeriesEntry> getSeries() {
		return series;
	}

	public void setSeries(Vector<SeriesEntry> series) {
		this.series = series;
	}

	/**
	 * 得到示例
	 * @return
	 */
	public static ChinaCityHeatMap getExample() {
		// The title and the series name set below use the same literal.
		String title = "\u022b\ufffd\ufffd\ufffd\ufffd\u04aa\ufffd\ufffd\ufffd\u043f\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
		// The bounds 0 to 500 enclose every sample value below, which range from 100 to 200.
		Float min = new Float(0);
		Float max = new Float(500);
		Vector<SeriesEntry> series = new Vector<SeriesEntry>();
		Vector<Float[]> data;

		data = new Vector<Float[]>();
		String name = "\u022b\ufffd\ufffd\ufffd\ufffd\u04aa\ufffd\ufffd\ufffd\u043f\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd";
		// Each point holds three floats. The first three points repeat the same first two numbers
		// (110.34, 20.02) with last values 100, 200 and 100, and point4 differs at (116, 39) with
		// value 150.
		Float[] point1 = { new Float(110.34), new Float(20.02), 100f };
		data.add(point1);

		Float[] point2 = { new Float(110.34), new Float(20.02), 200f };
		data.add(point2);

		Float[] point3 = { new Float(110.34), new Float(20.02), 100f };
		data.add(point3);

		Float[] point4 = { new Float(116f), new Float(39f), 150f };
		data.add(point4);
		SeriesEntry seriesEntry = new SeriesEntry(name, data);
		series.add(seriesEntry);
		ChinaCityHeatMap chinaCityHeatMap = new ChinaCityHeatMap(title, min, max, series);
		return chinaCityHeatMap;
	}

	/**
	 * 转换为 ECharts 中国城市热点图 json 基本内容
	 * 
	 * @return
	 */
	public ChinaCityHeapMapBasic toChinaCityHeapMapBasic() {
		Title title = new Title(this.title);
		VisualMap visualMap = new VisualMap(min, max);
		Geo geo = new Geo();
		// The same Vector is handed on, so the JSON object and this map share one series list.
		Vector<SeriesEntry> series = this.getSeries();
		// The four-argument constructor fills backgroundColor with "#ffffff".
		ChinaCityHeapMapBasic chinaCityHeapMapBasic = new ChinaCityHeapMapBasic(title, visualMap, geo, series);
		return chinaCityHeapMapBasic;
	}

	/**
	 * 输出此图实例
	 * 
	 * @param args
	 */
	public static void main(String[] args) {
		ChinaCityHeatMap chinaCityHeatMap = ChinaCityHeatMap.getExample();
		ChinaCityHeapMapBasic chinaCityHeapMapBasic = chinaCityHeatMap
				.toChinaCityHeapMapBasic();
		
		// Gson writes the fields of ChinaCityHeapMapBasic under their own names, so those field
		// names become the JSON keys.
		Gson gson = new Gson();
		System.out.println(gson.toJson(chinaCityHeapMapBasic));
	}

}
