/*
 * Holds one teacher's record, including session and avatar values, identity, department and
 * teaching group, background, title and post, contact details, photo path and teaching number. All
 * fields are strings defaulting to empty and set without checks. As with StudentData, the key for
 * the shared table logic is only the user_id column, taken from userId when requested. userId must
 * therefore be set before the record can match a row.
 */
package com.evvodex.trigbsu.entity;

import com.evvodex.trigmudp.entity.AbstractTableData;

/**
 * 教师信息，p_teacher表的一行
 */
public class TeacherData extends AbstractTableData {
	/**
	 * A fixed serialVersionUID keeps serialized records compatible across compatible field
	 * changes.
	 */
	private static final long serialVersionUID = 6103810849197860622L;

	private String userCookie = "";

	private String userIconUrl = "";
	// 工号
	private String userId = "";

	private String userRole = "";
	// 姓名
	private String realName = "";
	// 院系
	private String department = "";
	// 教研室
	private String teachGroup = "";
	// 民族
	private String nation = "";
	// 政治面貌
	private String political = "";
	// 职称
	private String postName = "";
	// 职务
	private String post = "";

	private String email = "";

	private String phone = "";

	private String address = "";
	// 邮编，保存在tea_code列
	private String zipCode = "";
	// 照片路径
	private String pic = "";

	private String teaid = "";

	public String getUserCookie() {
		return userCookie;
	}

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
	 * userId doubles as this record's lookup value, so changing it retargets the object to another
	 * row.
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

	public String getTeachGroup() {
		return teachGroup;
	}

	public void setTeachGroup(String teachGroup) {
		this.teachGroup = teachGroup;
	}

	public String getNation() {
		return nation;
	}

	public void setNation(String nation) {
		this.nation = nation;
	}

	public String getPolitical() {
		return political;
	}

	public void setPolitical(String political) {
		this.political = political;
	}

	public String getPostName() {
		return postName;
	}

	public void setPostName(String postName) {
		this.postName = postName;
	}

	public String getPost() {
		return post;
	}

	public void setPost(String post) {
		this.post = post;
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

	public String getZipCode() {
		return zipCode;
	}

	/**
	 * Stored as given, with no length or digit check.
	 */
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getTeaid() {
		return teaid;
	}

	public void setTeaid(String teaid) {
		this.teaid = teaid;
	}

	/**
	 * A user's row is found by its user id.
	 */
	@Override
	public String[] getExistsColumnNames() {
		// A fresh array on each call, so callers cannot alter the key names seen later.
		return new String[] { "user_id" };
	}

	@Override
	public String[] getExistsColumnValues() {
		// Read at call time, so it always reflects the current userId, and its position matches
		// the column name above.
		return new String[] { userId };
	}
}
