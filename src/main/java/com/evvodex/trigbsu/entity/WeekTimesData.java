/*
 * Serializable holder for three String values, each with a plain getter and setter and no checks.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

/*
 * 时间实体类。得到的是当前已经  过去的  等
 */
public class WeekTimesData implements Serializable {

	private static final long serialVersionUID = -6787862530449888958L;

	public String getWeekTimesPresent() {
		return WeekTimesPresent;
	}
	public void setWeekTimesPresent(String weekTimesPresent) {
		// No this. is needed because the fields begin with an uppercase letter, so they differ
		// from the lowercase parameter names.
		WeekTimesPresent = weekTimesPresent;
	}
	public String getWeekTimesEnd() {
		return WeekTimesEnd;
	}
	public void setWeekTimesEnd(String weekTimesEnd) {
		WeekTimesEnd = weekTimesEnd;
	}
	public String getWeekTimesDifference() {
		return WeekTimesDifference;
	}
	public void setWeekTimesDifference(String weekTimesDifference) {
		WeekTimesDifference = weekTimesDifference;
	}
	private String WeekTimesPresent;
	private String WeekTimesEnd;
	private String WeekTimesDifference;
}
