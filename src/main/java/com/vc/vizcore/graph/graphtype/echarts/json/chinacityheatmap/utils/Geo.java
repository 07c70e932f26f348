/*
 * Holds the geographic settings of a map chart: a map name, a Label, a roam flag kept as text and
 * an ItemStyle, each replaceable after construction.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils;

public class Geo {
    private String map;

    private Label label;

    private String roam;

    private ItemStyle itemStyle;

    public Geo(String map, Label label, String roam, ItemStyle itemStyle){
        this.map = map;
        this.label = label;
        this.roam = roam;
        this.itemStyle = itemStyle;
    }

    /**
     * The defaults give map "china" and roam "true", and through Label's own default the label
     * carries an emphasis whose show is "true".
     */
    public Geo(){
        this.map = "china";
        this.label = new Label();
        this.roam = "true";
        this.itemStyle = new ItemStyle();
    }

    public String getMap() {
        return map;
    }

    public void setMap(String map) {
        this.map = map;
    }

    public Label getLabel() {
        return label;
    }

    public void setLabel(Label label) {
        this.label = label;
    }

    public String getRoam() {
        return roam;
    }

    public void setRoam(String roam) {
        this.roam = roam;
    }

    public ItemStyle getItemStyle() {
        return itemStyle;
    }

    public void setItemStyle(ItemStyle itemStyle) {
        this.itemStyle = itemStyle;
    }
}
