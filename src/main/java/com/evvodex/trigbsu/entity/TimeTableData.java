/*
 * Holds one period of the daily schedule: the part of the day, large and small period numbers, and
 * start and end times. Everything is text. It can be built whole through the five-argument
 * constructor, or built empty and filled through setters.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

/**
 * 作息时间的一节
 */
public class TimeTableData implements Serializable {
	private static final long serialVersionUID = -892723338049442008L;

	// 上午、下午或晚上
	private String period = "";
	// 大节
	private String largeCourse = "";
	// 小节
	private String smallCourse = "";
	// 开始时间
	private String startTime = "";
	// 结束时间
	private String endTime = "";

	/**
	 * Leaves every field as an empty string, for callers that fill the object through setters.
	 */
	public TimeTableData() {
	}

	/**
	 * Arguments are stored in the order period, large period, small period, start, end. Nothing
	 * checks that the start comes before the end.
	 */
	public TimeTableData(String period, String largeCourse, String smallCourse, String startTime, String endTime) {
		this.period = period;
		this.largeCourse = largeCourse;
		this.smallCourse = smallCourse;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getLargeCourse() {
		return largeCourse;
	}

	public void setLargeCourse(String largeCourse) {
		this.largeCourse = largeCourse;
	}

	public String getSmallCourse() {
		return smallCourse;
	}

	public void setSmallCourse(String smallCourse) {
		this.smallCourse = smallCourse;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
}
