/*
 * Maps one student row of a course list from JSON through Gson, whose SerializedName annotations
 * tie each field to a key such as Course_index. Gson reads and writes the fields directly, so the
 * Java field names can change freely while the annotation strings must keep matching the incoming
 * keys. The getters and setters offer the same values to plain Java callers.
 */
package com.evvodex.trigbsu.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TeaCourseStuData implements Serializable{
	
	/**
	 * Gson skips static fields by default, so this constant never appears in the JSON; it only
	 * fixes the class's Java serialization identity.
	 */
	private static final long serialVersionUID = -2918936130930815805L;
	
	/**
	 * A JSON key that matches no annotation is ignored by Gson, and an annotated key absent from
	 * the input leaves its field null, so a typo in one of these strings shows up as a silently
	 * missing value rather than an error.
	 */
	@SerializedName("Course_index")
	private String courseIndex;
	@SerializedName("Course_studentNo")
	private String courseStudentNo;
	@SerializedName("Course_studentName")
	private String courseStudentName;
	@SerializedName("Course_studentSex")
	private String courseStudentSex;
	@SerializedName("Course_trainingPlan")
	private String courseTrainingPlan;
	@SerializedName("Course_department")
	private String courseDepartment;
	@SerializedName("Course_professional")
	private String courseProfessional;
	@SerializedName("Course_professionalDirection")
	private String courseProfessionalDirection;
	@SerializedName("Course_studyingMethod")
	private String courseStudyingMethod;
	
	/**
	 * The explicit no-argument constructor lets Gson create instances through it before filling
	 * the fields.
	 */
	public TeaCourseStuData(){
	}
	
	public String getCourseIndex() {
		return courseIndex;
	}

	public void setCourseIndex(String courseIndex) {
		this.courseIndex = courseIndex;
	}

	public String getCourseStudentNo() {
		return courseStudentNo;
	}

	public void setCourseStudentNo(String courseStudentNo) {
		this.courseStudentNo = courseStudentNo;
	}

	public String getCourseStudentName() {
		return courseStudentName;
	}

	public void setCourseStudentName(String courseStudentName) {
		this.courseStudentName = courseStudentName;
	}

	public String getCourseStudentSex() {
		return courseStudentSex;
	}

	public void setCourseStudentSex(String courseStudentSex) {
		this.courseStudentSex = courseStudentSex;
	}

	public String getCourseTrainingPlan() {
		return courseTrainingPlan;
	}

	public void setCourseTrainingPlan(String courseTrainingPlan) {
		this.courseTrainingPlan = courseTrainingPlan;
	}

	public String getCourseDepartment() {
		return courseDepartment;
	}

	public void setCourseDepartment(String courseDepartment) {
		this.courseDepartment = courseDepartment;
	}

	public String getCourseProfessional() {
		return courseProfessional;
	}

	public void setCourseProfessional(String courseProfessional) {
		this.courseProfessional = courseProfessional;
	}

	public String getCourseProfessionalDirection() {
		return courseProfessionalDirection;
	}

	public void setCourseProfessionalDirection(String courseProfessionalDirection) {
		this.courseProfessionalDirection = courseProfessionalDirection;
	}

	public String getCourseStudyingMethod() {
		return courseStudyingMethod;
	}

	public void setCourseStudyingMethod(String courseStudyingMethod) {
		this.courseStudyingMethod = courseStudyingMethod;
	}
	
	
	
}
