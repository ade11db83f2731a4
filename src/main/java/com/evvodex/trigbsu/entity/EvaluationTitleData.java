package com.evvodex.trigbsu.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One question with its options. The option list starts as an empty list, so it is never null
 * unless null is passed in.
 */
public class EvaluationTitleData implements Serializable {
	private static final long serialVersionUID = 1618704427477496579L;
	
	// 题目编号
	private String titleNo= "";
	// 题目类型 1-单选2-多选3-必选
	private String titleType= "";
	// 题目
	private String titleName= "";
	// 题目选项
	private List<EvaluationOptionData> optionDatas= new ArrayList<EvaluationOptionData>();

	/**
	 * @return the titleType
	 */
	public String getTitleType() {
		return titleType;
	}

	/**
	 * @param titleType the titleType to set
	 */
	public void setTitleType(String titleType) {
		this.titleType = titleType;
	}

	/**
	 * @return the titleNo
	 */
	public String getTitleNo() {
		return titleNo;
	}

	/**
	 * @param titleNo the titleNo to set
	 */
	public void setTitleNo(String titleNo) {
		this.titleNo = titleNo;
	}

	/**
	 * @return the titleName
	 */
	public String getTitleName() {
		return titleName;
	}

	/**
	 * @param titleName the titleName to set
	 */
	public void setTitleName(String titleName) {
		this.titleName = titleName;
	}

	/**
	 * @return the optionDatas
	 */
	public List<EvaluationOptionData> getOptionDatas() {
		return optionDatas;
	}

	/**
	 * @param optionDatas the optionDatas to set
	 */
	public void setOptionDatas(List<EvaluationOptionData> optionDatas) {
		this.optionDatas = optionDatas;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
}
