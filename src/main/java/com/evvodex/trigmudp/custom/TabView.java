/*
 * A RadioButton offering the code and XML constructors, with no behaviour added.
 */
package com.evvodex.trigmudp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 底部导航的一项：图标在上、文字在下，选中状态由所在的RadioGroup维护
 */
public class TabView extends RadioButton {

    public TabView(Context context) {
        super(context);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
