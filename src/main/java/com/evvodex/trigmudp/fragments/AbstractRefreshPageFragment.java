/*
 * Drives the paged list through one path: a pull, a reload tap or first visibility calls refresh,
 * which may end the pull early; otherwise requestFromServer marks loading, sets the page and,
 * after a delay, posts the subclass-built request. The handler's success callback updates
 * RefreshData and the adapter, and its finish callback clears loading and undoes the page on
 * failure. Paging state lives only in the object getRefreshData returns, so it must return the
 * same instance each time. The list's pull mode is switched off while the search bar is in use.
 */
package com.evvodex.trigmudp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.R;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.custom.LoadingTipLayout;
import com.evvodex.trigmudp.entity.RefreshPageData;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.AbstractRequestParamsBuilder;
import com.evvodex.trigmudp.util.ActivityUtil;
import com.evvodex.trigmudp.util.ListViewLoadingHelper;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Paged pull-to-refresh list. Pulling from the top reloads the first page and replaces the list;
 * pulling from the end loads the next page and appends it, until the answer's total is reached or
 * one answer holds all of it (without a total, until a page comes back shorter than the page size).
 */
public abstract class AbstractRefreshPageFragment<T> extends AbstractFragment<T> implements AdapterView.OnItemClickListener {

    private ListViewLoadingHelper mLoadingHelper;

    /**
     * Null until onCreateView; everything after that assumes it exists.
     */
    protected PullToRefreshListView mRefreshListView;

    /**
     * Read and written many times per request; state only persists if the same object comes back
     * on every call.
     */
    public abstract RefreshPageData getRefreshData();

    /**
     * Set on the list once in onActivityCreated and appended to later, so it must return the same
     * adapter each time.
     */
    public abstract AbstractAdapter<T> getAdapter();

    public abstract AbstractAsyncHttpClientBuilder getAsyncHttpClientBuilder();

    public abstract AbstractRequestParamsBuilder getRequestParamsBuilder();

    /**
     * Instantiated per request through newInstance, so it needs a public no-argument constructor.
     */
    public abstract Class<? extends AbstractAsyncHttpResponseHandler> getResponseHandler();

    public abstract String getLastUpdateTime(JSONObject dataObject);

    public abstract String getPullToRefreshTitle(String lastUpdateTime);

    /**
     * @param isLoadingMore true for a next page, false for a refresh of the first page
     */
    public abstract List<T> parseListFromJSON(JSONObject dataObject, boolean isLoadingMore);

