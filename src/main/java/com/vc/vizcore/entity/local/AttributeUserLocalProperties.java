/*
 * Holds two string properties of an attribute, a DM type and a category; the constructor sets both
 * together and each can be replaced later through its setter.
 */
package com.vc.vizcore.entity.local;

public class AttributeUserLocalProperties {
	private String attributeDMType;
	private String attributeCategory;

	public AttributeUserLocalProperties(String attributeDMType, String attributeCategory){
		this.attributeDMType = attributeDMType;
		this.attributeCategory = attributeCategory;
	}

	public String getAttributeDMType() {
		return attributeDMType;
	}

	public void setAttributeDMType(String attributeDMType) {
		this.attributeDMType = attributeDMType;
	}

	public String getAttributeCategory() {
		return attributeCategory;
	}

	public void setAttributeCategory(String attributeCategory) {
		this.attributeCategory = attributeCategory;
	}
	
}
