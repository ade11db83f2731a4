/*
 * Fetches the student's training-plan completion tree and its summary in one request, then shows
 * one level of that tree at a time in the list. The success callback fills mDatas with flat tree
 * nodes (index, parent index, value, status) and fills mTitleList and mContentList with summary
 * pairs. The finish callback then shows the nodes whose parent index is "-1". Tapping a node whose
 * status is "0" replaces the list with that node's children, and the right title-bar text opens
 * NormalActivity with the summary lists. The loading helper must exist before initDatas runs, and
 * a request that is still active is cancelled in onDestroy.
 */
package com.evvodex.trigbsu.student;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.NormalActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.StuTrainPlanComAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.TrainPlanCompleteData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.custom.LoadingTipLayout;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.ActivityUtil;
import com.evvodex.trigmudp.util.ListViewLoadingHelper;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 学生模块---个人中心---
 */
public class StuTrainPlanComActivity extends DefaultFragmentActivity {
    private Context mContext;
    /**
     * Flat list of every tree node from the last response whose trainPlanTree array was non-empty;
     * a later empty tree leaves it unchanged.
     */
    private ArrayList<TrainPlanCompleteData> mDatas;
    /**
     * Children of the level currently shown, rebuilt on each initTree call and handed to the
     * adapter.
     */
    private ArrayList<TrainPlanCompleteData> mTreeDatas;
    private StuTrainPlanComAdapter mAdapter;
    /**
     * Parent index that marks root nodes; it is never reassigned, so every finished request
     * redraws the top level.
     */
    private String mParentTreeIndex = "-1";
    /**
     * Filled in step with mContentList: position i of each list is one summary entry.
     */
    private ArrayList<String> mTitleList;// 标题数据源
    private ArrayList<String> mContentList;// 内容数据源
    private ListView mLvTrainPlan;
    private ListViewLoadingHelper mLoadingHelper;
    private RequestHandle mRequestHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);
        ActivityTitleBar.setTitleBar(this, true, R.string.center_project_complete);
        mContext = this;
        initViews();
        mLoadingHelper = new ListViewLoadingHelper((LoadingTipLayout) findViewById(R.id.layout_loading_tip),
                mLvTrainPlan, false);
        mLoadingHelper.setLoading();
        mLoadingHelper.setOnClickReloadListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                mLoadingHelper.setLoading();
                // Re-requests after a 200 ms delay, once the loading state has already been shown.
                ActivityUtil.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        initDatas();
                    }
                }, 200);
            }
        });
        // the loading helper must exist before the first request can report a failure
        initDatas();
    }

    private void initViews() {
        mLvTrainPlan = (ListView) findViewById(R.id.lv_normal);
        // Starts with no data; rows arrive later through the adapter's notifyDataSetChanged(list)
        // overload called by initTree.
        mAdapter = new StuTrainPlanComAdapter(mContext, null);
        mLvTrainPlan.setAdapter(mAdapter);
        TextView mTvtrainPlanSun = (TextView) findViewById(R.id.tv_right);
        mTvtrainPlanSun.setText(getResources().getString(R.string.project_summary));
        mTvtrainPlanSun.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Passes the summary lists built by the last successful response, with the summary
                // label as request_flag, so NormalActivity can show them as title/content rows.
                startActivity(new Intent(mContext, NormalActivity.class).putExtra("request_title", mTitleList)
                        .putExtra("request_data", mContentList).putExtra("request_flag", getResources().getString(R.string.project_summary)));
            }
        });
        InitListener();
    }

    private void InitListener() {
        mLvTrainPlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TrainPlanCompleteData treeData = (TrainPlanCompleteData) parent.getAdapter().getItem(position);
                // Only nodes with status "0" expand; tapping any other node does nothing. For
                // example, tapping a node with Tree_index "3" shows the nodes whose
                // Tree_parentIndex is "3".
                if ("0".equals(treeData.getTreeStatus()))
                    initTree(treeData.getTreeIndex());
            }

        });
    }

    /**
     * Without a network connection this marks the load as failed and shows a toast, with no
     * request sent. Otherwise it posts an empty JSON object ("{}") as the packet body and parses
     * the reply in the listeners below.
     */
    private void initDatas() {
        if (!NetworkUtil.isNetworkConnect(mContext)) {
            mLoadingHelper.setLoadFailed();
            ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
        } else {
            RequestParams params = new RequestParams();
            JSONObject dataObject = new JSONObject();
            params.put("requestData", PacketUtil.getRequestPacket(mContext, InterfaceDefinition.IFindTrainPlanCompleteStatus.PACKET_NO_DATA, dataObject.toString()));
            mRequestHandle = AsyncHttpClientBuilder.getInstance().post(mContext,
                    InterfaceDefinition.IFindTrainPlanCompleteStatus.PATH, params,
                    new DefaultAsyncHttpResponseHandler(
                            new AbstractAsyncHttpResponseHandler.OnStartListener() {

                                @Override
                                public void onStart() {
                                    // Puts the list back into its loading state, which also covers
                                    // reloads started from the failure view.
                                    mLoadingHelper.setLoading();
                                }
                            }, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

                                @Override
                                public void onSuccess(String code, String message, JSONObject dataObject,
                                        JSONObject responseObject) {
                                    // A missing or empty data object counts as "no data" and
                                    // leaves mDatas and the summary lists as they were.
                                    if (StringUtil.isJSONObjectEmpty(dataObject)) {
                                        mLoadingHelper.setEmptyData();
                                    } else {
                                        // The summary lists are reset before rows is checked, so a
                                        // reply with no usable rows still clears the previous
                                        // summary.
                                        mTitleList = new ArrayList<String>();
                                        mContentList = new ArrayList<String>();
                                        if (StringUtil.isJSONArrayEmpty(dataObject.optJSONArray("rows"))) {
                                            mLoadingHelper.setEmptyData();
                                        } else if (StringUtil.isJSONObjectEmpty(dataObject.optJSONArray("rows")
                                                .optJSONObject(0))) {
                                            mLoadingHelper.setEmptyData();
                                        } else {
                                                // Only the first row is read; any further rows are
                                                // ignored.
                                                JSONArray treeArray = dataObject.optJSONArray("rows").optJSONObject(0)
                                                        .optJSONArray("trainPlanTree");
                                                // mDatas is replaced only when the tree array has
                                                // entries, so an empty tree keeps the nodes from an
                                                // earlier load.
                                                if (StringUtil.isJSONArrayNotEmpty(treeArray)) {
                                                    mDatas = new ArrayList<TrainPlanCompleteData>();
                                                    for (int i = 0; i < treeArray.length(); i++) {
                                                        TrainPlanCompleteData data = new TrainPlanCompleteData();
                                                        JSONObject treeObject = treeArray.optJSONObject(i);
                                                        // optString yields an empty string for a missing
                                                        // key, so a node without Tree_parentIndex never
                                                        // matches "-1" and stays hidden.
                                                        data.setTreeIndex(treeObject.optString("Tree_index"));
                                                        data.setTreeParentIndex(treeObject.optString("Tree_parentIndex"));
                                                        data.setTreeValue(treeObject.optString("Tree_value"));
                                                        data.setTreeStatus(treeObject.optString("Tree_status"));
                                                        mDatas.add(data);
                                                    }
                                                }
                                                JSONArray sumArray = dataObject.optJSONArray("rows").optJSONObject(0)
                                                        .optJSONArray("trainPlanSum");
                                                // Each summary entry adds one title and one content
                                                // at the same index, keeping the two lists the same
                                                // length.
                                                if (StringUtil.isJSONArrayNotEmpty(sumArray)) {
                                                    for (int i = 0; i < sumArray.length(); i++) {
                                                        JSONObject sumObject = sumArray.optJSONObject(i);
                                                        mTitleList.add(sumObject.optString("title"));
                                                        mContentList.add(sumObject.optString("content"));
                                                    }
                                                }
                                                // The empty view is removed even when both arrays
                                                // were empty. In that case the list shows whatever
                                                // initTree renders in onFinish.
                                                mLoadingHelper.removeEmptyView();
                                            }

                                    }
                                }
                            }, new AbstractAsyncHttpResponseHandler.OnFinishListener() {

                                @Override
                                public void onFinish(boolean isResponseSuccess) {
                                    // Runs before the failure check and on every outcome. A failed
                                    // reload can therefore redraw the top level from nodes kept by
                                    // an earlier successful load before the failure state is set.
                                    initTree(mParentTreeIndex);
                                    if (!isResponseSuccess) {
                                        mLoadingHelper.setLoadFailed();
                                    }
                                }
                            }));
        }
    }

    /**
     * Selects from mDatas the nodes whose parent index equals index and shows them. With nodes
     * A(parent "-1"), B(parent "-1") and C(parent "A"), index "-1" shows A and B, and index "A"
     * shows C.
     */
    private void initTree(String index) {
        // With no nodes loaded this does nothing: no toast and no list change.
        if (StringUtil.isCollectionsNotEmpty(mDatas)) {
            mTreeDatas = new ArrayList<TrainPlanCompleteData>();
            for (int i = 0; i < mDatas.size(); i++) {
                TrainPlanCompleteData treeData = mDatas.get(i);
                if (index.equals(treeData.getTreeParentIndex())) {
                    mTreeDatas.add(treeData);
                }
            }
            // When a level has no children, a toast is shown and the method returns early, so the
            // list keeps the previous level.
            if (StringUtil.isCollectionsEmpty(mTreeDatas)) {
                ToastUtil.showAlertMessage(mContext, R.string.null_datas_point);
                return;
            }
            mAdapter.notifyDataSetChanged(mTreeDatas);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only a request that is still active, without interrupting a running thread, so
        // callbacks do not touch views of a destroyed activity.
        if (AbstractAsyncHttpClientBuilder.isRequestHandleActive(mRequestHandle))
            mRequestHandle.cancel(false);
    }
}
