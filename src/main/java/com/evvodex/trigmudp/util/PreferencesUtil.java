/*
 * Reads and writes single string and boolean values in a private SharedPreferences file looked up
 * by name on every call, and registers change listeners on that same file. Each put commits before
 * returning, so the value is written when the call ends.
 */
package com.evvodex.trigmudp.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences工具类，preferencesName为配置文件名
 */
public class PreferencesUtil {

    private static SharedPreferences getPreferences(String preferencesName, Context context) {
        // MODE_PRIVATE keeps the file to this app; the same name yields the same SharedPreferences
        // object within the process, which is what lets listeners registered through one call see
        // writes made through another.
        return context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
    }

    public static String getString(String preferencesName, Context context, String key, String defValue) {
        return getPreferences(preferencesName, context).getString(key, defValue);
    }

    /**
     * value为null时删除该项
     */
    public static void putString(String preferencesName, Context context, String key, String value) {
        getPreferences(preferencesName, context).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(String preferencesName, Context context, String key, boolean defValue) {
        return getPreferences(preferencesName, context).getBoolean(key, defValue);
    }

    public static void putBoolean(String preferencesName, Context context, String key, boolean value) {
        getPreferences(preferencesName, context).edit().putBoolean(key, value).commit();
    }

    public static void registerOnPreferenceChangeListener(String preferencesName, Context context,
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences(preferencesName, context).registerOnSharedPreferenceChangeListener(listener);
    }

    public static void removeOnPreferenceChangeListener(String preferencesName, Context context,
            SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // Needs the same file name and the same listener object that were registered, or nothing
        // is removed.
        getPreferences(preferencesName, context).unregisterOnSharedPreferenceChangeListener(listener);
    }
}
