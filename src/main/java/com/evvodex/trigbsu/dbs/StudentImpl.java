/*
 * Stores and reads student profile rows in the p_student table of an SQLCipher database, keyed by
 * user id. getContentValuesWithData turns a StudentData into column values for writing.
 * parseDatasWithCursor turns query rows back into StudentData objects using the same column names
 * plus _id and update_time. getListT and getCurrentUserData read the current user id from
 * preferences, query the table with it, pass the cursor to parseDatasWithCursor and then close the
 * database. getInstance hands out one shared instance.
 */
package com.evvodex.trigbsu.dbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.entity.StudentData;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class StudentImpl extends AbstractImpl<StudentData> {

	/**
	 * Lazily created shared instance; only getInstance assigns it and nothing here resets it.
	 */
	private static StudentImpl instance;

	public StudentImpl(Context con) {
		super(con);
	}

	/**
	 * Double-checked creation: the lock is taken only while no instance exists, so only the
	 * Context from the first call is used to build it, and later calls get the same object
	 * whatever Context they pass.
	 */
	public static StudentImpl getInstance(Context con) {
		if (instance == null) {
			synchronized (StudentImpl.class) {
				if (instance == null) {
					instance = new StudentImpl(con);
				}
			}
		}
		return instance;
	}

	/**
	 * The column names written here must match the ones parseDatasWithCursor reads back; _id and
	 * update_time are read there but are not set here.
	 */
	@Override
	public ContentValues getContentValuesWithData(StudentData t) {
		ContentValues values = new ContentValues();
		values.put("user_cookie", t.getUserCookie());
		values.put("user_icon_url", t.getUserIconUrl());
		values.put("user_id", t.getUserId());
		values.put("user_role", t.getUserRole());
		values.put("stu_real_name", t.getRealName());
		values.put("stu_department", t.getDepartment());
		values.put("stu_major", t.getMajor());
		values.put("stu_direction", t.getDirection());
		values.put("stu_type", t.getStuType());
		values.put("stu_grade_name", t.getGradeName());
		values.put("stu_class_name", t.getClassName());
		values.put("stu_card_type", t.getCardType());
		values.put("stu_card_no", t.getCardNo());
		values.put("stu_email", t.getEmail());
		values.put("stu_phone", t.getPhone());
		values.put("stu_address", t.getAddress());
		values.put("stu_code", t.getCode());
		values.put("stu_pic", t.getPic());
		values.put("stu_id", t.getStuid());
		values.put("stu_class_id", t.getClassid());
		values.put("stu_teach_plan", t.getTeachPlan());
		values.put("stu_has_compulsory", t.getHasCompulsory());
		values.put("stu_has_limit", t.getHasLimit());
		values.put("stu_has_optional", t.getHasOptional());
		return values;
	}

	@Override
	public String getTableName() {
		return "p_student";
	}

	/**
	 * Returns null when the cursor is null and an empty list when it has no rows. The cursor
	 * starts before the first row, so each moveToNext yields one StudentData until the rows run
	 * out. The cursor is closed here, so callers must not use it afterwards.
	 */
	@Override
	public List<StudentData> parseDatasWithCursor(Cursor cursor) {
		List<StudentData> datas = null;
		Log.d("parseDatasWithCursor cursor", ":" + cursor + ":");
		if (cursor != null) {
			datas = new ArrayList<StudentData>();
			while (cursor.moveToNext()) {
				Log.d("parseDatasWithCursor moveToNext", ":" + cursor + ":");
				StudentData data = new StudentData();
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
				data.setUserRole(cursor.getString(cursor
						.getColumnIndex("user_role")));
				data.setUserCookie(cursor.getString(cursor
						.getColumnIndex("user_cookie")));
				data.setUserIconUrl(cursor.getString(cursor
						.getColumnIndex("user_icon_url")));
				data.setRealName(cursor.getString(cursor
						.getColumnIndex("stu_real_name")));
				data.setDepartment(cursor.getString(cursor
						.getColumnIndex("stu_department")));
				data.setMajor(cursor.getString(cursor
						.getColumnIndex("stu_major")));
				data.setDirection(cursor.getString(cursor
						.getColumnIndex("stu_direction")));
				data.setStuType(cursor.getString(cursor
						.getColumnIndex("stu_type")));
				data.setGradeName(cursor.getString(cursor
						.getColumnIndex("stu_grade_name")));
				data.setClassName(cursor.getString(cursor
						.getColumnIndex("stu_class_name")));
				data.setCardNo(cursor.getString(cursor
						.getColumnIndex("stu_card_no")));
				data.setCardType(cursor.getString(cursor
						.getColumnIndex("stu_card_type")));
				data.setEmail(cursor.getString(cursor
						.getColumnIndex("stu_email")));
				data.setPhone(cursor.getString(cursor
						.getColumnIndex("stu_phone")));
				data.setAddress(cursor.getString(cursor
						.getColumnIndex("stu_address")));
				data.setCode(cursor.getString(cursor
						.getColumnIndex("stu_code")));
				data.setPic(cursor.getString(cursor
						.getColumnIndex("stu_pic")));
				data.setStuid(cursor.getString(cursor
						.getColumnIndex("stu_id")));
				data.setClassid(cursor.getString(cursor
						.getColumnIndex("stu_class_id")));
				data.setTeachPlan(cursor.getString(cursor
						.getColumnIndex("stu_teach_plan")));
				data.setHasCompulsory(cursor.getString(cursor
						.getColumnIndex("stu_has_compulsory")));
				data.setHasLimit(cursor.getString(cursor
						.getColumnIndex("stu_has_limit")));
				data.setHasOptional(cursor.getString(cursor
						.getColumnIndex("stu_has_optional")));
				datas.add(data);
			}
			cursor.close();
		}
		return datas;
	}

	public List<StudentData> getListT() {
		List<StudentData> datas = null;
		// With no database available this returns null rather than an empty list.
		SQLiteDatabase db = mManager.getSQLiteDatabase();
		if (db != null) {
			// The current user id comes from the User preferences; if none is stored the empty
			// string is used, so the query then matches only rows whose user_id is empty.
			String curUserId = PreferencesUtil.getString(
					Constants.Preferences.User.getPreferencesName(), mContext,
					"cur_user_id", "");
			Cursor cursor = db.query(
					getTableName(),
					null,
					"user_id=?",
					new String[] { curUserId }, null, null, null);
			// The cursor is fully read and closed inside parseDatasWithCursor before the database
			// is closed on the next line, which it needs to read its rows.
			datas = parseDatasWithCursor(cursor);
			db.close();
		}
		return datas;
	}

	/**
	 * 用户直接获取当前学生数据
	 */
	public StudentData getCurrentUserData() {
		// Stays null when the database is unavailable or no row matches the current user id.
		StudentData data = null;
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
			// The query passes no orderBy, so the row order is left to SQLite; if two rows share
			// the user id, which one is returned as the first is not fixed.
			List<StudentData> datas = parseDatasWithCursor(cursor);
			if (StringUtil.isCollectionsNotEmpty(datas)) {
				Log.d("datas.size", "" + datas.size());
				data = datas.get(0);
			}
			db.close();
		}
		return data;
	}
}
