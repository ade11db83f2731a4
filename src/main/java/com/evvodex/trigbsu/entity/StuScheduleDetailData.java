/*
 * Groups four strings for one schedule entry, all supplied at once through the constructor and
 * replaceable later by setters.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class StuScheduleDetailData implements Serializable {
	private static final long serialVersionUID = 5607761329611721756L;
	/**
	 * These "" initializers are overwritten by the constructor, the only one declared, so a null
	 * argument leaves the field null rather than empty.
	 */
	private String className = "";
	private String classSerial = "";
	private String time = "";
	private String courseInfo = "";

	public StuScheduleDetailData(String className, String classSerial,
			String time, String courseInfo) {
		super();
		this.className = className;
		this.classSerial = classSerial;
		this.time = time;
		this.courseInfo = courseInfo;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getClassSerial() {
		return classSerial;
	}

	public void setClassSerial(String classSerial) {
		this.classSerial = classSerial;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getCourseInfo() {
		return courseInfo;
	}

	public void setCourseInfo(String courseInfo) {
		this.courseInfo = courseInfo;
	}

	/**
	 * Static helper that only returns the serialization constant; it reads no instance state.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
