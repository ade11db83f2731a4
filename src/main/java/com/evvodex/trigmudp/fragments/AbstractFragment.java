/*
 * Base Fragment for pages shown in DefaultFragmentPagerAdapter. Subclasses give a page title and a
 * header type; initHeaderView then wires either a search bar with a cancel label or a picture-news
 * ViewPager as a list header. The first-visible callback needs three things: onActivityCreated has
 * run, the user-visible hint is true, and the view exists. It is checked from both lifecycle entry
 * points, fires once, and runs through the view's message queue. Search-bar focus and cancel are
 * reported through overridable hooks.
 */
package com.evvodex.trigmudp.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvodex.trigmudp.R;
import com.evvodex.trigmudp.custom.ClearEditText;

/**
 * Fragment基类：页标题、列表头部（搜索栏或图片新闻），以及第一次对用户可见时的回调
 */
public abstract class AbstractFragment<T> extends Fragment {

    /** 图片新闻头部的高度（dp） **/
    private static final int PICTURE_HEADER_HEIGHT_DP = 160;

    /**
     * Set only by initHeaderView for the search-bar type; null otherwise.
     */
    protected ClearEditText mSearchBar;

    protected TextView mTvCancel;

    /**
     * Set only by initHeaderView for the picture type; null otherwise.
     */
    protected ViewPager mVpPictureHeader;

    private boolean mActivityCreated;

    /**
     * Never reset, so userFirstVisibleHint runs at most once per fragment instance.
     */
    private boolean mFirstVisibleHinted;

    public abstract CharSequence getPageTitle();

    public abstract HeaderViewType getHeaderViewType();

    public enum HeaderViewType {
        HeaderViewTypeNone, HeaderViewTypeSeachBar, HeaderViewTypePicture
    }

    /**
     * 按getHeaderViewType初始化头部：搜索栏取layout中的et_search_bar与tv_cancel；
     * 图片新闻在layout的下拉列表头部加入以adapter为内容的ViewPager。
     */
    protected void initHeaderView(View layout, PagerAdapter adapter) {
        // Expects layout to contain the ids for its type; adapter is used only for the picture
        // header and may be null otherwise.
        switch (getHeaderViewType()) {
            case HeaderViewTypeSeachBar:
                mSearchBar = (ClearEditText) layout.findViewById(R.id.et_search_bar);
                mTvCancel = (TextView) layout.findViewById(R.id.tv_cancel);
                mSearchBar.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Losing focus does nothing, so the cancel label stays until tapped.
                        if (hasFocus) {
                            mTvCancel.setVisibility(View.VISIBLE);
                            searchBarBeginEditing();
                        }
                    }
                });
                mTvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The text is cleared and focus dropped before the subclass hook runs, so
                        // the hook sees an empty, unfocused bar.
                        mSearchBar.setText("");
                        mSearchBar.clearFocus();
                        mTvCancel.setVisibility(View.GONE);
                        searchBarCancelButtonClicked();
                    }
                });
                break;
            case HeaderViewTypePicture:
                ListView listView = ((PullToRefreshListView) layout.findViewById(R.id.list)).getRefreshableView();
                mVpPictureHeader = new ViewPager(getActivity());
                // Converts dp to pixels: at density 2.0 the header is 320 px high, and the cast
                // drops any fraction.
                int height = (int) (PICTURE_HEADER_HEIGHT_DP * getResources().getDisplayMetrics().density);
                // List children take AbsListView.LayoutParams; these carry the fixed height into
                // the list.
                mVpPictureHeader.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                        height));
                mVpPictureHeader.setAdapter(adapter);
                // A non-selectable header with no data; as a ListView header it still shifts the
                // positions reported for the rows below it by one.
                listView.addHeaderView(mVpPictureHeader, null, false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The flag is set before the check so a hint that arrived earlier can fire now.
        mActivityCreated = true;
        checkFirstVisibleHint();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the fragment has a view, in which case the check waits
        // for onActivityCreated.
        checkFirstVisibleHint();
    }

    /**
     * 页面中声明的Fragment一直可见；ViewPager中的Fragment在成为当前页时可见。
     * 回调放到视图的消息队列中，在子类完成onActivityCreated之后执行。
     */
    private void checkFirstVisibleHint() {
        // Fragments outside a pager keep the default hint of true, so they qualify once
        // onActivityCreated has run.
        if (!mFirstVisibleHinted && mActivityCreated && getUserVisibleHint() && getView() != null) {
            mFirstVisibleHinted = true;
            // Posting lets a subclass's onActivityCreated finish first; isAdded skips the call if
            // the fragment was removed meanwhile.
            getView().post(new Runnable() {
                @Override
                public void run() {
                    if (isAdded()) {
                        userFirstVisibleHint();
                    }
                }
            });
        }
    }

    /**
     * 第一次对用户可见
     */
    protected void userFirstVisibleHint() {
    }

    /**
     * 开始编辑搜索栏
     */
    public void searchBarBeginEditing() {
    }

    /**
     * 点击搜索栏的取消
     */
    public void searchBarCancelButtonClicked() {
    }

    /**
     * 结束下拉刷新的动画。在刷新回调中调用时需等回调返回之后再结束，所以放到消息队列中。
     */
    protected void postRefreshComplete(final PullToRefreshBase<?> refreshView) {
        refreshView.post(new Runnable() {
            @Override
            public void run() {
                refreshView.onRefreshComplete();
            }
        });
    }
}
