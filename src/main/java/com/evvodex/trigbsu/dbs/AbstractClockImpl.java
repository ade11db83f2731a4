/*
 * Adds per-user existence checks and on/off switching of the is_clock flag for tables whose key
 * column a subclass names through getPrimaryKey. Each method takes the current-user clause from
 * getCurSelection, appends a condition on the key column (and, in isClock, on the flag), and grows
 * the argument array to match. It then queries or updates getTableName() and closes the database
 * handle. setClock and cancelClock call notifyObservers afterwards.
 */
package com.evvodex.trigbsu.dbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigmudp.entity.AbstractTableData;
import com.evvodex.trigmudp.entity.SQLData;

import net.sqlcipher.database.SQLiteDatabase;

public abstract class AbstractClockImpl < T extends AbstractTableData > extends AbstractImpl < T > {

    public AbstractClockImpl(Context context) {
        super(context);
    }

    /**
     * The returned name is joined directly into the SQL text, so it must be a real column name.
     * AlarmClockImpl returns alarm_content.
     */
    public abstract String getPrimaryKey();

    /**
     * 根据主键值判断当前用户的指定数据是否已存在库中。
     * @param key 主键（如AlarmClockData为alarmContent）的值
     * @return 是否已存在库中。
     */
    public boolean isExist(String key) {
        boolean isExist = false;
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            SQLData sql = getCurSelection();
            // With AlarmClockImpl this builds "user_id=? and user_role=?  and alarm_content =? ".
            String selection = sql.getSelection() + " and " +getPrimaryKey() + " =? ";
            // The array is one slot longer than the user arguments, which are copied first so they
            // line up with the first placeholders. The key fills the last slot, for example {"u1",
            // "student", "Math 8:00"}.
            String[] selArgs = new String[sql.getSelectionArgs().length + 1];
            System.arraycopy(sql.getSelectionArgs(), 0, selArgs, 0, sql.getSelectionArgs().length);
            selArgs[selArgs.length - 1] = key;
            Cursor cursor = db.query(getTableName(), null, selection, selArgs, null, null, null);
            if (cursor != null) {
                // moveToFirst returns true only when the query found at least one row.
                isExist = cursor.moveToFirst();  // 移动至第一行(如果有数据）
                cursor.close();
            }
            // The handle is closed after each call, and the next call gets a new one from
            // mManager.
            db.close();
        }
        return isExist;
    }

    /**
     * 根据主键值查询数据是否已开启提醒。
     * @param key 主键（如AlarmClockData为alarmContent）的值
     * @return 是否已开启提醒。
     * */
    public boolean isClock(String key) {
        boolean isExist = false;
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            SQLData sql = getCurSelection();
            String selection = sql.getSelection() + " and " + getPrimaryKey() + "=? and "
                    + Constants.AlarmClock.IS_CLOCK + "=? ";
            // Two slots are added. The key goes second to last and "1" goes last, matching the
            // order "key=? and is_clock=?" in the selection.
            String[] selArgs = new String[sql.getSelectionArgs().length + 2];
            System.arraycopy(sql.getSelectionArgs(), 0, selArgs, 0, sql.getSelectionArgs().length);
            selArgs[selArgs.length - 2] = key;
            selArgs[selArgs.length - 1] = "1";
            // Only _id is fetched, because the method only needs to know whether a row exists.
            String[] columns = new String[]{Constants.ITable.ID};
            Cursor cursor = db.query(getTableName(), columns, selection, selArgs, null, null, null);
            if (cursor != null) {
                isExist = cursor.moveToFirst();  // 移动至第一行(如果有数据）
                cursor.close();
            }
            db.close();
        }
        return isExist;
    }

    /**
     * 更改匹配数据设为提醒
     * @param key 主键（如AlarmClockData为alarmContent）的值
     * @return affectedRows 受上述操作影响的行数
     * */
    public int setClock(String key) {
        // Stays 0 when no database handle is available, so callers then see no rows changed.
        int affectedRows = DEFAULT_AFFECTED_ROWS;
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            SQLData sql = getCurSelection();
            String selection = sql.getSelection() + " and " + getPrimaryKey() + " =?";
            String[] selArgs = new String[sql.getSelectionArgs().length + 1];
            System.arraycopy(sql.getSelectionArgs(), 0, selArgs, 0, sql.getSelectionArgs().length);
            selArgs[selArgs.length - 1] = key;
            ContentValues values = new ContentValues();
            values.put(Constants.AlarmClock.IS_CLOCK, "1");
            // update returns the number of rows changed, which is 0 when the current user has no
            // row with this key.
            affectedRows = db.update(getTableName(), values, selection, selArgs);
            db.close();
        }
        // Observers are notified even when the database was unavailable or no row changed.
        notifyObservers();
        return affectedRows;
    }

    /**
     * 更改匹配数据设为不提醒
     * @param key 主键（如AlarmClockData为alarmContent）的值
     * @return affectedRows 受上述操作影响的行数
     * */
    public int cancelClock(String key) {
        int affectedRows = DEFAULT_AFFECTED_ROWS;
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            SQLData sql = getCurSelection();
            String selection = sql.getSelection() + " and " + getPrimaryKey() + "=?";
            String[] selArgs = new String[sql.getSelectionArgs().length + 1];
            System.arraycopy(sql.getSelectionArgs(), 0, selArgs, 0, sql.getSelectionArgs().length);
            selArgs[selArgs.length - 1] = key;
            ContentValues values = new ContentValues();
            // "0" turns the reminder off; setClock writes "1" in the same way.
            values.put(Constants.AlarmClock.IS_CLOCK, "0");
            affectedRows = db.update(getTableName(), values, selection, selArgs);
            db.close();
        }
        notifyObservers();
        return affectedRows;
    }
}
