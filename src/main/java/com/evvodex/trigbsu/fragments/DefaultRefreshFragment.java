/*
 * Supplies default answers for a pull-to-refresh list screen built on AbstractRefreshFragment. On
 * attach it keeps the host activity and a fresh RefreshData marked as not loading. Once the
 * activity is created it hands mAdapter to the inherited list view. Networking comes from the
 * app's shared client and params builder instances plus DefaultAsyncHttpResponseHandler. The
 * parsing, title, click and adapter hooks return null or do nothing, so a subclass overrides the
 * ones its screen needs.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.RequestParamsBuilder;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.entity.RefreshData;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.evvodex.trigmudp.fragments.AbstractRefreshFragment;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.AbstractRequestParamsBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DefaultRefreshFragment<T> extends AbstractRefreshFragment<T> {
    
    protected DefaultFragmentActivity mContext;
    
    protected AbstractAdapter<T> mAdapter;
    
    protected RefreshData mRefreshData;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // The cast requires the host to be a DefaultFragmentActivity; any other host makes
        // onAttach throw ClassCastException.
        mContext = (DefaultFragmentActivity) activity;
        
        // A new RefreshData is built on every attach, so loading state does not carry over from an
        // earlier attachment.
        mRefreshData = new RefreshData();
        mRefreshData.setLoading(false);
    }
    
    @Override
    public RefreshData getRefreshData() {
        return mRefreshData;
    }
    
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        // mAdapter has to be assigned before this runs (for example in a subclass onAttach after
        // super), because the list view takes whatever reference the field holds at this moment.
        mRefreshListView.setAdapter(mAdapter);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }
    
    @Override
    public void addRequestParamsToData(JSONObject data) throws JSONException {
        
    }
    
    @Override
    public CharSequence getPageTitle() {
        // The title is resolved through the application instance from the app name resource rather
        // than through the host activity.
        return DeveloperApplication.getInstance().getString(R.string.app_name);
    }
    
    @Override
    public AbstractFragment.HeaderViewType getHeaderViewType() {
        return AbstractFragment.HeaderViewType.HeaderViewTypeNone;
    }
    
    @Override
    public List<T> parseListFromJSON(JSONObject dataObject) {
        return null;
    }
    
    @Override
    public String getLastUpdateTime(JSONObject dataObject) {
        return null;
    }
    
    @Override
    public String getPullToRefreshTitle(String timeString) {
        return null;
    }
    
    @Override
    public AbstractAdapter<T> getAdapter() {
        return null;
    }
    
    @Override
    public AbstractAsyncHttpClientBuilder getAsyncHttpClientBuilder() {
        // The three network getters return shared builder instances and a handler class rather
        // than a handler object.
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
}
