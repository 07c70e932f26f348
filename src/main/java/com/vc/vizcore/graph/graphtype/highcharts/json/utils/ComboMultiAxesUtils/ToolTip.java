/*
 * Holds the tooltip's shared flag, kept as the string "true" by default, with a plain getter and
 * setter.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils.ComboMultiAxesUtils;

//"tooltip": {
//  "shared": true
//}

public class ToolTip 
{
	private String shared;
	
	public ToolTip()
	{
		shared="true";
	}

	public String getShared() 
	{
		return shared;
	}

	public void setShared(String shared) 
	{
		this.shared = shared;
	}
}
