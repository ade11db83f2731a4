/*
 * Drives a pull-to-refresh expandable list whose data comes from a delayed HTTP POST. onCreateView
 * inflates the layout and builds both the list and the loading helper, and onActivityCreated then
 * binds the adapter and listeners, so those fields must exist before it runs. A refresh can start
 * from a pull, the first visible hint or the reload tip, and each one goes through the
 * OnRefreshListener. That listener checks the network and the shared loading flag in
 * getRefreshData() before it calls requestFromServer. The response data goes to onResult for the
 * subclass to apply, and the loading helper shows a failure tip or its empty state.
 */
package com.evvodex.trigmudp.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.R;
import com.evvodex.trigmudp.custom.LoadingTipLayout;
import com.evvodex.trigmudp.entity.RefreshData;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.AbstractRequestParamsBuilder;
import com.evvodex.trigmudp.util.ActivityUtil;
import com.evvodex.trigmudp.util.ListViewLoadingHelper;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.StringUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractRefreshExpandableFragment<T> extends AbstractFragment<T> implements AdapterView.OnItemClickListener {
    /**
     * 用于加载页的显示、重新加载
     */
    private ListViewLoadingHelper mLoadingHelper;
    /**
     * 声明PullToRefreshExpandableListView对象
     */
    protected PullToRefreshExpandableListView mRefreshExpandableListView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initDatas();
        addListener();
    }

    /**
     * 初始化数据
     */
    private void initDatas() {
        // 实现listview的适配器
        mRefreshExpandableListView.getRefreshableView().setAdapter(getAdapter());
    }

    @Override
    protected void userFirstVisibleHint() {
        super.userFirstVisibleHint();
        // The first time the page becomes visible, this puts the list into its refreshing state,
        // so the first load goes through the same onRefresh checks as a user pull.
        mRefreshExpandableListView.setRefreshing();
    }

    /**
     * 调用后台接口返回列表
     */
    private void requestFromServer() {
        // The flag is set before the 500 ms delay, so a pull made while this request waits or runs
        // hits the isLoading branch in onRefresh and only closes its header.
        getRefreshData().setLoading(true);
        ActivityUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject data = new JSONObject();
                try {
                    // If a subclass throws here, the exception is only printed and the request is
                    // still sent with whatever keys were put into data before the throw.
                    addRequestParamsToData(data);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The packet number and the serialized JSON body go through the subclass's params
                // builder, and the listeners are attached to the handler returned by
                // getResponseHandler() each time a request is sent.
                getAsyncHttpClient().post(getRefreshData().getPath(),
                        getParamsBuilder().getRequestParams(DeveloperApplication.getInstance(), getRefreshData().getPacketNo(), data.toString()),
                        getResponseHandler().setOnFinishListener(new AbstractAsyncHttpResponseHandler.OnFinishListener() {
                            @Override
                            public void onFinish(boolean isResponseSuccess) {
                                // Runs for success and failure alike: it clears the loading flag
                                // so the next pull can send again and closes the pull header, and
                                // only a failed response switches to the load-failed tip.
                                getRefreshData().setLoading(false);
                                postRefreshComplete(mRefreshExpandableListView);
                                if (!isResponseSuccess) {
                                    mLoadingHelper.setLoadFailed();
                                }
                            }
                        }).setOnSuccessListener(new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
                            @Override
                            public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
                                onResult(dataObject);
                                // After onResult has handed the data to the subclass, the helper
                                // is set to its empty-data state.
                                mLoadingHelper.setEmptyData();
                            }
                        })
                );
            }
        }, 500);
    }

    private void addListener() {
        // 实现listview的点击
        mRefreshExpandableListView.setOnItemClickListener(this);
        // 重新刷新
        mRefreshExpandableListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {

            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                if (!NetworkUtil.isNetworkConnect(DeveloperApplication.getInstance())) {
                    // With no network, no request is made and the loading flag is left as it is;
                    // the failure tip is shown and the header is closed so it does not stay open.
                    mLoadingHelper.setLoadFailed();
                    postRefreshComplete(mRefreshExpandableListView);
                    return;
                }
                if (getRefreshData().isLoading()) {
                    // A request is already pending, so this pull only closes its header and the
                    // running request supplies the data.
                    postRefreshComplete(mRefreshExpandableListView);
                } else {
                    // Shows the stored update time through getPullToRefreshTitle when there is
                    // one; otherwise shows the generic refreshing label.
                    if (StringUtil.isStringNotEmpty(getRefreshData().getLastUpdateTime())) {
                        refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(getPullToRefreshTitle(getRefreshData().getLastUpdateTime()));
                    } else {
                        refreshView.getLoadingLayoutProxy().setRefreshingLabel(
                                DeveloperApplication.getInstance().getString(R.string.pull_to_refresh_refreshing_label));
                    }
                    // The empty tip is cleared before sending so it does not stay over the list
                    // while the request runs.
                    mLoadingHelper.removeEmptyView();
                    requestFromServer();
                }
            }
        });
        // 消费分组点击，使分组无法收起
        mRefreshExpandableListView.getRefreshableView().setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Because the tap is consumed, ExpandableListView never toggles a group on its
                // own, and expansion changes only from code.
                return true;
            }
        });
        // 重新加载
        mLoadingHelper.setOnClickReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reload tip re-enters the same path as a pull, including the network and
                // loading checks.
                mRefreshExpandableListView.setRefreshing();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_pull_to_refresh_expandable, container, false);
        // The cast requires R.id.list in this layout to be a PullToRefreshExpandableListView.
        mRefreshExpandableListView = (PullToRefreshExpandableListView) ButterKnife.findById(layout, R.id.list);
        mLoadingHelper = new ListViewLoadingHelper((LoadingTipLayout) layout.findViewById(R.id.layout_loading_tip),
                mRefreshExpandableListView.getRefreshableView(), true);
        return layout;
    }

    @Override
    public void searchBarBeginEditing() {
        // Pulling is turned off while the search bar is being edited.
        mRefreshExpandableListView.setMode(PullToRefreshBase.Mode.DISABLED);
    }

    @Override
    public void searchBarCancelButtonClicked() {
        // Cancelling search restores pulling from the top of the list only.
        mRefreshExpandableListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    }

    /**
     * 根据刷新时间，获取下拉列表更新标签内容
     *
     * @param lastUpdateTime 刷新时间
     * @return 下拉列表更新标签内容
     */
    public abstract String getPullToRefreshTitle(String lastUpdateTime);

    /**
     * 处理返回的数据
     *
     * @param dataObject 已解析的基本数据部分
     */
    public abstract void onResult(JSONObject dataObject);

    /**
     * 获取刷新的数据模型
     *
     * @return 刷新的数据模型
     */
    public abstract RefreshData getRefreshData();

    /**
     * 新增请求参数
     *
     * @param data 键值对
     *
     */
    public abstract void addRequestParamsToData(JSONObject data) throws JSONException;

    /**
     * 获取请求参数的生成方式
     *
     * @return 请求参数的生成方式
     */
    public abstract AbstractRequestParamsBuilder getParamsBuilder();

    /**
     * 获取client
     *
     * @return client
     */
    public abstract AbstractAsyncHttpClientBuilder getAsyncHttpClient();

    /**
     * 获取ResponseHandler
     *
     * @return ResponseHandler
     */
    public abstract AbstractAsyncHttpResponseHandler getResponseHandler();

    /**
     * 获取adapter
     *
     * @return adapter
     */
    public abstract ExpandableListAdapter getAdapter();
}
