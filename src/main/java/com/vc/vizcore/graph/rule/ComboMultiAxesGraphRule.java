/*
 * Decides whether the combined multi-axis chart fits the picked attributes. It needs exactly one
 * row attribute of any type and at least one column attribute, and every column must have a
 * numeric JDBC type. The size test returns early, and the result then comes from a single Tool
 * check on all the columns.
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

public class ComboMultiAxesGraphRule extends VizGraphRuleBase {

    public ComboMultiAxesGraphRule() {
        super(VizGraphRuleName.ComboMultiAxesGraph, VizGraphType.HCComboMultiAxes);

    }
    public String getDescription(){
        String description = "Graph: Comb multi-axes Basic \nThe Comb multi-axe tries to tell you with combination of different dimension, the measurement with Comb multi-axe type.";
        return description;
    }


    @Override
    public boolean isApplicable(DataSource dataSource, DataSet dataSet,
            Vector<RowAttribute> rowAttributes,
            Vector<ColumnAttribute> columnAttributes) {

        boolean bApplicable = false;
        // There is no upper bound on the number of columns. Ten numeric columns pass here, while
        // the basic line, bar and area rules reject anything above five.
        if(rowAttributes.size()!=1 || columnAttributes.size()<1) return bApplicable;
        ///// 判断 Column Attribute/////

            Vector<Integer> validColumnAttributeTypes = new Vector<Integer>();
            // One non-numeric column among several fails the whole rule, because Tool stops at the
            // first mismatch.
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
