/*
 * Gathers a title, x-axis category labels, one title per y-axis and a list of series. Each series
 * names its chart type and the index of the y-axis it plots against. toComboMultiAxesBasic turns
 * these into a ComboMultiAxesBasic for Gson, with one x-axis and one y-axis per title in list
 * order. A series' yAxis number is therefore a position in yAxis_title. The class has setters but
 * no getters, so the fields are read only during that conversion.
 */
package com.vc.vizcore.graph.graphtype.highcharts.combomultiaxes;

import com.google.gson.Gson;
import com.vc.vizcore.graph.graphtype.CommonBase;
import com.vc.vizcore.graph.graphtype.VendorChartType;
import com.vc.vizcore.graph.graphtype.echarts.json.utils.Title;
import com.vc.vizcore.graph.graphtype.highcharts.json.ComboMultiAxesBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ComboMultiAxesUtils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.XAxisEntry;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.YAxisEntry;

import java.util.Vector;

/***
 * 
 * 类型：混合多个YAxes的图表
 *
 */
public class ComboMultiAxesGraph extends CommonBase {

	private String title;
	
	private Vector<String> xAxis_Categories = new Vector<String>();
	
	/**
	 * Order matters: entry i becomes the i-th YAxisEntry, which series select by the number i.
	 */
	private Vector<String> yAxis_title = new Vector<String>();
	
	/**
	 * Unlike the other fields this has no default, and SeriesEntry here is the ComboMultiAxesUtils
	 * nested type.
	 */
	private Vector<SeriesEntry> series;
	
	public ComboMultiAxesGraph(String title, Vector<String> xAxis_Categories, Vector<String> yAxis_title,
			Vector<SeriesEntry> series) {
		super(VendorChartType.HC_ComboMultiAxes);
		this.title = title;
		this.xAxis_Categories = xAxis_Categories;
		this.yAxis_title = yAxis_title;
		this.series = series;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setxAxis_Categories(Vector<String> xAxis_Categories) {
		this.xAxis_Categories = xAxis_Categories;
	}

	public void setyAxis_title(Vector<String> yAxis_title) {
		this.yAxis_title = yAxis_title;
	}

	public void setSeries(Vector<SeriesEntry> series) {
		this.series = series;
	}
	
	public static ComboMultiAxesGraph getExample()
	{
		ComboMultiAxesGraph comboMultiAxesGraph = null;
		
		String title = "Average Monthly Weather Data for Tokyo";
		
		Vector<String> xAxis_Categories = new Vector<String>();
		xAxis_Categories.add("Jan");
		xAxis_Categories.add("Feb");
		xAxis_Categories.add("Mar");
		
		Vector<String> yAxis_title = new Vector<String>();
		yAxis_title.add("Temperature");
		yAxis_title.add("Rainfall");
		yAxis_title.add("Sea-Level Pressure");
		
		Vector<SeriesEntry> series = new Vector<SeriesEntry>();
		
		String name = "Temperature";
		String type = "spline";
		// Index 0 selects "Temperature", the first entry of yAxis_title.
		int yAxis = 0;
		Vector<Float> data = new Vector<Float>();
		data.add(new Float(1123.0F));
		data.add(new Float(523.0F));
		data.add(new Float(233.0F));
		
		SeriesEntry seriesEntry = new SeriesEntry(name, type, yAxis, data);
		series.add(seriesEntry);
		
		String name1 = "Sea-Level Pressure";
		String type1 = "spline";
		// Index 2 selects "Sea-Level Pressure", the third title; series need not be added in axis
		// order.
		int yAxis1 = 2;
		Vector<Float> data1 = new Vector<Float>();
		data1.add(new Float(11333323.0F));
		data1.add(new Float(5333323.0F));
		data1.add(new Float(23333332.0F));
		
		SeriesEntry seriesEntry1 = new SeriesEntry(name1, type1, yAxis1, data1);
		series.add(seriesEntry1);
		
		
		String name2 = "Rainfall";
		String type2 = "spline";
		// Index 1 selects "Rainfall", the second title.
		int yAxis2 = 1;
		Vector<Float> data2 = new Vector<Float>();
		data2.add(new Float(1.1333334E09F));
		data2.add(new Float(53333324.0F));
		data2.add(new Float(23333332.0F));
		
		SeriesEntry seriesEntry2 = new SeriesEntry(name2, type2, yAxis2, data2);
		series.add(seriesEntry2);
		
		comboMultiAxesGraph = new ComboMultiAxesGraph(title, xAxis_Categories, yAxis_title, series);
		
		return comboMultiAxesGraph;
	
	}

	/**
	 * Builds a new result on each call. The categories go into a single XAxisEntry inside a
	 * one-element vector. The y-axis titles each become a YAxisEntry with that class's
	 * single-argument defaults.
	 */
	public ComboMultiAxesBasic toComboMultiAxesBasic()
	{
		ComboMultiAxesBasic comboMultiAxesBasic = null;
		
		Title myTitle = new Title(title);
		
		XAxisEntry xAxisEntry = new XAxisEntry(xAxis_Categories);
		

		Vector<XAxisEntry> xAxis = new Vector<XAxisEntry>();
		xAxis.add(xAxisEntry);
	
		Vector<YAxisEntry> yAxis = new Vector<YAxisEntry>();
		// An empty title list yields no y-axes; a null list makes this loop throw
		// NullPointerException.
		for (String yAxisTitle : yAxis_title)
		{
			YAxisEntry yAxisEntry = new YAxisEntry(yAxisTitle);
			yAxis.add(yAxisEntry);
		}
		
		// Passed through by reference, so the result shares the series vector with this graph.
		Vector<SeriesEntry> series = this.series;
		
		comboMultiAxesBasic = new ComboMultiAxesBasic(myTitle, xAxis, yAxis, series);
		
		
		return comboMultiAxesBasic;
		
	}
	
	public static void main(String[] args) {
		
		ComboMultiAxesGraph comboMultiAxesGraph = ComboMultiAxesGraph.getExample();
		
		Gson gson = new Gson();
		
		System.out.println(gson.toJson(comboMultiAxesGraph.toComboMultiAxesBasic()));
		
		
	}
}
