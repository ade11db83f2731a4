/*
 * Pairs a displayed name with an id. Both are set only by the constructor, since the class has no
 * setters.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

/**
 * 单选列表选中的一项：显示的名称与提交的代码
 */
public class DefaultSingleChoiceData implements Serializable {
	private static final long serialVersionUID = 2948106652375412035L;

	private String id = "";
	private String name = "";

	public DefaultSingleChoiceData(String id, String name) {
		this.id = id;
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
