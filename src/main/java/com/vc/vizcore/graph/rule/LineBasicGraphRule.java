/*
 * Decides whether a basic line chart fits the picked attributes. It needs one or two row
 * attributes of INTEGER, VARCHAR, CHAR or NUMERIC type and one to five column attributes of
 * numeric JDBC types. The constructor registers the rule name and chart type with the base class.
 * isApplicable checks sizes, then rows, then columns, and skips the column check once the rows
 * have failed.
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

public class LineBasicGraphRule extends VizGraphRuleBase{

	public LineBasicGraphRule() {
		super(VizGraphRuleName.LineBasic, VizGraphType.HCLineBasic);
		
	}
	public String getDescription(){
		String description = "Graph: Line Basic \nThe LineBasic tries to tell you with combination of different dimension, the measurement with line type.";
		return description;
	}
	

	@Override
	public boolean isApplicable(DataSource dataSource, DataSet dataSet,
			Vector<RowAttribute> rowAttributes,
			Vector<ColumnAttribute> columnAttributes) {

		boolean bApplicable = true;
		// Out-of-range sizes return false before any Tool call. For example, one row with no
		// columns fails here.
		if(rowAttributes.size() < 1 || rowAttributes.size() > 2 || 
				columnAttributes.size() < 1 || columnAttributes.size() > 5) {
			return false;
		}
		
		/////判断 Row Attribute //////

		Vector<Integer> validRowAttributeTypes = new Vector<Integer>();

		// Row attributes may be text as well as INTEGER or NUMERIC. Other numeric types such as
		// DOUBLE are not accepted for rows.
		validRowAttributeTypes.add(Types.INTEGER);
		validRowAttributeTypes.add(Types.VARCHAR);
		validRowAttributeTypes.add(Types.CHAR);
		validRowAttributeTypes.add(Types.NUMERIC);

		if(!Tool.isRowAttributeDataType(rowAttributes, validRowAttributeTypes)) {
			bApplicable = false;
		}

		///// 判断 Column Attribute/////

		if(bApplicable) {
			// The column check is reached only with valid rows, and it requires every column to be
			// one of the six numeric types.
			Vector<Integer> validColumnAttributeTypes = new Vector<Integer>();
			validColumnAttributeTypes.add(Types.INTEGER);
	        validColumnAttributeTypes.add(Types.NUMERIC);
	        validColumnAttributeTypes.add(Types.FLOAT);
	        validColumnAttributeTypes.add(Types.DECIMAL);
	        validColumnAttributeTypes.add(Types.DOUBLE);
	        validColumnAttributeTypes.add(Types.REAL);
	        
	        if(!Tool.isColumnAttributeDataType(columnAttributes, validColumnAttributeTypes)){ bApplicable = false;}

		}
		return bApplicable;
	}
}