    /**
     * Called after the current page is set, so it can read the page to request from
     * getRefreshData; any exception turns the pull into a failure.
     */
    public abstract void addRequestParamsToData(JSONObject data) throws JSONException;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_pull_to_refresh, container, false);
        mRefreshListView = (PullToRefreshListView) ButterKnife.findById(layout, R.id.list);
        // BOTH allows pulls from the top (refresh) and from the end (load more).
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mLoadingHelper = new ListViewLoadingHelper((LoadingTipLayout) layout.findViewById(R.id.layout_loading_tip),
                mRefreshListView.getRefreshableView(), true);
        return layout;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // super.onActivityCreated may already have posted the first-visible callback; it runs
        // later, after these listeners are in place.
        mRefreshListView.setAdapter(getAdapter());
        mRefreshListView.setOnItemClickListener(this);
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull from the end loads the next page; any other pull refreshes from page 1.
                refresh(refreshView.getCurrentMode() == PullToRefreshBase.Mode.PULL_FROM_END);
            }
        });
        mLoadingHelper.setOnClickReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRefreshListView.setRefreshing();
                refresh(false);
            }
        });
    }

    /**
     * The first time the fragment is visible, the first page is loaded as if pulled from the top.
     */
    @Override
    protected void userFirstVisibleHint() {
        super.userFirstVisibleHint();
        mRefreshListView.setRefreshing();
        refresh(false);
    }

    private void refresh(boolean isLoadingMore) {
        // Without a network the pull ends as failed and RefreshData stays unchanged.
        if (!NetworkUtil.isNetworkConnect(DeveloperApplication.getInstance())) {
            mLoadingHelper.setLoadFailed();
            postRefreshComplete(mRefreshListView);
            return;
        }
        // A request is already in flight, so this pull just ends its animation.
        if (getRefreshData().isLoading()) {
            postRefreshComplete(mRefreshListView);
            return;
        }
        // Only load-more is refused at the end; a top pull still reloads page 1.
        if (isLoadingMore && getRefreshData().isNoMoreData()) {
            ToastUtil.showAlertMessage(DeveloperApplication.getInstance(), R.string.has_no_more_data);
            postRefreshComplete(mRefreshListView);
            return;
        }
        // The label shows the time from the previous successful answer, before this request
        // starts.
        if (StringUtil.isStringNotEmpty(getRefreshData().getLastUpdateTime())) {
            mRefreshListView.getLoadingLayoutProxy().setLastUpdatedLabel(
                    getPullToRefreshTitle(getRefreshData().getLastUpdateTime()));
        }
        requestFromServer(isLoadingMore);
    }

    private void requestFromServer(final boolean isLoadingMore) {
        // Loading is set at once rather than in the delayed task, so pulls during the delay are
        // refused.
        getRefreshData().setLoading(true);
        // Kept to undo the page on any failure: with page 3 loaded, load-more sets 4 and a failure
        // puts back 3.
        final int previousPage = getRefreshData().getCurrentPage();
        // Pages are numbered from 1.
        getRefreshData().setCurrentPage(isLoadingMore ? previousPage + 1 : 1);
        ActivityUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                AbstractAsyncHttpResponseHandler responseHandler = null;
                try {
                    // Built inside the delayed task, so params read the page already set above.
                    addRequestParamsToData(data);
                    responseHandler = getResponseHandler().newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    // No request without its params or handler: this pull ends as a failed one.
                    getRefreshData().setLoading(false);
                    getRefreshData().setCurrentPage(previousPage);
                    mLoadingHelper.setLoadFailed();
                    postRefreshComplete(mRefreshListView);
                    return;
                }
                // The body is the params builder's output for packetNo and the JSON text; the same
                // handler carries both callbacks.
                getAsyncHttpClientBuilder().post(getRefreshData().getPath(),
                        getRequestParamsBuilder().getRequestParams(DeveloperApplication.getInstance(),
                                getRefreshData().getPacketNo(), data.toString()),
                        responseHandler.setOnSuccessListener(new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
                            @Override
                            public void onSuccess(String code, String message, JSONObject dataObject,
                                    JSONObject responseObject) {
                                // Ends the animation first, even when the fragment has been
                                // detached.
                                postRefreshComplete(mRefreshListView);
                                // A detached fragment leaves RefreshData and the adapter
                                // untouched.
                                if (!isAdded()) {
                                    return;
                                }
                                getRefreshData().setLastUpdateTime(getLastUpdateTime(dataObject));
                                List<T> datas = parseListFromJSON(dataObject, isLoadingMore);
                                // With a total the pages end at it, or at an answer that holds all its rows
                                // (a list that sends no page); without one, a short page is the last.
                                int total = dataObject == null ? -1 : dataObject.optInt("total", -1);
                                // With 20 per page and total 50, page 3 gives 60 >= 50, so no
                                // more. An answer of 50 rows with total 50 also stops. Without a
                                // total, 13 rows on a 20-row page stop.
                                getRefreshData().setNoMoreData(total >= 0
                                        ? getRefreshData().getCurrentPage() * getRefreshData().getPageNum() >= total
                                                || datas != null && datas.size() >= total
                                        : datas == null || datas.size() < getRefreshData().getPageNum());
                                if (isLoadingMore) {
                                    // Load-more appends; a refresh replaces the whole list,
                                    // matching the page reset to 1.
                                    getAdapter().appendDatas(datas);
                                } else {
                                    getAdapter().notifyDataSetChanged(datas);
                                }
                                // Runs after every success, after the adapter has its new rows.
                                mLoadingHelper.setEmptyData();
                            }
                        }).setOnFinishListener(new AbstractAsyncHttpResponseHandler.OnFinishListener() {
                            @Override
                            public void onFinish(boolean isResponseSuccess) {
                                // Runs on success and failure alike; success already ended the
                                // animation, so only failure does it here.
                                getRefreshData().setLoading(false);
                                if (!isResponseSuccess) {
                                    // Restores the page so the next load-more asks again for the
                                    // page that failed.
                                    getRefreshData().setCurrentPage(previousPage);
                                    mLoadingHelper.setLoadFailed();
                                    postRefreshComplete(mRefreshListView);
                                }
                            }
                        }));
            }
        }, 500);
    }

    @Override
    public void searchBarBeginEditing() {
        // Search editing turns off both pulls; cancel puts back the BOTH mode set in onCreateView.
        mRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void searchBarCancelButtonClicked() {
        mRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
    }
}
