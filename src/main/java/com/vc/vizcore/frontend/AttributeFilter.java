/*
 * Holds one filter condition (function type, attribute id, operator and parameter) and renders it
 * as a SQL predicate string for a given data source type. The constructor does not set
 * attributeUserLocal, but getFilterStr passes it to AttributeUserLocal.getSqlName, so
 * setAttributeUserLocal has to be called before rendering. Utility.convertToWhereCondition
 * collects these predicates and joins them with AND.
 */
package com.vc.vizcore.frontend;

import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.executor.Operator.Operator;
import com.vc.vizcore.executor.function.FunctionType;

public class AttributeFilter {

    /**
     * Compared case-insensitively with FunctionType.NullFunction. NullFunction means the column is
     * compared bare. Any other value is turned into a vendor function name through
     * Utility.toFunctionStr.
     */
    private String functionType;
    private String attributeId;
    /**
     * Not filled by the constructor. It supplies the column's SQL name when the filter is
     * rendered.
     */
    private AttributeUserLocal attributeUserLocal;
    private String op;
    private String parameter;

    public AttributeFilter(String functionType, String attributeId, String op, String parameter) {
        this.functionType = functionType;
        this.attributeId = attributeId;
        this.op = op;
        this.parameter = parameter;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public AttributeUserLocal getAttributeUserLocal() {
        return attributeUserLocal;
    }

    public void setAttributeUserLocal(AttributeUserLocal attributeUserLocal) {
        this.attributeUserLocal = attributeUserLocal;
    }

    public String getOp() {
        return op;
    }

    public void setOp(String op) {
        this.op = op;
    }

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getFilterStr(String dataSourceType) {
        String filterStr = "";
        // double single quotes so the value cannot close the SQL string literal
        String escapedParameter = parameter == null ? null : parameter.replace("'", "''");

        // Only the left-hand expression differs between the branches. Here the SQL name is used as
        // is, with no function wrapper.
        if (functionType.equalsIgnoreCase(FunctionType.NullFunction)) {
            filterStr = AttributeUserLocal.getSqlName(attributeUserLocal)
                    + " " + Operator.getOperatorNameByVendor(dataSourceType, op) + " '" + escapedParameter + "'";
        } else {
            filterStr = Utility.toFunctionStr(functionType, AttributeUserLocal.getSqlName(attributeUserLocal), dataSourceType)
                    + " " + Operator.getOperatorNameByVendor(dataSourceType, op) + " '" + escapedParameter + "'";
        }

        return filterStr;
    }
}
