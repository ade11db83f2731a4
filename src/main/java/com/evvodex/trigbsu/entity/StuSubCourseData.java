/*
 * Describes one course entry for a student as seventeen string fields, each set and read
 * independently through a plain setter and getter pair. Nothing is converted or checked, so values
 * pass through exactly as the caller supplies them, including null.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class StuSubCourseData implements Serializable{
	
	/**
	 * Fixed stream identity for Java serialization; as long as it stays the same, streams written
	 * before a field was added still load, with the new field left null.
	 */
	private static final long serialVersionUID = -2625323790070017508L;
	
	/**
	 * Every field is left uninitialized, so a freshly constructed instance answers null from all
	 * seventeen getters.
	 */
	private String courseNo;
	private String courseName;
	private String courseIndex;
	private String courseScore;
	private String courseProp;
	private String courseEaxmType;
	private String courseTeacher;
	private String courseMethod;
	private String courseStatus;
	private String courseWeekTimes;
	private String courseWeekday;
	/**
	 * courseTimes and courseTimesNum are separate fields with separate accessors; setting one
	 * never updates the other, so a caller that needs both consistent must set both.
	 */
	private String courseTimes;
	private String courseTimesNum;
	private String courseSchool;
	private String courseBuild;
	private String courseRoom;
	/**
	 * Declared last but paired with the first accessors below; the order of accessors in the class
	 * has no effect on behaviour.
	 */
	private String courseTrainPlan;
	
	
	/**
	 * Assigns nothing, so construction cannot fail.
	 */
	public StuSubCourseData(){
	}
	
	public String getCourseTrainPlan() {
		return courseTrainPlan;
	}

	public void setCourseTrainPlan(String courseTrainPlan) {
		this.courseTrainPlan = courseTrainPlan;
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

	public String getCourseProp() {
		return courseProp;
	}

	public void setCourseProp(String courseProp) {
		this.courseProp = courseProp;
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

	public String getCourseMethod() {
		return courseMethod;
	}

	public void setCourseMethod(String courseMethod) {
		this.courseMethod = courseMethod;
	}

	public String getCourseStatus() {
		return courseStatus;
	}

	/**
	 * Any string is accepted as a status; no fixed set of allowed values is enforced here.
	 */
	public void setCourseStatus(String courseStatus) {
		this.courseStatus = courseStatus;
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

	public String getCourseTimesNum() {
		return courseTimesNum;
	}

	public void setCourseTimesNum(String courseTimesNum) {
		this.courseTimesNum = courseTimesNum;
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
