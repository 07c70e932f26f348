package com.vc.vizcore.graph.rule;

import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;
import com.vc.vizcore.graph.VizGraphRuleName;
import com.vc.vizcore.graph.graphtype.VizGraphType;

import java.util.Vector;

/**
 * Matches exactly one row attribute and exactly one column attribute of an allowed data type.
 */
public class PieBasicGraphRule extends VizGraphRuleBase{

	public PieBasicGraphRule() {
		super(VizGraphRuleName.PieBasicGraph, VizGraphType.HCPieBasic);
		
	}
	public String getDescription(){
		String description = "Graph: Pie Basic \nThe PieBasic tries to tell you with combination of different dimension, the measurement with pie type.";
		return description;
	}
	

	@Override
	public boolean isApplicable(DataSource dataSource, DataSet dataSet,
			Vector<RowAttribute> rowAttributes,
			Vector<ColumnAttribute> columnAttributes) {

		boolean bApplicable = false;
		// The single row attribute's data type is never checked; any type passes as long as the
		// column type is allowed.
		if(rowAttributes.size() != 1 || 
				columnAttributes.size() != 1) {
			return false;
		}

		///// 判断 Column Attribute/////

	
			Vector<Integer> validColumnAttributeTypes = new Vector<Integer>();
			validColumnAttributeTypes.add(Integer.valueOf(4));
	        validColumnAttributeTypes.add(Integer.valueOf(2));
	        validColumnAttributeTypes.add(Integer.valueOf(6));
	        validColumnAttributeTypes.add(Integer.valueOf(3));
	        validColumnAttributeTypes.add(Integer.valueOf(8));
	        validColumnAttributeTypes.add(Integer.valueOf(7));
	        
	        if(Tool.isColumnAttributeDataType(columnAttributes, validColumnAttributeTypes)){ bApplicable = true;}

		
		return bApplicable;
	}
}
