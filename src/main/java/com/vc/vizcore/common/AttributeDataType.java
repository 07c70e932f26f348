/*
 * Type-name strings for attributes, plus two predicates that sort java.sql.Types codes into
 * numeric and character groups.
 */
package com.vc.vizcore.common;

public class AttributeDataType {

	public static String IntegerType = "Integer";
	public static String StringType = "String";
	public static String DateType = "Date";
	public static String FloatType = "Float";
	public static String DoubleType = "Double";

	/**
	 * True only for INTEGER, SMALLINT, DOUBLE, DECIMAL, FLOAT and NUMERIC; BIGINT, REAL and
	 * TINYINT return false, so they count as Dimension.
	 */
	public static boolean isNumber(int jdbcTypeId) {
		boolean bResult = false;

		if (jdbcTypeId == java.sql.Types.INTEGER
				|| jdbcTypeId == java.sql.Types.SMALLINT
				|| jdbcTypeId == java.sql.Types.DOUBLE
				|| jdbcTypeId == java.sql.Types.DECIMAL
				|| jdbcTypeId == java.sql.Types.FLOAT
				|| jdbcTypeId == java.sql.Types.NUMERIC) {
			bResult = true;
		}

		return bResult;
	}

	/**
	 * True only for CHAR and VARCHAR; any other text code returns false.
	 */
	public static boolean isString(int jdbcTypeId) {
		boolean bResult = false;

		if (jdbcTypeId == java.sql.Types.CHAR || jdbcTypeId == java.sql.Types.VARCHAR) {
			bResult = true;
		}

		return bResult;
	}

}
