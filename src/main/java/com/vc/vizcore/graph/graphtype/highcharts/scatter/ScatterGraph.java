/*
 * Describes a scatter chart by its title, two axis titles and a list of series, each with a name,
 * an rgba color and a list of [x, y] points. getExample builds a two-series sample, and
 * toScatterGraphBasic passes the fields to ScatterGraphBasic. main prints that result as JSON with
 * Gson, so running the class shows the full path from settings to output.
 */
package com.vc.vizcore.graph.graphtype.highcharts.scatter;

import com.google.gson.Gson;
import com.vc.vizcore.graph.graphtype.CommonBase;
import com.vc.vizcore.graph.graphtype.VendorChartType;
import com.vc.vizcore.graph.graphtype.highcharts.json.ScatterGraphBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.ScatterUtils.SeriesEntry;

import java.util.Vector;

public class ScatterGraph extends CommonBase
{
	private String title;
	private String xAxis_title;
	private String yAxis_title;
	/**
	 * Overwritten by the constructor, so a null argument leaves this null rather than empty.
	 */
	private Vector<SeriesEntry> series=new Vector<SeriesEntry>();
	
	public ScatterGraph(String title, String xAxis_title, String yAxis_title, Vector<SeriesEntry> series)
	{
		super(VendorChartType.HC_Scatter);
		
		this.title=title;
		this.xAxis_title=xAxis_title;
		this.yAxis_title=yAxis_title;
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

	public String getxAxis_title() 
	{
		return xAxis_title;
	}

	public void setxAxis_title(String xAxis_title) 
	{
		this.xAxis_title = xAxis_title;
	}

	public String getyAxis_title() 
	{
		return yAxis_title;
	}

	public void setyAxis_title(String yAxis_title) 
	{
		this.yAxis_title = yAxis_title;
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
	 * Both sample series share the name "Normal" and differ only in color and points. Each Float[]
	 * is an [x, y] pair read against the axis titles, so {34, 35} means 34 cm tall and 35 kg.
	 */
	public static ScatterGraph getExample()
	{
		ScatterGraph scatterGraph=null;
		
		String title="Height Versus Weight of 507 Individuals by Gender";
		String xAxis_title="Height (cm)";
		String yAxis_title="Weight (kg)";
		
		Vector<SeriesEntry> series=new Vector<SeriesEntry>();
		
		String name="Normal";
		String color="rgba(123, 33, 83, .5)";
		
		Vector<Float[]> data=new Vector<Float[]>();		
		data.add(new Float[]{new Float(34), new Float(35)});
		data.add(new Float[]{new Float(68), new Float(70)});
		
		SeriesEntry entry=new SeriesEntry(name, color, data);
		series.add(entry);
		
		String name1="Normal";
		String color1="rgba(223, 83, 83, .5)";
		
		Vector<Float[]> data1=new Vector<Float[]>();
		data1.add(new Float[]{new Float(134), new Float(135)});
		data1.add(new Float[]{new Float(168), new Float(170)});
		
		SeriesEntry entry1=new SeriesEntry(name1, color1, data1);		
		series.add(entry1);
		
		scatterGraph=new ScatterGraph(title, xAxis_title, yAxis_title, series);
		return scatterGraph;
	}
	
	public ScatterGraphBasic toScatterGraphBasic()
	{
		// The series vector goes to ScatterGraphBasic without copying, so later changes to it
		// through this graph also reach the result.
		ScatterGraphBasic scatterGraphBasic=new ScatterGraphBasic(title, xAxis_title, yAxis_title, series);
		return scatterGraphBasic;
	}
	
	public static void main(String[] args)
	{
		ScatterGraphBasic scatterGraphBasic=ScatterGraph.getExample().toScatterGraphBasic();
		Gson gson=new Gson();
		System.out.println(gson.toJson(scatterGraphBasic));
	}
}
