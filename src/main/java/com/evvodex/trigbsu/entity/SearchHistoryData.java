/*
 * Holds one search-history record: who searched (user id and role), which kind of field was
 * searched, and the text entered. Fields default to empty strings and the setters store values
 * unchecked. Both lookup-key methods return null, so this type offers the shared table logic no
 * key columns.
 */
package com.evvodex.trigbsu.entity;

import com.evvodex.trigmudp.entity.AbstractTableData;

/**
 * 图书搜索历史，p_search_history表的一行
 */
public class SearchHistoryData extends AbstractTableData {
	private static final long serialVersionUID = 7674918311415852851L;

	private String userId = "";

	private String userRole = "";
	// title、author、isbn或publisher
	private String hisType = "";
	// 搜索内容
	private String hisContent = "";

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserRole() {
		return userRole;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public String getHisType() {
		return hisType;
	}

	/**
	 * Nothing here rejects a value outside the four kinds listed on the field.
	 */
	public void setHisType(String hisType) {
		this.hisType = hisType;
	}

	public String getHisContent() {
		return hisContent;
	}

	public void setHisContent(String hisContent) {
		this.hisContent = hisContent;
	}

	/**
	 * SearchHistoryImpl matches existing entries itself, so no column names are given here.
	 */
	@Override
	public String[] getExistsColumnNames() {
		return null;
	}

	@Override
	public String[] getExistsColumnValues() {
		// Returns null to match the null column names, since names and values are consumed as a
		// matching pair.
		return null;
	}
}
