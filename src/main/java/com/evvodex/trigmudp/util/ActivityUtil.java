/*
 * Small page helpers: posting delayed work to the main thread, reading the app's version name, and
 * hiding the soft keyboard.
 */
package com.evvodex.trigmudp.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 页面工具类
 */
public class ActivityUtil {

    /**
     * Bound to the main looper, so runnables posted from any thread run on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /**
     * 在主线程中延时执行
     */
    public static void postDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }

    /**
     * 获取应用的版本名
     */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        // Asks the package manager about this app's own package with no extra flags and returns
        // the versionName from that PackageInfo.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
    }

    /**
     * 隐藏软键盘
     */
    public static void hiddenKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With nothing focused, the decor view still supplies a window token, so the keyboard is
        // hidden either way.
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
