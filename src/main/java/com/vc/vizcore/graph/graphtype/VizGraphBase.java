/*
 * Carries one chart description: two identifying strings plus one slot for each chart kind's
 * payload. Callers such as VizGraphManager construct it with the type and vendor strings and then
 * fill only the slot matching that type, so every other slot stays null. Nothing here checks that
 * the filled slot agrees with the type strings.
 */
package com.vc.vizcore.graph.graphtype;

import com.vc.vizcore.graph.graphtype.datatables.DataTable;
import com.vc.vizcore.graph.graphtype.echarts.json.ChinaCityHeapMapBasic;
import com.vc.vizcore.graph.graphtype.echarts.json.ChinaProviceMapBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.AreaBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.BarBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.ComboMultiAxesBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.LineBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.PieBasic;
import com.vc.vizcore.graph.graphtype.highcharts.json.ScatterGraphBasic;

public class VizGraphBase {

	/**
	 * Expected to hold a VizGraphType constant such as HCLineBasic.
	 */
	private String vizGraphType;
	/**
	 * Expected to hold a VendorChartType string such as "line", paired with the type above.
	 */
	private String vendorChartType;
	/**
	 * These are the payload slots, one per chart kind; VizGraphManager sets exactly one of them on
	 * each object it builds.
	 */
	private LineBasic lineBasic;
	private AreaBasic areaBasic;
	private BarBasic barBasic;
	private ChinaProviceMapBasic chinaProviceMapBasic;
	private PieBasic pieBasic;
	private DataTable dataTable;
	private ComboMultiAxesBasic comboMultiAxesBasic;
	private ScatterGraphBasic scatterGraphBasic;
	private ChinaCityHeapMapBasic chinaCityHeatMapBasic;

	/**
	 * Sets only the two identifiers; every payload slot starts null until its setter is called.
	 */
	public VizGraphBase(String vizGraphType, String vendorChartType) {
		super();
		this.vizGraphType = vizGraphType;
		this.vendorChartType = vendorChartType;
	}
	
	public String getVizGraphType() {
		return vizGraphType;
	}

	/**
	 * Changing the type here neither clears nor replaces the stored payload, so the two can drift
	 * apart.
	 */
	public void setVizGraphType(String vizGraphType) {
		this.vizGraphType = vizGraphType;
	}

	public String getVendorChartType() {
		return vendorChartType;
	}

	/**
	 * This is likewise independent of vizGraphType, and the two must be kept consistent by hand.
	 */
	public void setVendorChartType(String vendorChartType) {
		this.vendorChartType = vendorChartType;
	}

	public LineBasic getLineBasic() {
		return lineBasic;
	}
	public void setLineBasic(LineBasic lineBasic) {
		this.lineBasic = lineBasic;
	}
	public AreaBasic getAreaBasic() {
		return areaBasic;
	}
	public void setAreaBasic(AreaBasic areaBasic) {
		this.areaBasic = areaBasic;
	}
	public BarBasic getBarBasic() {
		return barBasic;
	}
	public void setBarBasic(BarBasic barBasic) {
		this.barBasic = barBasic;
	}
	public ChinaProviceMapBasic getChinaProviceMapBasic() {
		return chinaProviceMapBasic;
	}
	public void setChinaProviceMapBasic(ChinaProviceMapBasic chinaProviceMapBasic) {
		this.chinaProviceMapBasic = chinaProviceMapBasic;
	}

	public PieBasic getPieBasic() {
		return pieBasic;
	}
	public void setPieBasic(PieBasic pieBasic) {
		this.pieBasic = pieBasic;
	}

	public DataTable getDataTable() {
		return dataTable;
	}

	public void setDataTable(DataTable dataTable) {
		this.dataTable = dataTable;
	}

	public ComboMultiAxesBasic getComboMultiAxesBasic() {
		return comboMultiAxesBasic;
	}

	public void setComboMultiAxesBasic(ComboMultiAxesBasic comboMultiAxesBasic) {
		this.comboMultiAxesBasic = comboMultiAxesBasic;
	}

	public ScatterGraphBasic getScatterGraphBasic() {
		return scatterGraphBasic;
	}

	public void setScatterGraphBasic(ScatterGraphBasic scatterGraphBasic) {
		this.scatterGraphBasic = scatterGraphBasic;
	}

	public ChinaCityHeapMapBasic getChinaCityHeatMapBasic() {
		return chinaCityHeatMapBasic;
	}

	/**
	 * Takes a ChinaCityHeapMapBasic payload; VendorChartType has no branch that gives a vendor
	 * string for this kind.
	 */
	public void setChinaCityHeatMapBasic(
			ChinaCityHeapMapBasic chinaCityHeatMapBasic) {
		this.chinaCityHeatMapBasic = chinaCityHeatMapBasic;
	}

}
