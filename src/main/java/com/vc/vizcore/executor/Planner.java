package com.vc.vizcore.executor;

import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.User;
import com.vc.vizcore.frontend.AttributeFilter;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;

import java.util.Vector;

/**
 * Abstract planner that turns a resolved request into a Plan; PlannerManager maps each graph type
 * to one subclass. Its parameters take rows before columns, the reverse of the Plan constructor.
 */
public abstract class Planner {
	// generate proper Plan to the requested viz graph 
	public abstract Plan generatePlan(User user, DataSource dataSource, DataSet dataSet, String vizGraphType,
			Vector<RowAttribute> rowAttributes, Vector<ColumnAttribute> columnAttributes, Vector<AttributeFilter> filters);
}
