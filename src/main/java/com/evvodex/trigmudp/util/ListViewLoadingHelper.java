/*
 * Shows loading, failure and empty states for a list by installing the tip as the list's empty
 * view, which AdapterView displays only while the adapter has no items; removeEmptyView undoes
 * this.
 */
package com.evvodex.trigmudp.util;

import android.view.View;
import android.widget.ListView;

import com.evvodex.trigmudp.custom.LoadingTipLayout;

/**
 * 列表的加载提示。提示作为列表的空视图，只在列表没有数据时显示。
 */
public class ListViewLoadingHelper {

    private LoadingTipLayout mTipLayout;

    private ListView mListView;

    /** 下拉刷新列表由下拉头显示加载过程，不显示加载中提示 **/
    private boolean mIsPullToRefresh;

    public ListViewLoadingHelper(LoadingTipLayout tipLayout, ListView listView, boolean isPullToRefresh) {
        mTipLayout = tipLayout;
        mListView = listView;
        mIsPullToRefresh = isPullToRefresh;
    }

    public void setLoading() {
        // For pull-to-refresh lists the loading state changes nothing, while failure and empty
        // states are still shown.
        if (!mIsPullToRefresh) {
            mTipLayout.showLoading();
            mListView.setEmptyView(mTipLayout);
        }
    }

    public void setLoadFailed() {
        mTipLayout.showLoadFailed();
        mListView.setEmptyView(mTipLayout);
    }

    public void setEmptyData() {
        mTipLayout.showEmptyData();
        mListView.setEmptyView(mTipLayout);
    }

    /**
     * 去掉提示，列表总是显示
     */
    public void removeEmptyView() {
        // AdapterView may have hidden the list while the empty view was showing, so both
        // visibilities are reset explicitly.
        mListView.setEmptyView(null);
        mTipLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.VISIBLE);
    }

    public void setOnClickReloadListener(View.OnClickListener listener) {
        mTipLayout.setOnClickReloadListener(listener);
    }
}
