/*
 * Describes a basic line chart by its title, subtitle, x-axis category labels, y-axis title,
 * tooltip value suffix and a list of named data series. getExample builds a filled-in sample, and
 * toLineBasic turns the settings into a LineBasic assembled from the json.utils pieces Chart,
 * Title, Subtitle, XAxis and YAxis. Vectors pass through by reference at every step. The caller's
 * lists, this object and the resulting LineBasic therefore share the same data, and a change made
 * through any one of them is seen by the others.
 */
package com.vc.vizcore.graph.graphtype.highcharts.line;

import com.vc.vizcore.graph.graphtype.CommonBase;
import com.vc.vizcore.graph.graphtype.VendorChartType;
import com.vc.vizcore.graph.graphtype.highcharts.json.LineBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Chart;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Subtitle;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Title;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.XAxis;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.YAxis;

import java.util.Vector;

public class LineBasicGraph extends CommonBase
{
	private String title;
	private String subtitle;
	/**
	 * These empty vectors are overwritten by the constructor, so a null argument leaves the field
	 * null rather than empty.
	 */
	private Vector<String> xAxis_categories=new Vector<String>();
	private String yAxis_title_text;
	private String tooltip_valueSuffix;
	private Vector<SeriesEntry> series=new Vector<SeriesEntry>();
	
	public LineBasicGraph(String title, String subtitle, Vector<String> xAxis_categories, 
			String yAxis_title_text, String tooltip_valueSuffix,
			Vector<SeriesEntry> series)
	{
		super(VendorChartType.HC_Line);
		
		this.title=title;
		this.subtitle=subtitle;
		this.xAxis_categories=xAxis_categories;
		this.yAxis_title_text=yAxis_title_text;
		this.tooltip_valueSuffix=tooltip_valueSuffix;
		this.series=series;
	}

	public String getTitle() 
	{
		return title;
	}

	public void setTitle(String title) 
	{
		this.title = title;
	}

	public String getSubtitle() 
	{
		return subtitle;
	}

	public void setSubtitle(String subtitle) 
	{
		this.subtitle = subtitle;
	}

	/**
	 * Returns the stored vector itself, so edits through it change this graph.
	 */
	public Vector<String> getxAxis_categories() 
	{
		return xAxis_categories;
	}

	public void setxAxis_categories(Vector<String> xAxis_categories) 
	{
		this.xAxis_categories = xAxis_categories;
	}

	public String getyAxis_title_text() 
	{
		return yAxis_title_text;
	}

	public void setyAxis_title_text(String yAxis_title_text) 
	{
		this.yAxis_title_text = yAxis_title_text;
	}

	public String getTooltip_valueSuffix() 
	{
		return tooltip_valueSuffix;
	}

	public void setTooltip_valueSuffix(String tooltip_valueSuffix) 
	{
		this.tooltip_valueSuffix = tooltip_valueSuffix;
	}

	public Vector<SeriesEntry> getSeries() 
	{
		return series;
	}

	public void setSeries(Vector<SeriesEntry> series) 
	{
		this.series = series;
	}
	
	/**
	 * Pairs twelve month labels with two series of twelve values each, and the i-th value of a
	 * series belongs to the i-th category. For example, data1's 7.0 is "China" in "Jan" and
	 * data2's -0.2 is "US" in "Jan".
	 */
	public static LineBasicGraph getExample()
	{
		String title="Monthly Average Temperature";
		String subtitle="Source: WorldClimate.com";		
		Vector<String> xAxis_categories=new Vector<String>();
		xAxis_categories.add("Jan");
		xAxis_categories.add("Feb");
		xAxis_categories.add("Mar");
		xAxis_categories.add("Apr");
		xAxis_categories.add("May");
		xAxis_categories.add("Jun");
		xAxis_categories.add("Jul");
		xAxis_categories.add("Aug");
		xAxis_categories.add("Sep");
		xAxis_categories.add("Oct");
		xAxis_categories.add("Nov");
		xAxis_categories.add("Dec");
		
		String yAxis_title_text="Temperature (C)";
		String tooltip_valueSuffix="C";
		
		Vector<SeriesEntry> series=new Vector<SeriesEntry>();
		
		Vector<Float> data1=new Vector<Float>();
		data1.add(new Float(7.0));
		data1.add(new Float(6.9));
		data1.add(new Float(9.5));
		data1.add(new Float(14.5));
		data1.add(new Float(18.2));
		data1.add(new Float(21.5));
		data1.add(new Float(25.2));
		data1.add(new Float(26.5));
		data1.add(new Float(23.3));
		data1.add(new Float(18.3));
		data1.add(new Float(13.9));
		data1.add(new Float(9.6));
		
		Vector<Float> data2=new Vector<Float>();
		data2.add(new Float(-0.2));
		data2.add(new Float(0.8));
		data2.add(new Float(5.7));
		data2.add(new Float(11.3));
		data2.add(new Float(17.0));
		data2.add(new Float(22.0));
		data2.add(new Float(24.8));
		data2.add(new Float(24.1));
		data2.add(new Float(20.1));
		data2.add(new Float(14.1));
		data2.add(new Float(8.6));
		data2.add(new Float(2.5));
		
		series.add(new SeriesEntry("China", data1));
		series.add(new SeriesEntry("US", data2));
		
		LineBasicGraph lineBasicGraph=new LineBasicGraph(title, subtitle, xAxis_categories, yAxis_title_text,
				tooltip_valueSuffix, series);
		
		return lineBasicGraph;
	}
	
	public LineBasic toLineBasic()
	{
		// getType comes from CommonBase and feeds the chart type into Chart.
		Chart chart=new Chart(this.getType());
		Title title=new Title(this.getTitle());
		Subtitle subtitle=new Subtitle(this.getSubtitle());
		XAxis xAxis=new XAxis(this.getxAxis_categories());
		// The y-axis title text is wrapped in a Title, the same type used for the chart's own
		// title, before YAxis receives it.
		YAxis yAxis=new YAxis(new Title(this.getyAxis_title_text()));		
		// The series vector is handed on as is, not copied, so LineBasic and this graph share it.
		Vector<SeriesEntry> series=this.getSeries();			
		
		LineBasic lineBasic=new LineBasic(chart, title, subtitle, xAxis, yAxis, series);		
		return lineBasic;
	}
}
