/*
 * Fetches and lists the students of one teaching class and opens a detail screen for a tapped
 * student. onCreate reads the course number and class index from the Intent, sets up the loading
 * helper with a delayed retry, and calls getStuInfo. On success Gson parses the rows array into
 * mStuDatas, which backs the list. A tap turns that student into title and content lists with
 * putDatas and passes them to NormalActivity. The request handle is kept so onDestroy can cancel
 * it.
 */
package com.evvodex.trigbsu.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.NormalActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.TeaCourseStuAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.TeaCourseStuData;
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

import java.lang.reflect.Type;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeaCourseDetailStuActivity extends DefaultFragmentActivity {
	private ListView mLvStu;
	/**
	 * courseNo and courseIndex are kept in fields so a retry sends the same request again.
	 */
	private String courseNo;
	private String courseIndex;
	private ListViewLoadingHelper mLoadingHelper;
	private RequestHandle mRequestHandle;
	/**
	 * Set only after a successful load; the item click handler reads it by list position.
	 */
	private ArrayList<TeaCourseStuData> mStuDatas;
	private ArrayList<String> mTitleList;
	private ArrayList<String> mContentList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_normal);
		ActivityTitleBar.setTitleBar(mContext, true,
				R.string.tea_term_schedule_stu_list);

		mLvStu = (ListView) findViewById(R.id.lv_normal);
		// 获取前一个界面的数据
		Intent intent = getIntent();
		courseNo = intent.getStringExtra("Course_no");
		courseIndex = intent.getStringExtra("Course_index");

		mLoadingHelper = new ListViewLoadingHelper(
				(LoadingTipLayout) findViewById(R.id.layout_loading_tip),
				mLvStu, false);
		mLoadingHelper.setLoading();
		mLoadingHelper.setOnClickReloadListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				mLoadingHelper.setLoading();
				// Retry shows loading at once and sends the request again after 200 ms.
				ActivityUtil.postDelayed(new Runnable() {

					@Override
					public void run() {
						getStuInfo(courseNo, courseIndex);
					}
				}, 200L);
			}
		});
		getStuInfo(courseNo, courseIndex);

		mLvStu.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The lists are rebuilt on every tap, so each launch carries only the tapped
				// student's values.
				putDatas(mStuDatas.get(position));
				// NormalActivity gets the titles under request_title, the values under
				// request_data and the screen title text under request_flag.
				startActivity(new Intent(mContext, NormalActivity.class)
						.putExtra("request_title", mTitleList)
						.putExtra("request_data",
								mContentList).putExtra(
								"request_flag",
								getResources().getString(
										R.string.tea_term_schedule_stu_detail)));
			}
		});
	}

	/**
	 * Builds nine titles and nine values in matching order, so title i labels value i; a new field
	 * must be added to both runs at the same position.
	 */
	private void putDatas(TeaCourseStuData teaCourseStuData) {
		mTitleList = new ArrayList<String>();
		mContentList = new ArrayList<String>();

		mTitleList
				.add(getResources().getString(R.string.tea_stu_index));
		mTitleList
				.add(getResources().getString(R.string.tea_stu_no));
		mTitleList
				.add(getResources().getString(R.string.tea_stu_name));
		mTitleList
				.add(getResources().getString(R.string.tea_stu_sex));
		mTitleList
				.add(getResources().getString(R.string.tea_stu_Train_plan));
		mTitleList
				.add(getResources().getString(R.string.tea_stu_depart));
		mTitleList.add(getResources().getString(R.string.tea_stu_pro));
		mTitleList.add(getResources().getString(
				R.string.tea_stu_pro_direction));
		mTitleList.add(getResources().getString(
				R.string.tea_stu_study_type));

		mContentList.add(teaCourseStuData.getCourseIndex());
		mContentList.add(teaCourseStuData.getCourseStudentNo());
		mContentList.add(teaCourseStuData.getCourseStudentName());
		mContentList.add(teaCourseStuData.getCourseStudentSex());
		mContentList.add(teaCourseStuData.getCourseTrainingPlan());
		mContentList.add(teaCourseStuData.getCourseDepartment());
		mContentList.add(teaCourseStuData.getCourseProfessional());
		mContentList.add(teaCourseStuData.getCourseProfessionalDirection());
		mContentList.add(teaCourseStuData.getCourseStudyingMethod());
	}
	
	/**
	 * 请求数据
	 * @param courseNo 课程号
	 * @param courseIndex 教学班号
	 */
	private void getStuInfo(String courseNo, String courseIndex) {
		// Without a network no request is sent and the failed state is shown, and its reload
		// action retries.
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			mLoadingHelper.setLoadFailed();
			ToastUtil.showAlertMessage(mContext,
					R.string.network_disconnect);
		} else {
			RequestParams params = new RequestParams();
			JSONObject dataObject = new JSONObject();

			try {
				// The server key is the course number followed by the class index as one string;
				// for example, courseNo A100 and courseIndex 01 give kcId A10001.
				dataObject.put("kcId", courseNo + courseIndex);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			// PacketUtil wraps the JSON body with this interface's packet number, and it is sent
			// as the requestData form field.
			params.put("requestData", PacketUtil.getRequestPacket(
					mContext, InterfaceDefinition.IFindTchCurriculumOneStuList.PACKET_NO_DATA,
					dataObject.toString()));
			mRequestHandle = AsyncHttpClientBuilder
					.getInstance()
					.post(mContext,
							InterfaceDefinition.IFindTchCurriculumOneStuList.PATH,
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
											// An empty data object, or a missing or empty rows
											// array, shows the empty state instead of a list.
											if (StringUtil
													.isJSONObjectEmpty(dataObject)) {
												mLoadingHelper.setEmptyData();
											} else {
												JSONArray jsonArray = dataObject
														.optJSONArray("rows");
												if (StringUtil
														.isJSONArrayNotEmpty(jsonArray)) {
													// The TypeToken gives Gson the full generic type, so
													// each row becomes a TeaCourseStuData rather than a
													// map.
													Gson gson = new Gson();
													Type listType = new TypeToken<ArrayList<TeaCourseStuData>>() {
													}.getType();
													mStuDatas = gson
															.fromJson(
																	jsonArray
																			.toString(),
																	listType);
													TeaCourseStuAdapter stuAdapter = new TeaCourseStuAdapter(
															mContext, mStuDatas);
													mLvStu.setAdapter(stuAdapter);
													mLoadingHelper
															.removeEmptyView();
												} else {
													mLoadingHelper
															.setEmptyData();
												}
											}
										}
									},
									new AbstractAsyncHttpResponseHandler.OnFinishListener() {
										@Override
										public void onFinish(
												boolean isResponseSuccess) {
											// Only failure is handled here; a success already set
											// the list or the empty state.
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
