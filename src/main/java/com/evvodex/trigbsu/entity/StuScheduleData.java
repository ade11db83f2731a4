/*
 * Describes one weekday of a timetable. dayKey names the response field that holds that day's
 * courses, days is a string resource id for the weekday label, and list collects that day's
 * periods. Key and label are fixed at construction, while the list is filled in place by callers.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一天的课表：响应中该天课程的字段名、显示的星期（字符串资源ID）与各节课
 */
public class StuScheduleData implements Serializable {
	private static final long serialVersionUID = -3209817459284471763L;

	// 响应中该天课程信息的字段名，如Curriculum_courseInfo1
	private String dayKey;
	// 星期的字符串资源ID
	private int days;
	// 该天的各节课，按节次排列
	private List<StuScheduleDetailData> list = new ArrayList<StuScheduleDetailData>();

	public StuScheduleData(String dayKey, int days) {
		this.dayKey = dayKey;
		this.days = days;
	}

	public String getDayKey() {
		return dayKey;
	}

	public int getDays() {
		return days;
	}

	/**
	 * Returns the live list rather than a copy, so callers add periods to it directly. It is never
	 * null, because it is created together with the object.
	 */
	public List<StuScheduleDetailData> getList() {
		return list;
	}
}
