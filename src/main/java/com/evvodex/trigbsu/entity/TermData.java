/*
 * Holds an academic year and term as strings defaulting to empty. There are no setters, so the
 * getters return empty strings unless the fields are written directly.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

/**
 * 学年学期
 */
public class TermData implements Serializable {
	private static final long serialVersionUID = -5182513832886728665L;

	// 学年
	private String year = "";
	// 学期
	private String term = "";

	public String getYear() {
		return year;
	}

	public String getTerm() {
		return term;
	}
}
