/*
 * Pivots grouped rows into line series: it keeps the x values in arrival order, the set of
 * distinct series names, and for each x value a map from series name to value. generateSeries then
 * builds one list per series, aligned with the x axis. Every x value passed to addOrderedXAxis
 * needs a matching addResult before generateSeries runs.
 */
package com.vc.vizcore.executor.impl.mysql;

import com.vc.vizcore.graph.graphtype.highcharts.json.utils.SeriesEntry;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

public class MultiResult
{
	/**
	 * Arrival order is kept here, and duplicate x values are kept as separate entries.
	 */
	private Vector<String> orderedXAxis = new Vector<String>();
	/**
	 * A HashSet drops duplicate names but does not keep the order in which names arrived.
	 */
	private Set<String> uniqueCategories = new HashSet<String>();
	/**
	 * Keyed by x value, so a second addResult for the same x value replaces the earlier map.
	 */
	Map<String, Map<String, Float>> result = new HashMap<String, Map<String, Float>>();
	/**
	 * generateSeries appends to this field on every call.
	 */
	Vector<SeriesEntry> series = new Vector<SeriesEntry>();

	public void addOrderedXAxis(String xAxisValue)
	{
		orderedXAxis.add(xAxisValue);
	}

	public void addResult(String xAxisValue, Map<String, Float> categoryYAxisKVMap)
	{
		result.put(xAxisValue, categoryYAxisKVMap);
	}

	public void addCategory(String category)
	{
		uniqueCategories.add(category);
	}

	/**
	 * Walks the x values in order and reads each series name's value. For example, with x
	 * [Jan,Feb] and maps {A:1,B:2} and {A:3}, the result is A=[1,3] and B=[2,0].
	 */
	public Vector<SeriesEntry> generateSeries()
	{
		Map<String, Vector<Float>> categorySeriesMap = new HashMap<String, Vector<Float>>();
		for (String category : uniqueCategories)
			categorySeriesMap.put(category, new Vector<Float>());

		Float yAxis;
		for (String xAxisValue : orderedXAxis)
		{
			Map<String, Float> categoryYAxisKYMap = result.get(xAxisValue);
			for (String category : uniqueCategories)
			{
				// result.get must find a map for every ordered x value; a series absent from that
				// map gets zero.
				yAxis = categoryYAxisKYMap.get(category);
				// categories missing for this x-axis value are filled with zero
				if (yAxis == null)
					yAxis = new Float(0.00);
				categorySeriesMap.get(category).add(yAxis);
			}
		}
		
		SeriesEntry seriesEntry = null;
		// The output order of the series follows HashMap key order, not the order in which names
		// arrived.
		for (String category: categorySeriesMap.keySet())
		{
			Vector<Float> categorySeries = categorySeriesMap.get(category);
			seriesEntry = new SeriesEntry(category, categorySeries);
			series.add(seriesEntry);
		}		
		return series;
	}
	
	/**
	 * Returns the internal vector itself, so changes made by a caller also affect this object.
	 */
	public Vector<String> getOrderedXAxis()
	{
		return orderedXAxis;
	}
}
