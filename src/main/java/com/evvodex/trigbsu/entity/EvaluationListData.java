package com.evvodex.trigbsu.entity;

import java.io.Serializable;

/**
 * 问卷调查
 *
 */
public class EvaluationListData implements Serializable {
	/**
	 * Questionnaire entry that combines list fields with result statistics. Every field is a
	 * string that starts empty, so no getter returns null before a setter is called.
	 */
	private static final long serialVersionUID = 6748310651422868081L;

	//问卷调查列表原有的属性start
	// 头像URL
	private String iconUrl = "";
	//老师头像
	private String teaIcon = "";
	private String teaNo = "";
	// 老师姓名
	private String teaName = "";
	private String courseNo = "";
	private String courseName = "";
	private String status = "";
	private String evaUrl = "";
	private String queWay = "";
	private String queNo = "";
	private String queType = "";
	private String evaResultUrl = "";
	//设置其他属性
	private String queMode = "";
	private String queCourseNo = "";
	private String queYear = "";
	private String queTerm = "";
	private String usId = "";

	//问卷调查列表原有的属性end

	// 参与人数
	private String joinCount = "";
	// 平均分
	private String average = "";
	// 评价程度
	private String degree = "";
	// 最高分数
	private String highest = "";
	// 最低分数
	private String lowest = "";

	/**
	 * @return the iconUrl
	 */
	public String getIconUrl() {
		return iconUrl;
	}

	/**
	 * @param iconUrl the iconUrl to set
	 */
	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * @return the teaIcon
	 */
	public String getTeaIcon() {
		return teaIcon;
	}

	/**
	 * @param teaIcon the teaIcon to set
	 */
	public void setTeaIcon(String teaIcon) {
		this.teaIcon = teaIcon;
	}

	/**
	 * @return the teaNo
	 */
	public String getTeaNo() {
		return teaNo;
	}

	/**
	 * @param teaNo the teaNo to set
	 */
	public void setTeaNo(String teaNo) {
		this.teaNo = teaNo;
	}

	/**
	 * @return the teaName
	 */
	public String getTeaName() {
		return teaName;
	}

	/**
	 * @param teaName the teaName to set
	 */
	public void setTeaName(String teaName) {
		this.teaName = teaName;
	}

	/**
	 * @return the joinCount
	 */
	public String getJoinCount() {
		return joinCount;
	}

	/**
	 * @param joinCount the joinCount to set
	 */
	public void setJoinCount(String joinCount) {
		this.joinCount = joinCount;
	}

	/**
	 * @return the average
	 */
	public String getAverage() {
		return average;
	}

	/**
	 * @param average the average to set
	 */
	public void setAverage(String average) {
		this.average = average;
	}

	/**
	 * @return the degree
	 */
	public String getDegree() {
		return degree;
	}

	/**
	 * @param degree the degree to set
	 */
	public void setDegree(String degree) {
		this.degree = degree;
	}

	/**
	 * @return the highest
	 */
	public String getHighest() {
		return highest;
	}

	/**
	 * @param highest the highest to set
	 */
	public void setHighest(String highest) {
		this.highest = highest;
	}

	/**
	 * @return the lowest
	 */
	public String getLowest() {
		return lowest;
	}

	/**
	 * @param lowest the lowest to set
	 */
	public void setLowest(String lowest) {
		this.lowest = lowest;
	}

	/**
	 * Static accessor for the serialization id. Changing it prevents reading instances serialized
	 * under the old id.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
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

	public String getStatus() {
		return status;
	}

	/**
	 * Status is stored exactly as given. No value is checked or normalised here.
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	public String getEvaUrl() {
		return evaUrl;
	}

	public void setEvaUrl(String evaUrl) {
		this.evaUrl = evaUrl;
	}

	public String getQueWay() {
		return queWay;
	}

	public void setQueWay(String queWay) {
		this.queWay = queWay;
	}

	public String getQueNo() {
		return queNo;
	}

	public void setQueNo(String queNo) {
		this.queNo = queNo;
	}

	public String getQueType() {
		return queType;
	}

	public void setQueType(String queType) {
		this.queType = queType;
	}

	/**
	 * @return the evaResultUrl
	 */
	public String getEvaResultUrl() {
		return evaResultUrl;
	}

	/**
	 * @param evaResultUrl the evaResultUrl to set
	 */
	public void setEvaResultUrl(String evaResultUrl) {
		this.evaResultUrl = evaResultUrl;
	}

	/**
	 * @return the queMode
	 */
	public String getQueMode() {
		return queMode;
	}

	/**
	 * @param queMode the queMode to set
	 */
	public void setQueMode(String queMode) {
		this.queMode = queMode;
	}

	/**
	 * @return the queCourseNo
	 */
	public String getQueCourseNo() {
		return queCourseNo;
	}

	/**
	 * @param queCourseNo the queCourseNo to set
	 */
	public void setQueCourseNo(String queCourseNo) {
		this.queCourseNo = queCourseNo;
	}

	/**
	 * @return the queYear
	 */
	public String getQueYear() {
		return queYear;
	}

	/**
	 * @param queYear the queYear to set
	 */
	public void setQueYear(String queYear) {
		this.queYear = queYear;
	}

	/**
	 * @return the queTerm
	 */
	public String getQueTerm() {
		return queTerm;
	}

	/**
	 * @param queTerm the queTerm to set
	 */
	public void setQueTerm(String queTerm) {
		this.queTerm = queTerm;
	}

	/**
	 * @return the usId
	 */
	public String getUsId() {
		return usId;
	}

	/**
	 * @param usId the usId to set
	 */
	public void setUsId(String usId) {
		this.usId = usId;
	}
}
