/*
 * Describes a colour scale between min and max, with a step count, an InRange of colours and a
 * TextStyle. One constructor takes every part; the two-argument one fills the rest with defaults.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.chinacityheatmap.utils;

public class VisualMap {
    /**
     * Both bounds are boxed Floats stored as given, so they may be null and are not checked for
     * order.
     */
    private Float min;

    private Float max;

    private int splitNumber;

    private InRange inRange;

    private TextStyle textStyle;

    public VisualMap( Float min, Float max, int splitNumber, InRange inRange, TextStyle textStyle){
        this.min = min;
        this.max = max;
        this.splitNumber = splitNumber;
        this.inRange = inRange;
        this.textStyle = textStyle;
    }

    /**
     * The defaults are splitNumber 5, the five-colour InRange default and a TextStyle of "#000000"
     * rather than TextStyle's own default.
     */
    public VisualMap(Float min, Float max){
        this.min = min;
        this.max = max;
        this.splitNumber = 5;
        this.inRange = new InRange();
        this.textStyle = new TextStyle("#000000");
    }

    public Float getMin() {
        return min;
    }

    public void setMin(Float min) {
        this.min = min;
    }

    public Float getMax() {
        return max;
    }

    public void setMax(Float max) {
        this.max = max;
    }

    public int getSplitNumber() {
        return splitNumber;
    }

    public void setSplitNumber(int splitNumber) {
        this.splitNumber = splitNumber;
    }

    public InRange getInRange() {
        return inRange;
    }

    public void setInRange(InRange inRange) {
        this.inRange = inRange;
    }

    public TextStyle getTextStyle() {
        return textStyle;
    }

    public void setTextStyle(TextStyle textStyle) {
        this.textStyle = textStyle;
    }
}
