/*
 * Wraps a LabelEmphasis: the no-argument constructor creates one whose show value is "true", while
 * the other constructor stores whatever is passed, null included.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils;

public class Label {
    private LabelEmphasis emphasis;

    public Label(LabelEmphasis emphasis) {
        this.emphasis = emphasis;
    }

    public Label(){
        this.emphasis = new LabelEmphasis();
    }

    public LabelEmphasis getEmphasis() {
        return emphasis;
    }

    public void setEmphasis(LabelEmphasis emphasis) {
        this.emphasis = emphasis;
    }
}
