/*
 * Base class for the app's table access classes. It gives each instance its own DatabaseManager,
 * leaves the four common-field hooks empty, and builds where clauses that limit rows to the user
 * id and role saved in the user preference file. Subclasses use getCurSelection for their own
 * queries. getCommonSelectionWithUser overrides the library hook and uses different defaults.
 */
package com.evvodex.trigbsu.dbs;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigmudp.dbs.AbstractDatabaseImpl;
import com.evvodex.trigmudp.dbs.AbstractDatabaseManager;
import com.evvodex.trigmudp.entity.AbstractTableData;
import com.evvodex.trigmudp.entity.SQLData;
import com.evvodex.trigmudp.util.PreferencesUtil;

public abstract class AbstractImpl<T extends AbstractTableData> extends AbstractDatabaseImpl<T> {

    public AbstractImpl(Context context) {
        // Each instance builds a new DatabaseManager from the given context.
        super(context, new DatabaseManager(context));
    }

    /**
     * The four hooks are left empty, so the base adds no extra fields when reading a cursor or
     * building ContentValues.
     */
    @Override
    public void addCommonTableField(AbstractTableData t, Cursor cursor) {
    }

    @Override
    public void addCommonValues(ContentValues values) {
    }

    @Override
    public void addCommonTableFieldWithUser(AbstractTableData u, Cursor cursor) {
    }

    @Override
    public void addCommonValuesWithUser(ContentValues values) {
    }

    /**
     * 获取当前用户的查询条件（用户ID与角色）。
     * @return 设置了当前用户查询条件的SQLData
     */
    protected SQLData getCurSelection(){
        String selection;
        // Both values default to "". With no saved user, the arguments are "" and "", and only
        // rows stored with an empty id and role match.
        String curUserRole = PreferencesUtil.getString(
                Constants.Preferences.User.getPreferencesName(), mContext,
                Constants.PreferencesUser.CUR_USER_ROLE, "");
        String curUserId = PreferencesUtil.getString(
                Constants.Preferences.User.getPreferencesName(), mContext,
                Constants.PreferencesUser.CUR_USER_ID, "");
        // Either branch yields "user_id=? and user_role=? ", so the role only affects the query
        // through the arguments.
        if ("student".equals(curUserRole)){
            selection = Constants.IUser.USER_ID + "=? and " + Constants.IUser.USER_ROLE +"=? ";
        } else {
            selection = Constants.IUser.USER_ID + "=? and " + Constants.IUser.USER_ROLE +"=? ";
        }
        // The order is id then role, matching the placeholder order in the selection.
        String[] selectionArgs = new String[]{curUserId, curUserRole};
        SQLData sqlData = new SQLData();
        sqlData.setSelection(selection);
        sqlData.setSelectionArgs(selectionArgs);
        return sqlData;
    }

    /**
     * 获取带用户ID与角色的通用查询条件，未登录时取默认值"student"。
     * @return 设置了通用查询条件的SQLData
     */
    @Override
    public SQLData getCommonSelectionWithUser() {
        // Unlike getCurSelection, a missing id or role both default to "student" here, not "". So
        // with nothing saved, the two methods match different rows.
        String selection = AbstractDatabaseManager.builderEqualSql(Constants.IUser.USER_ID, Constants.IUser.USER_ROLE);
        String[] selectionArgs = new String[]{
                PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext,
                        Constants.PreferencesUser.CUR_USER_ID, "student"),
                PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext,
                        Constants.PreferencesUser.CUR_USER_ROLE, "student")};
        SQLData sqlData = new SQLData();
        sqlData.setSelection(selection);
        sqlData.setSelectionArgs(selectionArgs);
        return sqlData;
    }

    /** 没查询到指定数据时数据库操作影响的行数 **/
    protected static final int DEFAULT_AFFECTED_ROWS = 0;
}
