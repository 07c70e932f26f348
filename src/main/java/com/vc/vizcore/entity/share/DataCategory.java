package com.vc.vizcore.entity.share;

import com.vc.vizcore.entity.EntityBase;

/**
 * A category that an attribute can be tagged with, and the format its values take.
 */
public class DataCategory extends EntityBase {
	private String format;

	public DataCategory(String id, String name, String format) {
		super(id, name);
		this.format = format;
	}

	public String getFormat() {
		return format;
	}
}
