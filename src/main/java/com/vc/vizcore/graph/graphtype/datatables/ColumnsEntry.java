package com.vc.vizcore.graph.graphtype.datatables;

/**
 * One table column: the row key it reads and the title it shows.
 */
public class ColumnsEntry {
	private String data;
	private String title;

	public ColumnsEntry(String data, String title) {
		this.data = data;
		this.title = title;
	}
}
