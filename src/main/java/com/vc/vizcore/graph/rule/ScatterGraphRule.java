/*
 * Decides whether a scatter chart fits the picked attributes. It accepts three layouts: two
 * numeric row attributes with no columns; one row attribute with two numeric columns; or three row
 * attributes, where the first is VARCHAR or INTEGER and the other two are numeric. The layouts are
 * tested in that order in nested branches. Each layout settles the result through Tool type
 * checks, and any other count combination leaves the result false.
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

public class ScatterGraphRule extends VizGraphRuleBase{

	public ScatterGraphRule() { 
		super(VizGraphRuleName.ScatterGraph, VizGraphType.HCScatter);
		
	}
	public String getDescription(){
		String description = "Graph: Scatter Basic \nThe Scatter tries to tell you with combination of different dimension, the measurement with Scatter type.";
		return description;
	}
	

	@Override
	public boolean isApplicable(DataSource dataSource, DataSet dataSet,
			Vector<RowAttribute> rowAttributes,
			Vector<ColumnAttribute> columnAttributes) {

		boolean bApplicable = false;
		
		// First layout: two row attributes and no column attribute, with both rows of a numeric
		// JDBC type. INTEGER and DOUBLE rows pass, while a VARCHAR row fails.
		if(rowAttributes.size() == 2 && columnAttributes.size() == 0){
			
			Vector<Integer> validRowAttributeTypes = new Vector<Integer>();

			validRowAttributeTypes.add(Types.INTEGER);
	        validRowAttributeTypes.add(Types.NUMERIC);
	        validRowAttributeTypes.add(Types.FLOAT);
	        validRowAttributeTypes.add(Types.DECIMAL);
	        validRowAttributeTypes.add(Types.DOUBLE);
	        validRowAttributeTypes.add(Types.REAL);
			
			if(Tool.isRowAttributeDataType(rowAttributes, validRowAttributeTypes)){ bApplicable = true;}
		}else{
			// Second layout: one row attribute of any type plus exactly two columns, and both
			// columns must be numeric.
			if(rowAttributes.size() == 1 && columnAttributes.size() == 2){
				
				Vector<Integer> validColumnAttributeTypes = new Vector<Integer>();
				
				validColumnAttributeTypes.add(Types.INTEGER);
		        validColumnAttributeTypes.add(Types.NUMERIC);
		        validColumnAttributeTypes.add(Types.FLOAT);
		        validColumnAttributeTypes.add(Types.DECIMAL);
		        validColumnAttributeTypes.add(Types.DOUBLE);
		        validColumnAttributeTypes.add(Types.REAL);

		        if(Tool.isColumnAttributeDataType(columnAttributes, validColumnAttributeTypes)){ bApplicable = true;}
			}
			else{
				// Third layout: three row attributes. The column count is not examined here, so
				// three suitable rows pass with any number of columns.
				if(rowAttributes.size() == 3){
					
					// first row attribute is the category, the other two are the measures
					Vector<Integer> validRowAttributeTypes1 = new Vector<Integer>();
					// This list is narrower than the row lists in the other rules: CHAR or NUMERIC
					// in the first position fails.
					validRowAttributeTypes1.add(Types.VARCHAR);
					validRowAttributeTypes1.add(Types.INTEGER);
					// The rows are copied into separate vectors because Tool checks a whole list
					// against a single type set, and the two parts need different sets.
					Vector<RowAttribute> rowAttributesPart1= new Vector<RowAttribute>();
					rowAttributesPart1.add(rowAttributes.get(0));
					
					Vector<Integer> validRowAttributeTypes2 = new Vector<Integer>();
					validRowAttributeTypes2.add(Types.INTEGER);
			        validRowAttributeTypes2.add(Types.NUMERIC);
			        validRowAttributeTypes2.add(Types.FLOAT);
			        validRowAttributeTypes2.add(Types.DECIMAL);
			        validRowAttributeTypes2.add(Types.DOUBLE);
			        validRowAttributeTypes2.add(Types.REAL);
					Vector<RowAttribute> rowAttributesPart2 = new Vector<RowAttribute>();
					rowAttributesPart2.add(rowAttributes.get(1));
					rowAttributesPart2.add(rowAttributes.get(2));

					// Both parts must pass. Any other shape, such as 2 rows with 1 column or 4
					// rows, leaves the result false.
					if(Tool.isRowAttributeDataType(rowAttributesPart1, validRowAttributeTypes1)){
						
						if(Tool.isRowAttributeDataType(rowAttributesPart2, validRowAttributeTypes2)){
							
						bApplicable = true;
					}
				}
			}
		}
	}
		return bApplicable;
	}
}
