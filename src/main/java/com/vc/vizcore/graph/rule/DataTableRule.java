/*
 * Decides whether a plain data table can show the selection. It accepts any choice that has at
 * least one row attribute and never looks at attribute types, the data source or the data set.
 */
package com.vc.vizcore.graph.rule;

import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;
import com.vc.vizcore.graph.VizGraphRuleName;
import com.vc.vizcore.graph.graphtype.VizGraphType;

import java.util.Vector;

public class DataTableRule extends VizGraphRuleBase{

    public DataTableRule() { 
        super(VizGraphRuleName.DataTable, VizGraphType.DTTable);

    }
    public String getDescription(){
        String description = "Graph: Data Table Basic \nThe Data Table tries to tell you with combination of different dimension, the measurement with data table type.";
        return description;
    }


    @Override
    public boolean isApplicable(DataSource dataSource, DataSet dataSet,
            Vector<RowAttribute> rowAttributes,
            Vector<ColumnAttribute> columnAttributes) {

        boolean bApplicable = false;
        // In effect only the row count can reject, so with no row attributes the table is not
        // offered. Any number of columns, including none, is accepted.
        if(rowAttributes.size()<1 || columnAttributes.size()<0) return bApplicable;
        

        bApplicable = true; 
        return bApplicable;
    }
}
