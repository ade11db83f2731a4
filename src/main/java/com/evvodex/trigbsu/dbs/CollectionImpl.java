/*
 * Stores and reads collected content items in the p_collection table, scoping every row to the
 * user id held in preferences. getContentValuesWithData builds a row by stamping the current time
 * and the stored user id and role onto the item's fields, and parseDatasWithCursor turns query
 * results back into CollectionData objects. getListT, isCollection and deleteByConId each get the
 * database from mManager, filter on the current user id, and close the database before returning;
 * deleteByConId then calls notifyObservers.
 */
package com.evvodex.trigbsu.dbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.entity.CollectionData;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * @ClassName: CollectionImpl
 * @Description: 收藏数据库
 */
public class CollectionImpl extends AbstractImpl<CollectionData> {

    /**
     * Shared instance, built lazily by getInstance from the Context of the first caller.
     */
    private static CollectionImpl instance;

    /**
     * 获得CollectionImpl实例
     */
    public static CollectionImpl getInstance(Context context) {
        // Later calls return the first instance and ignore their own context argument.
        if (instance == null) {
            synchronized (CollectionImpl.class) {
                if (instance == null) {
                    instance = new CollectionImpl(context);
                }
            }
        }

        return instance;
    }

    public CollectionImpl(Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return "p_collection";
    }

    /**
     * Returns null when the cursor is null, and an empty list when it has no rows. Every column is
     * read as a string, so update_time, written as a millisecond long, comes back as its digits.
     * The cursor is closed here, so callers must not use it afterwards.
     */
    @Override
    public List<CollectionData> parseDatasWithCursor(Cursor cursor) {
        List<CollectionData> datas = null;

        if (cursor != null) {
            datas = new ArrayList<CollectionData>();
            while (cursor.moveToNext()) {
                CollectionData data = new CollectionData();
                data.setUpdateTime(cursor.getString(cursor.getColumnIndex("update_time")));
                data.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                data.setUserRole(cursor.getString(cursor.getColumnIndex("user_role")));

                data.setConId(cursor.getString(cursor.getColumnIndex("con_id")));
                data.setConColumnid(cursor.getString(cursor.getColumnIndex("con_columnid")));
                data.setConTitle(cursor.getString(cursor.getColumnIndex("con_title")));
                data.setConPic(cursor.getString(cursor.getColumnIndex("con_pic")));
                data.setConDesc(cursor.getString(cursor.getColumnIndex("con_desc")));
                data.setConOriurl(cursor.getString(cursor.getColumnIndex("con_oriurl")));
                data.setConIstop(cursor.getString(cursor.getColumnIndex("con_istop")));
                data.setConIshot(cursor.getString(cursor.getColumnIndex("con_ishot")));
                data.setConPubdate(cursor.getString(cursor.getColumnIndex("con_pubdate")));
                data.setConContent(cursor.getString(cursor.getColumnIndex("con_content")));
                data.setConHitcount(cursor.getString(cursor.getColumnIndex("con_hitcount")));
                data.setConAuthor(cursor.getString(cursor.getColumnIndex("con_author")));

                datas.add(data);
            }
            cursor.close();
        }

        return datas;
    }

    /**
     * The entity's own user id, role and update time are not copied: user_id and user_role come
     * from the stored preferences and update_time is the current time in milliseconds, so every
     * row built here is stamped for whoever is logged in at that moment.
     */
    @Override
    public ContentValues getContentValuesWithData(CollectionData collectionData) {
        ContentValues values = new ContentValues();

        values.put("update_time", System.currentTimeMillis());
        values.put("user_id",
                PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_id", ""));
        values.put("user_role",
                PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_role", ""));

        values.put("con_id", collectionData.getConId());
        values.put("con_columnid", collectionData.getConColumnid());
        values.put("con_title", collectionData.getConTitle());
        values.put("con_pic", collectionData.getConPic());
        values.put("con_desc", collectionData.getConDesc());
        values.put("con_oriurl", collectionData.getConOriurl());
        values.put("con_istop", collectionData.getConIstop());
        values.put("con_ishot", collectionData.getConIshot());
        values.put("con_pubdate", collectionData.getConPubdate());
        values.put("con_content", collectionData.getConContent());
        values.put("con_hitcount", collectionData.getConHitcount());
        values.put("con_author", collectionData.getConAuthor());

        return values;
    }

    /**
     * @Title: getListT
     * @Description: 根据userId获取收藏
     */
    public List<CollectionData> getListT() {
        List<CollectionData> datas = null;

        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            String userId = PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_id", "");
            // Passing null for the columns selects all of them, which parseDatasWithCursor needs
            // because it looks up every column by name.
            Cursor cursor = db.query(getTableName(), null, "user_id=?", new String[]{userId}, null, null, null);
            datas = parseDatasWithCursor(cursor);
            // The cursor has already been read and closed inside parseDatasWithCursor, so closing
            // the database only now keeps the rows readable.
            db.close();
        }

        // Stays null when no database was available.
        return datas;
    }

    /**
     * 判断是否收藏了
     */
    public boolean isCollection(String conId) {
        List<CollectionData> datas = null;

        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            String userId = PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_id", "");
            // Matches on both user and content id, so another user's collection of the same item
            // does not count.
            Cursor cursor = db.query(getTableName(), null, "user_id=? and con_id=?", new String[]{userId, conId}, null, null, null);
            datas = parseDatasWithCursor(cursor);
            db.close();
        }

        // True when at least one row matched the current user and this content id.
        return !StringUtil.isCollectionsEmpty(datas);
    }

    /**
     * @Title: deleteByConId
     * @Description: 根据conId删除收藏
     */
    public int deleteByConId(String conId) {
        int result = 0;

        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            String userId = PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_id", "");
            String whereClause = "user_id=? and con_id=?";
            String[] whereArgs = new String[]{userId, conId};
            // Returns the number of rows removed, which is 0 when the item was not collected; if
            // the same item was stored more than once, all of those rows go.
            result = db.delete(getTableName(), whereClause, whereArgs);
            db.close();

            // Called after every delete that reached the database, even when no row was removed,
            // but not when the database is unavailable.
            notifyObservers();
        }

        return result;
    }
}
