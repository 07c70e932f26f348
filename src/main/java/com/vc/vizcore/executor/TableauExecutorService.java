/*
 * Entry point for visualization requests. Both public methods load the user, data source and data
 * set through a new ShareEntityManager, then wrap each requested attribute id with its function
 * type and the user's local attribute properties from LocalEntityCache. getVizGraphSupported
 * passes these attributes to VizGraphRuleEngine to get the usable graphs. execute also attaches
 * local properties to each filter, gets a planner for the graph type from PlannerManager, builds a
 * Plan, and runs it on the executor chosen by the data source type. No per-request state is kept
 * in fields.
 */
package com.vc.vizcore.executor;

import com.google.gson.Gson;
import com.vc.vizcore.entity.LocalEntityCache;
import com.vc.vizcore.entity.ShareEntityManager;
import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.entity.share.User;
import com.vc.vizcore.frontend.AttributeFilter;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.FunctionedAttributeId;
import com.vc.vizcore.frontend.RowAttribute;
import com.vc.vizcore.frontend.VizGraphSupported;
import com.vc.vizcore.frontend.VizResult;
import com.vc.vizcore.graph.VizGraphRuleEngine;

import java.util.Vector;

import org.apache.log4j.Logger;

public class TableauExecutorService {

	private static final Logger logger = Logger.getLogger(TableauExecutorService.class);
	private Gson gson = new Gson();
	
	/**
	 * Get the list of vizGraphs supported by the specific data set and its
	 * selected attributes
	 * 
	 */
	public VizGraphSupported getVizGraphSupported(String userId,
			String dataSourceId, String dataSetId,
			Vector<FunctionedAttributeId> columnAttributeIds,
			Vector<FunctionedAttributeId> rowAttributeIds) {
		// load share entities
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		// All three lookups must return non-null objects, since their getId values form the key of
		// every cache lookup below.
		User user = shareEntityManager.getUser(userId);
		DataSource dataSource = shareEntityManager.getDataSource(dataSourceId);
		DataSet dataSet = shareEntityManager.getDataSet(dataSetId);

		// load chosen attribute user local properties
		Vector<ColumnAttribute> columnAttributes = new Vector<ColumnAttribute>();
		Vector<RowAttribute> rowAttributes = new Vector<RowAttribute>();
		AttributeUserLocal attributeUserLocal;
		// Rows are built before columns here, the reverse of execute. Each result Vector keeps the
		// caller's attribute order.
		for (FunctionedAttributeId fAttributeId : rowAttributeIds) {
			attributeUserLocal = LocalEntityCache.getAttributeUserLocal(
					user.getId(), dataSource.getId(), dataSet.getId(),
					fAttributeId.getAttributeId());
			rowAttributes.add(new RowAttribute(fAttributeId.getFunctionType(),
					fAttributeId.getAttributeId(), attributeUserLocal));
		}

		for (FunctionedAttributeId fAttributeId : columnAttributeIds) {
			attributeUserLocal = LocalEntityCache.getAttributeUserLocal(
					user.getId(), dataSource.getId(), dataSet.getId(),
					fAttributeId.getAttributeId());
			columnAttributes.add(new ColumnAttribute(fAttributeId
					.getFunctionType(), fAttributeId.getAttributeId(),
					attributeUserLocal));
		}

		// retrieve viz graph recommendation
		VizGraphRuleEngine engine = new VizGraphRuleEngine();
		// The engine takes columns before rows.
		return engine.getVizGraphSupported(dataSource, dataSet,
				columnAttributes, rowAttributes);
	}

	public VizResult execute(String userId, String dataSourceId, String dataSetId,
			String vizGraphType, Vector<FunctionedAttributeId> columnAttributeIds,
			Vector<FunctionedAttributeId> rowAttributeIds,
			Vector<AttributeFilter> filters) {

		VizResult vizResult = null;
		
		// load share entities
		ShareEntityManager shareEntityManager = new ShareEntityManager();
		User user = shareEntityManager.getUser(userId);
		DataSource dataSource = shareEntityManager.getDataSource(dataSourceId);
		DataSet dataSet = shareEntityManager.getDataSet(dataSetId);

		// load chosen attributes' user local properties
		Vector<ColumnAttribute> columnAttributes = new Vector<ColumnAttribute>();
		Vector<RowAttribute> rowAttributes = new Vector<RowAttribute>();
		AttributeUserLocal attributeUserLocal;

		// Each cache lookup uses the same four-part key: user id, data source id, data set id and
		// attribute id.
		for (FunctionedAttributeId fAttributeId : columnAttributeIds) {
			attributeUserLocal = LocalEntityCache.getAttributeUserLocal(user.getId(),
					dataSource.getId(), dataSet.getId(), fAttributeId.getAttributeId());
			columnAttributes.add(new ColumnAttribute(fAttributeId
					.getFunctionType(), fAttributeId.getAttributeId(),
					attributeUserLocal));
		}

		for (FunctionedAttributeId fAttributeId : rowAttributeIds) {
			attributeUserLocal = LocalEntityCache.getAttributeUserLocal(user.getId(),
					dataSource.getId(), dataSet.getId(), fAttributeId.getAttributeId());
			rowAttributes.add(new RowAttribute(fAttributeId.getFunctionType(),
					fAttributeId.getAttributeId(), attributeUserLocal));
		}

		// Filters are changed in place. Each caller-supplied AttributeFilter gets its local
		// properties set, and passing the same filters again resolves them anew.
		for (AttributeFilter attributeFilter : filters) {
			attributeUserLocal = LocalEntityCache.getAttributeUserLocal(user.getId(),
					dataSource.getId(), dataSet.getId(), attributeFilter.getAttributeId());
			attributeFilter.setAttributeUserLocal(attributeUserLocal);
		}

		// generate the plan to a certain viz graph
		Planner planner = PlannerManager.getPlanner(vizGraphType);
		// Rows are passed before columns to match the Planner signature; the Plan constructor
		// takes them the other way round.
		Plan plan = planner.generatePlan(user, dataSource, dataSet, vizGraphType,
																		rowAttributes, columnAttributes, filters);

		// invoke proper executor to the related data source
		Executor executor = ExecutorManager.getExecutor(dataSource.getDataSourceType());
		vizResult = executor.executePlan(plan);

		// Returns whatever executePlan produced; vizResult stays null only if the executor returns
		// null.
		return vizResult;
	}
}
