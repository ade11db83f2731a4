/*
 * Serializable holder for eight String values, each read and written through a matching getter and
 * setter with no checks or conversion. Nothing here links the values to one another, so any
 * relation between treeIndex and treeParentIndex is kept by the code that fills the object.
 */
package com.evvodex.trigbsu.entity;

import java.io.Serializable;

public class TrainPlanSearchData implements Serializable {
    /**
     * Fixed version id keeps serialized instances readable by this class as long as the field list
     * stays compatible.
     */
    private static final long serialVersionUID = 6534950378610155608L;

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

    public String getTreeCourseYearTerm() {
        return treeCourseYearTerm;
    }

    public void setTreeCourseYearTerm(String treeCourseYearTerm) {
        this.treeCourseYearTerm = treeCourseYearTerm;
    }

    public String getTreeCourseGroupNo() {
        return treeCourseGroupNo;
    }

    public void setTreeCourseGroupNo(String treeCourseGroupNo) {
        this.treeCourseGroupNo = treeCourseGroupNo;
    }

    public String getTreeFajhh() {
        return treeFajhh;
    }

    public void setTreeFajhh(String treeFajhh) {
        this.treeFajhh = treeFajhh;
    }

    public String getTreeCourseNo() {
        return treeCourseNo;
    }

    public void setTreeCourseNo(String treeCourseNo) {
        this.treeCourseNo = treeCourseNo;
    }

    /**
     * Every field starts as null, so each getter returns null until its setter has been called.
     */
    private String treeIndex;
    private String treeParentIndex;
    private String treeValue;
    private String treeStatus;
    private String treeCourseYearTerm;
    private String treeCourseGroupNo;
    private String treeFajhh;
    private String treeCourseNo;


}
