/*
 * Sorts a function name into general (date parts and absolute value), aggregation (sum, average,
 * count, max, min) or neither. It compares the name to the FunctionType constants without regard
 * to case.
 */
package com.vc.vizcore.executor.function;

public class FunctionCategory {

	public static String GeneralFunction = "GeneralFunction";
	public static String AggregationFunction = "AggregationFunction";
	public static String NullFunction = "NullFunction";

	
	public static String getFunctionCategory(String functionType)
	{
		// This default is returned for any name outside both lists, including the empty
		// NoneFunction. A null argument throws NullPointerException at the first equalsIgnoreCase
		// call.
		String functionCategory = FunctionCategory.NullFunction;

		if (functionType.equalsIgnoreCase(FunctionType.YearFunction) || functionType.equalsIgnoreCase(FunctionType.MonthFunction) || functionType.equalsIgnoreCase(FunctionType.DayFunction) || functionType.equalsIgnoreCase(FunctionType.DayOfWeekFunction) || functionType.equalsIgnoreCase(FunctionType.DayOfMonthFunction) || functionType.equalsIgnoreCase(FunctionType.ABSFunction))
			functionCategory = FunctionCategory.GeneralFunction;
		
		else if (functionType.equalsIgnoreCase(FunctionType.SumFunction) || functionType.equalsIgnoreCase(FunctionType.AvgFunction) || functionType.equalsIgnoreCase(FunctionType.CountFunction) || functionType.equalsIgnoreCase(FunctionType.MaxFunction) || functionType.equalsIgnoreCase(FunctionType.MinFunction))
			functionCategory = FunctionCategory.AggregationFunction;
		
		return functionCategory;
	}
	
}
