/*
 * Holds the chart's zoom setting, set to "xy" on construction, in the shape of the JSON sketched
 * below.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils.ComboMultiAxesUtils;

//{
//    "zoomType": "xy"
//}

public class Chart 
{
	private String zoomType;
	
	public Chart()
	{
		zoomType="xy";//horizontal or vertical
	}
	
	public String getZoomType() 
	{
		return zoomType;
	}
	public void setZoomType(String zoomType) 
	{
		this.zoomType = zoomType;
	}		
}
