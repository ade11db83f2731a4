/*
 * Keeps per-user search history in p_search_history, grouped by his_type and listed newest first.
 * saveOrUpdateUser reads the current list for a type, trims the oldest rows against
 * Constants.SEARCH_HIS_NUM, then either inserts the entry or, if the same content is already
 * stored, rewrites that row so its new update_time moves it to the front. Each query and delete
 * gets its database from mManager and filters on the user id held in preferences.
 */
package com.evvodex.trigbsu.dbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.entity.SearchHistoryData;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import net.sqlcipher.database.SQLiteDatabase;

public class SearchHistoryImpl extends AbstractImpl<SearchHistoryData> {

    /**
     * Shared instance, built lazily by getInstance from the Context of the first caller.
     */
    private static SearchHistoryImpl instance;

    /**
     * 获得SearchHistoryImpl实例
     */
    public static SearchHistoryImpl getInstance(Context context) {
        // Later calls return the first instance and ignore their own context argument.
        if (instance == null) {
            synchronized (SearchHistoryImpl.class) {
                if (instance == null) {
                    instance = new SearchHistoryImpl(context);
                }
            }
        }

        return instance;
    }

    public SearchHistoryImpl(Context context) {
        super(context);
    }

    @Override
    public String getTableName() {
        return "p_search_history";
    }

    /**
     * Returns null for a null cursor and an empty list when no row matches; the cursor is closed
     * after the last row is read.
     */
    @Override
    public List<SearchHistoryData> parseDatasWithCursor(Cursor cursor) {
        List<SearchHistoryData> datas = null;

        if (cursor != null) {
            datas = new ArrayList<SearchHistoryData>();
            while (cursor.moveToNext()) {
                SearchHistoryData data = new SearchHistoryData();
                data.setUpdateTime(cursor.getString(cursor.getColumnIndex("update_time")));
                data.setUserId(cursor.getString(cursor.getColumnIndex("user_id")));
                data.setUserRole(cursor.getString(cursor.getColumnIndex("user_role")));

                data.setHisType(cursor.getString(cursor.getColumnIndex("his_type")));
                data.setHisContent(cursor.getString(cursor.getColumnIndex("his_content")));

                datas.add(data);
            }
            cursor.close();
        }

        return datas;
    }

    /**
     * Only his_type and his_content come from the entity; user id and role are taken from
     * preferences and update_time is set to now, which is the value getListTByType sorts on.
     */
    @Override
    public ContentValues getContentValuesWithData(SearchHistoryData searchHistoryData) {
        ContentValues values = new ContentValues();

        values.put("update_time", System.currentTimeMillis());

        values.put("user_id",
                PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_id", ""));
        values.put("user_role",
                PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_role", ""));

        values.put("his_type", searchHistoryData.getHisType());
        values.put("his_content", searchHistoryData.getHisContent());


        return values;
    }

    public List<SearchHistoryData> getListTByType(String type) {
        List<SearchHistoryData> datas = null;

        SQLiteDatabase db = mManager.getSQLiteDatabase();
        if (db != null) {
            String userId = PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_id", "");
            // update_time DESC puts the newest entry at index 0, so saveOrUpdateUser can treat the
            // tail of the list as the oldest entries.
            Cursor cursor = db.query(getTableName(), null, "user_id=? and his_type=?", new String[]{userId, type}, null, null, "update_time DESC");
            datas = parseDatasWithCursor(cursor);
            db.close();
        }

        return datas;
    }

    /**
     * The entry's content must not be null once the type has any stored entry, since equals is
     * called on it. The trim deletes and the final lookup each get the database separately.
     */
    public void saveOrUpdateUser(SearchHistoryData searchHistoryData) {
        // keep at most 15 entries per type, dropping the oldest
        List<SearchHistoryData> listTByType = getListTByType(searchHistoryData.getHisType());
        // Example with 16 stored entries: indices 14 and 15 are deleted, leaving 14, and the save
        // below makes 15. A repeated search adds no row, so it keeps index 14.
        int keep = Constants.SEARCH_HIS_NUM - 1;
        for (SearchHistoryData data : listTByType) {
            // Matching is by exact content only; any match lifts keep by one, because a repeated
            // search adds no row and needs no free slot.
            if (searchHistoryData.getHisContent().equals(data.getHisContent())) {
                keep = Constants.SEARCH_HIS_NUM;
            }
        }
        // Below the limit nothing is trimmed, whatever keep is.
        if (listTByType.size() >= Constants.SEARCH_HIS_NUM) {
            for (int i = keep; i < listTByType.size(); i++) {
                // Deletes by user, type and content, so every row with that content goes, not only
                // the one at index i.
                deleteByConAndType(listTByType.get(i));
            }
        }

        List<SearchHistoryData> datas = null;
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        String userId = PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_id", "");
        if (db != null) {
            // Runs after trimming, so if the matching row sat in the deleted tail it is no longer
            // found and the entry is saved as a new row.
            Cursor cursor = db.query(getTableName(), null, "user_id=? and his_type=? and his_content=?", new String[]{userId, searchHistoryData.getHisType(), searchHistoryData.getHisContent()}, null, null, null);
            datas = parseDatasWithCursor(cursor);
        }

        if (StringUtil.isCollectionsEmpty(datas)) {
            save(searchHistoryData);
        } else {
            // Rewriting the row sets update_time to now, which moves the repeated search to index
            // 0 of the next getListTByType.
            db.update(getTableName(), getContentValuesWithData(searchHistoryData), "user_id=? and his_type=? and his_content=?", new String[]{userId, searchHistoryData.getHisType(), searchHistoryData.getHisContent()});
            db.close();
        }
    }

    /**
     * Removes every row of the current user that has the entry's type and content; the entry's own
     * user fields are not used.
     */
    public void deleteByConAndType(SearchHistoryData searchHistoryData) {
        SQLiteDatabase db = mManager.getSQLiteDatabase();
        String userId = PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_id", "");
        if (db != null) {
            db.delete(getTableName(), "user_id=? and his_type=? and his_content=?", new String[]{userId, searchHistoryData.getHisType(), searchHistoryData.getHisContent()});
            db.close();
        }
    }

}
