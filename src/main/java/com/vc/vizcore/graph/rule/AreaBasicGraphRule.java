/*
 * Decides whether an area chart fits the attributes a user picked: one or two row attributes of
 * integer, text or numeric type, and one to five column attributes of numeric types. The
 * constructor hands the rule name and the chart type it offers to the base class. isApplicable
 * checks the list sizes first, then the row types, then the column types, and stops at the first
 * failure.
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

public class AreaBasicGraphRule extends VizGraphRuleBase{

    public AreaBasicGraphRule() {
        super(VizGraphRuleName.AreaBasicGraph, VizGraphType.HCAreaBasic);

    }
    public String getDescription(){
        String description = "Graph: Area Basic \nThe AreaBasic tries to tell you with combination of different dimension, the measurement with area type.";
        return description;
    }


    @Override
    public boolean isApplicable(DataSource dataSource, DataSet dataSet,
            Vector<RowAttribute> rowAttributes,
            Vector<ColumnAttribute> columnAttributes) {

        boolean bApplicable = true;
        // Sizes are checked before any type lookup, so an empty list returns false without calling
        // Tool. For example, 2 rows and 6 columns fail here because 6 is above the limit of 5.
        if(rowAttributes.size() < 1 || rowAttributes.size() > 2 ||
                columnAttributes.size() < 1 || columnAttributes.size() > 5) {
            return false;
        }

        Vector<Integer> validRowAttributeTypes = new Vector<Integer>();

        // Row attributes may be text, so VARCHAR and CHAR are accepted next to INTEGER and
        // NUMERIC. A FLOAT or DOUBLE row attribute fails the rule.
        validRowAttributeTypes.add(Types.INTEGER);
        validRowAttributeTypes.add(Types.VARCHAR);
        validRowAttributeTypes.add(Types.CHAR);
        validRowAttributeTypes.add(Types.NUMERIC);

        if(!Tool.isRowAttributeDataType(rowAttributes, validRowAttributeTypes)) {
            bApplicable = false;
        }

        ///// 判断 Column Attribute/////

        if(bApplicable) {
            // This check runs only when the rows passed. Every column must be one of these numeric
            // JDBC types, so a single VARCHAR column makes the rule return false.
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
