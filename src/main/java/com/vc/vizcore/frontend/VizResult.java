/*
 * Outcome of a visualization request: either a success carrying the chart type, grid dimensions
 * and a 2-D array of graphs, or a status flag with an error message. Each constructor fills one of
 * these groups. The other fields keep their defaults (null, 0 or false) until a setter changes
 * them.
 */
package com.vc.vizcore.frontend;

import com.vc.vizcore.graph.graphtype.VizGraphBase;

public class VizResult {
    private boolean bSuccess;
    private String errorMessage;

    private String vizGraphType;
    private int rowCount;
    private int columnCount;

    /**
     * Null unless the first constructor or setVizGraphs supplies it. Nothing here checks that
     * rowCount and columnCount match the array's dimensions.
     */
    private VizGraphBase[][] vizGraphs = null;

    public VizResult(String vizGraphType, int rowCount, int columnCount, VizGraphBase[][] vizGraphs) {
        // The graph constructor always marks the result as successful.
        this.bSuccess = true;
        this.vizGraphType = vizGraphType;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.vizGraphs = vizGraphs;
    }

    /**
     * Leaves vizGraphType and vizGraphs null and both counts at 0. The caller chooses the flag, so
     * a message can come with either outcome.
     */
    public VizResult(boolean bSuccess, String errorMessage) {
        this.bSuccess = bSuccess;
        this.errorMessage = errorMessage;
    }

    public String getVizGraphType() {
        return vizGraphType;
    }

    public void setVizGraphType(String vizGraphType) {
        this.vizGraphType = vizGraphType;
    }

    public int getRowCount() {
        return rowCount;
    }

    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public void setColumnCount(int columnCount) {
        this.columnCount = columnCount;
    }

    public VizGraphBase[][] getVizGraphs() {
        return vizGraphs;
    }

    public void setVizGraphs(VizGraphBase[][] vizGraphs) {
        this.vizGraphs = vizGraphs;
    }

    public boolean isbSuccess() {
        return bSuccess;
    }

    public void setbSuccess(boolean bSuccess) {
        this.bSuccess = bSuccess;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
