/*
 * Holds an ordered list of colour strings for a value range, five entries by default.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils;

import java.util.Vector;

public class InRange {
    private Vector<String> color;

    public InRange(){

        this.color = new Vector<String>();
        this.color.add("#50a3ba");
        this.color.add("#a7bd86");
        this.color.add("#eac736");
        this.color.add("#e28b48");
        this.color.add("#d94e5d");
    }

    public Vector<String> getColor() {
        return color;
    }

    /**
     * Stores the caller's Vector itself, so later edits to it show here.
     */
    public void setColor(Vector<String> color) {
        this.color = color;
    }
}
