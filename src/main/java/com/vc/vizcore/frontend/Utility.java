/*
 * Stateless helpers that turn row attributes, column attributes and filters into SQL fragments for
 * a given data source type. Every column expression goes through toFunctionStr, which either
 * leaves the SQL name bare or wraps it in the vendor's function name. The list methods join these
 * expressions with commas, and convertToWhereCondition joins filter predicates with " AND ". The
 * output has no SELECT or WHERE keyword, so callers add that.
 */
package com.vc.vizcore.frontend;

import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.executor.function.FunctionType;

import java.util.Vector;

import org.apache.commons.lang3.StringUtils;

public class Utility {

    /**
     * Row expressions come first, then column expressions, each in vector order. For example, rows
     * [region] and columns [F applied to sales] give "region,F(sales)", where F is the vendor
     * name. If both vectors are empty, the result is "".
     */
    public static String toSelectList(Vector<RowAttribute> rowAttributes, Vector<ColumnAttribute> columnAttributes, String dataSourceType) {
        Vector<String> rowNames = new Vector<String>();
        Vector<String> functionColumnNames = new Vector<String>();
        String selectList = "";

        for (RowAttribute rowAttribute : rowAttributes) {
            rowNames.add(toFunctionStr(rowAttribute.getFunctionType(), AttributeUserLocal.getSqlName(rowAttribute.getAttributeUserLocal()), dataSourceType));
        }

        for (ColumnAttribute columnAttribute : columnAttributes) {
            functionColumnNames.add(toFunctionStr(columnAttribute.getFunctionType(), AttributeUserLocal.getSqlName(columnAttribute.getAttributeUserLocal()), dataSourceType));
        }

        // The branches keep a separator comma out when one side is empty. Row-only input gives
        // "region" rather than "region,".
        if (rowAttributes.size() > 0 && columnAttributes.size() > 0) {
            selectList = StringUtils.join(rowNames, ",") + "," + StringUtils.join(functionColumnNames, ",");
        } else if (rowAttributes.size() > 0) {
            selectList = StringUtils.join(rowNames, ",");
        } else if (columnAttributes.size() > 0) {
            selectList = StringUtils.join(functionColumnNames, ",");
        }

        return selectList;
    }

    /**
     * Renders a single row entry the same way the list methods do.
     */
    public static String toSelectColumn(RowAttribute rowAttribute, String dataSourceType) {
        return toFunctionStr(rowAttribute.getFunctionType(), AttributeUserLocal.getSqlName(rowAttribute.getAttributeUserLocal()), dataSourceType);
    }

    public static String toSelectColumn(ColumnAttribute columnAttribute, String dataSourceType) {
        return toFunctionStr(columnAttribute.getFunctionType(), AttributeUserLocal.getSqlName(columnAttribute.getAttributeUserLocal()), dataSourceType);
    }

    /**
     * Takes row attributes only and joins their expressions with commas. An empty vector gives "".
     */
    public static String toSelectColumnList(Vector<RowAttribute> rowAttributes, String dataSourceType) {
        Vector<String> rowNames = new Vector<String>();
        String selectList = "";

        for (RowAttribute rowAttribute : rowAttributes) {
            rowNames.add(toFunctionStr(rowAttribute.getFunctionType(), AttributeUserLocal.getSqlName(rowAttribute.getAttributeUserLocal()), dataSourceType));
        }

        if (rowAttributes.size() > 0) {
            selectList = StringUtils.join(rowNames, ",");
        }

        return selectList;
    }

    /**
     * Takes column attributes only and joins their expressions with commas. An empty vector gives
     * "".
     */
    public static String toSelectRowList(Vector<ColumnAttribute> columnAttributes, String dataSourceType) {
        Vector<String> functionColumnNames = new Vector<String>();
        String selectList = "";

        for (ColumnAttribute columnAttribute : columnAttributes) {
            functionColumnNames.add(toFunctionStr(columnAttribute.getFunctionType(), AttributeUserLocal.getSqlName(columnAttribute.getAttributeUserLocal()), dataSourceType));
        }

        if (columnAttributes.size() > 0) {
            selectList = StringUtils.join(functionColumnNames, ",");
        }

        return selectList;
    }

    /**
     * For NullFunction, matched case-insensitively, it returns attributeName unchanged. Otherwise
     * it returns name(attributeName), using the vendor-specific function name for the data source
     * type. A null functionType throws NullPointerException.
     */
    public static String toFunctionStr(String functionType, String attributeName, String dataSourceType) {
        String functionStr = "";
        if (functionType.equalsIgnoreCase(FunctionType.NullFunction)) {
            functionStr = attributeName;
        } else {
            functionStr = FunctionType.getFunctionNameByVendor(dataSourceType, functionType) + "(" + attributeName + ")";
        }

        return functionStr;
    }

    /**
     * Each filter is rendered by its getFilterStr and the results are joined with " AND " in
     * vector order. A single filter gives its predicate alone, and an empty vector gives "". No
     * parentheses are added around the predicates.
     */
    public static String convertToWhereCondition(Vector<AttributeFilter> attributeFilters, String dataSourceType) {
        String whereCondition = "";
        Vector<String> filterSet = new Vector<String>();
        for (AttributeFilter attributeFilter : attributeFilters) {
            filterSet.add(attributeFilter.getFilterStr(dataSourceType));
        }
        whereCondition = StringUtils.join(filterSet, " AND ");

        return whereCondition;
    }
}
