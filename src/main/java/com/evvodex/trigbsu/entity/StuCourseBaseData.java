/*
 * Holds one course-list entry as six strings: number, name, section, department, type and teacher.
 * Each field defaults to an empty string and is filled through its setter. No value is parsed or
 * validated, so section and number remain text.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

/**
 * 课程基本信息列表的一项
 */
public class StuCourseBaseData implements Serializable {
	/**
	 * A fixed serialVersionUID keeps previously serialized entries readable after compatible
	 * changes.
	 */
	private static final long serialVersionUID = 5475270654777870840L;

	// 课程号
	private String courseNo = "";
	// 课程名
	private String courseName = "";
	// 课序号
	private String courseIndex = "";
	// 开课院系
	private String courseDept = "";
	// 课程属性
	private String courseType = "";
	// 任课教师
	private String courseTea = "";

	public String getCourseNo() {
		return courseNo;
	}

	/**
	 * Setters store the reference unchanged, so null overrides the empty default and is returned
	 * by the getter.
	 */
	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getCourseIndex() {
		return courseIndex;
	}

	/**
	 * The section is kept as text alongside the course number; the two together tell apart
	 * sittings of the same course, and nothing here checks them.
	 */
	public void setCourseIndex(String courseIndex) {
		this.courseIndex = courseIndex;
	}

	public String getCourseDept() {
		return courseDept;
	}

	public void setCourseDept(String courseDept) {
		this.courseDept = courseDept;
	}

	public String getCourseType() {
		return courseType;
	}

	public void setCourseType(String courseType) {
		this.courseType = courseType;
	}

	public String getCourseTea() {
		return courseTea;
	}

	public void setCourseTea(String courseTea) {
		this.courseTea = courseTea;
	}
}
