/*
 * Hosts the app's main sections as four tabs in a TabActivity, each tab running its own activity.
 * Tabs are identified by the simple class name of their activity, and the four TabView controls
 * switch tabs by that tag in doClick. A new Intent delivered to a running instance selects the
 * personal center tab. On KitKat and later the status and navigation bars are tinted water_blue.
 */
package com.evvodex.trigbsu;

import android.app.Activity;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TabHost;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.evvodex.trigmudp.custom.TabView;

public class NavigationActivity extends TabActivity {


    public static final String TAG = NavigationActivity.class.getSimpleName();
    private TabHost mTabHost;
    /**
     * Holds the activity itself, so the tab Intents and the tint manager get it as their context.
     */
    private Activity mContext = this;
    private TabView mRbCampusNews;
    private TabView mRbCampusLife;
    private TabView mRbPersonalCenter;
    private TabView mRbMoreFeatures;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 收到新的Intent时切换到个人中心页
        mTabHost.setCurrentTab(2);
        mTabHost.setCurrentTabByTag(PersonalCenterActivity.class.getSimpleName());
    }

    /**
     * 初始化视图控件
     */
    public void initViews() {

        // 初始化导航控件
        mRbCampusNews = (TabView) findViewById(R.id.rb_campus_news);
        mRbCampusLife = (TabView) findViewById(R.id.rb_campus_life);
        mRbPersonalCenter = (TabView) findViewById(R.id.rb_personal_center);
        mRbMoreFeatures = (TabView) findViewById(R.id.rb_more_features);

        // 初始化页面
        mTabHost = getTabHost();
        // The tag and the indicator text are both the activity's simple class name; doClick and
        // onNewIntent look tabs up by this tag.
        mTabHost.addTab(mTabHost.newTabSpec(CampusNewsActivity.class.getSimpleName())
                .setIndicator(CampusNewsActivity.class.getSimpleName())
                .setContent(new Intent(mContext, CampusNewsActivity.class)));
        mTabHost.addTab(mTabHost.newTabSpec(CampusLifeActivity.class.getSimpleName())
                .setIndicator(CampusLifeActivity.class.getSimpleName())
                .setContent(new Intent(mContext, CampusLifeActivity.class)));
        mTabHost.addTab(mTabHost.newTabSpec(PersonalCenterActivity.class.getSimpleName())
                .setIndicator(PersonalCenterActivity.class.getSimpleName())
                .setContent(new Intent(mContext, PersonalCenterActivity.class)));
        mTabHost.addTab(mTabHost.newTabSpec(SettingActivity.class.getSimpleName())
                .setIndicator(SettingActivity.class.getSimpleName())
                .setContent(new Intent(mContext, SettingActivity.class)));

        // 修改状态栏与导航栏颜色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(mContext);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setTintColor(getResources().getColor(R.color.water_blue));
        }
    }

    public void doClick(View view) {
        // All four controls are redrawn on every click, before the tab switch, whichever control
        // was pressed.
        mRbCampusNews.invalidate();
        mRbCampusLife.invalidate();
        mRbPersonalCenter.invalidate();
        mRbMoreFeatures.invalidate();
        switch (view.getId()) {
            case R.id.rb_campus_news:
                mTabHost.setCurrentTabByTag(CampusNewsActivity.class.getSimpleName());
                break;
            case R.id.rb_campus_life:
                mTabHost.setCurrentTabByTag(CampusLifeActivity.class.getSimpleName());
                break;
            case R.id.rb_personal_center:
                mTabHost.setCurrentTabByTag(PersonalCenterActivity.class.getSimpleName());
                break;
            // The more-features control opens the SettingActivity tab.
            case R.id.rb_more_features:
                mTabHost.setCurrentTabByTag(SettingActivity.class.getSimpleName());
                break;
            default:
                break;
        }
    }
}
