/*
 * Holds what every chart rule shares: a rule name and the graph type the rule proposes, both set
 * in the constructor. It also declares the two abstract methods each rule implements:
 * isApplicable, which judges a user's row and column choice, and getDescription, which gives the
 * display text.
 */
package com.vc.vizcore.graph.rule;

import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;

import java.util.Vector;

public abstract class VizGraphRuleBase {
	private String ruleName = null;
	private String vizGraphType = null;
	
	/**
	 * The rules here read only the attribute lists; none of them uses dataSource or dataSet.
	 */
	abstract public boolean isApplicable(DataSource dataSource, DataSet dataSet,
			Vector<RowAttribute> rowAttributes,
			Vector<ColumnAttribute> columnAttributes);
	
	public abstract String getDescription();
	
	public String getRuleName() {
		return ruleName;
	}
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
	public String getVizGraphType() {
		return vizGraphType;
	}
	public void setVizGraphType(String vizGraphType) {
		this.vizGraphType = vizGraphType;
	}
	
	/**
	 * Subclasses pass their rule-name and graph-type constants here, and the setters can replace
	 * those values later.
	 */
	public VizGraphRuleBase(String ruleName, String vizGraphType) {
		super();
		this.ruleName= ruleName;
		this.vizGraphType = vizGraphType;
	}
	
}
