package com.vc.vizcore.graph.graphtype;

/**
 * The vendor chart type that every chart model carries.
 */
public class CommonBase {
	private String type;

	public CommonBase(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}
}
