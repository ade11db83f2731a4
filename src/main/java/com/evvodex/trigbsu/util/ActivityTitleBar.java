/*
 * Fills in a shared title bar in the Activity's current layout, finding the back button, title
 * text, right-hand text and right-hand image by fixed view IDs. Every public method first sets up
 * the back button if requested, then sets the title. The right-side variants also set a label or
 * an image and attach a click listener. Overloads that take resource IDs resolve them with
 * getString and then delegate to the String versions. The layout must already be set and must
 * contain these views; otherwise findViewById returns null and the next call throws.
 */
package com.evvodex.trigbsu.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvodex.trigbsu.R;

public class ActivityTitleBar {

    /**
     * When disabled, the button is left untouched, so its visibility stays as the layout declares.
     * When enabled, the button is made visible and a tap finishes the activity.
     */
    private static void addBackListener(final Activity context, boolean isBackEnabled) {
        if (isBackEnabled) {
            Button btnBack = (Button) context.findViewById(R.id.btn_back);
            btnBack.setVisibility(View.VISIBLE);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.finish();
                }
            });
        }
    }

    private static void setTitle(Activity context, String title) {
        ((TextView) context.findViewById(R.id.tv_title)).setText(title);
    }

    /**
     * 设置标题的通用样式
     */
    public static void setTitleBar(final Activity context, boolean isBackEnabled, String title) {
        addBackListener(context, isBackEnabled);
        setTitle(context, title);
    }

    public static void setTitleBar(final Activity context, boolean isBackEnabled, int titleResId) {
        setTitleBar(context, isBackEnabled, context.getString(titleResId));
    }

    /**
     * 设置标题的通用样式，同时添加右上角的字
     */
    public static void setTitleBarWithRightTitle(final Activity context, boolean isBackEnabled, int titleResId, int rightTitleResId, View.OnClickListener rightTitleListener) {
        setTitleBarWithRightTitle(context, isBackEnabled, context.getString(titleResId), context.getString(rightTitleResId), rightTitleListener);
    }

    public static void setTitleBarWithRightTitle(final Activity context, boolean isBackEnabled, String title, String rightTitle, View.OnClickListener rightTitleListener) {
        addBackListener(context, isBackEnabled);
        setTitle(context, title);
        // A null or empty label keeps the layout's existing text, but the listener below is set
        // anyway, so passing a null listener removes click handling.
        if (!TextUtils.isEmpty(rightTitle)) {
            ((TextView) context.findViewById(R.id.tv_right)).setText(rightTitle);
        }
        ((TextView) context.findViewById(R.id.tv_right)).setOnClickListener(rightTitleListener);
    }

    /**
     * 设置标题的通用样式，同时添加右上角的图片
     */
    public static void setTitleBarWithRightImage(final Activity context, boolean isBackEnabled, String title, int rightImageResId, View.OnClickListener rightImageTitleListener) {
        addBackListener(context, isBackEnabled);
        setTitle(context, title);
        // Zero is never a valid resource ID, so it means keep the layout's image; the listener is
        // still attached either way.
        if (rightImageResId != 0) {
            ((ImageView) context.findViewById(R.id.iv_right)).setImageResource(rightImageResId);
        }
        ((ImageView) context.findViewById(R.id.iv_right)).setOnClickListener(rightImageTitleListener);
    }

    public static void setTitleBarWithRightImage(final Activity context, boolean isBackEnabled, int titleResId, int rightImageResId, View.OnClickListener rightImageTitleListener) {
        setTitleBarWithRightImage(context, isBackEnabled, context.getString(titleResId), rightImageResId, rightImageTitleListener);
    }

}
