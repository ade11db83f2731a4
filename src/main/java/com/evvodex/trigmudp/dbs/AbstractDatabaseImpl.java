/*
 * Reads and writes one table of the encrypted database through an AbstractDatabaseManager.
 * Subclasses supply the table name and the mapping between rows and ContentValues, plus the common
 * and per-user columns that every write adds. Each write opens the database from the manager,
 * closes it afterwards, and then calls every registered DatabaseObserver synchronously on the
 * calling thread. Rows are matched through the row's exists-column names and values when the
 * caller gives no condition.
 */
package com.evvodex.trigmudp.dbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evvodex.trigmudp.entity.AbstractTableData;
import com.evvodex.trigmudp.entity.SQLData;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * 一张数据表的读写基类。写入后通知已登记的观察者。
 */
public abstract class AbstractDatabaseImpl<T extends AbstractTableData> {

    /** 每张表都有的更新时间列 **/
    private static final String UPDATE_TIME = "update_time";

    protected Context mContext;

    protected AbstractDatabaseManager mManager;

    /**
     * registerObserver refuses duplicates, so each observer is called at most once per change.
     */
    private final List<DatabaseObserver> mObservers = new ArrayList<DatabaseObserver>();

    public AbstractDatabaseImpl(Context context, AbstractDatabaseManager manager) {
        mContext = context;
        mManager = manager;
    }

    public abstract String getTableName();

    public abstract List<T> parseDatasWithCursor(Cursor cursor);

    public abstract ContentValues getContentValuesWithData(T t);

    public abstract void addCommonTableField(AbstractTableData t, Cursor cursor);

    /**
     * The common and per-user values are put after the row's own values, so a column both set is
     * overwritten by these.
     */
    public abstract void addCommonValues(ContentValues values);

    public abstract void addCommonTableFieldWithUser(AbstractTableData u, Cursor cursor);

    public abstract void addCommonValuesWithUser(ContentValues values);

    /**
     * 当前用户的查询条件
     */
    public abstract SQLData getCommonSelectionWithUser();

    /**
     * 给定条件与当前用户条件同时满足
     */
    protected SQLData getCommonUserSelection(String selection, String... selectionArgs) {
        // Caller arguments come first and user arguments second, matching placeholder order:
        // "type=?" with {"news"} and a user clause "user_id=?" with {"7"} give "type=? and
        // user_id=?" with {"news","7"}. Null selectionArgs counts as none.
        SQLData userSelection = getCommonSelectionWithUser();
        List<String> args = new ArrayList<String>();
        if (selectionArgs != null) {
            for (String arg : selectionArgs) {
                args.add(arg);
            }
        }
        for (String arg : userSelection.getSelectionArgs()) {
            args.add(arg);
        }
        SQLData sqlData = new SQLData();
        sqlData.setSelection(selection + " and " + userSelection.getSelection());
        sqlData.setSelectionArgs(args.toArray(new String[args.size()]));
        return sqlData;
    }

    /**
     * Column values are built in a fixed order (row, common, user); update_time gets the current
     * time in milliseconds only if none of them set it.
     */
    private ContentValues getValuesToWrite(T t) {
        ContentValues values = getContentValuesWithData(t);
        addCommonValues(values);
        addCommonValuesWithUser(values);
        if (!values.containsKey(UPDATE_TIME)) {
            values.put(UPDATE_TIME, System.currentTimeMillis());
        }
        return values;
    }

    /**
     * t的getExistsColumnNames给出的列匹配已有行时更新该行，否则插入新行
     *
     * @return 插入的行号，更新时为受影响的行数，失败时为-1
     */
    public long save(T t) {
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        // A database that cannot be opened gives -1 without notifying observers.
        if (db == null) {
            return -1;
        }
        long result;
        SQLData existsSelection = getExistsSelection(t);
        ContentValues values = getValuesToWrite(t);
        // Update comes first; insert is the fallback when the row has no exists columns or the
        // update matched nothing. The update branch yields 1.
        if (existsSelection != null && db.update(getTableName(), values, existsSelection.getSelection(),
                existsSelection.getSelectionArgs()) > 0) {
            result = 1;
        } else {
            result = db.insert(getTableName(), null, values);
        }
        // Observers run after the close, so they may open the database again themselves.
        db.close();
        notifyObservers();
        return result;
    }

    /**
     * 在一个事务中插入全部数据
     */
    public boolean save(List<T> list) {
        // Every item is inserted; there is no exists check here, so items matching stored rows add
        // duplicates.
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db == null) {
            return false;
        }
        boolean isSuccess = false;
        db.beginTransaction();
        try {
            for (T t : list) {
                db.insert(getTableName(), null, getValuesToWrite(t));
            }
            db.setTransactionSuccessful();
            isSuccess = true;
        } finally {
            // endTransaction without setTransactionSuccessful rolls back; if the loop throws, the
            // exception propagates after the close and observers are not called. An empty list
            // still commits, notifies and returns true.
            db.endTransaction();
            db.close();
        }
        notifyObservers();
        return isSuccess;
    }

    /**
     * 按sqlData更新；sqlData为null时按t的getExistsColumnNames匹配
     *
     * @return 受影响的行数
     */
    public int update(T t, SQLData sqlData) {
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db == null) {
            return 0;
        }
        // An explicit condition wins; with neither, the where clause is null and every row in the
        // table is updated.
        SQLData selection = sqlData != null ? sqlData : getExistsSelection(t);
        int affectedRows = db.update(getTableName(), getValuesToWrite(t),
                selection == null ? null : selection.getSelection(),
                selection == null ? null : selection.getSelectionArgs());
        db.close();
        notifyObservers();
        return affectedRows;
    }

    private SQLData getExistsSelection(T t) {
        String[] names = t.getExistsColumnNames();
        // Null or no names means no match is possible: save then always inserts.
        if (names == null || names.length == 0) {
            return null;
        }
        SQLData sqlData = new SQLData();
        sqlData.setSelection(AbstractDatabaseManager.builderEqualSql(names));
        // Values must be in the same order as the names, one per ? placeholder.
        sqlData.setSelectionArgs(t.getExistsColumnValues());
        return sqlData;
    }

    public void registerObserver(DatabaseObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    public void removeObserver(DatabaseObserver observer) {
        mObservers.remove(observer);
    }

    public void notifyObservers() {
        // Iterating a copy lets an observer register or remove observers during its callback
        // without a concurrent modification error.
        for (DatabaseObserver observer : new ArrayList<DatabaseObserver>(mObservers)) {
            observer.dataSetChanged(this);
        }
    }
}
