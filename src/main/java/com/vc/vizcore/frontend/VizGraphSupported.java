/*
 * Records which chart types are supported as int flags, where 0 means unsupported and 1 means
 * supported. The add method matches a type name case-insensitively against the VizGraphType
 * constants and sets the matching flag to 1. Unknown names leave every flag unchanged. Only the
 * setters can put a flag back to 0, and they accept any int.
 */
package com.vc.vizcore.frontend;

import com.vc.vizcore.graph.graphtype.VizGraphType;

/**
 * 0 | 1
 */
public class VizGraphSupported {
    /**
     * Every flag starts at 0, so a new instance reports no chart type as supported.
     */
    private int hcLineBasic = 0;
    private int hcAreaBasic = 0;
    private int hcBarBasic = 0;
    private int hcPieBasic = 0;
    private int ecChinaProvinceMap = 0;
    private int dtTable = 0;
    private int hcComboMultiAxes = 0;
    private int hcScatter = 0;
    private int ecChinaCityHeatMap = 0;

    public int getHcLineBasic() {
        return hcLineBasic;
    }

    public void setHcLineBasic(int hcLineBasic) {
        this.hcLineBasic = hcLineBasic;
    }

    public int getHcAreaBasic() {
        return hcAreaBasic;
    }

    public void setHcAreaBasic(int hcAreaBasic) {
        this.hcAreaBasic = hcAreaBasic;
    }

    public int getHcBarBasic() {
        return hcBarBasic;
    }

    public void setHcBarBasic(int hcBarBasic) {
        this.hcBarBasic = hcBarBasic;
    }

    public int getEcChinaProvinceMap() {
        return ecChinaProvinceMap;
    }

    public void setEcChinaProvinceMap(int ecChinaProvinceMap) {
        this.ecChinaProvinceMap = ecChinaProvinceMap;
    }

    public int getDtTable() {
        return dtTable;
    }

    public void setDtTable(int dtTable) {
        this.dtTable = dtTable;
    }

    public int getHcPieBasic() {
        return hcPieBasic;
    }

    public void setHcPieBasic(int hcPieBasic) {
        this.hcPieBasic = hcPieBasic;
    }

    public int getHcComboMultiAxes() {
        return hcComboMultiAxes;
    }

    public void setHcComboMultiAxes(int hcComboMultiAxes) {
        this.hcComboMultiAxes = hcComboMultiAxes;
    }

    public int getHcScatter() {
        return hcScatter;
    }

    public void setHcScatter(int hcScatter) {
        this.hcScatter = hcScatter;
    }

    public int getEcChinaCityHeatMap() {
        return ecChinaCityHeatMap;
    }

    public void setEcChinaCityHeatMap(int ecChinaCityHeatMap) {
        this.ecChinaCityHeatMap = ecChinaCityHeatMap;
    }

    /**
     * Tests the constants in order and sets only the first flag that matches. For example, add
     * called with any case variant of VizGraphType.HCLineBasic sets hcLineBasic to 1. Repeating
     * the call changes nothing. A null argument throws NullPointerException because
     * equalsIgnoreCase is called on it.
     */
    public void add(String vizGraphType) {
        if (vizGraphType.equalsIgnoreCase(VizGraphType.HCLineBasic)) {
            this.setHcLineBasic(1);
        } else if (vizGraphType.equalsIgnoreCase(VizGraphType.HCBarBasic)) {
            this.setHcBarBasic(1);
        } else if (vizGraphType.equalsIgnoreCase(VizGraphType.HCAreaBasic)) {
            this.setHcAreaBasic(1);
        } else if (vizGraphType.equalsIgnoreCase(VizGraphType.HCPieBasic)) {
            this.setHcPieBasic(1);
        } else if (vizGraphType.equalsIgnoreCase(VizGraphType.ECChinaProvinceMap)) {
            this.setEcChinaProvinceMap(1);
        } else if (vizGraphType.equalsIgnoreCase(VizGraphType.DTTable)) {
            this.setDtTable(1);
        } else if (vizGraphType.equalsIgnoreCase(VizGraphType.HCComboMultiAxes)) {
            this.setHcComboMultiAxes(1);
        } else if (vizGraphType.equalsIgnoreCase(VizGraphType.HCScatter)) {
            this.setHcScatter(1);
        } else if (vizGraphType.equalsIgnoreCase(VizGraphType.ECChinaCityHeatMap)) {
            // A name that matches none of the nine constants falls through without effect.
            this.setEcChinaCityHeatMap(1);
        }
    }
}
