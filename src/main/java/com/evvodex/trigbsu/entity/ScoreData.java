/*
 * Holds one course result: the course's number, index, name and English name, score, property and
 * grade point. Fields have no initializers, so each getter returns null until set. Score and grade
 * point are strings, so values such as letter grades or decimals pass through unchanged, and any
 * sum or average must parse them first.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class ScoreData implements Serializable {
	/**
	 * Fixes the serialized form's version instead of letting the JVM derive one from the class
	 * shape.
	 */
	private static final long serialVersionUID = 3800562336998331860L;

	// 课程编号
	private String scoreCourseNo;
	// 课程序号
	private String scoreCourseIndex;
	// 课程名称
	private String scoreCourseName;
	// 课程英文名称
	private String scoreCourseEnName;
	// 课程成绩
	private String scoreCourseScore;
	// 课程属性
	private String scoreCourseProp;
	// 课程绩点
	private String scoreCourseGrade;
	public String getScoreCourseNo() {
		return scoreCourseNo;
	}
	public void setScoreCourseNo(String scoreCourseNo) {
		this.scoreCourseNo = scoreCourseNo;
	}
	public String getScoreCourseIndex() {
		return scoreCourseIndex;
	}
	public void setScoreCourseIndex(String scoreCourseIndex) {
		this.scoreCourseIndex = scoreCourseIndex;
	}
	public String getScoreCourseName() {
		return scoreCourseName;
	}
	public void setScoreCourseName(String scoreCourseName) {
		this.scoreCourseName = scoreCourseName;
	}
	public String getScoreCourseEnName() {
		return scoreCourseEnName;
	}
	public void setScoreCourseEnName(String scoreCourseEnName) {
		this.scoreCourseEnName = scoreCourseEnName;
	}
	public String getScoreCourseScore() {
		return scoreCourseScore;
	}
	public void setScoreCourseScore(String scoreCourseScore) {
		this.scoreCourseScore = scoreCourseScore;
	}
	public String getScoreCourseProp() {
		return scoreCourseProp;
	}
	public void setScoreCourseProp(String scoreCourseProp) {
		this.scoreCourseProp = scoreCourseProp;
	}
	public String getScoreCourseGrade() {
		return scoreCourseGrade;
	}
	public void setScoreCourseGrade(String scoreCourseGrade) {
		this.scoreCourseGrade = scoreCourseGrade;
	}
}
