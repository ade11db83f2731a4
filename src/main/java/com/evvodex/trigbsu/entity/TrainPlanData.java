/*
 * Carries one training plan as nineteen string fields declared in three blocks, each with a getter
 * and setter that store and return the value untouched. The constructor does nothing, so every
 * value is null until set.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class TrainPlanData implements Serializable{
	
	/**
	 * Explicit serialization identity; keep it unchanged so streams written earlier still
	 * deserialize, with any newly added fields arriving as null.
	 */
	private static final long serialVersionUID = -2847138497148918260L;
	
	/**
	 * Field names start with a capital letter, and the accessors are named from them as they
	 * stand, such as getTrainingFajhh and getTrainingBeginYea, so callers must use these exact
	 * spellings.
	 */
	private String TrainingName;
	private String TrainingPlanName;
	private String TrainingFajhh;
	private String TrainingGrade;
	
	private String TrainingDepartmentName;
	private String TrainingProfessionName;
	private String TrainingProfessionDirection;
	private String TrainingDegree;
	private String TrainingGraduationType;
	private String TrainingEducationalType;
	private String TrainingPlanMethod;
	private String TrainingPlanType;
	private String TrainingBeginYea;
	/**
	 * Term type and begin term are separate strings; nothing here keeps them consistent with each
	 * other or with TrainingBeginYea.
	 */
	private String TrainingTermType;
	private String TrainingBeginTerm;
	
	/**
	 * These four totals are kept as text like the rest, so any sum or comparison needs the caller
	 * to parse them, and a non-numeric value fails only at that point.
	 */
	private String TrainingMustScore;
	private String TrainingCourseTotalScore;
	private String TrainingCourseTotal;
	private String TrainingCourseTotalTimes;
	
	
	public TrainPlanData(){
	}

	public String getTrainingName() {
		return TrainingName;
	}

	public void setTrainingName(String trainingName) {
		// Works without this. because the lowercase parameter differs from the capitalised field;
		// renaming the parameter to the field's exact name would turn this into a self-assignment
		// and leave the field null.
		TrainingName = trainingName;
	}

	public String getTrainingPlanName() {
		return TrainingPlanName;
	}

	public void setTrainingPlanName(String trainingPlanName) {
		TrainingPlanName = trainingPlanName;
	}

	public String getTrainingFajhh() {
		return TrainingFajhh;
	}

	public void setTrainingFajhh(String trainingFajhh) {
		TrainingFajhh = trainingFajhh;
	}

	public String getTrainingGrade() {
		return TrainingGrade;
	}

	public void setTrainingGrade(String trainingGrade) {
		TrainingGrade = trainingGrade;
	}

	public String getTrainingDepartmentName() {
		return TrainingDepartmentName;
	}

	public void setTrainingDepartmentName(String trainingDepartmentName) {
		TrainingDepartmentName = trainingDepartmentName;
	}

	public String getTrainingProfessionName() {
		return TrainingProfessionName;
	}

	public void setTrainingProfessionName(String trainingProfessionName) {
		TrainingProfessionName = trainingProfessionName;
	}

	public String getTrainingProfessionDirection() {
		// Profession name and direction are independent; setting one leaves the other unchanged.
		return TrainingProfessionDirection;
	}

	public void setTrainingProfessionDirection(String trainingProfessionDirection) {
		TrainingProfessionDirection = trainingProfessionDirection;
	}

	public String getTrainingDegree() {
		return TrainingDegree;
	}

	public void setTrainingDegree(String trainingDegree) {
		TrainingDegree = trainingDegree;
	}

	public String getTrainingGraduationType() {
		return TrainingGraduationType;
	}

	public void setTrainingGraduationType(String trainingGraduationType) {
		TrainingGraduationType = trainingGraduationType;
	}

	public String getTrainingEducationalType() {
		return TrainingEducationalType;
	}

	public void setTrainingEducationalType(String trainingEducationalType) {
		TrainingEducationalType = trainingEducationalType;
	}

	public String getTrainingPlanMethod() {
		return TrainingPlanMethod;
	}

	public void setTrainingPlanMethod(String trainingPlanMethod) {
		TrainingPlanMethod = trainingPlanMethod;
	}

	public String getTrainingPlanType() {
		return TrainingPlanType;
	}

	public void setTrainingPlanType(String trainingPlanType) {
		TrainingPlanType = trainingPlanType;
	}

	public String getTrainingBeginYea() {
		return TrainingBeginYea;
	}

	public void setTrainingBeginYea(String trainingBeginYea) {
		TrainingBeginYea = trainingBeginYea;
	}

	public String getTrainingTermType() {
		return TrainingTermType;
	}

	public void setTrainingTermType(String trainingTermType) {
		TrainingTermType = trainingTermType;
	}

	public String getTrainingBeginTerm() {
		return TrainingBeginTerm;
	}

	public void setTrainingBeginTerm(String trainingBeginTerm) {
		TrainingBeginTerm = trainingBeginTerm;
	}

	public String getTrainingMustScore() {
		return TrainingMustScore;
	}

	public void setTrainingMustScore(String trainingMustScore) {
		// Stores the value as given, with no check that it is numeric or within any range.
		TrainingMustScore = trainingMustScore;
	}

	public String getTrainingCourseTotalScore() {
		return TrainingCourseTotalScore;
	}

	public void setTrainingCourseTotalScore(String trainingCourseTotalScore) {
		TrainingCourseTotalScore = trainingCourseTotalScore;
	}

	public String getTrainingCourseTotal() {
		return TrainingCourseTotal;
	}

	public void setTrainingCourseTotal(String trainingCourseTotal) {
		TrainingCourseTotal = trainingCourseTotal;
	}

	public String getTrainingCourseTotalTimes() {
		return TrainingCourseTotalTimes;
	}

	public void setTrainingCourseTotalTimes(String trainingCourseTotalTimes) {
		TrainingCourseTotalTimes = trainingCourseTotalTimes;
	}
	
	
}
