/*
 * Holds a holiday as a day of the month and a name. Both are strings defaulting to empty, so a
 * caller that needs the day as a number must parse dayId.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

/**
 * 校历中的节日：当月的日期与名称
 */
public class SchoolCalendar implements Serializable {
	private static final long serialVersionUID = 744302575743358107L;

	// 当月的第几天
	private String dayId = "";
	// 节日名称
	private String dayName = "";

	public String getDayId() {
		return dayId;
	}

	/**
	 * The day is stored as given, with no range check against the month's length.
	 */
	public void setDayId(String dayId) {
		this.dayId = dayId;
	}

	public String getDayName() {
		return dayName;
	}

	public void setDayName(String dayName) {
		this.dayName = dayName;
	}
}
