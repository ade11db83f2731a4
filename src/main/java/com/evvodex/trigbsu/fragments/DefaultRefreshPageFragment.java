/*
 * Abstract base for paged pull-to-refresh lists. On attach it sets up a RefreshPageData that
 * starts at the first page with a fixed page size. Subclasses put their adapter in mAdapter and
 * their endpoint into mRefreshData, and supply the list parsing and request parameters. The
 * inherited refresh logic reads both through getAdapter and getRefreshData. The last update time
 * is read from each response and shown unchanged as the pull header text.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.RequestParamsBuilder;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.entity.RefreshPageData;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.evvodex.trigmudp.fragments.AbstractRefreshPageFragment;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.AbstractRequestParamsBuilder;

import org.json.JSONObject;

public abstract class DefaultRefreshPageFragment<T> extends AbstractRefreshPageFragment<T> {
    
    protected DefaultFragmentActivity mContext;
    
    protected AbstractAdapter<T> mAdapter;
    
    protected RefreshPageData mRefreshData;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // The host must be a DefaultFragmentActivity, or this cast throws ClassCastException.
        mContext = (DefaultFragmentActivity) activity;
        
        // Initial paging state: page Constants.FIRST_PAGE_INDEX, page size Constants.PAGE_NUM,
        // empty update time, not loading, and more data assumed until a response says otherwise.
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
        // Returns the field as it stands, so subclasses must assign mAdapter (usually in onAttach
        // after super) before the base class asks for it.
        return mAdapter;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }
    
    @Override
    public AbstractFragment.HeaderViewType getHeaderViewType() {
        return AbstractFragment.HeaderViewType.HeaderViewTypeNone;
    }
    
    @Override
    public String getPageTitle() {
        // The default title is empty; subclasses that show a title override this.
        return "";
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
        // optString yields an empty string when "last_update_time" is absent, so a missing value
        // gives "" rather than null.
        return dataObject.optString("last_update_time");
    }
    
    @Override
    public String getPullToRefreshTitle(String timeString) {
        // The update time is passed through unchanged as the pull header title.
        return timeString;
    }
    
}
