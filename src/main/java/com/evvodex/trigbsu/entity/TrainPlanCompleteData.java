/*
 * Holds four strings, an index, a parent index, a value and a status, set through setters after
 * the empty constructor. The class keeps no reference to any other instance, so whatever link the
 * parent index expresses exists only as matching strings that callers must resolve themselves.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class TrainPlanCompleteData implements Serializable{

	private static final long serialVersionUID = -568255372961928700L;
	
	private String treeIndex;
	private String treeParentIndex;
	private String treeValue;
	private String treeStatus;
	
	
	public TrainPlanCompleteData(){
	}

	public String getTreeIndex() {
		return treeIndex;
	}

	public void setTreeIndex(String treeIndex) {
		this.treeIndex = treeIndex;
	}

	public String getTreeParentIndex() {
		return treeParentIndex;
	}

	public void setTreeParentIndex(String treeParentIndex) {
		this.treeParentIndex = treeParentIndex;
	}

	public String getTreeValue() {
		return treeValue;
	}

	public void setTreeValue(String treeValue) {
		this.treeValue = treeValue;
	}

	public String getTreeStatus() {
		return treeStatus;
	}

	public void setTreeStatus(String treeStatus) {
		this.treeStatus = treeStatus;
	}
	
	
}
