/*
 * Decides whether a basic bar chart fits the picked attributes, using the same limits as the area
 * rule: one or two row attributes of INTEGER, VARCHAR, CHAR or NUMERIC type, and one to five
 * numeric column attributes. The constructor registers the rule name and chart type with the base
 * class. isApplicable rejects on size before it asks Tool about types, and it skips the column
 * check once the rows have failed.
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

public class BarBasicGraphRule extends VizGraphRuleBase{

    public BarBasicGraphRule() {
        super(VizGraphRuleName.BarBasicGraph, VizGraphType.HCBarBasic);

    }
    public String getDescription(){
        String description = "Graph: Bar Basic \nThe BarBasic tries to tell you with combination of different dimension, the measurement with bar type.";
        return description;
    }


    @Override
    public boolean isApplicable(DataSource dataSource, DataSet dataSet,
            Vector<RowAttribute> rowAttributes,
            Vector<ColumnAttribute> columnAttributes) {

        boolean bApplicable = true;
        // The bounds are inclusive. One row with five columns passes this test, while three rows
        // or zero columns return false at once.
        if(rowAttributes.size() < 1 || rowAttributes.size() > 2 ||
                columnAttributes.size() < 1 || columnAttributes.size() > 5) {
            return false;
        }

        Vector<Integer> validRowAttributeTypes = new Vector<Integer>();

        // Row types are looser than column types because text is allowed here. A DECIMAL or REAL
        // row attribute is still rejected.
        validRowAttributeTypes.add(Types.INTEGER);
        validRowAttributeTypes.add(Types.VARCHAR);
        validRowAttributeTypes.add(Types.CHAR);
        validRowAttributeTypes.add(Types.NUMERIC);

        if(!Tool.isRowAttributeDataType(rowAttributes, validRowAttributeTypes)) {
            bApplicable = false;
        }

        ///// 判断 Column Attribute/////

        if(bApplicable) {
            // Each column is tested against the six numeric type codes, and the first one outside
            // the set turns the result false.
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
