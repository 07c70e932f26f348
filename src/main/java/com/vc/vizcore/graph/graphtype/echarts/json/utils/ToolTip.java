/*
 * Holds the tooltip trigger string, "item" by default or whatever the caller passes, with getter
 * and setter.
 */
package com.vc.vizcore.graph.graphtype.echarts.json.utils;

public class ToolTip {
    private String trigger;

    public ToolTip(String trigger) {
        this.trigger = trigger;
    }

    public ToolTip() {
        this.trigger = "item";
    }

    public String getTrigger() {
        return trigger;
    }

    public void setTrigger(String trigger) {
        this.trigger = trigger;
    }
}
