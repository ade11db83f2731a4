/*
 * Stores and reads teacher profile rows in the p_teacher table of an SQLCipher database, keyed by
 * user id. getContentValuesWithData maps a TeacherData to column values for writing.
 * parseDatasWithCursor maps query rows back into TeacherData objects with the same column names
 * plus _id and update_time. getListT and getCurrentUserData look up the current user id in
 * preferences, query for it, parse the cursor and then close the database. getInstance hands out
 * one shared instance.
 */
package com.evvodex.trigbsu.dbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.entity.TeacherData;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class TeacherImpl extends AbstractImpl<TeacherData> {

	private static TeacherImpl instance;

	public TeacherImpl(Context con) {
		super(con);
	}

	/**
	 * Double-checked creation: only the first caller's Context builds the instance, and every
	 * later call returns that same object.
	 */
	public static TeacherImpl getInstance(Context con) {
		if (instance == null) {
			synchronized (TeacherImpl.class) {
				if (instance == null) {
					instance = new TeacherImpl(con);
				}
			}
		}
		return instance;
	}

	/**
	 * Keys here must match those read in parseDatasWithCursor; _id and update_time are read back
	 * but not written here.
	 */
	@Override
	public ContentValues getContentValuesWithData(TeacherData t) {
		ContentValues values = new ContentValues();
		values.put("user_id", t.getUserId());
		values.put("user_cookie", t.getUserCookie());
		values.put("user_role", t.getUserRole());
		values.put("user_icon_url", t.getUserIconUrl());
		values.put("tea_real_name", t.getRealName());
		values.put("tea_department", t.getDepartment());
		values.put("tea_teach_group", t.getTeachGroup());
		values.put("tea_nation", t.getNation());
		values.put("tea_political", t.getPolitical());
		values.put("tea_post_name", t.getPostName());
		values.put("tea_post", t.getPost());
		values.put("tea_email", t.getEmail());
		values.put("tea_phone", t.getPhone());
		values.put("tea_address", t.getAddress());
		// The zip code is kept in the tea_code column and read back from it into setZipCode.
		values.put("tea_code", t.getZipCode());
		values.put("tea_pic", t.getPic());
		values.put("tea_id", t.getTeaid());
		return values;
	}

	@Override
	public String getTableName() {
		return "p_teacher";
	}
	/**
	 * Returns null for a null cursor and an empty list when no row exists. Each moveToNext call
	 * produces one TeacherData, and the cursor is closed before returning.
	 */
	@Override
	public List<TeacherData> parseDatasWithCursor(Cursor cursor) {
		List<TeacherData> datas = null;
		Log.d("parseDatasWithCursor cursor", ":" + cursor + ":");
		if (cursor != null) {
			datas = new ArrayList<TeacherData>();
			while (cursor.moveToNext()) {
				Log.d("parseDatasWithCursor moveToNext", ":" + cursor + ":");
				TeacherData data = new TeacherData();
				data.setId(cursor.getInt(cursor
						.getColumnIndex("_id")));
				Log.d("parseDatasWithCursor moveToNext getId", ":"
						+ data.getId() + ":");
				data.setUpdateTime(cursor.getString(cursor
						.getColumnIndex("update_time")));
				data.setUserId(cursor.getString(cursor
						.getColumnIndex("user_id")));
				Log.d("parseDatasWithCursor moveToNext getUserId", ":"
						+ data.getUserId() + ":");
				data.setUserCookie(cursor.getString(cursor
						.getColumnIndex("user_cookie")));
				data.setUserRole(cursor.getString(cursor
						.getColumnIndex("user_role")));
				data.setUserIconUrl(cursor.getString(cursor
						.getColumnIndex("user_icon_url")));
				data.setRealName(cursor.getString(cursor
						.getColumnIndex("tea_real_name")));
				data.setDepartment(cursor.getString(cursor
						.getColumnIndex("tea_department")));
				data.setTeachGroup(cursor.getString(cursor
						.getColumnIndex("tea_teach_group")));
				data.setNation(cursor.getString(cursor
						.getColumnIndex("tea_nation")));
				data.setPolitical(cursor.getString(cursor
						.getColumnIndex("tea_political")));
				data.setPostName(cursor.getString(cursor
						.getColumnIndex("tea_post_name")));
				data.setPost(cursor.getString(cursor
						.getColumnIndex("tea_post")));
				data.setEmail(cursor.getString(cursor
						.getColumnIndex("tea_email")));
				data.setPhone(cursor.getString(cursor
						.getColumnIndex("tea_phone")));
				data.setAddress(cursor.getString(cursor
						.getColumnIndex("tea_address")));
				data.setZipCode(cursor.getString(cursor
						.getColumnIndex("tea_code")));
				data.setPic(cursor.getString(cursor
						.getColumnIndex("tea_pic")));
				data.setTeaid(cursor.getString(cursor
						.getColumnIndex("tea_id")));
				datas.add(data);
			}
			cursor.close();
		}
		return datas;
	}

	public List<TeacherData> getListT() {
		List<TeacherData> datas = null;
		// Returns null, not an empty list, when no database is available.
		SQLiteDatabase db = mManager.getSQLiteDatabase();
		if (db != null) {
			// Without a stored cur_user_id the empty string is used, so only rows with an empty
			// user_id match.
			String curUserId = PreferencesUtil.getString(
					Constants.Preferences.User.getPreferencesName(), mContext,
					"cur_user_id", "");
			Cursor cursor = db.query(
					getTableName(),
					null,
					"user_id=?",
					new String[] { curUserId }, null, null, null);
			// Parsing reads and closes the cursor before the database is closed.
			datas = parseDatasWithCursor(cursor);
			db.close();
		}
		return datas;
	}

	/**
	 * 用户直接获取当前教师数据
	 */
	public TeacherData getCurrentUserData() {
		// Stays null if there is no database or no row for the current user.
		TeacherData data = null;
		SQLiteDatabase db = mManager.getSQLiteDatabase();
		if (db != null) {
			String curUserId = PreferencesUtil.getString(
					Constants.Preferences.User.getPreferencesName(), mContext,
					"cur_user_id", "");
			Log.d("curUserId", ":" + curUserId + ":");
			Cursor cursor = db.query(
					getTableName(),
					null,
					"user_id=?",
					new String[] { curUserId }, null, null, null);
			// With no orderBy, SQLite decides the order, so when several rows share the user id
			// the one taken first is not fixed.
			List<TeacherData> datas = parseDatasWithCursor(cursor);
			if (StringUtil.isCollectionsNotEmpty(datas)) {
				Log.d("datas.size", "" + datas.size());
				data = datas.get(0);
			}
			db.close();
		}
		return data;
	}
}
