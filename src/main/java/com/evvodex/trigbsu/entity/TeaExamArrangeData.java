/*
 * Holds an exam arrangement for a teacher view: nine fields with defaults of "" and 0, exposed
 * through plain getter and setter pairs. No constructor is declared, so the implicit one applies
 * those defaults and getters return empty strings rather than null until a setter stores something
 * else.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class TeaExamArrangeData implements Serializable{

	private static final long serialVersionUID = -5072439845516556058L;
	
	private String courseNo = "";
	private String courseName = "";
	
	private String examTime = "";
	private String examClass = "";
	
	private String teacher = "";
	
	/**
	 * The only numeric field; as a primitive int it can never be null and starts at zero.
	 */
	private int examCount = 0;;
	
	private String anotherName  = "";
	
	private String classes = "";
	
	private String courseSerial = "";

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

	public String getExamTime() {
		return examTime;
	}

	public void setExamTime(String examTime) {
		this.examTime = examTime;
	}

	public String getExamClass() {
		return examClass;
	}

	public void setExamClass(String examClass) {
		this.examClass = examClass;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public int getExamCount() {
		return examCount;
	}

	/**
	 * No range check, so a negative count is stored as given.
	 */
	public void setExamCount(int examCount) {
		this.examCount = examCount;
	}

	public String getAnotherName() {
		return anotherName;
	}

	public void setAnotherName(String anotherName) {
		this.anotherName = anotherName;
	}

	public String getClasses() {
		return classes;
	}

	public void setClasses(String classes) {
		this.classes = classes;
	}

	public String getCourseSerial() {
		return courseSerial;
	}

	/**
	 * Passing null here replaces the "" default, after which the getter returns null.
	 */
	public void setCourseSerial(String courseSerial) {
		this.courseSerial = courseSerial;
	}
	
	
}
