/*
 * SQLiteOpenHelper on SQLCipher that opens the database with the key a subclass supplies, plus
 * helpers that build the CREATE TABLE and column text and the equality where clauses
 * AbstractDatabaseImpl uses to match rows.
 */
package com.evvodex.trigmudp.dbs;

import android.content.Context;

import net.sqlcipher.database.SQLiteDatabase;
import net.sqlcipher.database.SQLiteOpenHelper;

/**
 * 加密数据库管理基类：建表语句的拼写，以及用子类给出的密钥打开数据库
 */
public abstract class AbstractDatabaseManager extends SQLiteOpenHelper {

    /** 每张表自动添加的行号列 **/
    private static final String ID_COLUMN_SQL = "_id INTEGER PRIMARY KEY AUTOINCREMENT";

    public enum ColumnType {
        VARCHAR, TEXT, DATETIME
    }

    public AbstractDatabaseManager(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    /**
     * 数据库密钥
     */
    public abstract String getEncryptionKey();

    /**
     * 打开可写的数据库，失败时返回null。用完后由调用者关闭。
     */
    public SQLiteDatabase getSQLiteDatabase() {
        // Any failure to open, including a wrong key, is printed and turned into null;
        // AbstractDatabaseImpl treats null as a failed write.
        try {
            return getWritableDatabase(getEncryptionKey());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 建表（已存在时不建），表的第一列是_id
     */
    public void createTableIfNotExistsSQL(SQLiteDatabase db, String tableName, String... columnSqls) {
        // For table "news" with column "title VARCHAR(64)" this builds "CREATE TABLE IF NOT EXISTS
        // news (_id INTEGER PRIMARY KEY AUTOINCREMENT, title VARCHAR(64))"; with no columns the
        // table has only _id.
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (")
                .append(ID_COLUMN_SQL);
        for (String columnSql : columnSqls) {
            sql.append(", ").append(columnSql);
        }
        db.execSQL(sql.append(")").toString());
    }

    public String getColumnNameSQL(String columnName, ColumnType type) {
        return columnName + " " + type.name();
    }

    public String getColumnNameSQLWithLength(String columnName, ColumnType type, int length) {
        // ("title", VARCHAR, 64) gives "title VARCHAR(64)".
        return columnName + " " + type.name() + "(" + length + ")";
    }

    /**
     * 例如 ("a", "b") 得到 "a=? and b=?"
     */
    public static String builderEqualSql(String... columnNames) {
        // Names go in unquoted; no names give an empty string, which callers avoid by checking for
        // empty lists first.
        StringBuilder sql = new StringBuilder();
        for (String columnName : columnNames) {
            if (sql.length() > 0) {
                sql.append(" and ");
            }
            sql.append(columnName).append("=?");
        }
        return sql.toString();
    }
}
