/*
 * Carries one visualization request between planning and execution. A Planner's generatePlan
 * returns it, and TableauExecutorService passes it to an Executor's executePlan. Besides the
 * request inputs, it holds a plan type and two maps keyed by a step type string: one from each
 * step to a single SQL statement and one to a Vector of statements.
 */
package com.vc.vizcore.executor;

import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.User;
import com.vc.vizcore.frontend.AttributeFilter;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;

import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

// -------------plan final collection structure------------------
//   and sql statements for each plan step
public class Plan {
 private User user;
 private DataSource dataSource;
 private DataSet dataSet;
 private String vizGraphType;
 private Vector<ColumnAttribute> columnAttributes;
 private Vector<RowAttribute> rowAttributes;
 private Vector<AttributeFilter> filters;
 
 /**
  * The constructor does not set planType, so it stays null until setPlanType is called.
  */
 private String planType;
 /**
  * Each instance creates its own empty maps. A step type can have an entry in either map or both,
  * and the two maps are kept independently.
  */
 private Map<String, Vector<String>> parallelStatements = new HashMap<String,Vector<String>>();
 private Map<String, String> sqlStatements = new HashMap<String, String>();

/**
 * Columns come before rows here, while Planner.generatePlan takes rows before columns, so callers
 * must not swap the two vectors.
 */
public Plan(User user, DataSource dataSource, DataSet dataSet, String vizGraphType, Vector<ColumnAttribute> columnAttributes,
		Vector<RowAttribute> rowAttributes, Vector<AttributeFilter> filters){
	this.user = user;
	this.dataSource = dataSource;
	this.dataSet = dataSet;
	this.vizGraphType = vizGraphType;
	this.columnAttributes = columnAttributes;
	this.rowAttributes = rowAttributes;
	this.filters = filters;
}


public User getUser() {
	return user;
}
public void setUser(User user) {
	this.user = user;
}
public DataSource getDataSource() {
	return dataSource;
}
public void setDataSource(DataSource dataSource) {
	this.dataSource = dataSource;
}
public DataSet getDataSet() {
	return dataSet;
}
public void setDataSet(DataSet dataSet) {
	this.dataSet = dataSet;
}
public String getVizGraphType() {
	return vizGraphType;
}
public void setVizGraphType(String vizGraphType) {
	this.vizGraphType = vizGraphType;
}
public Vector<ColumnAttribute> getColumnAttributes() {
	return columnAttributes;
}
public void setColumnAttributes(Vector<ColumnAttribute> columnAttributes) {
	this.columnAttributes = columnAttributes;
}
public Vector<RowAttribute> getRowAttributes() {
	return rowAttributes;
}
public void setRowAttributes(Vector<RowAttribute> rowAttributes) {
	this.rowAttributes = rowAttributes;
}
public Vector<AttributeFilter> getFilters() {
	return filters;
}
public void setFilters(Vector<AttributeFilter> filters) {
	this.filters = filters;
}


public String getPlanType() {
	return planType;
}


public void setPlanType(String planType) {
	this.planType = planType;
}


/**
 * Storing a step type that already has a statement replaces the earlier statement, because
 * HashMap.put overwrites.
 */
public void setSqlStatement(String stepType, String sqlStatement){
	sqlStatements.put(stepType, sqlStatement);
}

/**
 * Returns null both when no statement was set for the step type and when null was stored for it.
 */
public String getSqlStatement(String stepType){
	return sqlStatements.get(stepType);
}

public Vector<String> getParallelStatement(String stepType){
	return parallelStatements.get(stepType);
}

/**
 * The Vector is stored as given, so later changes the caller makes to it are visible through
 * getParallelStatement; a repeated step type replaces the earlier Vector.
 */
public void setParallelStatement(String stepType,Vector<String> parallelStatement){
	parallelStatements.put(stepType, parallelStatement);
}

}
