/*
 * Shows a title and content list fetched from an endpoint whose path, package number, single
 * request parameter and screen title all come from the launching Intent. onCreate reads the extras
 * first, because the title bar and the request both depend on them, then wires the list view and
 * its loading tip and sends the first request. On success the response callback fills two parallel
 * lists, and the finish callback later binds them to the list view. The reload button repeats the
 * same request with the stored extras. The pending request handle is kept so onDestroy can cancel
 * it.
 */
package com.evvodex.trigbsu.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.NormalAdapter;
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
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 学生
 */
public class NormalByNetActivity extends DefaultFragmentActivity {
    /**
     * Parallel lists in which index i of each holds the title and content of the same row; both
     * are rebuilt on every non-empty response and handed together to NormalAdapter.
     */
    private ArrayList<String> mTitleList;
    private ArrayList<String> mContentList;
    private String mTitle;
    private ListViewLoadingHelper mLoadingHelper;

    private ListView mLvStuInfo;
    private RequestHandle mRequestHandle;
    
    /**
     * These four request inputs are read once in initDatas and reused unchanged by every reload,
     * so a retried request matches the first one.
     */
    private String dataName;
    private String dataValue;
    private String detailPackageNo;
    private String detailPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);
        // Must run before the title bar is set and before initViews, because both read fields it
        // fills; a missing extra leaves its field null.
        initDatas();
        ActivityTitleBar.setTitleBar(mContext, true, mTitle);
        initViews();
    }

    /**
     * 加载数据
     */
    private void initDatas() {
        Intent intent = getIntent();
        dataName = intent.getStringExtra("name");
        dataValue = intent.getStringExtra("value");
        detailPackageNo = intent.getStringExtra("packageNo");
        detailPath = intent.getStringExtra("path");
        // The screen title comes from the request_flag extra, not from a resource.
        mTitle = intent.getStringExtra("request_flag");
        
    }

    /**
     * 初始化控件
     */
    public void initViews() {
        // 获取控件实例
        mLvStuInfo = (ListView) findViewById(R.id.lv_normal);

        // 提示、加载错误、重新加载
        mLoadingHelper = new ListViewLoadingHelper((LoadingTipLayout) findViewById(R.id.layout_loading_tip), mLvStuInfo,
                false);
        // The loading state is shown before any request is made; getDetail may replace it at once
        // with the failed state when there is no network.
        mLoadingHelper.setLoading();
        mLoadingHelper.setOnClickReloadListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mLoadingHelper.setLoading();
                // The retry shows the loading state again, then runs after a 200 ms delay with the
                // stored name, value, package number and path.
                ActivityUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDetail(dataName, dataValue, detailPackageNo, detailPath);
                    }
                }, 200L);
            }
        });

        // First fetch; onDestroy cancels it if it is still active.
        getDetail(dataName, dataValue, detailPackageNo, detailPath);
    }
    /**
     * 获取详情列表
     * 
     * @param dataName
     *            请求参数名
     * @param dataValue
     *            请求参数值
     * @param detailPackageNo
     *            报文号
     * @param detailPath
     *            访问路径
     */
    private void getDetail(String dataName, String dataValue, String detailPackageNo, String detailPath) {
        // 网络是否已连接
        if (!NetworkUtil.isNetworkConnect(mContext)) {
            // When offline, no request is sent and mRequestHandle keeps its previous value; the
            // tip shows failure, a toast gives the reason, and the reload button can try again.
            mLoadingHelper.setLoadFailed();
            ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
        } else {
            RequestParams params = new RequestParams();
            JSONObject dataObject = new JSONObject();
            try {
                // The body is a one-key JSON object, so name "id" with value "7" gives {"id":"7"}.
                // JSONObject.put throws when the name is null; the exception is only printed and
                // the empty object {} is sent.
                dataObject.put(dataName, dataValue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The packet is built from the package number and the JSON text and sent as the single
            // form field requestData.
            params.put("requestData", PacketUtil.getRequestPacket(mContext, detailPackageNo, dataObject.toString()));
            mRequestHandle = AsyncHttpClientBuilder.getInstance().post(mContext, detailPath, params,
                    new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {

                        @Override
                        public void onStart() {
                            mLoadingHelper.setLoading();
                        }
                    }, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

                        @Override
                        public void onSuccess(String code, String message, JSONObject dataObject,
                                JSONObject responseObject) {
                            // 加载成功
                            // 解析jsonobject
                            if (StringUtil.isJSONObjectEmpty(dataObject)) {
                                mLoadingHelper.setEmptyData();
                            } else {
                            	// Fresh lists for each response, so rows from an earlier load are
                            	// not appended to.
                            	mTitleList = new ArrayList<String>();
                                mContentList = new ArrayList<String>();
                                // optJSONArray returns null when "rows" is missing or is not an
                                // array; the not-empty check then skips the loop and both lists
                                // stay empty.
                                JSONArray jsonArray = dataObject.optJSONArray("rows");
                                // 封装标题与内容数据
                                if (StringUtil.isJSONArrayNotEmpty(jsonArray)) {
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonObject = jsonArray.optJSONObject(i);
                                        // optString gives "" for a missing key, so both lists grow
                                        // on every pass and keep the same length.
                                        mTitleList.add(jsonObject.optString("title"));
                                        mContentList.add(jsonObject.optString("content"));
                                    }
                                }
                                // The empty view is removed after parsing, whether or not any row
                                // was added.
                                mLoadingHelper.removeEmptyView();
                            }
                        }
                    }, new AbstractAsyncHttpResponseHandler.OnFinishListener() {

                        @Override
                        public void onFinish(boolean isResponseSuccess) {
                            // The adapter is set here rather than in onSuccess, and only when both
                            // lists hold items, so an empty rows array binds no new adapter.
                            if (StringUtil.isCollectionsNotEmpty(mTitleList) && StringUtil.isCollectionsNotEmpty(mContentList)) {
                                NormalAdapter mStuInfoAdapter = new NormalAdapter(mContext, mTitleList, mContentList);
                                mLvStuInfo.setAdapter(mStuInfoAdapter);
                            }
                            // A failed response switches the tip to its failed state, which
                            // exposes the reload listener set in initViews.
                            if (!isResponseSuccess) {
                                mLoadingHelper.setLoadFailed();
                            }
                        }
                    }));
        }
    }

    @Override
    protected void onDestroy() {
        // Only an active handle is cancelled; passing false tells the library not to interrupt a
        // request thread that is already running.
        super.onDestroy();
        // 接触线程引用关系，防止内存泄漏
        if (AbstractAsyncHttpClientBuilder.isRequestHandleActive(mRequestHandle))
            mRequestHandle.cancel(false);
    }
}
