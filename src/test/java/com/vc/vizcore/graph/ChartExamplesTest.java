/*
 * Runs each chart example's main through Output.of and checks that the printed JSON contains fixed
 * fragments, so field order and number formatting as Gson writes them are part of what is tested.
 * Besides the examples, it serializes one hand-built heat map, checks the line-chart grid that
 * GraphTestDriver prints, and asks VizGraphManager for stored examples by graph type. The tests do
 * not depend on each other; the only state they share is the empty argument array.
 */
package com.vc.vizcore.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.vc.vizcore.graph.graphtype.VizGraphBase;
import com.vc.vizcore.graph.graphtype.VizGraphType;
import com.vc.vizcore.graph.graphtype.datatables.DataTable;
import com.vc.vizcore.graph.graphtype.echarts.chinacityheatmap.ChinaCityHeatMap;
import com.vc.vizcore.graph.graphtype.echarts.chinaprovicemap.ChinaProviceMap;
import com.vc.vizcore.graph.graphtype.echarts.json.ChinaCityHeapMapBasic;
import com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils.Geo;
import com.vc.vizcore.graph.graphtype.highcharts.area.AreaBasicGraph;
import com.vc.vizcore.graph.graphtype.highcharts.bar.BarBasicGraph;
import com.vc.vizcore.graph.graphtype.highcharts.combomultiaxes.ComboMultiAxesGraph;
import com.vc.vizcore.graph.graphtype.highcharts.pie.PieBasicGraph;
import com.vc.vizcore.graph.graphtype.highcharts.scatter.ScatterGraph;
import com.vc.vizcore.test.GraphTestDriver;
import com.vc.vizcore.test.Output;

import org.junit.Test;

/**
 * Each chart example main prints its example as JSON in its charting library's option shape.
 */
public class ChartExamplesTest {

	/**
	 * One shared empty argument array is passed to every main called here.
	 */
	static final String[] NO_ARGS = new String[0];

	/**
	 * Captures everything main prints and requires each fragment to appear somewhere in it;
	 * fragments may overlap or come in any order, so this checks only that each one is present,
	 * not where.
	 */
	static void assertPrints(Output.Main main, String... parts) throws Exception {
		String printed = Output.of(main);
		for (String part : parts) {
			// The whole output is the failure message, so a mismatch shows what was actually
			// printed.
			assertTrue(printed, printed.contains(part));
		}
	}

	@Test
	public void dataTable() throws Exception {
		// The whole DataTable JSON is matched as one fragment: two identical rows, then one column
		// entry per key whose data and title are both that key, then the type.
		assertPrints(() -> DataTable.main(NO_ARGS), "{\"data\":[{\"a\":\"1111\",\"b\":\"2222\"},{\"a\":\"1111\",\"b\":\"2222\"}],"
				+ "\"columns\":[{\"data\":\"a\",\"title\":\"a\"},{\"data\":\"b\",\"title\":\"b\"}],\"type\":\"datatable\"}");
	}

	@Test
	public void chinaCityHeatMap() throws Exception {
		assertPrints(() -> ChinaCityHeatMap.main(NO_ARGS), "\"visualMap\":{\"min\":0.0,\"max\":500.0,\"splitNumber\":5",
				"\"geo\":{\"map\":\"china\"", "\"type\":\"heatmap\",\"coordinateSystem\":\"geo\"",
				"\"data\":[[110.34,20.02,100.0],[110.34,20.02,200.0],[110.34,20.02,100.0],[116.0,39.0,150.0]]");
		// Gson leaves out null fields by default, so of the four Geo arguments only the map name
		// and the roam string appear in the expected fragment.
		String json = new Gson().toJson(new ChinaCityHeapMapBasic(null, null, new Geo("world", null, "false", null), null));
		assertTrue(json, json.contains("\"geo\":{\"map\":\"world\",\"roam\":\"false\"}"));
	}

	@Test
	public void chinaProvinceMap() throws Exception {
		assertPrints(() -> ChinaProviceMap.main(NO_ARGS), "\"title\":{\"text\":\"iphone 5 sales\"}", "\"tooltip\":{\"trigger\":\"item\"}",
				"\"legend\":{\"data\":[\"iphone 5\"]}", "\"visualMap\":{\"min\":100.0,\"max\":1000.0}",
				"\"saveAsImage\":{\"show\":\"true\"}", "\"type\":\"map\",\"mapType\":\"china\"", "\"value\":\"1000\"", "\"value\":\"2000\"");
	}

