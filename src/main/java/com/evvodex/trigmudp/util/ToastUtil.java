/*
 * Shows short toasts from either a string or a string resource.
 */
package com.evvodex.trigmudp.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息工具类
 */
public class ToastUtil {

    public static void showAlertMessage(Context context, int resId) {
        // An unknown resId makes getString throw Resources.NotFoundException before any toast is
        // made.
        showAlertMessage(context, context.getString(resId));
    }

    /**
     * 使用Application的Context显示，页面关闭后提示仍可显示
     */
    public static void showAlertMessage(Context context, String message) {
        Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }
}
