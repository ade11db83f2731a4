/*
 * Shows the campus news section as four swipeable tabs. The fragments are created in tab order and
 * handed to DefaultFragmentPagerAdapter along with the support fragment manager. The
 * TabPageIndicator is bound to the pager only after the adapter is set. Like the campus life page,
 * this page has no back button and leaves the status bar as it is.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.evvodex.trigbsu.entity.CampusNewsData;
import com.evvodex.trigbsu.fragments.BSUActivityFragment;
import com.evvodex.trigbsu.fragments.BSUDownloadFragment;
import com.evvodex.trigbsu.fragments.BSUNewsFragment;
import com.evvodex.trigbsu.fragments.BSUNotifyFragment;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.adapter.DefaultFragmentPagerAdapter;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.viewpagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 校园资讯：新闻、通知、活动与下载四个栏目分页显示
 */
public class CampusNewsActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_news);
        ActivityTitleBar.setTitleBar(mContext, false, R.string.navigation_campus_news);

        // List order is tab order: news, notices, activities, downloads.
        List<AbstractFragment<CampusNewsData>> fragments = new ArrayList<AbstractFragment<CampusNewsData>>();
        fragments.add(new BSUNewsFragment());
        fragments.add(new BSUNotifyFragment());
        fragments.add(new BSUActivityFragment());
        fragments.add(new BSUDownloadFragment());
        ViewPager viewPager = (ViewPager) findViewById(R.id.vp_campus_news);
        // This must come ahead of the indicator call below, which depends on the adapter already
        // being in place.
        viewPager.setAdapter(new DefaultFragmentPagerAdapter<Serializable>(mContext, fragments,
                getSupportFragmentManager()));
        // The indicator reads its pages from the pager's adapter.
        ((TabPageIndicator) findViewById(R.id.indicator)).setViewPager(viewPager);
    }

    /**
     * 页面嵌在导航页中，状态栏由导航页着色
     */
    @Override
    protected void initStatusBar() {
    }
}
