package com.vc.vizcore.graph.rule;

import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;
import com.vc.vizcore.graph.VizGraphRuleName;
import com.vc.vizcore.graph.graphtype.VizGraphType;

import java.util.Vector;

/**
 * Accepts three input shapes: two rows with no columns, one row with two columns, or three rows.
 * Each shape checks types differently.
 */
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
		
		// Both row attributes must carry one of the six type ids that the other rules allow for
		// column attributes.
		if(rowAttributes.size() == 2 && columnAttributes.size() == 0){
			
			Vector<Integer> validRowAttributeTypes = new Vector<Integer>();

			validRowAttributeTypes.add(Integer.valueOf(4));
	        validRowAttributeTypes.add(Integer.valueOf(2));
	        validRowAttributeTypes.add(Integer.valueOf(6));
	        validRowAttributeTypes.add(Integer.valueOf(3));
	        validRowAttributeTypes.add(Integer.valueOf(8));
	        validRowAttributeTypes.add(Integer.valueOf(7));
			
			if(Tool.isRowAttriuteDataType(rowAttributes, validRowAttributeTypes)){ bApplicable = true;}
		}else{
			// Only the two columns are type-checked in this shape; the single row attribute may be
			// of any type.
			if(rowAttributes.size() == 1 && columnAttributes.size() == 2){
				
				Vector<Integer> validColumnAttributeTypes = new Vector<Integer>();
				
				validColumnAttributeTypes.add(Integer.valueOf(4));
		        validColumnAttributeTypes.add(Integer.valueOf(2));
		        validColumnAttributeTypes.add(Integer.valueOf(6));
		        validColumnAttributeTypes.add(Integer.valueOf(3));
		        validColumnAttributeTypes.add(Integer.valueOf(8));
		        validColumnAttributeTypes.add(Integer.valueOf(7));

		        if(Tool.isColumnAttributeDataType(columnAttributes, validColumnAttributeTypes)){ bApplicable = true;}
			}
			else{
				// Column count is not checked in this shape; for example, 3 rows with 4 columns
				// can still match.
				if(rowAttributes.size() == 3){
					
					// first row attribute is the category, the other two are the measures
					Vector<Integer> validRowAttributeTypes1 = new Vector<Integer>();
					validRowAttributeTypes1.add(Integer.valueOf(12));
					validRowAttributeTypes1.add(Integer.valueOf(4));
					Vector<RowAttribute> rowAttributesPart1= new Vector<RowAttribute>();
					rowAttributesPart1.add(rowAttributes.get(0));
					
					Vector<Integer> validRowAttributeTypes2 = new Vector<Integer>();
					validRowAttributeTypes2.add(Integer.valueOf(4));
			        validRowAttributeTypes2.add(Integer.valueOf(2));
			        validRowAttributeTypes2.add(Integer.valueOf(6));
			        validRowAttributeTypes2.add(Integer.valueOf(3));
			        validRowAttributeTypes2.add(Integer.valueOf(8));
			        validRowAttributeTypes2.add(Integer.valueOf(7));
					Vector<RowAttribute> rowAttributesPart2 = new Vector<RowAttribute>();
					rowAttributesPart2.add(rowAttributes.get(1));
					rowAttributesPart2.add(rowAttributes.get(2));

					// Position matters: the first row must be one of two type ids, and rows two
					// and three must be among the six. Moving the first row elsewhere fails.
					if(Tool.isRowAttriuteDataType(rowAttributesPart1, validRowAttributeTypes1)){
						
						if(Tool.isRowAttriuteDataType(rowAttributesPart2, validRowAttributeTypes2)){
							
						bApplicable = true;
					}
				}
			}
		}
	}
		return bApplicable;
	}
}
