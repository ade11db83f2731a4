/*
 * Holds one course of a group as name, credit and pass text. Every field defaults to an empty
 * string and there are no setters, so the getters return empty strings unless the fields are
 * written directly.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

/**
 * 分组中的一门课程
 */
public class ClassGroupDetailData implements Serializable {
	private static final long serialVersionUID = 7726364756775001526L;

	// 课程名
	private String courseName = "";
	// 学分
	private String credit = "";
	// 是否通过
	private String pass = "";

	public String getCourseName() {
		return courseName;
	}

	public String getCredit() {
		return credit;
	}

	public String getPass() {
		return pass;
	}
}
