/*
 * Holds one text colour string; the no-argument default is "#fff", though VisualMap's shorter
 * constructor passes "#000000" instead.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils;

public class TextStyle {
    private String color;

    public TextStyle(String color){
        this.color = color;
    }

    public TextStyle() {
        this.color = "#fff";
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
