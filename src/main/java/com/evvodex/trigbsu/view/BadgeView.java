/*
 * A TextView that draws itself as a red rounded badge with white, centred small text. Sizes are
 * given in dp and converted to pixels with the display density.
 */
package com.evvodex.trigbsu.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 红色圆角的小标记，例如有新版本时显示
 */
public class BadgeView extends TextView {

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.RED);
        // 8 dp radius in pixels; for example, density 2.0 gives 16 px.
        background.setCornerRadius(8 * getResources().getDisplayMetrics().density);
        setBackground(background);
        setTextColor(Color.WHITE);
        // TextView's setTextSize(float) takes scaled pixels, so the badge text follows the user's
        // font scale.
        setTextSize(10);
        setGravity(Gravity.CENTER);
        // 4 dp of horizontal padding, truncated to an int; for example, density 1.5 gives 6 px.
        // The vertical padding is zero.
        int padding = (int) (4 * getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
    }
}
