/*
 * Carries one course's details for a student view as fifteen independent string fields, filled
 * through setters after the empty constructor and read back unchanged through getters. No accessor
 * validates, trims or converts its input, and no field depends on another, so the order in which
 * setters are called does not matter.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class StuCourseData implements Serializable{
	
	/**
	 * Java serialization compares this number with the one stored in a stream; altering it makes
	 * previously written instances fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -6186035424940381105L;

	/**
	 * None of these fields has an initializer, so each getter returns null until the matching
	 * setter has run.
	 */
	private String courseNo;
	private String courseName;
	private String courseIndex;
	private String courseScore;
	private String courseEaxmType;
	private String courseTeacher;
	private String courseWeekTimes;
	private String courseWeekday;
	private String courseTimes;
	private String courseDept; 
	private String courseSchool;
	private String courseBuild;
	private String courseRoom;
	/**
	 * Capacity and student count are stored as text, so any arithmetic or comparison on them needs
	 * the caller to parse the string first, and a non-numeric value would fail only at that point.
	 */
	private String courseCapacity;
	private String courseStudentNum;
	
	
	/**
	 * Java deserialization does not run this constructor, because the superclass is Object; fields
	 * are restored straight from the stream instead.
	 */
	public  StuCourseData(){
	}
	
	public String getCourseDept() {
		return courseDept;
	}


	/**
	 * Stores the reference as given, including null or an empty string.
	 */
	public void setCourseDept(String courseDept) {
		this.courseDept = courseDept;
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


	public void setCourseIndex(String courseIndex) {
		this.courseIndex = courseIndex;
	}


	public String getCourseScore() {
		return courseScore;
	}


	public void setCourseScore(String courseScore) {
		this.courseScore = courseScore;
	}


	public String getCourseEaxmType() {
		return courseEaxmType;
	}


	public void setCourseEaxmType(String courseEaxmType) {
		this.courseEaxmType = courseEaxmType;
	}


	public String getCourseTeacher() {
		return courseTeacher;
	}


	public void setCourseTeacher(String courseTeacher) {
		this.courseTeacher = courseTeacher;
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


	public String getCourseCapacity() {
		return courseCapacity;
	}


	public void setCourseCapacity(String courseCapacity) {
		this.courseCapacity = courseCapacity;
	}


	public String getCourseStudentNum() {
		return courseStudentNum;
	}


	public void setCourseStudentNum(String courseStudentNum) {
		this.courseStudentNum = courseStudentNum;
	}
	
	
}
