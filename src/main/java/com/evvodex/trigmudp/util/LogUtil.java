/*
 * Writes debug log lines; String.valueOf turns a null message into the text "null".
 */
package com.evvodex.trigmudp.util;

import android.util.Log;

/**
 * 日志工具类
 */
public class LogUtil {

    public static void log(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }
}
