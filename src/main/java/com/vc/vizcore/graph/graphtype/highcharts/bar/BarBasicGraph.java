/*
 * Holds the inputs for a bar chart: title, subtitle, category labels, y-axis title, tooltip suffix
 * and named numeric series. toBarBasic converts them into a BarBasic object that Gson can write
 * out as JSON. getExample builds a fixed sample instance, and main chains getExample, toBarBasic
 * and Gson in that order. The constructor and setters store the caller's Vectors by reference, so
 * later changes the caller makes to those vectors show up in the next conversion.
 */
package com.vc.vizcore.graph.graphtype.highcharts.bar;

import com.google.gson.Gson;
import com.vc.vizcore.graph.graphtype.CommonBase;
import com.vc.vizcore.graph.graphtype.highcharts.json.BarBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Chart;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Subtitle;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Title;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.XAxis;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.YAxis;

import java.util.Vector;

/***
 * 
 * 类型：多层分组柱状图。
 *
 */
public class BarBasicGraph extends CommonBase
{
	private String title;

	private String subtitle;   
       
	/**
	 * The constructor overwrites this empty default, so passing null to the constructor leaves the
	 * field null.
	 */
	private Vector<String> xAxis_categories = new Vector<>();

	private String yAxis_title_text;     
	
	private String tooltip_valueSuffix;     
	
	/**
	 * Each SeriesEntry pairs a name with a list of values; in the example each series has one
	 * value per category, in the same order.
	 */
	private Vector<SeriesEntry> series = new Vector<>();     

	public BarBasicGraph(String title, String subtitle, Vector<String> xAxis_categories, String yAxis_title_text, String tooltip_valueSuffix, 
			Vector<SeriesEntry> series) {
		// This type string reaches the output only through getType(), which toBarBasic reads when
		// it builds the Chart element.
		super("bar");
		
		this.title = title;
		this.subtitle = subtitle;
		this.xAxis_categories = xAxis_categories;
		this.yAxis_title_text = yAxis_title_text;
		this.tooltip_valueSuffix = tooltip_valueSuffix;
		this.series = series;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}

	public Vector<String> getxAxis_categories() {
		return xAxis_categories;
	}

	public void setxAxis_categories(Vector<String> xAxis_categories) {
		this.xAxis_categories = xAxis_categories;
	}

	public String getyAxis_title_text() {
		return yAxis_title_text;
	}

	public void setyAxis_title_text(String yAxis_title_text) {
		this.yAxis_title_text = yAxis_title_text;
	}

	public String getTooltip_valueSuffix() {
		return tooltip_valueSuffix;
	}

	public void setTooltip_valueSuffix(String tooltip_valueSuffix) {
		this.tooltip_valueSuffix = tooltip_valueSuffix;
	}

	public Vector<SeriesEntry> getSeries() {
		return series;
	}

	public void setSeries(Vector<SeriesEntry> series) {
		this.series = series;
	}

	/**
	 * Each call builds new vectors holding five region categories and two series, "China" and
	 * "US", with five floats each, so callers may change the result freely.
	 */
	public static BarBasicGraph getExample()
	{
		
		 String title = "Historic World Population by Region";        
	       
		 String subtitle = "Source";   
	    	   
		 Vector<String> xAxis_categories = new Vector<>();
		 xAxis_categories.add("Africa");
		 xAxis_categories.add("America");
		 xAxis_categories.add("Asia");
		 xAxis_categories.add("Europe");
		 xAxis_categories.add("Oceania");
	   		

		 String yAxis_title_text = "Population (millions)";  
	 
			String tooltip_valueSuffix = "millions";     

			Vector<SeriesEntry> series = new Vector<>();
			
			Vector<Float> data1 = new Vector<>();
			data1.add(new Float(7.0));
			data1.add(new Float(6.9));
			data1.add(new Float(9.5));
			data1.add(new Float(14.5));
			data1.add(new Float(18.2));
			
			Vector<Float> data2 = new Vector<>();
			data2.add(new Float(0.2));
			data2.add(new Float(0.8));
			data2.add(new Float(5.7));
			data2.add(new Float(11.3));
			data2.add(new Float(17.0));
			
			series.add(new SeriesEntry("China", data1));
			series.add(new SeriesEntry("US", data2));
			
			BarBasicGraph barBasicGraph = new BarBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text, tooltip_valueSuffix, series);
		return barBasicGraph;
		
	}
	
	/**
	 * Wraps each field in its JSON helper: the y-axis text is wrapped first in a Title and then in
	 * a YAxis. The series vector is handed over as is, so the BarBasic and this graph share it.
	 */
	public BarBasic toBarBasic()
	{
			Chart chart = new Chart(getType());
			Title title = new Title(getTitle());
			Subtitle subtitle = new Subtitle (getSubtitle());
			XAxis xAxis = new XAxis (getxAxis_categories());
			YAxis yAxis = new YAxis (new Title (getyAxis_title_text()));
					
			Vector<SeriesEntry> series = getSeries();
			
			BarBasic barBasic = new BarBasic(chart, title, subtitle, xAxis, yAxis, series);
			
			
		return barBasic; 
	}
	
	// prints the example chart as JSON
	public static void main(String[] args) {
		
		// The example must exist before conversion, and conversion must happen before
		// serialization.
		BarBasicGraph barBasicGraph = BarBasicGraph.getExample();
		
		BarBasic barBasic = barBasicGraph.toBarBasic();
		
		Gson gson = new Gson();
				
		System.out.println(gson.toJson(barBasic));
		
		
	}
	
	
}
