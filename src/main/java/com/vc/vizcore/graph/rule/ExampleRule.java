/*
 * Shows the minimal shape of a chart rule: a constructor that passes a rule name and graph type to
 * the base class, a description, and an isApplicable method that accepts every input without
 * reading it.
 */
package com.vc.vizcore.graph.rule;

import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;
import com.vc.vizcore.graph.VizGraphRuleName;
import com.vc.vizcore.graph.graphtype.VizGraphType;

import java.util.Vector;

public class ExampleRule extends VizGraphRuleBase{

	public ExampleRule() {
		super(VizGraphRuleName.Example, VizGraphType.VizGraphType_ExampleChart);
		
	}
	public String getDescription(){
		String description = "This is just an example";
		return description;
	}
	
	@Override
	public boolean isApplicable(DataSource dataSource, DataSet dataSet,
			Vector<RowAttribute> rowAttributes,
			Vector<ColumnAttribute> columnAttributes) {
	
		// The method returns true even for empty attribute lists.
		return true;
	}
}
