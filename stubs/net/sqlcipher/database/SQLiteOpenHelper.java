/*
 * Stand-in for SQLCipher for Android's SQLiteOpenHelper (see SQLiteDatabase in this folder). Each
 * call opens its own connection to the database file, creating or upgrading the schema first.
 */
package net.sqlcipher.database;

import android.content.Context;

public abstract class SQLiteOpenHelper {

    private final Context mContext;

    private final String mName;

    private final int mVersion;

    public SQLiteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        mContext = context;
        mName = name;
        mVersion = version;
    }

    public abstract void onCreate(SQLiteDatabase db);

    public abstract void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);

    /**
     * The password is ignored, and no open database is reused; SQLCipher keys the file with the
     * password and caches its open database.
     */
    public synchronized SQLiteDatabase getWritableDatabase(String password) {
        android.database.sqlite.SQLiteDatabase database = mContext.openOrCreateDatabase(mName,
                Context.MODE_PRIVATE, null);
        SQLiteDatabase db = new SQLiteDatabase(database);
        int version = database.getVersion();
        if (version != mVersion) {
            database.beginTransaction();
            try {
                if (version == 0) {
                    onCreate(db);
                } else {
                    onUpgrade(db, version, mVersion);
                }
                database.setVersion(mVersion);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        }
        return db;
    }
}
