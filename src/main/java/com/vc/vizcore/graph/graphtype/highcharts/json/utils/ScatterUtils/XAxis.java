/*
 * Describes a scatter chart's x-axis in the shape of the JSON sketched below: a title object plus
 * three tick and label flags. The flags are kept as strings, not booleans, and each setter simply
 * replaces its field.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils.ScatterUtils;

//{
//  "startOnTick": true,
//  "endOnTick": true,
//  "showLastLabel": true,
//  "title": {
//      "text": "Height (cm)"
//  }
//}

public class XAxis 
{
	private XAxisTitle title;//{"text":"text"}
	private String startOnTick;//true
	private String endOnTick;//true
	private String showLastLabel;//true
	
	/**
	 * Wraps the given text in a new XAxisTitle and sets all three flags to "true".
	 */
	public XAxis(String xAxis_Title)
	{
		this.title=new XAxisTitle(xAxis_Title);
		this.startOnTick="true";
		this.endOnTick="true";
		this.showLastLabel="true";
	}

	public XAxisTitle getTitle() 
	{
		return title;
	}
	public void setTitle(XAxisTitle title) 
	{
		this.title = title;
	}
	public String getStartOnTick() 
	{
		return startOnTick;
	}
	public void setStartOnTick(String startOnTick) 
	{
		this.startOnTick = startOnTick;
	}
	public String getEndOnTick() 
	{
		return endOnTick;
	}
	public void setEndOnTick(String endOnTick) 
	{
		this.endOnTick = endOnTick;
	}
	public String getShowLastLabel() 
	{
		return showLastLabel;
	}
	public void setShowLastLabel(String showLastLabel) 
	{
		this.showLastLabel = showLastLabel;
	}
}
