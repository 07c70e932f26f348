/*
 * Feeds VizGraphRuleEngine row and column attributes built from a JDBC type and an attribute
 * category, and compares all nine supported flags as one digit string, so each case states the
 * whole outcome at once. The helpers fix every other attribute field, mark every attribute a
 * Dimension, and give rows NullFunction and columns SumFunction. That leaves type, category, count
 * and order as the only inputs that change between cases.
 */
package com.vc.vizcore.graph;

import static org.junit.Assert.assertEquals;

import com.vc.vizcore.common.AttributeCategory;
import com.vc.vizcore.common.AttributeDMType;
import com.vc.vizcore.entity.local.AttributeUserLocal;
import com.vc.vizcore.entity.local.AttributeUserLocalProperties;
import com.vc.vizcore.entity.share.Attribute;
import com.vc.vizcore.executor.function.FunctionType;
import com.vc.vizcore.frontend.ColumnAttribute;
import com.vc.vizcore.frontend.RowAttribute;
import com.vc.vizcore.frontend.VizGraphSupported;

import java.sql.Types;
import java.util.Vector;

import org.junit.Test;

/**
 * The rule branches that decide which graphs the chosen attributes support.
 */
public class VizGraphRuleEngineTest {

	static AttributeUserLocal local(int jdbcType, String category) {
		Attribute attribute = new Attribute("id", "name", "source", "set", 1, "type", jdbcType);
		return new AttributeUserLocal("id", "source", "source", "set", "set", "id", "name", attribute, "user", "user",
				new AttributeUserLocalProperties(AttributeDMType.Dimension, category));
	}

	static Vector<RowAttribute> rows(AttributeUserLocal... locals) {
		Vector<RowAttribute> rows = new Vector<RowAttribute>();
		for (AttributeUserLocal local : locals) {
			rows.add(new RowAttribute(FunctionType.NullFunction, "id", local));
		}
		return rows;
	}

	static Vector<ColumnAttribute> columns(AttributeUserLocal... locals) {
		Vector<ColumnAttribute> columns = new Vector<ColumnAttribute>();
		for (AttributeUserLocal local : locals) {
			columns.add(new ColumnAttribute(FunctionType.SumFunction, "id", local));
		}
		return columns;
	}

	/** The supported flags in the order line, area, bar, pie, province, table, combo, scatter, city. */
	static String flags(Vector<RowAttribute> rows, Vector<ColumnAttribute> columns) {
		VizGraphSupported s = new VizGraphRuleEngine().getVizGraphSupported(null, null, columns, rows);
		// Starting with a String literal makes each + a concatenation, so the nine flags read left
		// to right as one string such as 111101100.
		return "" + s.getHcLineBasic() + s.getHcAreaBasic() + s.getHcBarBasic() + s.getHcPieBasic()
				+ s.getEcChinaProvinceMap() + s.getDtTable() + s.getHcComboMultiAxes() + s.getHcScatter()
				+ s.getEcChinaCityHeatMap();
	}

	AttributeUserLocal text = local(Types.VARCHAR, AttributeCategory.Default);
	AttributeUserLocal number = local(Types.DOUBLE, AttributeCategory.Default);
	AttributeUserLocal date = local(Types.DATE, AttributeCategory.Default);

	@Test
	public void lineBarAndAreaTakeOneOrTwoRowsAndUpToFiveNumberColumns() {
		// One text row with one number column enables line, area, bar, pie, table and combo, but
		// not province map, scatter or city heat map.
		assertEquals("111101100", flags(rows(text), columns(number)));
		assertEquals("111001000", flags(rows(text, text), columns(number, number, number, number, number)));
		// A sixth number column turns off line, area and bar while table and combo stay on.
		assertEquals("000001100", flags(rows(text), columns(number, number, number, number, number, number)));
		assertEquals("000001000", flags(rows(text, text, text), columns(number)));
		// A date row in place of the text row keeps pie, table and combo but drops line, area and
		// bar.
		assertEquals("000101100", flags(rows(date), columns(number)));
		assertEquals("000001000", flags(rows(text), columns(text)));
		assertEquals("000000000", flags(rows(), columns(number)));
	}

	@Test
	public void provinceMapNeedsAProvinceRow() {
		AttributeUserLocal province = local(Types.VARCHAR, AttributeCategory.ChinaProvince);
		// A ChinaProvince row sets the fifth flag on top of the text-row result; a text column
		// clears it again.
		assertEquals("111111100", flags(rows(province), columns(number)));
		assertEquals("000001000", flags(rows(province), columns(text)));
	}

	@Test
	public void scatterTakesThreeShapes() {
		assertEquals("000001010", flags(rows(number, number), columns()));
		assertEquals("000001000", flags(rows(text, number), columns()));
		// Two number columns under a text row add scatter to the line, area, bar, table and combo
		// flags.
		assertEquals("111001110", flags(rows(text), columns(number, number)));
		assertEquals("000001010", flags(rows(text, number, number), columns()));
		// Moving the text row between the two number rows loses scatter, so row order matters.
		assertEquals("000001000", flags(rows(number, text, number), columns()));
	}

	@Test
	public void cityHeatMapNeedsALongitudeAndLatitudeRowInEitherOrder() {
		AttributeUserLocal longitude = local(Types.DOUBLE, AttributeCategory.Longitude);
		AttributeUserLocal latitude = local(Types.DOUBLE, AttributeCategory.Latitude);
		assertEquals("000001001", flags(rows(longitude, latitude), columns(number)));
		assertEquals("000001001", flags(rows(latitude, longitude), columns(number)));
		// Two longitude rows are not enough, and a text column also rules the heat map out.
		assertEquals("000001000", flags(rows(longitude, longitude), columns(number)));
		assertEquals("000001000", flags(rows(longitude, latitude), columns(text)));
	}
}
