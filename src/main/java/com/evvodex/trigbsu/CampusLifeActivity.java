/*
 * Builds the campus life grid from six titles, icons and target activities held in three parallel
 * arrays. CampusLifePagerAdapter receives the arrays together and lays out cells that open the
 * matching page. The title bar has no back button, and the status bar is left alone because
 * initStatusBar is overridden empty.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.evvodex.trigbsu.adapter.CampusLifePagerAdapter;
import com.evvodex.trigbsu.util.ActivityTitleBar;

/**
 * 校园生活：功能九宫格，点击进入对应页面
 */
public class CampusLifeActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_life);
        ActivityTitleBar.setTitleBar(mContext, false, R.string.navigation_campus_life);

        // The three arrays are matched by index, so an entry added to one must be added at the
        // same place in the other two.
        String[] titles = new String[]{getString(R.string.library), getString(R.string.life_school_calendar),
                getString(R.string.life_time_table), getString(R.string.life_friendly_link),
                getString(R.string.work_flow), getString(R.string.life_exam_arrange)};
        int[] images = new int[]{R.drawable.life_library, R.drawable.life_school_calendar, R.drawable.life_time_table,
                R.drawable.life_friendly_link, R.drawable.life_work_flow, R.drawable.life_exam_arrange};
        Class[] classes = new Class[]{LibraryActivity.class, SchoolCalendarActivity.class, TimeTableActivity.class,
                FriendlyLinkActivity.class, WorkFlowActivity.class, ExamArrangeActivity.class};
        ((ViewPager) findViewById(R.id.vp_campus_life)).setAdapter(new CampusLifePagerAdapter(titles, images,
                classes, mContext));
    }

    /**
     * 页面嵌在导航页中，状态栏由导航页着色
     */
    @Override
    protected void initStatusBar() {
    }
}
