package com.vc.vizcore.graph.graphtype.highcharts.json.utils.ScatterUtils;

//"yAxis": {//defaults to single axis
//  "title": {
//      "text": "Weight (kg)"
//  }
//}
//or
//"yAxis": [
//{ //primary yAxis
//  labels:{
//    style:{
//      color:"#89A54E"
//    }
//  },
//  title:{
//    text:"Temperature",
//    style:{
//      color:"#89A54E"
//    }
//  },
//  opposite:true
//},
//{
//  labels:{
//    style:{
//      color:"#0000FF"
//    }
//  },
//  title:{
//    text:"Precipitation",
//    style:{
//      color:"#0000FF"
//    }
//  },
//}
//]

public class YAxis 
{
	private YAxisTitle title;//{"text":"text"}
	/**
	 * Keeps the given title object itself, so later changes to it show up in this axis.
	 */
	public YAxis(YAxisTitle title)
	{
		this.title=title;
	}
	/**
	 * Wraps plain text into the {"text": ...} title shape.
	 */
	public YAxis(String yAxisTitle_text)
	{
		this.title=new YAxisTitle(yAxisTitle_text);
	}
	
	public YAxisTitle getTitle() 
	{
		return title;
	}
	public void setTitle(YAxisTitle title) 
	{
		this.title = title;
	}
	
	
}
