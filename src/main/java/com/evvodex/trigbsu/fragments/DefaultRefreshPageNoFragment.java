/*
 * Paged list base like DefaultRefreshPageFragment, but the pull gesture is disabled and no update
 * time is shown. On attach it prepares RefreshPageData for the first page with the fixed page
 * size. Subclasses set mAdapter and the request path and packet, then implement parsing and
 * request parameters. The inherited refresh logic reaches these through getAdapter and
 * getRefreshData. The page title defaults to the app name.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.RequestParamsBuilder;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.entity.RefreshPageData;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.evvodex.trigmudp.fragments.AbstractRefreshPageFragment;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.AbstractRequestParamsBuilder;

import org.json.JSONObject;

public abstract class DefaultRefreshPageNoFragment<T> extends AbstractRefreshPageFragment<T> {
    
    protected DefaultFragmentActivity mContext;
    
    protected AbstractAdapter<T> mAdapter;
    
    protected RefreshPageData mRefreshData;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // Throws ClassCastException unless the host activity is a DefaultFragmentActivity.
        mContext = (DefaultFragmentActivity) activity;
        
        // Paging starts at Constants.FIRST_PAGE_INDEX with Constants.PAGE_NUM items per page, an
        // empty update time, loading off, and no end-of-data flag.
        mRefreshData = new RefreshPageData();
        mRefreshData.setCurrentPage(Constants.FIRST_PAGE_INDEX);
        mRefreshData.setLastUpdateTime("");
        mRefreshData.setLoading(false);
        mRefreshData.setNoMoreData(false);
        mRefreshData.setPageNum(Constants.PAGE_NUM);
    }
    
    @Override
    public RefreshPageData getRefreshData() {
        return mRefreshData;
    }
    
    @Override
    public AbstractAdapter<T> getAdapter() {
        // Subclasses have to fill mAdapter before this is asked for; the field is returned as is.
        return mAdapter;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // Only the list mode is changed here, with no setAdapter call in this class; DISABLED
        // stops the user from pulling to refresh or to load the next page.
        mRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }
    
    @Override
    public AbstractFragment.HeaderViewType getHeaderViewType() {
        return AbstractFragment.HeaderViewType.HeaderViewTypeNone;
    }
    
    @Override
    public CharSequence getPageTitle() {
        // Uses the app name string, looked up through the application instance.
        return DeveloperApplication.getInstance().getString(R.string.app_name);
    }
    
    @Override
    public AbstractAsyncHttpClientBuilder getAsyncHttpClientBuilder() {
        return AsyncHttpClientBuilder.getInstance();
    }
    
    @Override
    public AbstractRequestParamsBuilder getRequestParamsBuilder() {
        return RequestParamsBuilder.getInstance();
    }
    
    @Override
    public Class<? extends AbstractAsyncHttpResponseHandler> getResponseHandler() {
        return DefaultAsyncHttpResponseHandler.class;
    }
    
    @Override
    public String getLastUpdateTime(JSONObject dataObject) {
        // Always empty whatever the response holds, matching the disabled pull header that would
        // otherwise show it.
        return "";
    }
    
    @Override
    public String getPullToRefreshTitle(String timeString) {
        // Returns an empty title regardless of the time string passed in.
        return "";
    }
}