	@Test
	public void areaChart() throws Exception {
		assertPrints(() -> AreaBasicGraph.main(NO_ARGS), "{\"chart\":{\"type\":\"area\"},\"title\":{\"text\":\"Monthly Average Temperature\"}",
				"\"yAxis\":{\"title\":{\"text\":\"Temperature (C)\"}}", "{\"name\":\"US\",\"data\":[-0.2,0.8,5.7,");
	}

	@Test
	public void barChart() throws Exception {
		assertPrints(() -> BarBasicGraph.main(NO_ARGS), "{\"chart\":{\"type\":\"bar\"}",
				"\"xAxis\":{\"categories\":[\"Africa\",\"America\",\"Asia\",\"Europe\",\"Oceania\"]}",
				"{\"name\":\"China\",\"data\":[7.0,6.9,9.5,14.5,18.2]}");
	}

	@Test
	public void pieChart() throws Exception {
		assertPrints(() -> PieBasicGraph.main(NO_ARGS), "{\"chart\":{\"type\":\"pie\"}", "\"plotOptions\":{\"pie\":{\"allowPointSelect\":\"true\"",
				"\"data\":[{\"name\":\"a\",\"y\":100.0},{\"name\":\"b\",\"y\":100.0},{\"name\":\"c\",\"y\":100.0},{\"name\":\"d\",\"y\":100.0}]");
	}

	@Test
	public void scatterChart() throws Exception {
		assertPrints(() -> ScatterGraph.main(NO_ARGS), "{\"chart\":{\"type\":\"scatter\"}", "\"xAxis\":{\"title\":{\"text\":\"Height (cm)\"}",
				"\"yAxis\":{\"title\":{\"text\":\"Weight (kg)\"}}", "\"color\":\"rgba(223, 83, 83, .5)\",\"data\":[[134.0,135.0],[168.0,170.0]]");
	}

	@Test
	public void comboMultiAxesChart() throws Exception {
		// The x axis is still written as an array even though it holds one entry, and the spline
		// series points at y axis index 0.
		assertPrints(() -> ComboMultiAxesGraph.main(NO_ARGS), "\"xAxis\":[{\"categories\":[\"Jan\",\"Feb\",\"Mar\"]}]",
				"{\"gridLineWidth\":0,\"title\":{\"text\":\"Rainfall\"},\"opposite\":\"true\"}", "\"tooltip\":{\"shared\":\"true\"}",
				"{\"name\":\"Temperature\",\"type\":\"spline\",\"yAxis\":0,\"data\":[1123.0,523.0,233.0]}");
	}

	@Test
	public void graphTestDriverPrintsAGridOfLineExamples() throws Exception {
		String line = "{\"vizGraphType\":\"HCLineBasic\",\"vendorChartType\":\"line\",\"lineBasic\":{\"chart\":{\"type\":\"line\"}";
		String printed = Output.of(() -> GraphTestDriver.main(NO_ARGS));
		// The driver's result is a 2 by 2 grid, so vizGraphs opens with the first row array and
		// then the first line example.
		assertTrue(printed, printed.startsWith("{\"bSuccess\":true,\"vizGraphType\":\"HCLineBasic\",\"rowCount\":2,\"columnCount\":2,\"vizGraphs\":[[" + line));
		// Splitting on the quoted line fragment counts how often it occurs: four occurrences
		// inside the text give five pieces, one for each grid cell plus the text before the first.
		assertEquals(5, printed.split(java.util.regex.Pattern.quote(line)).length);
		assertTrue(printed, printed.contains("{\"name\":\"China\",\"data\":[7.0,6.9,9.5,"));
	}

	@Test
	public void vizGraphManagerHasLineAreaAndBarExamples() {
		Gson gson = new Gson();
		VizGraphBase area = VizGraphManager.getVizGraphExample(VizGraphType.HCAreaBasic);
		// Examples are looked up by VizGraphType and read back through the getter for that chart
		// type; the categories fragment tells the area example apart from the bar example.
		assertTrue(gson.toJson(area.getAreaBasic()).contains("\"categories\":[\"Jan\","));
		VizGraphBase bar = VizGraphManager.getVizGraphExample(VizGraphType.HCBarBasic);
		assertTrue(gson.toJson(bar.getBarBasic()).contains("\"categories\":[\"Africa\","));
		assertEquals("line", VizGraphManager.getVizGraphExample(VizGraphType.HCLineBasic).getVendorChartType());
		// No example is stored for HCPieBasic, so the lookup returns null.
		assertNull(VizGraphManager.getVizGraphExample(VizGraphType.HCPieBasic));
	}
}
