/*
 * Sets the layout and a title bar with a back button; this class loads no data itself.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;

import com.evvodex.trigbsu.util.ActivityTitleBar;

/**
 * 考试安排，列表由布局中的ExamArrangeListFragment显示
 */
public class ExamArrangeActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_arrange);
        ActivityTitleBar.setTitleBar(mContext, true, R.string.life_exam_arrange);
    }
}
