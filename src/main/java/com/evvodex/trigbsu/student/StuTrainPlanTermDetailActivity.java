/*
 * Loads the course details of one training-plan term entry and lists them as title and content
 * rows. onCreate picks the request packet number and path from the stored user role and sets up
 * the loading helper with a retry action. initData then reads the TrainPlanSearchData passed in
 * the Intent and calls getDetail. getDetail posts the request, and its callbacks move the loading
 * helper between the loading, empty, failed and shown states and fill the list through
 * NormalAdapter. The request handle is kept so onDestroy can cancel it.
 */
package com.evvodex.trigbsu.student;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.NormalAdapter;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.TrainPlanSearchData;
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
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StuTrainPlanTermDetailActivity extends DefaultFragmentActivity {

	private ListView mLvStuInfo;

	private ListViewLoadingHelper mLoadingHelper;
	private ArrayList<String> mTitleList;
	private ArrayList<String> mContentList;
	private RequestHandle mRequestHandle;
	/**
	 * Kept from the Intent so the retry button can send the same request again.
	 */
	private TrainPlanSearchData data;
	private String packageNo;
	private String path;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_normal);
		ActivityTitleBar.setTitleBar(mContext, true, R.string.project_info);

		// The role defaults to student when no value is stored, so only a stored role other than
		// student selects the teacher interface.
		if ("student".equals(PreferencesUtil
				.getString(
						Constants.Preferences.User.getPreferencesName(),
						mContext, "cur_user_role",
						"student"))) {
			packageNo = InterfaceDefinition.IFindTermTrainPlanCourseInfo.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindTermTrainPlanCourseInfo.PATH;
		} else {
			packageNo = InterfaceDefinition.IFindTeaTermTrainPlanCourseInfo.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindTeaTermTrainPlanCourseInfo.PATH;
		}

		//初始化界面控件
		mLvStuInfo = (ListView) findViewById(R.id.lv_normal);

		mLoadingHelper = new ListViewLoadingHelper(
				(LoadingTipLayout) findViewById(R.id.layout_loading_tip),
				mLvStuInfo, false);
		mLoadingHelper.setLoading();
		// Retry shows the loading state at once and sends the request after a 200 ms delay,
		// reusing the saved request data.
		mLoadingHelper.setOnClickReloadListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mLoadingHelper.setLoading();
				ActivityUtil.postDelayed(new Runnable() {

					@Override
					public void run() {
						getDetail(data);
					}
				}, 200L);
			}
		});
		initData();
	}

	private void initData() {
		data = (TrainPlanSearchData) getIntent().getSerializableExtra(
				"request_data");
		getDetail(data);
	}

	private void getDetail(TrainPlanSearchData data) {
		// With no network no request is sent; the list shows the failed state, and its reload
		// action is the retry path above.
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			mLoadingHelper.setLoadFailed();
			ToastUtil.showAlertMessage(mContext,
					R.string.network_disconnect);
		} else {
			RequestParams params = new RequestParams();
			JSONObject dataObject = new JSONObject();

			try {
				// The request body carries the term (jhxn), plan number (fajhh) and course number
				// (kch) of the passed entry. PacketUtil wraps it with the role's packet number,
				// and it is sent as the requestData form field.
				dataObject.put("jhxn", data.getTreeCourseYearTerm());
				dataObject.put("fajhh", data.getTreeFajhh());
				dataObject.put("kch", data.getTreeCourseNo());
			} catch (JSONException e) {
				e.printStackTrace();
			}

			params.put("requestData", PacketUtil.getRequestPacket(
					mContext, packageNo, dataObject.toString()));
			mRequestHandle = AsyncHttpClientBuilder
					.getInstance().post(
							mContext,
							path,
							params,
							new DefaultAsyncHttpResponseHandler(
									new AbstractAsyncHttpResponseHandler.OnStartListener() {
										@Override
										public void onStart() {
											mLoadingHelper.setLoading();
										}
									}, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

										@Override
										public void onSuccess(String code,
												String message,
												JSONObject dataObject,
												JSONObject responseObject) {
											// An empty data object and a data object without a
											// non-empty rows array both end in the empty state.
											if (StringUtil
													.isJSONObjectEmpty(dataObject)) {
												mLoadingHelper.setEmptyData();
											} else {
												// Both lists are rebuilt on every success and filled
												// in step, so index i of each belongs to the same
												// row; optString gives an empty string for a missing
												// title or content.
												mTitleList = new ArrayList<String>();
												mContentList = new ArrayList<String>();
												JSONArray jsonArray = dataObject
														.optJSONArray("rows");
												if (StringUtil
														.isJSONArrayNotEmpty(jsonArray)) {
													for (int i = 0; i < jsonArray
															.length(); i++) {
														JSONObject jsonObject = jsonArray
																.optJSONObject(i);
														mTitleList
																.add(jsonObject
																		.optString("title"));
														mContentList
																.add(jsonObject
																		.optString("content"));
													}

													NormalAdapter mStuInfoAdapter = new NormalAdapter(
															mContext,
															mTitleList,
															mContentList);
													mLvStuInfo
															.setAdapter(mStuInfoAdapter);
													mLoadingHelper
															.removeEmptyView();
												} else {
													mLoadingHelper
															.setEmptyData();
												}
											}
										}
									}, new AbstractAsyncHttpResponseHandler.OnFinishListener() {
										@Override
										public void onFinish(
												boolean isResponseSuccess) {
											// Only a failed response changes the state here; a
											// success was already handled in onSuccess.
											if (!isResponseSuccess) {
												mLoadingHelper.setLoadFailed();
											}
										}
									}));
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the request if it is still active when the screen closes; false means a running
		// thread is not interrupted.
		if (AbstractAsyncHttpClientBuilder
				.isRequestHandleActive(mRequestHandle)) {
			mRequestHandle.cancel(false);
		}
	}

}
