/*
 * Decides which chart types can display the given data. Every registered rule is asked whether it
 * applies to the data source, data set, and row and column attributes, and the type of each rule
 * that accepts is collected into a VizGraphSupported. The rule list is static and is filled once
 * when the class loads.
 */
package com.vc.vizcore.graph;

import com.vc.vizcore.entity.share.DataSet;
import com.vc.vizcore.entity.share.DataSource;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;
import com.vc.vizcore.frontend.VizGraphSupported;
import com.vc.vizcore.graph.rule.AreaBasicGraphRule;
import com.vc.vizcore.graph.rule.BarBasicGraphRule;
import com.vc.vizcore.graph.rule.ChinaCityHeatMapRule;
import com.vc.vizcore.graph.rule.ChinaProvinceMapRule;
import com.vc.vizcore.graph.rule.ComboMultiAxesGraphRule;
import com.vc.vizcore.graph.rule.DataTableRule;
import com.vc.vizcore.graph.rule.ExampleRule;
import com.vc.vizcore.graph.rule.LineBasicGraphRule;
import com.vc.vizcore.graph.rule.PieBasicGraphRule;
import com.vc.vizcore.graph.rule.ScatterGraphRule;
import com.vc.vizcore.graph.rule.VizGraphRuleBase;

import java.util.Vector;

public class VizGraphRuleEngine {
	
	//所有的graph添加到这儿，就是个list
	public static Vector<VizGraphRuleBase> Rules = new Vector<>();
	
	static {
		// Rules are visited in the order they are added here.
		Rules.add(new ExampleRule());
		Rules.add(new LineBasicGraphRule());
		Rules.add(new ChinaProvinceMapRule());
		Rules.add(new BarBasicGraphRule());
		Rules.add(new AreaBasicGraphRule());
		Rules.add(new PieBasicGraphRule());
		Rules.add(new DataTableRule());
		Rules.add(new ComboMultiAxesGraphRule());
		Rules.add(new ScatterGraphRule());
		Rules.add(new ChinaCityHeatMapRule());
	}
	/**
	 * @param dataSource
	 * @param dataSet
	 * @param rowAttributes
	 * @param columnAttributes
	 * @return 所支持的VizGraph
	 */
	public VizGraphSupported getVizGraphSupported(DataSource dataSource,
			DataSet dataSet, Vector<ColumnAttribute> columnAttributes,
			Vector<RowAttribute> rowAttributes) {
		// Starts empty, so if no rule applies the returned result holds no types.
		VizGraphSupported result = new VizGraphSupported();

		for (VizGraphRuleBase r : Rules) {
			// Arguments go rows first, then columns, the reverse of this method's own parameter
			// order.
			if (r.isApplicable(dataSource, dataSet, rowAttributes, columnAttributes)) {
				result.add(r.getVizGraphType());
			}
		}

		return result;
	}
}
