/*
 * Holds one area colour string, either the one given or the no-argument default "#efffff", with
 * plain getter and setter access.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils;

public class ItemStyleEmphasis {
    private String areaColor;

    public ItemStyleEmphasis(String areaColor){
        this.areaColor = areaColor;
    }

    public ItemStyleEmphasis(){
        this.areaColor = "#efffff";
    }

    public String getAreaColor() {
        return areaColor;
    }

    public void setAreaColor(String areaColor) {
        this.areaColor = areaColor;
    }
}
