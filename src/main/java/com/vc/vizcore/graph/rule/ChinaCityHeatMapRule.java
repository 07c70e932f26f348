/*
 * Decides whether the city-level China heat map fits the picked attributes. It needs exactly two
 * row attributes that form a longitude and latitude pair, and exactly one numeric column attribute
 * that holds the value. The rows are judged by the attribute category stored in each attribute's
 * user-local properties, not by their data type, while the column is judged by its JDBC type
 * through Tool.
 */
package com.vc.vizcore.graph.rule;

import com.vc.vizcore.common.AttributeCategory;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;
import com.vc.vizcore.graph.VizGraphRuleName;
import com.vc.vizcore.graph.graphtype.VizGraphType;

import java.sql.Types;
import java.util.Vector;

public class ChinaCityHeatMapRule extends VizGraphRuleBase{

    public ChinaCityHeatMapRule() {
        super(VizGraphRuleName.ChinaCityHeatMap, VizGraphType.ECChinaCityHeatMap);

    }
    public String getDescription(){
        String description = "Graph: China city Map \nThe China Map with city level.";
        return description;
    }


    @Override
    public boolean isApplicable(DataSource dataSource, DataSet dataSet,
    Vector<RowAttribute> rowAttributes,
    Vector<ColumnAttribute> columnAttributes) {

        // The result starts false, so only the combined test below can make the rule apply.
        boolean bApplicable = false;

        // Exact counts are required, and this also keeps get(0) and get(1) below within range.
        if(rowAttributes.size()!=2 ||
                columnAttributes.size()!=1) {
            return false;
        }

        ///// 判断 Column Attribute/////

            Vector<Integer> validColumnAttributeTypes = new Vector<Integer>();
            // The value column must be one of these numeric JDBC types.
            validColumnAttributeTypes.add(Types.INTEGER);
            validColumnAttributeTypes.add(Types.NUMERIC);
            validColumnAttributeTypes.add(Types.FLOAT);
            validColumnAttributeTypes.add(Types.DECIMAL);
            validColumnAttributeTypes.add(Types.DOUBLE);
            validColumnAttributeTypes.add(Types.REAL);

            // the two row attributes must be a longitude/latitude pair, in either order
            if(Tool.isColumnAttributeDataType(columnAttributes, validColumnAttributeTypes) &&
                    ((rowAttributes.get(0).getAttributeUserLocal().getProperties().getAttributeCategory().equalsIgnoreCase(AttributeCategory.Longitude) && rowAttributes.get(1).getAttributeUserLocal().getProperties().getAttributeCategory().equalsIgnoreCase(AttributeCategory.Latitude))
                            || (rowAttributes.get(1).getAttributeUserLocal().getProperties().getAttributeCategory().equalsIgnoreCase(AttributeCategory.Longitude)) && rowAttributes.get(0).getAttributeUserLocal().getProperties().getAttributeCategory().equalsIgnoreCase(AttributeCategory.Latitude))
                            ){
            	bApplicable = true;}
        
        return bApplicable;
    }
}
