/*
 * Holds one student's record, including session and avatar values, identity, department and class
 * placement, ID card, contact details, photo path, teaching plan and the three credit totals
 * already earned. Every field is a string defaulting to empty and is set through plain setters
 * with no validation. For the shared table logic, the record's key is the single user_id column,
 * whose value is read from userId each time the key is requested. A row can therefore only be
 * matched after userId has been set, and changing userId makes the same object point at a
 * different row.
 */
package com.evvodex.trigbsu.entity;

import com.evvodex.trigmudp.entity.AbstractTableData;

/**
 * 学生信息，p_student表的一行
 */
public class StudentData extends AbstractTableData {
	/**
	 * A fixed serialVersionUID keeps earlier serialized records readable after compatible field
	 * changes; changing it breaks them.
	 */
	private static final long serialVersionUID = 8842514861359412280L;

	private String userCookie = "";

	private String userIconUrl = "";
	// 学号
	private String userId = "";

	private String userRole = "";
	// 姓名
	private String realName = "";
	// 院系
	private String department = "";
	// 专业
	private String major = "";
	// 专业方向
	private String direction = "";
	// 学生类别
	private String stuType = "";
	// 年级
	private String gradeName = "";
	// 班级
	private String className = "";
	// 证件类型
	private String cardType = "";
	// 证件号
	private String cardNo = "";

	private String email = "";

	private String phone = "";

	private String address = "";
	// 邮编
	private String code = "";
	// 照片路径
	private String pic = "";

	private String stuid = "";

	private String classid = "";
	// 培养方案
	private String teachPlan = "";
	// 已修必修学分
	private String hasCompulsory = "";
	// 已修限选学分
	private String hasLimit = "";
	// 已修任选学分
	private String hasOptional = "";

	public String getUserCookie() {
		return userCookie;
	}

	/**
	 * Setters store the reference as given, so passing null overrides the empty default and the
	 * getter then returns null.
	 */
	public void setUserCookie(String userCookie) {
		this.userCookie = userCookie;
	}

	public String getUserIconUrl() {
		return userIconUrl;
	}

	public void setUserIconUrl(String userIconUrl) {
		this.userIconUrl = userIconUrl;
	}

	public String getUserId() {
		return userId;
	}

	/**
	 * userId is also the value used to find this record's row, so changing it changes which row
	 * the object matches.
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getUserRole() {
		return userRole;
	}

	public void setUserRole(String userRole) {
		this.userRole = userRole;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getDepartment() {
		return department;
	}

	public void setDepartment(String department) {
		this.department = department;
	}

	public String getMajor() {
		return major;
	}

	public void setMajor(String major) {
		this.major = major;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}

	public String getStuType() {
		return stuType;
	}

	public void setStuType(String stuType) {
		this.stuType = stuType;
	}

	public String getGradeName() {
		return gradeName;
	}

	public void setGradeName(String gradeName) {
		this.gradeName = gradeName;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getCardType() {
		return cardType;
	}

	public void setCardType(String cardType) {
		this.cardType = cardType;
	}

	public String getCardNo() {
		return cardNo;
	}

	/**
	 * The card number is stored as given, with no check against cardType.
	 */
	public void setCardNo(String cardNo) {
		this.cardNo = cardNo;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getStuid() {
		return stuid;
	}

	public void setStuid(String stuid) {
		this.stuid = stuid;
	}

	public String getClassid() {
		return classid;
	}

	public void setClassid(String classid) {
		this.classid = classid;
	}

	public String getTeachPlan() {
		return teachPlan;
	}

	public void setTeachPlan(String teachPlan) {
		this.teachPlan = teachPlan;
	}

	public String getHasCompulsory() {
		return hasCompulsory;
	}

	/**
	 * Credit totals are text; anyone summing the three must parse each one, and an empty string
	 * means nothing was set.
	 */
	public void setHasCompulsory(String hasCompulsory) {
		this.hasCompulsory = hasCompulsory;
	}

	public String getHasLimit() {
		return hasLimit;
	}

	public void setHasLimit(String hasLimit) {
		this.hasLimit = hasLimit;
	}

	public String getHasOptional() {
		return hasOptional;
	}

	public void setHasOptional(String hasOptional) {
		this.hasOptional = hasOptional;
	}

	/**
	 * A user's row is found by its user id.
	 */
	@Override
	public String[] getExistsColumnNames() {
		// Returns a new array on each call, so a caller may change it without affecting later
		// calls.
		return new String[] { "user_id" };
	}

	@Override
	public String[] getExistsColumnValues() {
		// The value is read from userId at call time and lines up one-for-one with the column name
		// above.
		return new String[] { userId };
	}
}
