/*
 * Holds a single show flag as text, "true" by default or the caller's string otherwise.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils.feature;

public class Restore {

    private String show;

    public Restore( String show ){
        this.show = show;
    }

    public Restore(){
        this.show = "true";
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
