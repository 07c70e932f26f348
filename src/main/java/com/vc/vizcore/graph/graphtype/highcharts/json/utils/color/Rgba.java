/*
 * Supplies semi-transparent rgba color strings, both as a fixed list of six and as random colors
 * built on demand.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils.color;

import java.util.Random;
import java.util.Vector;

public class Rgba 
{
	public static Vector<String> list;//in rgba format
	public static int R;
	public static int G;
	public static int B;
	
	static
	{
		list=new Vector<String>();
		list.add("rgba(255, 0, 0, .5)");//red
		list.add("rgba(255, 128, 0, .5)");//orange
		list.add("rgba(0, 255, 0, .5)");//green
		list.add("rgba(0, 0, 255, .5)");//blue
		list.add("rgba(128,0,255,0.5)");
		list.add("rgba(0,255,255,0.5)");
		
		R=255;
		G=255;
		B=255;
	}
	
	/**
	 * Channels come from nextInt with bounds R, G and B, so 255 gives 0 to 254, and alpha stays
	 * .5.
	 */
	public static String getNextRandomColor()
	{
		Random random=new Random();
		int r=random.nextInt(R);
		int g=random.nextInt(G);
		int b=random.nextInt(B);
		
		String color="rgba("+r+", "+g+", "+b+", .5)";
		
		return color;
	}
}
