/*
 * Describes a table chart as rows of maps from column key to cell text, plus a list of column
 * entries, tagged with the DT_DataTable vendor type through CommonBase. The main method builds a
 * two-column, two-row sample and prints it as JSON with Gson.
 */
package com.vc.vizcore.graph.graphtype.datatables;

import com.google.gson.Gson;
import com.vc.vizcore.graph.graphtype.CommonBase;
import com.vc.vizcore.graph.graphtype.VendorChartType;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class DataTable extends CommonBase{
	private Vector<Map<String, String>> data = new Vector<Map<String,String>>();
	private Vector<ColumnsEntry> columns=new Vector<ColumnsEntry>();
	/**
	 * The given vectors replace the empty ones from the field initializers, so passing null leaves
	 * the field null.
	 */
	public DataTable(Vector<Map<String, String>> data,
			Vector<ColumnsEntry> columns) {
		super(VendorChartType.DT_DataTable);
		this.data = data;
		this.columns = columns;
	}
	public Vector<Map<String, String>> getData() {
		return data;
	}
	public void setData(Vector<Map<String, String>> data) {
		this.data = data;
	}
	public Vector<ColumnsEntry> getColumns() {
		return columns;
	}
	public void setColumns(Vector<ColumnsEntry> columns) {
		this.columns = columns;
	}
	
	public static void main(String[] args) {
		Vector<Map<String,String>> data = new  Vector<Map<String,String>>();
		Vector<ColumnsEntry> columns=new Vector<ColumnsEntry>();
		ColumnsEntry columnA=new ColumnsEntry("a","a");
		ColumnsEntry columnB=new ColumnsEntry("b","b");
		columns.add(columnA);
		columns.add(columnB);
		// Rows are keyed by the same strings given to the column entries, here "a" and "b".
		Map<String,String> firstRow=new HashMap<String, String>();
		firstRow.put("a", "1111");
		firstRow.put("b", "2222");
		
		Map<String,String> secondRow=new HashMap<String, String>();
		secondRow.put("a", "1111");
		secondRow.put("b", "2222");
		data.add(firstRow);
		data.add(secondRow);
		DataTable dataTable = new DataTable(data,columns);
		Gson gson = new Gson();
		System.out.println(gson.toJson(dataTable));

	}

}
