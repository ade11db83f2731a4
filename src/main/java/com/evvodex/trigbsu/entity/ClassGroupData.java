package com.evvodex.trigbsu.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Course group entry. String fields start empty, but the course list starts as null, so callers
 * must check for null before iterating.
 */
public class ClassGroupData implements Serializable {
	private static final long serialVersionUID = -1395201253561197219L;
	
	// 课程组名称
	private String courseName = "";
	// 课程组描述
	private String description = "";
	// 最高学分限制
	private String creditLimite = "";
	// 总课组数
	private String classCount = "";
	// 是否通过 1、通过 0、未通过
	private String passStatus = "";
	// 类型 1、通识 2、选修
	private String type = "";
	// 学分
	private String myCredit = "";
	// 课程数量
	private String myNum = "";
	/**
	 * Serializing this object also serializes this list and its elements, which must themselves be
	 * serializable or writing fails.
	 */
	private List<ClassGroupDetailData> courses = null;
	/**
	 * @return the courseName
	 */
	public String getCourseName() {
		return courseName;
	}
	/**
	 * @param courseName the courseName to set
	 */
	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the creditLimite
	 */
	public String getCreditLimite() {
		return creditLimite;
	}
	/**
	 * @param creditLimite the creditLimite to set
	 */
	public void setCreditLimite(String creditLimite) {
		this.creditLimite = creditLimite;
	}
	/**
	 * @return the classCount
	 */
	public String getClassCount() {
		return classCount;
	}
	/**
	 * @param classCount the classCount to set
	 */
	public void setClassCount(String classCount) {
		this.classCount = classCount;
	}
	/**
	 * @return the passStatus
	 */
	public String getPassStatus() {
		return passStatus;
	}
	/**
	 * @param passStatus the passStatus to set
	 */
	public void setPassStatus(String passStatus) {
		this.passStatus = passStatus;
	}
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	/**
	 * @return the myCredit
	 */
	public String getMyCredit() {
		return myCredit;
	}
	/**
	 * @param myCredit the myCredit to set
	 */
	public void setMyCredit(String myCredit) {
		this.myCredit = myCredit;
	}
	/**
	 * @return the myNum
	 */
	public String getMyNum() {
		return myNum;
	}
	/**
	 * @param myNum the myNum to set
	 */
	public void setMyNum(String myNum) {
		this.myNum = myNum;
	}
	/**
	 * @return the courses
	 */
	public List<ClassGroupDetailData> getCourses() {
		return courses;
	}
	/**
	 * @param courses the courses to set
	 */
	public void setCourses(List<ClassGroupDetailData> courses) {
		this.courses = courses;
	}
	/**
	 * Static accessor for the serialization id. Changing that id stops previously serialized
	 * instances from being read back.
	 */
	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
}
