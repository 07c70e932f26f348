/*
 * Provides the type checks that the chart rules share. Each method reports whether every attribute
 * in a list has a data type id that appears in a given set of JDBC type codes.
 */
package com.vc.vizcore.graph.rule;

import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;

import java.util.Vector;

public class Tool {


	/**
	 * This method reads each column's type id through its user-local attribute and stops at the
	 * first id not in the set. An empty list yields true, which is why the callers check sizes
	 * first.
	 */
	public static boolean isColumnAttributeDataType(Vector<ColumnAttribute> columnAttributes, Vector<Integer> attributeDataTypes)
	{
		boolean bResult = true;

		for(ColumnAttribute columnAttribute : columnAttributes) {
			int attributeDataType = columnAttribute.getAttributeUserLocal().getAttribute().getAttributeDataTypeId();
			// The int is autoboxed, and Vector.contains compares with equals, so type codes match
			// by value.
			if(!attributeDataTypes.contains(attributeDataType)) {
				bResult = false;
				break;
			}
		}
		return bResult;
	}

	/**
	 * This method does the same check for row attributes.
	 */
	public static boolean isRowAttributeDataType(Vector<RowAttribute> rowAttributes, Vector<Integer> attributeDataTypes)
	{
		boolean bResult = true;

		for(RowAttribute rowAttribute : rowAttributes) {
			int attributeDataType = rowAttribute.getAttributeUserLocal().getAttribute().getAttributeDataTypeId();
			if(!attributeDataTypes.contains(attributeDataType)) {
				bResult = false;
				break;
			}
		}
		return bResult;
	}
}
