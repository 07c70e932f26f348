/*
 * Decides whether the province-level China map fits the picked attributes. It needs one row
 * attribute tagged with the ChinaProvince category and one column attribute of a numeric JDBC
 * type. The category is tested before the column type, and either failure returns false.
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

public class ChinaProvinceMapRule extends VizGraphRuleBase{

    public ChinaProvinceMapRule() {
        super(VizGraphRuleName.ChinaProvinceMap, VizGraphType.ECChinaProvinceMap);
    }
    public String getDescription(){
        String description = "Graph: China Map \nThe China Map with province.";
        return description;
    }


    @Override
    public boolean isApplicable(DataSource dataSource, DataSet dataSet,
    Vector<RowAttribute> rowAttributes,
    Vector<ColumnAttribute> columnAttributes) {

        boolean bApplicable = false;
        // Exactly one row and one column are allowed. A second row attribute, even another
        // province, rules the map out.
        if(rowAttributes.size()!=1 || columnAttributes.size()!=1) {
            return false;
        }
        // The single row must carry the ChinaProvince category, with case ignored. Its data type
        // is never checked, only this tag.
        if(! rowAttributes.get(0).getAttributeUserLocal().getProperties().getAttributeCategory().equalsIgnoreCase(AttributeCategory.ChinaProvince)) return bApplicable;
        
        ///// 判断 Column Attribute/////
        
            Vector<Integer> validColumnAttributeTypes = new Vector<Integer>();
            // Only the value column's type is tested, against the same numeric set that the other
            // chart rules use.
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
