/*
 * Builds a query plan for a city heat map of China, accepting only two row attributes with one
 * column attribute. In that case generatePlan sets ChinaCityMap_Case_1 and stores one final-step
 * statement from generateLastPlan. generateLastPlan puts aggregation-category filters in HAVING
 * and the rest in WHERE, and groups and sorts by the row attributes.
 */
package com.vc.vizcore.executor.planner;

import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.User;
import com.vc.vizcore.executor.Plan;
import com.vc.vizcore.executor.PlanType;
import com.vc.vizcore.executor.Planner;
import com.vc.vizcore.executor.StepType;
import com.vc.vizcore.frontend.AttributeFilter;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;
import com.vc.vizcore.frontend.Utility;

import java.util.Vector;

public class ChinaCityHeatMapPlanner extends Planner {

	@Override
	public Plan generatePlan(User user,DataSource dataSource, DataSet dataSet,String vizGraphType, Vector<RowAttribute> rowAttributes,Vector<ColumnAttribute> columnAttributes, Vector<AttributeFilter> filters) {
		Plan plan = new Plan(user,dataSource, dataSet,vizGraphType, columnAttributes, rowAttributes,filters);
		Vector<String> sqlVector = new Vector<String>();
		// Any other shape, such as one row attribute or two columns, leaves the plan without a
		// plan type or statement from this method.
		if (rowAttributes.size() == 2 && columnAttributes.size() == 1) {
			plan.setPlanType(PlanType.ChinaCityMap_Case_1);
			String lastSqlStatement = generateLastPlan(user,dataSource, dataSet,vizGraphType, rowAttributes,columnAttributes, filters);
			plan.setSqlStatement(StepType.FinalStep, lastSqlStatement);
		}
		return plan;
	}

	/**
	 * Returns SELECT, FROM the data set name, optional WHERE, GROUP BY, optional HAVING and ORDER
	 * BY ... ASC; e.g. with no filters only SELECT, FROM, GROUP BY and ORDER BY appear.
	 */
	public String generateLastPlan(User user, DataSource dataSource, DataSet dataSet,String vizGraphType, Vector<RowAttribute> rowAttributes,Vector<ColumnAttribute> columnAttributes, Vector<AttributeFilter> filters) {
		Vector<AttributeFilter> whereConditionFilters = new Vector<AttributeFilter>();
		Vector<AttributeFilter> havingConditionFilters = new Vector<AttributeFilter>();
		for(AttributeFilter attributeFilter:filters){
			// A filter's function category decides its clause, since conditions on aggregated
			// values can only be tested after GROUP BY.
			String FunctionCategory = com.vc.vizcore.executor.function.FunctionCategory.getFunctionCategory(attributeFilter.getFunctionType());
			if (FunctionCategory.equalsIgnoreCase(com.vc.vizcore.executor.function.FunctionCategory.AggregationFunction)){
				havingConditionFilters.add(attributeFilter);
			}else{
				whereConditionFilters.add(attributeFilter);
			}
		}
		StringBuilder sqlStatement = new StringBuilder("SELECT ");
		sqlStatement.append(Utility.toSelectList(rowAttributes,columnAttributes,dataSource.getDataSourceType()));
		sqlStatement.append(" FROM ").append(dataSet.getName());
		if(whereConditionFilters.size()>0){
			sqlStatement.append(" WHERE ").append(Utility.convertToWhereCondition(whereConditionFilters, dataSource.getDataSourceType()));
		}
		// Both row attributes form the grouping, so each result row is one combination of the two
		// row values, sorted ascending on them.
		sqlStatement.append(" GROUP BY ").append(Utility.toSelectColumnList(rowAttributes, dataSource.getDataSourceType()));
		if(havingConditionFilters.size()>0){
			sqlStatement.append(" HAVING ").append(Utility.convertToWhereCondition(havingConditionFilters, dataSource.getDataSourceType()));
		}
		sqlStatement.append(" ORDER BY ").append(Utility.toSelectColumnList(rowAttributes, dataSource.getDataSourceType())).append(" ASC ");
		return sqlStatement.toString();
	}
}
