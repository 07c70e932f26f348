package com.vc.vizcore.executor;

import com.vc.vizcore.frontend.VizResult;

/**
 * Runs a finished Plan against one kind of data source.
 */
public  abstract class Executor {
	// do the certain plan requested work
	public abstract VizResult executePlan(Plan plan);

}
