/*
 * Holds the data of a province-level map chart and converts it into the ChinaProviceMapBasic JSON
 * model; CommonBase receives the chart type VendorChartType.EC_ChinaProvince.
 * toChinaProviceMapBasic wraps the title, the legend entries and the min/max value range in their
 * JSON helper types. It also builds one ASeries per Series, keeping their order. getExample builds
 * a sample with one legend entry and one series of two named values. main converts that sample and
 * prints it as JSON through Gson.
 */
package com.vc.vizcore.graph.graphtype.echarts.chinaprovicemap;

import com.google.gson.Gson;
import com.vc.vizcore.graph.graphtype.CommonBase;
import com.vc.vizcore.graph.graphtype.VendorChartType;
import com.vc.vizcore.graph.graphtype.echarts.json.ChinaProviceMapBasic;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.Legend;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.Title;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.VisualMap;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.series.ASeries;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.series.Data;

import java.util.Vector;

/**
 * 中国全国行省地图图实例
 */
public class ChinaProviceMap extends CommonBase {

	/** 标题 **/
	private String title_text;

	/** 图例数据 **/
	private Vector<String> legend_data;

	/** 值域最小值 **/
	private Float dataRange_min;

	/** 值域最大值 **/
	private Float dataRange_max;

	/** 主体数据 **/
	private Vector<Series> series;

	/**
	 * All five values are stored as given, with no checks; the loop in toChinaProviceMapBasic
	 * needs series to be non-null.
	 */
	public ChinaProviceMap(String title_text, Vector<String> legend_data, Float dataRange_min, Float dataRange_max,
			Vector<Series> series) {
		super(VendorChartType.EC_ChinaProvince);
		this.title_text = title_text;
		this.legend_data = legend_data;
		this.dataRange_min = dataRange_min;
		this.dataRange_max = dataRange_max;
		this.series = series;
	}

	public String getTitle_text() {
		return title_text;
	}

	public void setTitle_text(String title_text) {
		this.title_text = title_text;
	}

	public Vector<String> getLegend_data() {
		return legend_data;
	}

	public void setLegend_data(Vector<String> legend_data) {
		this.legend_data = legend_data;
	}

	public Float getDataRange_min() {
		return dataRange_min;
	}

	public void setDataRange_min(Float dataRange_min) {
		this.dataRange_min = dataRange_min;
	}

	public Float getDataRange_max() {
		return dataRange_max;
	}

	public void setDataRange_max(Float dataRange_max) {
		this.dataRange_max = dataRange_max;
	}

	public Vector<Series> getSeries() {
		return series;
	}

	public void setSeries(Vector<Series> series) {
		this.series = series;
	}

	/**
	 * 得到示例
	 * @return
	 */
	public static ChinaProviceMap getExample() {
		String title_text = "iphone 5 sales";
		Vector<String> legend_data = new Vector<String>();
		legend_data.add("iphone 5");
		// The range 100 to 1000 is what VisualMap receives on conversion.
		Float dataRange_min = new Float(100);
		Float dataRange_max = new Float(1000);
		Vector<Series> series = new Vector<Series>();
		String name = "iphone 5 sales";
		Vector<Data> datas = new Vector<Data>();
		// Each Data pairs a name with its value given as a string, here "1000" and "2000".
		datas.add(new Data("\ufffd\u03fa\ufffd", "1000"));
		datas.add(new Data("\ufffd\ufffd\ufffd\ufffd", "2000"));
		series.add(new Series(name, datas));
		ChinaProviceMap chinaProviceMap = new ChinaProviceMap(title_text, legend_data, dataRange_min, dataRange_max,
				series);
		return chinaProviceMap;
	}

	/**
	 * 转换为提供的 json 格式对象
	 * @return
	 */
	public ChinaProviceMapBasic toChinaProviceMapBasic() {
		Title title = new Title(this.title_text);
		Legend legend = new Legend(this.legend_data);
		VisualMap visualMap = new VisualMap(this.dataRange_min, this.dataRange_max);
		// A new Vector is filled in the same order as this.series. An empty source gives an empty
		// list, and a null one throws NullPointerException in the loop.
		Vector<ASeries> series = new Vector<ASeries>();
		for (Series s : this.series) {
			series.add(new ASeries(s.getName(), s.getData()));
		}
		// The four-argument constructor adds default ToolTip and ToolBox objects to the result.
		ChinaProviceMapBasic chinaProviceMapBasic = new ChinaProviceMapBasic(title, legend, visualMap, series);
		return chinaProviceMapBasic;
	}

	public static void main(String[] args) {
		ChinaProviceMap chinaProviceMap = ChinaProviceMap.getExample();
		ChinaProviceMapBasic chinaProviceMapBasic = chinaProviceMap.toChinaProviceMapBasic();
		// Gson writes fields under their own names, so the JSON keys come from
		// ChinaProviceMapBasic and its helper types.
		Gson gson = new Gson();
		String content = gson.toJson(chinaProviceMapBasic);
		System.out.println(content);
	}
}
