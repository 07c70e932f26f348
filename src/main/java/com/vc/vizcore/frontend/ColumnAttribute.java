/*
 * Pairs a function type with an attribute id and its resolved AttributeUserLocal for one
 * column-side entry. Utility renders it into a select expression through toFunctionStr.
 * RowAttribute has the same shape, so which list an entry lands in depends only on its type.
 */
package com.vc.vizcore.frontend;

import com.vc.vizcore.entity.local.AttributeUserLocal;

public class ColumnAttribute {

    /**
     * Either FunctionType.NullFunction, which selects the bare column, or a function type that
     * Utility maps to a vendor-specific function name.
     */
    private String functionType;
    private String attributeId;
    /**
     * Utility reads this through AttributeUserLocal.getSqlName, so it has to hold the attribute
     * the id refers to.
     */
    private AttributeUserLocal attributeUserLocal;

    public ColumnAttribute(String functionType, String attributeId, AttributeUserLocal attributeUserLocal) {
        this.functionType = functionType;
        this.attributeId = attributeId;
        this.attributeUserLocal = attributeUserLocal;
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
}
