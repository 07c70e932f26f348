/*
 * Contract for executors that turn a plan into a chart result.
 */
package com.vc.vizcore.executor.impl;

import com.vc.vizcore.frontend.VizResult;

public interface GraphExecutorBase {
	VizResult executePlan();
}
