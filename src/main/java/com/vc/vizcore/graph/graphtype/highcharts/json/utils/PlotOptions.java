/*
 * Nests the pie settings under a "pie" field; the no-arg constructor supplies a default Pie.
 */
package com.vc.vizcore.graph.graphtype.highcharts.json.utils;

public class PlotOptions {
	private Pie pie;

	public PlotOptions(Pie pie) {
		this.pie = pie;
	}
	
	public PlotOptions() {
		this.pie = new Pie();
	}

	public Pie getPie() {
		return pie;
	}

	public void setPie(Pie pie) {
		this.pie = pie;
	}

}
