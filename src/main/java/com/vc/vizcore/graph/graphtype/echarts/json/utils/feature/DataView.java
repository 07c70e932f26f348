/*
 * Holds two text flags for a data-view feature, show and readOnly, as strings rather than
 * booleans.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils.feature;

public class DataView {
    private String show;
    private String readOnly;

    public DataView( String show, String readOnly ){
        this.show = show;
        this.readOnly = readOnly;
    }

    /**
     * The no-argument form sets show to "true" and readOnly to "false".
     */
    public DataView(){
        this.show = "true";
        this.readOnly = "false";
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public String getReadOnly() {
        return readOnly;
    }

    public void setReadOnly(String readOnly) {
        this.readOnly = readOnly;
    }
}
