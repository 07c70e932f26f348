/*
 * Holds a show flag as a string for a series item label, "true" unless the constructor is given
 * another value.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils.series.ItemStyle;

public class Label {
    private String show;

    public Label( String show ){
        this.show = show;
    }

    public Label(){
        this.show = "true";
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
