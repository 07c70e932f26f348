/*
 * Holds one show flag as a string, "true" unless another value is passed to the constructor.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils.feature;

public class Mark {
    private String show;

    public Mark( String show ){
        this.show = show;
    }

    public Mark(){
        this.show = "true";
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
