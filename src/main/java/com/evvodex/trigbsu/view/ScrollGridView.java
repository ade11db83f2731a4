/*
 * A GridView whose measured height grows to fit every row, so an outer scroll container does the
 * scrolling instead of the grid.
 */
package com.evvodex.trigbsu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 放在ScrollView中的GridView：高度展开到全部内容，由外层滚动
 */
public class ScrollGridView extends GridView {

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A MeasureSpec stores the mode in its top two bits, so MAX_VALUE >> 2 is the largest size
        // it can carry. Measuring AT_MOST that size lets the grid take the full height of its
        // content.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
