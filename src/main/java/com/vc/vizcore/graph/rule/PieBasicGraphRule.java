/*
 * Decides whether a basic pie chart fits the picked attributes. It needs exactly one row attribute
 * and exactly one column attribute whose JDBC type is numeric. The result starts false and is set
 * true only when the size test and the column type test both pass.
 */
package com.vc.vizcore.graph.rule;

import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;
import com.vc.vizcore.graph.VizGraphRuleName;
import com.vc.vizcore.graph.graphtype.VizGraphType;

import java.sql.Types;
import java.util.Vector;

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
		// Both counts must be exactly one, so a second measure or a second row attribute rejects
		// the pie.
		if(rowAttributes.size() != 1 || 
				columnAttributes.size() != 1) {
			return false;
		}

		///// 判断 Column Attribute/////

	
			Vector<Integer> validColumnAttributeTypes = new Vector<Integer>();
			// Only the column's type is tested. The row attribute is not type-checked, so a row of
			// any data type passes.
			validColumnAttributeTypes.add(Types.INTEGER);
	        validColumnAttributeTypes.add(Types.NUMERIC);
	        validColumnAttributeTypes.add(Types.FLOAT);
	        validColumnAttributeTypes.add(Types.DECIMAL);
	        validColumnAttributeTypes.add(Types.DOUBLE);
	        validColumnAttributeTypes.add(Types.REAL);
	        
	        if(Tool.isColumnAttributeDataType(columnAttributes, validColumnAttributeTypes)){ bApplicable = true;}

		
		return bApplicable;
	}
}
