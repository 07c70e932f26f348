/*
 * Step type names, each value equal to its field name.
 */
package com.vc.vizcore.executor;

public class StepType {
	public static String DistinctFieldCountStep = "DistinctFieldCountStep";
	public static String ParallelStep = "ParallelStep";
	public static String FinalStep = "FinalStep";
}
