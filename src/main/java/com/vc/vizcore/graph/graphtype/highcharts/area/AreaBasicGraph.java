/*
 * Gathers the parts of a basic area chart and turns them into an AreaBasic that Gson can write as
 * JSON. Callers pass every field to the constructor, or take the twelve-month sample from
 * getExample, then call toAreaBasic, which wraps each plain value in its Chart, Title, Subtitle,
 * XAxis or YAxis holder. The main method chains these steps and prints the result.
 */
package com.vc.vizcore.graph.graphtype.highcharts.area;

import com.google.gson.Gson;
import com.vc.vizcore.graph.graphtype.CommonBase;
import com.vc.vizcore.graph.graphtype.highcharts.json.AreaBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Chart;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.SeriesEntry;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Subtitle;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.Title;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.XAxis;
import com.vc.vizcore.graph.graphtype.highcharts.json.utils.YAxis;

import java.util.Vector;

/**
 *  基础面积图 ToJson 模块
 */

public class AreaBasicGraph extends CommonBase {

    private String title;
    private String subtitle;
    /**
     * These empty Vectors are replaced in the only constructor by whatever is passed, null
     * included, so they never survive construction.
     */
    private Vector<String> xAxis_categories = new Vector<String>();
    private String yAxis_title_text;
    private String tooltip_valueSuffix;
    /**
     * In the sample each SeriesEntry is built from a name and twelve Float values, one per
     * category.
     */
    private Vector<SeriesEntry> series = new Vector<SeriesEntry>();

    /**
     * The Vectors are stored by reference, not copied, so a caller who edits them after
     * construction changes this graph.
     */
    public AreaBasicGraph(String title, String subtitle, Vector<String> xAxis_categories, String yAxis_title_text, String tooltip_valueSuffix, Vector<SeriesEntry> series){
        // Passes the chart type "area" to CommonBase before any field is set; toAreaBasic later
        // builds its Chart from getType.
        super( "area" );
        this.title = title;
        this.subtitle = subtitle;
        this.xAxis_categories = xAxis_categories;
        this.yAxis_title_text = yAxis_title_text;
        this.tooltip_valueSuffix = tooltip_valueSuffix;
        this.series = series;
    }

    // getter and setter
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public Vector<String> getxAxis_categories() {
        return xAxis_categories;
    }

    public void setxAxis_categories(Vector<String> xAxis_categories) {
        this.xAxis_categories = xAxis_categories;
    }

    public String getyAxis_title_text() {
        return yAxis_title_text;
    }

    public void setyAxis_title_text(String yAxis_title_text) {
        this.yAxis_title_text = yAxis_title_text;
    }

    public Vector<SeriesEntry> getSeries() {
        return series;
    }

    public void setSeries(Vector<SeriesEntry> series) {
        this.series = series;
    }

    // create an example for AreaBasicGraph
    public static AreaBasicGraph getExample(){

        // title
        String title = "Monthly Average Temperature";
        String subtitle = "Source: WorldClimate.com";

        // xAxis
        Vector<String> xAxis_categories = new Vector<String>();
        // Twelve month labels in calendar order form the x-axis categories, and each series below
        // supplies exactly twelve values in the same order.
        xAxis_categories.add("Jan");
        xAxis_categories.add("Feb");
        xAxis_categories.add("Mar");
        xAxis_categories.add("Apr");
        xAxis_categories.add("May");
        xAxis_categories.add("Jun");
        xAxis_categories.add("Jul");
        xAxis_categories.add("Aug");
        xAxis_categories.add("Sep");
        xAxis_categories.add("Oct");
        xAxis_categories.add("Nov");
        xAxis_categories.add("Dec");

        // yAxis
        String yAxis_title_text = "Temperature (C)";

        // tooltip
        String tooltip_valueSuffix = "millions";

        // series
        Vector<SeriesEntry> series = new Vector<SeriesEntry>();
        // The first series holds twelve values, rising from 7.0 to a peak of 26.5 in the eighth
        // slot, August, and falling back to 9.6.
        Vector<Float> data1 = new Vector<Float>();
        data1.add( new Float( 7.0 ) );
        data1.add( new Float( 6.9 ) );
        data1.add( new Float( 9.5 ) );
        data1.add( new Float( 14.5 ) );
        data1.add( new Float( 18.2 ) );
        data1.add( new Float( 21.5 ) );
        data1.add( new Float( 25.2 ) );
        data1.add( new Float( 26.5 ) );
        data1.add( new Float( 23.3 ) );
        data1.add( new Float( 18.3 ) );
        data1.add( new Float( 13.9 ) );
        data1.add( new Float( 9.6 ) );
        // The second series also holds twelve values, starting below zero at -0.2 and peaking at
        // 24.8 in the seventh slot, July.
        Vector<Float> data2 = new Vector<Float>();
        data2.add( new Float( -0.2 ) );
        data2.add( new Float( 0.8 ) );
        data2.add( new Float( 5.7 ) );
        data2.add( new Float( 11.3 ) );
        data2.add( new Float( 17.0 ) );
        data2.add( new Float( 22.0 ) );
        data2.add( new Float( 24.8 ) );
        data2.add( new Float( 24.1 ) );
        data2.add( new Float( 20.1 ) );
        data2.add( new Float( 14.1 ) );
        data2.add( new Float( 8.6 ) );
        data2.add( new Float( 2.5 ) );
        series.add( new SeriesEntry( "China", data1 ) );
        series.add( new SeriesEntry( "US", data2 ) );

        // The six arguments must follow the constructor's order; title and subtitle are both
        // Strings, so swapping them would still compile.
        AreaBasicGraph areaBasicGraph = new AreaBasicGraph( title, subtitle, xAxis_categories, yAxis_title_text, tooltip_valueSuffix, series );
        return areaBasicGraph;

    }

    // convert this to AreaBasic
    public AreaBasic toAreaBasic(){

        // Each plain field is wrapped in its holder type before assembly, and the Chart takes the
        // type reported through CommonBase.
        Chart chart = new Chart( getType() );
        Title title = new Title( getTitle() );
        Subtitle subtitle = new Subtitle( getSubtitle() );
        XAxis xAxis = new XAxis( getxAxis_categories() );
        YAxis yAxis = new YAxis( new Title( getyAxis_title_text() ) );
        // The graph's own series Vector is passed on, not a copy, so later edits to it change this
        // same Vector object.
        Vector<SeriesEntry> series = getSeries();

        AreaBasic areaBasic = new AreaBasic( chart, title, subtitle, xAxis, yAxis, series );
        return areaBasic;
    }

    /**
     * Test
     */
    public static void main( String args[] ){

        // create an instance of AreaBasicGraph
        AreaBasicGraph areaBasicGraph = getExample();

        // convert to AreaBasic
        AreaBasic areaBasic = areaBasicGraph.toAreaBasic();

        // convert to Json
        Gson gson = new Gson();
        // Gson serialises the AreaBasic's fields by reflection, and the result goes to standard
        // output as one compact JSON line.
        System.out.println( gson.toJson( areaBasic ) );
    }
}
