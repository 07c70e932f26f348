/*
 * Describes a basic pie chart as a title and a list of pie series, each a named set of labelled
 * slices. toPieBasic hands both fields to PieBasic. main runs the example through that path and
 * prints the result as JSON with Gson.
 */
package com.vc.vizcore.graph.graphtype.highcharts.pie;

import com.google.gson.Gson;
import com.vc.vizcore.graph.graphtype.CommonBase;
import com.vc.vizcore.graph.graphtype.highcharts.json.PieBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.PieSeries;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.PieSeriesEntry;

import java.util.Vector;

public class PieBasicGraph extends CommonBase 
{	
	private String title;
	private Vector<PieSeries> series;
	
	public PieBasicGraph(String title, Vector<PieSeries> series)
	{
		super("pie");
		
		this.title=title;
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

	public Vector<PieSeries> getSeries() 
	{
		return series;
	}

	public void setSeries(Vector<PieSeries> series) 
	{
		this.series = series;
	}
	
	/**
	 * The one series reuses the chart title as its name and holds four slices of 100 each, so each
	 * slice draws as a quarter of the pie.
	 */
	public static PieBasicGraph getExample()
	{
		String title="Browser market shares January, 2015 to May, 2015";
		
		Vector<PieSeries> series=new Vector<PieSeries>();
		
		Vector<PieSeriesEntry> data=new Vector<PieSeriesEntry>();
		data.add(new PieSeriesEntry("a", new Float(100.0)));
		data.add(new PieSeriesEntry("b", new Float(100.0)));
		data.add(new PieSeriesEntry("c", new Float(100.0)));
		data.add(new PieSeriesEntry("d", new Float(100.0)));
		
		PieSeries pieSeries=new PieSeries(title, data);
		series.add(pieSeries);
		
		PieBasicGraph pieBasicGraph=new PieBasicGraph(title, series);
		return pieBasicGraph;
	}
	
	public PieBasic toPieBasic()
	{
		// Both title and series are passed by reference, so PieBasic shares this graph's vector.
		PieBasic pieBasic=new PieBasic(title, series);
		return pieBasic;
	}
	
	public static void main(String[] args)
	{
		PieBasicGraph pieBasicGraph=PieBasicGraph.getExample();
		PieBasic pieBasic=pieBasicGraph.toPieBasic();
		Gson gson=new Gson();
		System.out.println(gson.toJson(pieBasic));
	}
}
