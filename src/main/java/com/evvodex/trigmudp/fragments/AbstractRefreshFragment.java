/*
 * Runs the same refresh flow for a flat ListView. onCreateView creates the list and the loading
 * helper, and onActivityCreated binds the adapter and listeners. Every refresh passes the
 * OnRefreshListener's network and loading checks before requestFromServer posts after 500 ms.
 * Unlike the expandable variant, this class applies the result itself: it stores
 * getLastUpdateTime(dataObject) in getRefreshData() for the next pull's header label and hands
 * parseListFromJSON(dataObject) to the adapter. If building the params or the handler fails, the
 * pull ends as failed and nothing is sent.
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
import com.evvodex.trigmudp.custom.LoadingTipLayout;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.ActivityUtil;
import com.evvodex.trigmudp.util.ListViewLoadingHelper;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.StringUtil;

import org.json.JSONObject;

public abstract class AbstractRefreshFragment<T> extends AbstractFragment<T> implements AdapterView.OnItemClickListener, IRequestList<T> {
    /**
     * 用于加载页的显示、重新加载
     */
    private ListViewLoadingHelper mLoadingHelper;
    /**
     * 声明PullToRefreshListView对象
     */
    protected PullToRefreshListView mRefreshListView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
        addListener();
    }

    @Override
    protected void userFirstVisibleHint() {
        super.userFirstVisibleHint();
        // The first load of a visible page uses the same refreshing path as a manual pull.
        mRefreshListView.setRefreshing();
    }

    private void initData() {
        // 实现listview的适配器
        mRefreshListView.setAdapter(getAdapter());

    }

    /**
     * 调用后台接口返回列表
     */
    private void requestFromServer() {
        // The flag is set before the delay, so pulls made during the 500 ms wait or the request
        // are turned away by the isLoading check in onRefresh.
        getRefreshData().setLoading(true);
        ActivityUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                // It is declared outside the try so the post below can use it, and it is non-null
                // there because the catch block always returns.
                AbstractAsyncHttpResponseHandler responseHandler = null;
                try {
                    addRequestParamsToData(data);
                    // The listeners for this request are attached to the handler that
                    // newInstance() returns, not to getResponseHandler() itself.
                    responseHandler = getResponseHandler().newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    // No request without its params or handler: this pull ends as a failed one.
                    getRefreshData().setLoading(false);
                    mLoadingHelper.setLoadFailed();
                    postRefreshComplete(mRefreshListView);
                    return;
                }
                // The JSON body is serialized only after addRequestParamsToData has finished
                // without throwing.
                getAsyncHttpClientBuilder().post(getRefreshData().getPath(),
                        getRequestParamsBuilder().getRequestParams(DeveloperApplication.getInstance(), getRefreshData().getPacketNo(),
                                data.toString()), responseHandler.setOnFinishListener(new AbstractAsyncHttpResponseHandler
                                .OnFinishListener() {
                    @Override
                    public void onFinish(boolean isResponseSuccess) {
                        // The loading flag is always cleared here, but only a failed response
                        // closes the header and shows the failure tip; onSuccess closes the header
                        // on its own path.
                        getRefreshData().setLoading(false);
                        if (!isResponseSuccess) {
                            mLoadingHelper.setLoadFailed();
                            postRefreshComplete(mRefreshListView);
                        }
                    }
                }).setOnSuccessListener(new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
                    @Override
                    public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
                        postRefreshComplete(mRefreshListView);
                        // onRefresh later passes this stored time to getPullToRefreshTitle; if the
                        // value is empty, the next pull shows the generic refreshing label
                        // instead.
                        getRefreshData().setLastUpdateTime(getLastUpdateTime(dataObject));
                        // This adapter's notifyDataSetChanged takes the parsed list, so
                        // parseListFromJSON decides what the list receives after each pull.
                        getAdapter().notifyDataSetChanged(parseListFromJSON(dataObject));
                        mLoadingHelper.setEmptyData();
                    }
                }));
            }
        }, 500);
    }

    private void addListener() {
        mRefreshListView.setOnItemClickListener(this);
        // 重新刷新
        mRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                if (!NetworkUtil.isNetworkConnect(DeveloperApplication.getInstance())) {
                    // With no network, no request is sent and the loading flag stays unchanged;
                    // the failure tip is shown and the header is closed.
                    mLoadingHelper.setLoadFailed();
                    postRefreshComplete(mRefreshListView);
                    return;
                }
                if (getRefreshData().isLoading()) {
                    // A request is already pending, so this pull only closes its header.
                    postRefreshComplete(mRefreshListView);
                } else {
                    // A stored update time becomes the header label through the subclass's
                    // getPullToRefreshTitle; without one, the generic refreshing label is used.
                    if (StringUtil.isStringNotEmpty(getRefreshData().getLastUpdateTime())) {
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getPullToRefreshTitle(getRefreshData().getLastUpdateTime()));
                    } else {
                        refreshView.getLoadingLayoutProxy().setRefreshingLabel(
                                DeveloperApplication.getInstance().getString(R.string.pull_to_refresh_refreshing_label));
                    }
                    requestFromServer();
                }
            }
        });
        // 重新加载
        mLoadingHelper.setOnClickReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reload goes through the same pull path and its checks.
                mRefreshListView.setRefreshing();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_pull_to_refresh, container, false);
        // The cast requires R.id.list in fragment_pull_to_refresh to be a PullToRefreshListView.
        mRefreshListView = (PullToRefreshListView) ButterKnife.findById(layout, R.id.list);
        mLoadingHelper = new ListViewLoadingHelper((LoadingTipLayout) layout.findViewById(R.id.layout_loading_tip),
                mRefreshListView.getRefreshableView(), true);
        return layout;
    }

    @Override
    public void searchBarBeginEditing() {
        // Pulling is turned off while the search bar is being edited.
        mRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void searchBarCancelButtonClicked() {
        // Cancelling search restores pulling from the top of the list only.
        mRefreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

}
