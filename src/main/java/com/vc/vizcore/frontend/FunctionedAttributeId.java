/*
 * Pairs a function type with an attribute id, without the resolved AttributeUserLocal that
 * ColumnAttribute and RowAttribute carry. The constructor sets both fields and the setters can
 * replace them.
 */
package com.vc.vizcore.frontend;

public class FunctionedAttributeId {

    private String functionType;
    private String attributeId;

    public FunctionedAttributeId(String functionType, String attributeId) {
        this.functionType = functionType;
        this.attributeId = attributeId;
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
}
