/*
 * Records the candidate values of one attribute: an integer range, a float range and a list of
 * strings. It also keeps the attribute's data type and the ids of its data source, data set and
 * attribute, all set once in the constructor.
 */
package com.vc.vizcore.entity.share;

import com.vc.vizcore.entity.EntityBase;

import java.util.Vector;

public class AttributeValueCandidate extends EntityBase {
	private String dataSourceId;
	private String dataSetId;
	private String attributeId;
	private String attributeDataType;
	private Integer minIntegerValue;
	private Integer maxIntegerValue;
	private Float minFloatValue;
	private Float maxFloatValue;
	private Vector<String> stringValueList;
	
	public AttributeValueCandidate(String id, String name, String dataSourceId, String dataSetId, String attributeId, String attributeDataType,
													Integer minIntegerValue, Integer maxIntegerValue, Float minFloatValue, Float maxFloatValue, Vector<String> stringValueList){
		super(id, name);
		this.dataSourceId = dataSourceId;
		this.dataSetId = dataSetId;
		this.attributeId = attributeId;
		this.attributeDataType = attributeDataType;
		this.minIntegerValue = minIntegerValue;
		this.maxIntegerValue = maxIntegerValue;
		this.minFloatValue = minFloatValue;
		this.maxFloatValue = maxFloatValue;
		// The Vector is stored by reference, so later changes the caller makes to it are visible
		// through this object.
		this.stringValueList = stringValueList;
	}
	
	
	
	}
