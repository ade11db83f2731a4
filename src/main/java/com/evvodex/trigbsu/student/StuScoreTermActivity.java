/*
 * Lists score categories of one kind, by term, by course type or by training plan, and opens the
 * matching score list when one is tapped. The kind comes from the request_data extra: initData
 * compares it with three string resources to choose a packet number and path, stores them for
 * retries and sends the request. The response's rows become paired title and value lists shown by
 * NormalTitleAdapter. A tapped row's value is forwarded to the next screen under a key chosen by
 * the same kind, and onDestroy cancels a request still in flight.
 */
package com.evvodex.trigbsu.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.NormalTitleAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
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

public class StuScoreTermActivity extends DefaultFragmentActivity {

	/**
	 * Display text of the chosen kind, read from the intent; it also becomes the title bar text
	 * and decides where a tapped row leads.
	 */
	private String scoretype;
	/**
	 * Packet number and path chosen in initData, kept so the reload listener can resend the same
	 * request.
	 */
	private String packageNo;
	private String path;
	private ListView mLvStuInfo;
	/**
	 * Row labels taken from each row's title field.
	 */
	private ArrayList<String> mTitleList;
	/**
	 * Row values taken from each row's value field, at the same index as their labels; taps read
	 * from this list.
	 */
	private ArrayList<String> mContentList;
	private ListViewLoadingHelper mLoadingHelper;
	private RequestHandle mRequestHandle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_normal);
		mLvStuInfo = (ListView) findViewById(R.id.lv_normal);	
        mLoadingHelper = new ListViewLoadingHelper((LoadingTipLayout) findViewById(R.id.layout_loading_tip), mLvStuInfo, false);
        mLoadingHelper.setLoading();
        // initData has to run before the title bar is set, because it is what reads scoretype from
        // the intent; it also sends the first request.
        initData();
        ActivityTitleBar.setTitleBar(mContext, true, scoretype);
        InitListener();
        mLoadingHelper.setOnClickReloadListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A retry shows the loading tip and resends the stored request 200 ms later.
                mLoadingHelper.setLoading();
                ActivityUtil.postDelayed(new Runnable() {
					@Override
					public void run() {
						getDetail(packageNo, path);
					}
				}, 200);
            }
        });
	}
	
	private void addFootView() {
		View mLoadingMoreLayout = LayoutInflater.from(this).inflate(R.layout.loading_more, null);
		mLoadingMoreLayout.findViewById(R.id.pb_loading_more).setVisibility(View.GONE);
		((TextView) mLoadingMoreLayout.findViewById(R.id.tv_loading_more)).setText(R.string.has_no_more_data);
		// The footer is unselectable, so taps on it never reach the item listener.
		mLvStuInfo.addFooterView(mLoadingMoreLayout, null, false);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (AbstractAsyncHttpClientBuilder.isRequestHandleActive(mRequestHandle)) {
			mRequestHandle.cancel(false);
		}
	}

	private void InitListener() {
        mLvStuInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The position is used directly as an index into mContentList, which matches
				// because the list has no header and its adapter is built from these same lists.
				// Routing mirrors initData: the term kind sends the value as lnxndm, the
				// course-type kind as lnsxdm, and every other value goes to the training-plan
				// screen as fajhh.
				if(scoretype.equals(getResources().getString(R.string.score_type_term))){
					startActivity(new Intent(mContext, StuScoreTermListActivity.class).putExtra("lnxndm", mContentList.get(position)));
				}else if(scoretype.equals(getResources().getString(R.string.score_type_course_type))){
					startActivity(new Intent(mContext, StuScoreCourseTypeListActivity.class).putExtra("lnsxdm", mContentList.get(position)));
				}else{
					startActivity(new Intent(mContext, StuScoreTrainPlanListActivity.class).putExtra("fajhh", mContentList.get(position)));
				}
			}
		});
	}

	private void initData() {
		// request_data must be present, since equals is called on it directly; a string that
		// matches neither resource selects the training-plan interface.
		scoretype = getIntent().getStringExtra("request_data");
		if(scoretype.equals(getResources().getString(R.string.score_type_term))){
			packageNo = InterfaceDefinition.IFindTermPersonScoreTermList.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindTermPersonScoreTermList.PATH;
		}else if(scoretype.equals(getResources().getString(R.string.score_type_course_type))){
			packageNo = InterfaceDefinition.IFindCourseTypePersonScoreCourseTypeList.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindCourseTypePersonScoreCourseTypeList.PATH;
		}else{
			packageNo = InterfaceDefinition.IFindTrainPlanPersonScoreTrainPlanList.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindTrainPlanPersonScoreTrainPlanList.PATH;
		}
		// The fields are passed as arguments, and getDetail's parameters of the same names shadow
		// them inside it.
		getDetail(packageNo, path);
	}
	
	private void getDetail(String packageNo, String path) {
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			mLoadingHelper.setLoadFailed();
			ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
		} else {
			RequestParams params = new RequestParams();
			JSONObject dataObject = new JSONObject();
			// The body is an empty JSON object, "{}", wrapped with the packet number and sent as
			// the requestData form field.
			params.put("requestData", PacketUtil.getRequestPacket(mContext, packageNo, dataObject.toString()));
			mRequestHandle = AsyncHttpClientBuilder.getInstance().post(mContext, path,params, 
					new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {
				
				@Override
				public void onStart() {
					mLoadingHelper.setLoading();
				}
			}, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
				
				@Override
				public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
					// An empty data object shows the empty tip and leaves the previous lists and
					// adapter as they were.
					if (StringUtil.isJSONObjectEmpty(dataObject)) {
                        mLoadingHelper.setEmptyData();
                    } else {
                    	// Both lists are replaced rather than cleared, so a reload never appends
                    	// to an earlier result.
                    	mTitleList = new ArrayList<String>();
                	    mContentList = new ArrayList<String>();
                	    JSONArray jsonArray = dataObject.optJSONArray("rows");
                	    if(StringUtil.isJSONArrayNotEmpty(jsonArray)){
                	    	// For rows [{"title":"A","value":"x"},{"title":"B","value":"y"}] this
                	    	// gives titles [A, B] and values [x, y], and tapping the second row
                	    	// forwards y; optString turns a missing field into an empty string.
                	    	for(int i=0; i<jsonArray.length(); i++){
                	    		JSONObject jsonObject = jsonArray.optJSONObject(i);
                	    		mTitleList.add(jsonObject.optString("title"));
                	    		mContentList.add(jsonObject.optString("value"));
                	    	}
                	    	mLoadingHelper.removeEmptyView();
                	    }else{
                	    	// An empty rows array still reaches the adapter below, with both lists
                	    	// empty.
                	    	mLoadingHelper.setEmptyData();
                	    }
                	    final NormalTitleAdapter mStuInfoAdapter = new NormalTitleAdapter(mContext, mTitleList, mContentList);
                	    mLvStuInfo.setAdapter(mStuInfoAdapter);
                    }
				}
			},new AbstractAsyncHttpResponseHandler.OnFinishListener() {

                @Override
                public void onFinish(boolean isResponseSuccess) {
                    // A failed response shows the failed tip, from which the reload listener
                    // resends the stored request.
                    if (!isResponseSuccess) {
                        mLoadingHelper.setLoadFailed();
                    }
                }
            }));
		}
	}
}
