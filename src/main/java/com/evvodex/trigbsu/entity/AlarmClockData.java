/*
 * Holds one alarm-clock record for a user and role, pairing an alarm time and text with the class
 * it refers to (time, period, serial and info). All nine fields are strings that start empty, so a
 * getter returns "" rather than null until its setter runs. The two column hooks inherited from
 * AbstractTableData both answer null.
 */
package com.evvodex.trigbsu.entity;

import com.evvodex.trigmudp.entity.AbstractTableData;

public class AlarmClockData extends AbstractTableData {
	private static final long serialVersionUID = -927361172731628581L;

	private String userId = "";
	private String role = "";
	private String alarmTime = "";
	private String alarmContent = "";
	/**
	 * isClock is kept as text, not a boolean, so callers compare its string value; its default is
	 * "".
	 */
	private String isClock = "";
	private String classTime = "";
	private String classPeriod = "";
	private String classSerial = "";
	private String classInfo = "";
	
	public String getClassTime() {
		return classTime;
	}

	public void setClassTime(String classTime) {
		this.classTime = classTime;
	}

	public String getClassPeriod() {
		return classPeriod;
	}

	public void setClassPeriod(String classPeriod) {
		this.classPeriod = classPeriod;
	}

	public String getClassSerial() {
		return classSerial;
	}

	public void setClassSerial(String classSerial) {
		this.classSerial = classSerial;
	}

	public String getClassInfo() {
		return classInfo;
	}

	public void setClassInfo(String classInfo) {
		this.classInfo = classInfo;
	}

	public String getRole() {
		return role;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getAlarmTime() {
		return alarmTime;
	}

	public void setAlarmTime(String alarmTime) {
		this.alarmTime = alarmTime;
	}

	public String getAlarmContent() {
		return alarmContent;
	}

	public void setAlarmContent(String alarmContent) {
		this.alarmContent = alarmContent;
	}

	public String getIsClock() {
		return isClock;
	}

	public void setIsClock(String isClock) {
		this.isClock = isClock;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

	/**
	 * Answers null for the column names; getExistsColumnValues below does the same, so the two
	 * always agree.
	 */
	@Override
	public String[] getExistsColumnNames() {
		return null;
	}

	@Override
	public String[] getExistsColumnValues() {
		return null;
	}
}
