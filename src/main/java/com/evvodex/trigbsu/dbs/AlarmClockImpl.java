/*
 * Stores class reminders in the i_alarm_clock table. It maps AlarmClockData to and from columns,
 * lists the current user's enabled reminders, checks whether a reminder is on, and switches
 * reminders off by time and content. Every database method gets a handle from mManager, closes it
 * before returning, and returns false or null when no handle is available. The methods that switch
 * reminders off notify observers only when at least one row changed.
 */
package com.evvodex.trigbsu.dbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.Constants.AlarmClock;
import com.evvodex.trigbsu.entity.AlarmClockData;
import com.evvodex.trigmudp.dbs.AbstractDatabaseManager;
import com.evvodex.trigmudp.entity.SQLData;
import com.evvodex.trigmudp.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class AlarmClockImpl extends AbstractClockImpl<AlarmClockData> {
    /**
     * Created lazily by getInstance. The instance keeps the Context from the first call, and
     * contexts passed to later calls are ignored.
     */
    private static AlarmClockImpl instance;

    public AlarmClockImpl(Context context) {
        super(context);
    }

    public static AlarmClockImpl getInstance(Context context) {
        if (instance == null) {
            synchronized (AlarmClockImpl.class) {
                if (instance == null) {
                    instance = new AlarmClockImpl(context);
                }
            }
        }
        return instance;
    }

    @Override
    public ContentValues getContentValuesWithData(AlarmClockData t) {
        ContentValues values = new ContentValues();
        values.put(AlarmClock.USER_ID,  t.getUserId());
        values.put(AlarmClock.USER_ROLE,  t.getRole());
        values.put(AlarmClock.ALARM_TIME, t.getAlarmTime());
        values.put(AlarmClock.ALARM_CONTENT, t.getAlarmContent());
        values.put(AlarmClock.IS_CLOCK, t.getIsClock());
        values.put(AlarmClock.CLASS_TIME, t.getClassTime());
        values.put(AlarmClock.CLASS_PERIOD, t.getClassPeriod());
        values.put(AlarmClock.CLASS_SERIAL, t.getClassSerial());
        values.put(AlarmClock.CLASS_INFO, t.getClassInfo());
        return values;
    }

    @Override
    public String getTableName() {
        return AlarmClock.TABLE_NAME;
    }

    @Override
    public List<AlarmClockData> parseDatasWithCursor(Cursor cursor) {
        // Returns null for a null cursor and an empty list for a cursor with no rows. The cursor
        // is closed here, so callers must not use it afterwards.
        List<AlarmClockData> list = null;
        if (cursor != null) {
            list = new ArrayList<>();
            // A fresh cursor starts before the first row, so moveToNext visits each row exactly
            // once.
            while (cursor.moveToNext()) {
                AlarmClockData data = new AlarmClockData();
                data.setUpdateTime(cursor.getString(cursor.getColumnIndex(AlarmClock.UPDATE_TIME)));
                data.setUserId(cursor.getString(cursor.getColumnIndex(AlarmClock.USER_ID)));
                data.setRole(cursor.getString(cursor.getColumnIndex(AlarmClock.USER_ROLE)));
                data.setAlarmTime(cursor.getString(cursor.getColumnIndex(AlarmClock.ALARM_TIME)));
                data.setAlarmContent(cursor.getString(cursor.getColumnIndex(AlarmClock.ALARM_CONTENT)));
                data.setIsClock(cursor.getString(cursor.getColumnIndex(AlarmClock.IS_CLOCK)));
                data.setClassTime(cursor.getString(cursor.getColumnIndex(AlarmClock.CLASS_TIME)));
                data.setClassPeriod(cursor.getString(cursor.getColumnIndex(AlarmClock.CLASS_PERIOD)));
                data.setClassSerial(cursor.getString(cursor.getColumnIndex(AlarmClock.CLASS_SERIAL)));
                data.setClassInfo(cursor.getString(cursor.getColumnIndex(AlarmClock.CLASS_INFO)));
                list.add(data);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * 取当前用户已开启提醒的闹钟提醒项。
     * @return 已开启提醒的闹钟提醒项
     */
    public List<AlarmClockData> getList() {
        // Matches rows where user_id and user_role equal the saved values ("" when unset) and
        // is_clock is "1". Returns null when no database handle is available.
        List<AlarmClockData> list = null;
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            SQLData sql = getCurSelection();
            String selection = sql.getSelection() + " and " + AlarmClock.IS_CLOCK + "=?";
            String[] selArgs = new String[sql.getSelectionArgs().length + 1];
            System.arraycopy(sql.getSelectionArgs(), 0, selArgs, 0, sql.getSelectionArgs().length);
            selArgs[selArgs.length - 1] = "1";
            Cursor cursor = db.query(getTableName(), null, selection, selArgs,
                    null, null, null);
            list = parseDatasWithCursor(cursor);
            db.close();
        }
        return list;
    }

    /**
     * 取本地数据库中对应用户对应已开启提醒的所有数据
     * @return 符合匹配条件的所有数据
     * */
    public List<AlarmClockData> getAlarmClockEnabledDatas() {
        List<AlarmClockData> enabledAlmList = null;
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            // The three arguments follow the column order: saved id, saved role, then "1". Here
            // the id and role default to null rather than "" or "student".
            SQLData sql = getCommonUserSelection(
                        AbstractDatabaseManager.builderEqualSql(AlarmClock.USER_ID, AlarmClock.USER_ROLE,
                                AlarmClock.IS_CLOCK),
                        PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(),
                        mContext, Constants.PreferencesUser.CUR_USER_ID, null),
                        PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(),
                                mContext, Constants.PreferencesUser.CUR_USER_ROLE, null),
                        "1"
                    );

            Cursor cursor = db.query(getTableName(), null, sql.getSelection(),
                    sql.getSelectionArgs(), null, null, null);
            enabledAlmList = parseDatasWithCursor(cursor);
            db.close();
        }
        return enabledAlmList;
    }

    /**
     * 校验指定闹钟提醒是否已开启。
     * @param alarmContent
     *            闹钟提醒具体描述
     * @return 闹钟提醒是否已开启
     */
    public boolean isAlarmClockEnabled(String alarmContent) {
        boolean isAlarmSetClock = false;
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            // Passes the content and "1" in the same order as the alarm_content and is_clock
            // columns.
            SQLData sql = getCommonUserSelection(
                    DatabaseManager.builderEqualSql(AlarmClock.ALARM_CONTENT, AlarmClock.IS_CLOCK),
                    alarmContent, "1");
            // Only _id is fetched, because the method only needs to know whether a matching row
            // exists.
            Cursor cursor = db.query(getTableName(), new String[]{AlarmClock.ID},
                    sql.getSelection(), sql.getSelectionArgs(), null, null, null);
            if(cursor != null){
                isAlarmSetClock =  cursor.moveToFirst(); // 移动至第一行（如果有值）
                cursor.close();
            }
            db.close();
        }
        return  isAlarmSetClock;
    }

    /**
     * 设置指定时间和内容的闹钟提醒不开启（正常删除、撤销提醒）。
     * notifyObservers更新UI 。
     * @return boolean：操作成功/失败
     * */
    public boolean setAlarmClockUnabled(String alarmTime, String alarmContent) {
        boolean isSuccess;
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if(db != null) {
            SQLData sql= getCommonUserSelection(
                    AbstractDatabaseManager.builderEqualSql(AlarmClock.ALARM_TIME, AlarmClock.ALARM_CONTENT),
                    alarmTime, alarmContent
            );

            ContentValues values = new ContentValues();
            values.put(AlarmClock.IS_CLOCK, "0");
            // Success means at least one row with this time and content was switched off.
            // Observers are notified only on success, unlike setClock and cancelClock, which
            // always notify.
            if (db.update(getTableName(), values, sql.getSelection(),
                    sql.getSelectionArgs()) > 0) {
                isSuccess = true;
            } else {
                isSuccess = false;
            }
            db.close();
            if (isSuccess) {
                notifyObservers();
            }
        } else {
            // No handle means no update, so the method reports failure.
            isSuccess = false;
        }
        return isSuccess;
    }

    /**
     * 本地数据库中取消指定数据对应的闹钟提醒。
     * @param delList 要取消提醒的数据
     * @return 最后一项是否取消成功
     * */
    public boolean deleteByList(List<AlarmClockData> delList ) {
        boolean isSuccess = false;
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if(db != null) {
            // Each item is updated on its own by time and content, and isSuccess is overwritten on
            // every pass. For [found, not found], the first row changes but the result is false
            // and no notification is sent. An empty list returns false, and a null list throws at
            // size().
            for(int i = 0; i < delList.size(); i++) {
                AlarmClockData data = delList.get(i);
                SQLData sql = getCommonUserSelection(
                        AbstractDatabaseManager.builderEqualSql(AlarmClock.ALARM_TIME,
                                AlarmClock.ALARM_CONTENT),
                        data.getAlarmTime(), data.getAlarmContent()
                );

                ContentValues values = new ContentValues();
                values.put(AlarmClock.IS_CLOCK, "0");
                if (db.update (getTableName(), values, sql.getSelection(),
                        sql.getSelectionArgs()) > 0) {
                    isSuccess = true;
                } else {
                    isSuccess = false;
                }
            }
            // One handle serves the whole loop and is closed once after the last update.
            db.close();
            if (isSuccess) {
                notifyObservers();
            }
        }
        return isSuccess;
    }

    @Override
    public String getPrimaryKey() {
        // The alarm content text is the key that AbstractClockImpl's isExist, isClock, setClock
        // and cancelClock match on.
        return AlarmClock.ALARM_CONTENT;
    }
}
