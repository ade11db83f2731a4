/*
 * Same default list screen as DefaultRefreshFragment, but with the pull-to-refresh gesture turned
 * off, so the list only shows what it is given. On attach it stores the host activity and a
 * not-loading RefreshData. After the activity is created it binds mAdapter and sets the list mode
 * to DISABLED. Networking comes from the shared client and params builders and
 * DefaultAsyncHttpResponseHandler. The parsing, update-time, title and adapter hooks return null,
 * so subclasses fill in the ones they need.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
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

public class DefaultRefreshNoFragment<T> extends AbstractRefreshFragment<T> {
    
    protected DefaultFragmentActivity mContext;
    
    protected AbstractAdapter<T> mAdapter;
    
    protected RefreshData mRefreshData;
    
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        
        // Casting here fails with ClassCastException if the fragment is attached to anything other
        // than a DefaultFragmentActivity.
        mContext = (DefaultFragmentActivity) activity;
        
        // Fresh state per attach: loading starts false so the first request is not blocked by a
        // stale flag.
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
        
        // The adapter must already be in mAdapter, since it is bound once here and not re-read
        // later in this class.
        mRefreshListView.setAdapter(mAdapter);
        // Mode.DISABLED switches off both pull directions, so the user cannot start a refresh or a
        // load-more by dragging the list.
        mRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        
    }
    
    @Override
    public void addRequestParamsToData(JSONObject data) throws JSONException {
        
    }
    
    /**
     * Returning String narrows the inherited title return type, which Java allows for an override.
     */
    @Override
    public String getPageTitle() {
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
        // Shared builder instances and the default handler class, identical to the pull-enabled
        // variant, so requests are built the same way in both.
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
