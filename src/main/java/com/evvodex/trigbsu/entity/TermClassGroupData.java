/*
 * Pairs a term string with a list of course groups.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TermClassGroupData implements Serializable{
	
	private static final long serialVersionUID = -1395201253561197219L;
	
	private String term 	= "";
	
	/**
	 * Starts as an empty list, so getCourses returns null only after setCourses(null); the getter
	 * hands out this same list, so callers that add to it change this object.
	 */
	private List<ClassGroupDetailData> courses = new ArrayList<ClassGroupDetailData>();
	
	public String getTerm() {
		return term;
	}

	public void setTerm(String term) {
		this.term = term;
	}

	public List<ClassGroupDetailData> getCourses() {
		return courses;
	}

	public void setCourses(List<ClassGroupDetailData> courses) {
		this.courses = courses;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	
	
}
