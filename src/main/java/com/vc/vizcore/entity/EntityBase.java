package com.vc.vizcore.entity;

/**
 * Id and name shared by every entity. toString gives the name, so entity lists print as names.
 */
public class EntityBase {
	private String id;
	private String name;

	public EntityBase(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
