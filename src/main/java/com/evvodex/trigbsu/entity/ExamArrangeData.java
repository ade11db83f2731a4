/*
 * Holds one exam arrangement as a flat set of strings: course, teacher, when it happens (week,
 * weekday, period, time and date), head count, departments, invigilators, room and note. Every
 * field starts as an empty string, so a freshly built object never returns null. Nothing is parsed
 * or checked here: numbers and dates stay text, and the separate time fields are not checked
 * against each other or against examDate. The class is Serializable with a fixed serialVersionUID.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

/**
 * 考试安排
 */
public class ExamArrangeData implements Serializable {
	/**
	 * A fixed value keeps earlier serialized instances readable after compatible changes. Changing
	 * it makes those instances fail to deserialize.
	 */
	private static final long serialVersionUID = 4780268584103075220L;

	// 院系
	private String dept = "";
	// 课程号
	private String courseNo = "";
	// 课序号
	private String courseSerial = "";
	// 合班
	private String classes = "";
	// 课程名
	private String courseName = "";
	// 任课教师
	private String teacher = "";
	// 周次
	private String week = "";
	// 星期
	private String day = "";
	// 大节
	private String bigSerial = "";
	// 考试时间
	private String examTime = "";
	// 考试人数
	private String examCount = "";
	// 主考院系
	private String mainDept = "";
	// 副考院系
	private String secondDept = "";
	// 主监考
	private String mainInvigilate = "";
	// 副监考
	private String secondInvigilate = "";
	// 考试日期，yyyy-MM-dd
	private String examDate = "";
	// 考试地点
	private String address = "";
	// 备注
	private String note = "";

	public String getDept() {
		return dept;
	}

	/**
	 * Setters store the given reference as is, so passing null replaces the empty default, and the
	 * matching getter then returns null.
	 */
	public void setDept(String dept) {
		this.dept = dept;
	}

	public String getCourseNo() {
		return courseNo;
	}

	public void setCourseNo(String courseNo) {
		this.courseNo = courseNo;
	}

	public String getCourseSerial() {
		return courseSerial;
	}

	public void setCourseSerial(String courseSerial) {
		this.courseSerial = courseSerial;
	}

	public String getClasses() {
		return classes;
	}

	public void setClasses(String classes) {
		this.classes = classes;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getWeek() {
		return week;
	}

	/**
	 * Week, weekday and period are stored independently, and nothing here checks that they agree
	 * with examDate.
	 */
	public void setWeek(String week) {
		this.week = week;
	}

	public String getDay() {
		return day;
	}

	public void setDay(String day) {
		this.day = day;
	}

	public String getBigSerial() {
		return bigSerial;
	}

	public void setBigSerial(String bigSerial) {
		this.bigSerial = bigSerial;
	}

	public String getExamTime() {
		return examTime;
	}

	public void setExamTime(String examTime) {
		this.examTime = examTime;
	}

	public String getExamCount() {
		return examCount;
	}

	/**
	 * The head count is kept as text, so a caller that needs a number must parse it.
	 */
	public void setExamCount(String examCount) {
		this.examCount = examCount;
	}

	public String getMainDept() {
		return mainDept;
	}

	public void setMainDept(String mainDept) {
		this.mainDept = mainDept;
	}

	public String getSecondDept() {
		return secondDept;
	}

	public void setSecondDept(String secondDept) {
		this.secondDept = secondDept;
	}

	public String getMainInvigilate() {
		return mainInvigilate;
	}

	public void setMainInvigilate(String mainInvigilate) {
		this.mainInvigilate = mainInvigilate;
	}

	public String getSecondInvigilate() {
		return secondInvigilate;
	}

	public void setSecondInvigilate(String secondInvigilate) {
		this.secondInvigilate = secondInvigilate;
	}

	public String getExamDate() {
		return examDate;
	}

	/**
	 * No format check is done here; the yyyy-MM-dd form depends on whoever calls this setter.
	 */
	public void setExamDate(String examDate) {
		this.examDate = examDate;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
