/*
 * Classifies an attribute as a Dimension or a Measurement from its JDBC type code alone.
 */
package com.vc.vizcore.common;

import com.vc.vizcore.entity.share.Attribute;

public class AttributeDMType {

	public static String Dimension = "Dimension";
	public static String Measurement = "Measurement";

	/**
	 * Numeric codes such as DECIMAL give Measurement; every other code, DATE and CHAR included,
	 * gives Dimension.
	 */
	public static String getAttributeDMType(Attribute attribute) {
		String attributeDMType = null;

		if (AttributeDataType.isNumber(attribute.getAttributeDataTypeId())) {
			attributeDMType = Measurement;
		} else {
			attributeDMType = Dimension;
		}
		return attributeDMType;
	}
}
