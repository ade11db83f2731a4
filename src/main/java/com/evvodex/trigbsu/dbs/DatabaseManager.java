/*
 * Defines the app's local database: onCreate creates the tables p_student, p_teacher,
 * i_alarm_clock, p_collection and p_search_history, and delete empties all of them in one
 * transaction. Each of the five tables carries update_time, user_id and user_role columns, which
 * CollectionImpl and SearchHistoryImpl fill from preferences and filter on, so rows of several
 * users share one table. Table and column names here are plain strings that must match those used
 * by those classes, so renaming one means renaming the other.
 */
package com.evvodex.trigbsu.dbs;

import android.content.Context;

import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigmudp.dbs.AbstractDatabaseManager;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * @Description: 数据库表管理
 */
public class DatabaseManager extends AbstractDatabaseManager {

    public DatabaseManager(Context context) {
        super(context, Constants.DATABASE_NAME, null, Constants.DATABASE_VERSION);
    }

    @Override
    public String getEncryptionKey() {
        return "";
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Each createTableIfNotExistsSQL call names a table and then its columns, built by
     * getColumnNameSQL where no size is given and getColumnNameSQLWithLength where one is, for
     * example user_id as VARCHAR 50 in p_student but 100 in p_collection and p_search_history.
     * SQLite does not enforce VARCHAR lengths, so these sizes do not cap stored values. The
     * p_collection columns match those read and written by CollectionImpl, and the
     * p_search_history columns those of SearchHistoryImpl.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        // student 表
        createTableIfNotExistsSQL(
                db,
                "p_student",
                getColumnNameSQL("update_time", ColumnType.DATETIME),
                getColumnNameSQLWithLength("user_cookie", ColumnType.VARCHAR, 100),
                getColumnNameSQLWithLength("user_role", ColumnType.VARCHAR, 50),
                getColumnNameSQLWithLength("user_id", ColumnType.VARCHAR, 50),
                getColumnNameSQLWithLength("user_icon_url", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_real_name", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_department", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_major", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_direction", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_type", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_grade_name", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_class_name", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_card_type", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_card_no", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_email", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_phone", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_address", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_code", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_pic", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_id", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_class_id", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_teach_plan", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_has_compulsory", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_has_limit", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("stu_has_optional", ColumnType.VARCHAR, 500)
        );
        // teacher 表
        createTableIfNotExistsSQL(
                db,
                "p_teacher",
                getColumnNameSQL("update_time", ColumnType.DATETIME),
                getColumnNameSQLWithLength("user_cookie", ColumnType.VARCHAR, 100),
                getColumnNameSQLWithLength("user_role", ColumnType.VARCHAR, 50),
                getColumnNameSQLWithLength("user_id", ColumnType.VARCHAR, 50),
                getColumnNameSQLWithLength("user_icon_url", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_real_name", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_department", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_teach_group", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_nation", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_political", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_post_name", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_post", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_email", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_phone", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_address", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_code", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_pic", ColumnType.VARCHAR, 500),
                getColumnNameSQLWithLength("tea_id", ColumnType.VARCHAR, 500)
        );
        // alarm_clock
        createTableIfNotExistsSQL(
                db,
                "i_alarm_clock",
                getColumnNameSQL("update_time", ColumnType.DATETIME),
                getColumnNameSQLWithLength("user_role", ColumnType.VARCHAR, 50),
                getColumnNameSQLWithLength("user_id", ColumnType.VARCHAR, 50),
                getColumnNameSQL("alarm_time", ColumnType.DATETIME),
                getColumnNameSQLWithLength("alarm_content", ColumnType.VARCHAR, 100),
                getColumnNameSQLWithLength("is_clock", ColumnType.VARCHAR, 50),
                getColumnNameSQL("class_time", ColumnType.DATETIME),
                getColumnNameSQLWithLength("class_period", ColumnType.VARCHAR, 50),
                getColumnNameSQLWithLength("class_serial", ColumnType.VARCHAR, 50),
                getColumnNameSQL("class_info", ColumnType.TEXT)
        );
        // 收藏
        createTableIfNotExistsSQL(
                db,
                "p_collection",
                getColumnNameSQL("update_time", ColumnType.DATETIME),
                getColumnNameSQLWithLength("user_id", ColumnType.VARCHAR, 100),
                getColumnNameSQLWithLength("user_role", ColumnType.VARCHAR, 50),

                getColumnNameSQLWithLength("con_id", ColumnType.VARCHAR, 200),
                getColumnNameSQLWithLength("con_columnid", ColumnType.VARCHAR, 200),
                getColumnNameSQL("con_title", ColumnType.TEXT),
                getColumnNameSQL("con_pic", ColumnType.TEXT),
                getColumnNameSQL("con_desc", ColumnType.TEXT),
                getColumnNameSQL("con_oriurl", ColumnType.TEXT),
                getColumnNameSQLWithLength("con_istop", ColumnType.VARCHAR, 10),
                getColumnNameSQLWithLength("con_ishot", ColumnType.VARCHAR, 10),
                getColumnNameSQL("con_pubdate", ColumnType.TEXT),
                getColumnNameSQL("con_content", ColumnType.TEXT),
                getColumnNameSQL("con_hitcount", ColumnType.TEXT),
                getColumnNameSQL("con_author", ColumnType.TEXT)

        );
        // 搜索历史
        createTableIfNotExistsSQL(
                db,
                "p_search_history",
                getColumnNameSQL("update_time", ColumnType.DATETIME),
                getColumnNameSQLWithLength("user_id", ColumnType.VARCHAR, 100),
                getColumnNameSQLWithLength("user_role", ColumnType.VARCHAR, 50),

                getColumnNameSQLWithLength("his_type", ColumnType.TEXT, 50),
                getColumnNameSQL("his_content", ColumnType.TEXT)

        );

    }

    /**
     * Empties every table named in the loop but keeps the tables themselves, since a delete with a
     * null where clause removes all rows. The list must be kept in step with the tables created in
     * onCreate, or a table added there keeps its rows.
     */
    public void delete() {
        SQLiteDatabase db = getSQLiteDatabase();

        // All five deletes share one transaction, so the tables are cleared together or not at
        // all.
        db.beginTransaction();
        try {
            for (String table : new String[]{"p_student", "p_teacher", "i_alarm_clock", "p_collection", "p_search_history"}) {
                db.delete(table, null, null);
            }
            // Reached only when every delete returned without throwing; if one throws, this is
            // skipped, the exception is only printed, and endTransaction rolls back the deletes
            // already done.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // endTransaction commits or rolls back depending on whether setTransactionSuccessful
            // ran, and it must come before close, which runs whether or not a delete failed.
            db.endTransaction();
            db.close();
        }

    }
}
