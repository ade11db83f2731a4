/*
 * Holds a teaching course record as twelve string fields with matching getters and setters, all
 * independent of one another. The constructor sets nothing, so each value is null until its setter
 * runs, and no accessor converts or validates what it stores.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class TeaCourseData implements Serializable{
	
	/**
	 * Serialization stream identity; keeping it fixed lets an added field stay compatible with
	 * earlier streams, while changing it makes them be rejected.
	 */
	private static final long serialVersionUID = -8242491903037875124L;
	
	private String courseNo;
	private String courseName;
	private String courseIndex;
	private String courseWeekTimes;
	private String courseWeekday;
	private String courseTimes;
	private String courseSchool;
	private String courseBuild;
	private String courseRoom;
	/**
	 * Hours, residue and student number are kept as strings, so totals or comparisons across
	 * courses need parsing by the caller.
	 */
	private String courseTeachHours;
	private String courseTeachResidue;
	private String courseTeachStuNum;
	
	
	public String getCourseTeachHours() {
		return courseTeachHours;
	}

	public void setCourseTeachHours(String courseTeachHours) {
		this.courseTeachHours = courseTeachHours;
	}

	public String getCourseTeachResidue() {
		return courseTeachResidue;
	}

	public void setCourseTeachResidue(String courseTeachResidue) {
		this.courseTeachResidue = courseTeachResidue;
	}

	public String getCourseTeachStuNum() {
		return courseTeachStuNum;
	}

	public void setCourseTeachStuNum(String courseTeachStuNum) {
		this.courseTeachStuNum = courseTeachStuNum;
	}

	/**
	 * Declared between the accessors; its position in the class has no effect.
	 */
	public TeaCourseData(){
	}

	public String getCourseNo() {
		return courseNo;
	}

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
	 * Stores the value as given; an empty string and null are both kept as they are.
	 */
	public void setCourseIndex(String courseIndex) {
		this.courseIndex = courseIndex;
	}

	public String getCourseWeekTimes() {
		return courseWeekTimes;
	}

	public void setCourseWeekTimes(String courseWeekTimes) {
		this.courseWeekTimes = courseWeekTimes;
	}

	public String getCourseWeekday() {
		return courseWeekday;
	}

	public void setCourseWeekday(String courseWeekday) {
		this.courseWeekday = courseWeekday;
	}

	public String getCourseTimes() {
		return courseTimes;
	}

	public void setCourseTimes(String courseTimes) {
		this.courseTimes = courseTimes;
	}

	public String getCourseSchool() {
		return courseSchool;
	}

	public void setCourseSchool(String courseSchool) {
		this.courseSchool = courseSchool;
	}

	public String getCourseBuild() {
		return courseBuild;
	}

	public void setCourseBuild(String courseBuild) {
		this.courseBuild = courseBuild;
	}

	public String getCourseRoom() {
		return courseRoom;
	}

	public void setCourseRoom(String courseRoom) {
		this.courseRoom = courseRoom;
	}
	
	
}
