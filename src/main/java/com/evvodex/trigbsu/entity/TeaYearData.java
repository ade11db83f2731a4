/*
 * Represents one selectable year and exposes its name as the title shown through the IChoice
 * interface.
 */
package com.evvodex.trigbsu.entity;

import android.content.Context;

import com.evvodex.trigmudp.entity.IChoice;

import java.io.Serializable;

public class TeaYearData implements IChoice, Serializable {
	
	private static final long serialVersionUID = 3885288350620419719L;
	
	private String yearName = "";
	private int yearId = 0;
	
	
	public String getYearName() {
		return yearName;
	}

	public void setYearName(String yearName) {
		this.yearName = yearName;
	}

	public int getYearId() {
		return yearId;
	}

	public void setYearId(int yearId) {
		this.yearId = yearId;
	}


	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	@Override
	public String getChoiceTitle(Context context) {
		// Ignores the Context argument and returns the stored name, which is "" unless set, so the
		// title is null only if setYearName was given null.
		return this.yearName;
	}
	
	
}
