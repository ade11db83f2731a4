/*
 * Drives the page-level loading tip: each state method first switches the tip's content and then
 * makes it visible, and dismissLoadingLayout hides it again.
 */
package com.evvodex.trigmudp.util;

import android.app.Activity;
import android.view.View;

import com.evvodex.trigmudp.R;
import com.evvodex.trigmudp.custom.LoadingTipLayout;

/**
 * 页面的加载提示，使用页面中id为layout_loading_tip的LoadingTipLayout
 */
public class ActivityLoadingHelper {

    private LoadingTipLayout mTipLayout;

    public ActivityLoadingHelper(Activity activity) {
        // Looked up once here, so the helper must be built after the activity's content view is
        // set, or every method fails on a null tip.
        mTipLayout = (LoadingTipLayout) activity.findViewById(R.id.layout_loading_tip);
    }

    public void setLoading() {
        mTipLayout.showLoading();
        mTipLayout.setVisibility(View.VISIBLE);
    }

    public void setLoadFailed() {
        mTipLayout.showLoadFailed();
        mTipLayout.setVisibility(View.VISIBLE);
    }

    public void setEmptyData() {
        mTipLayout.showEmptyData();
        mTipLayout.setVisibility(View.VISIBLE);
    }

    public void dismissLoadingLayout() {
        mTipLayout.setVisibility(View.GONE);
    }
}
