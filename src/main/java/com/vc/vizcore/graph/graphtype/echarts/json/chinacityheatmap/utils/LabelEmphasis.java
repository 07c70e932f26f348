/*
 * Holds a show flag as the text "true", or whatever string is passed, rather than as a boolean.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils;

public class LabelEmphasis {
    private String show;

    public LabelEmphasis(String show){
        this.show = show;
    }

    public LabelEmphasis(){
        this.show = "true";
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
