/*
 * Keeps a show flag as a string, set to "true" without arguments or to the given value otherwise.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils.feature;

public class SaveAsImage {
    private String show;

    public SaveAsImage( String show ){
        this.show = show;
    }

    public SaveAsImage(){
        this.show = "true";
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
