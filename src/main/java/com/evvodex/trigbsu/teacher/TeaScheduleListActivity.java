/*
 * Shows the teacher's timetable as five pager tabs, each a ScheduleDataFragment backed by one
 * StuScheduleData, and fetches the data with one asynchronous POST. onCreate posts the request
 * first, then wires the views and builds the tab data, fragments and adapter. The success callback
 * arrives later, fills those same lists in place and pushes them to the fragments. The response
 * also yields two course lists for the title-bar button that opens TeaCourseActivity, plus a
 * week-times record handed to every fragment; a still-running request is cancelled in onDestroy.
 */
package com.evvodex.trigbsu.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.StuScheduleData;
import com.evvodex.trigbsu.entity.StuScheduleDetailData;
import com.evvodex.trigbsu.entity.TeaCourseData;
import com.evvodex.trigbsu.entity.WeekTimesData;
import com.evvodex.trigbsu.fragments.ScheduleDataFragment;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.adapter.DefaultFragmentPagerAdapter;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.ActivityLoadingHelper;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;
import com.viewpagerindicator.TabPageIndicator;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeaScheduleListActivity extends DefaultFragmentActivity {

	private ViewPager mVpSchedule;
	private TabPageIndicator mIndicator;
	/**
	 * One entry per tab, in the same order as fragments, so index i of both lists belongs
	 * together.
	 */
	private List<StuScheduleData> mDatas;
	private List<ScheduleDataFragment> fragments;
	private DefaultFragmentPagerAdapter<Serializable> mPagerAdapter;

	/**
	 * Filled from teachCourse and expTeachCourse by the success callback and passed on by the
	 * right-hand title button; both are empty until then.
	 */
	private ArrayList<TeaCourseData> mSubDatas;
	private ArrayList<TeaCourseData> mExpTeachDatas;
	/**
	 * Null while initDatas builds the fragments, because the response has not arrived yet; the
	 * success callback sets it and copies it into each fragment.
	 */
	public WeekTimesData mWeekTimes;

	private RequestHandle mRequestHandle;
	private ActivityLoadingHelper mLoadingUtil;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stu_schedule_list);
		ActivityTitleBar.setTitleBar(mContext, true, R.string.center_my_schedule);
		mLoadingUtil = new ActivityLoadingHelper(mContext);

		// The request is only posted here. Its callbacks run after onCreate returns, by which time
		// initDatas has created the lists, fragments and adapter they update.
		accessNetWork();
		initViews();
		initDatas();
	}

	public void initViews() {
		mIndicator = (TabPageIndicator) findViewById(R.id.indicator);
		mVpSchedule = (ViewPager) findViewById(R.id.vp_schedule);

		TextView mTvRight = (TextView) findViewById(R.id.tv_right);
		mTvRight.setText(getResources().getString(R.string.tea_term_schedule_tea));
		mTvRight.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only the teachCourse list gates the launch; the experimental list is sent even
				// when empty. Before the response arrives both lists are empty, so the alert
				// shows.
				if (StringUtil.isCollectionsNotEmpty(mSubDatas)) {
					startActivity(new Intent(TeaScheduleListActivity.this, TeaCourseActivity.class).putExtra("teachCourse", mSubDatas)
							.putExtra("expTeachCourse", mExpTeachDatas));
				} else {
					ToastUtil.showAlertMessage(mContext, R.string.null_datas);
				}
			}
		});
	}

	public void initDatas() {
		mDatas = new ArrayList<StuScheduleData>();
		mSubDatas = new ArrayList<TeaCourseData>();
		mExpTeachDatas = new ArrayList<TeaCourseData>();

		// Each StuScheduleData pairs a day key, later read from every timetable row, with its tab
		// title.
		mDatas.add(new StuScheduleData("Curriculum_courseInfo1", R.string.my_schedule_1));
		mDatas.add(new StuScheduleData("Curriculum_courseInfo2", R.string.my_schedule_2));
		mDatas.add(new StuScheduleData("Curriculum_courseInfo3", R.string.my_schedule_3));
		mDatas.add(new StuScheduleData("Curriculum_courseInfo4", R.string.my_schedule_4));
		mDatas.add(new StuScheduleData("Curriculum_courseInfo5", R.string.my_schedule_5));

		fragments = new ArrayList<ScheduleDataFragment>();
		for (int i = 0; i < mDatas.size(); i++) {
			// mWeekTimes is still null here; the success callback assigns the fragment field
			// directly once week times arrive.
			fragments.add(new ScheduleDataFragment(mContext, mDatas.get(i), getIntent().getBooleanExtra("isCurrentTime", false), mWeekTimes));
		}

		mPagerAdapter = new DefaultFragmentPagerAdapter<Serializable>(mContext, fragments, getSupportFragmentManager());
		mVpSchedule.setAdapter(mPagerAdapter);
		mIndicator.setVisibility(View.VISIBLE);
		mIndicator.setViewPager(mVpSchedule);
	}

	/**
	 * 联网校验
	 */
	public void accessNetWork() {
		// With no connection the loading view shows failure and no request is made, but the tabs
		// are still built, empty.
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			mLoadingUtil.setLoadFailed();
			ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
			return;
		}

		RequestParams params = new RequestParams();
		JSONObject data = new JSONObject();
		// The request body is an empty JSON object wrapped by PacketUtil with this interface's
		// packet number.
		params.put("requestData", PacketUtil.getRequestPacket(mContext, InterfaceDefinition.IFindTchCurriculumOne.PACKET_NO_DATA, data.toString()));
		mRequestHandle = AsyncHttpClientBuilder.getInstance().post(mContext, InterfaceDefinition.IFindTchCurriculumOne.PATH, params,
				new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {
					@Override
					public void onStart() {
						mLoadingUtil.setLoading();
					}
				}, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
					@Override
					public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
						// The payload may be wrapped in a rows array, and then only its first
						// object is used; otherwise dataObject itself is read.
						if (StringUtil.isJSONArrayNotEmpty(dataObject.optJSONArray("rows"))) {
							dataObject = dataObject.optJSONArray("rows").optJSONObject(0);
						}
						if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
							JSONArray rows1Array = dataObject.optJSONArray("smallTimetable");
							int j;
							if (StringUtil.isJSONArrayNotEmpty(rows1Array)) {
								// Each timetable row is one class period and adds one entry to
								// every day's list, taking that day's course text from the row by
								// the day key. For example, 3 rows give each of the 5 tab lists 3
								// entries, with the same period on each tab.
								for (int i = 0; i < rows1Array.length(); i++) {
									JSONObject scheduleObject = rows1Array.optJSONObject(i);
									String className = scheduleObject.optString("Curriculum_className");
									String classSerial = scheduleObject.optString("Curriculum_serial");
									String time = scheduleObject.optString("Curriculum_time");

									// 给不同的星期添加数据
									for (StuScheduleData scheduleData : mDatas) {
										String courseInfo = scheduleObject.optString(scheduleData.getDayKey());
										scheduleData.getList().add(new StuScheduleDetailData(className, classSerial, time, courseInfo));
									}
								}

								// 刷新列表数据
								mPagerAdapter.notifyDataSetChanged();
								// Besides the adapter refresh, each fragment is handed its day's
								// data directly, pairing fragments with mDatas by index.
								for (int i = 0; i < fragments.size(); i++) {
									ScheduleDataFragment fragment = fragments.get(i);
									fragment.notifyDataSetChanged(mDatas.get(i));
								}
							}

							JSONArray rows2Array = dataObject.optJSONArray("teachCourse");
							if (StringUtil.isJSONArrayNotEmpty(rows2Array)) {
								for (j = 0; j < rows2Array.length(); j++) {
									// Each teachCourse element is a two-object array: index 0
									// holds the course facts, and index 1 holds its week, day,
									// period and location.
									JSONArray subArray = rows2Array.optJSONArray(j);
									JSONObject subObject0 = subArray.optJSONObject(0);
									JSONObject subObject1 = subArray.optJSONObject(1);

									TeaCourseData subData = new TeaCourseData();
									subData.setCourseNo(subObject0.optString("Course_no"));
									subData.setCourseName(subObject0.optString("Course_name"));
									subData.setCourseIndex(subObject0.optString("Course_index"));
									subData.setCourseTeachHours(subObject0.optString("Course_teachHours"));
									subData.setCourseTeachResidue(subObject0.optString("Course_teachResidue"));
									subData.setCourseTeachStuNum(subObject0.optString("Course_teachStuNum"));

									subData.setCourseWeekTimes(subObject1.optString("Course_weekTimes"));
									subData.setCourseWeekday(subObject1.optString("Course_weekday"));
									subData.setCourseTimes(subObject1.optString("Course_times"));
									subData.setCourseSchool(subObject1.optString("Course_school"));
									subData.setCourseBuild(subObject1.optString("Course_build"));
									subData.setCourseRoom(subObject1.optString("Course_room"));

									mSubDatas.add(subData);
								}
							}

							JSONArray expTeachArray = dataObject.optJSONArray("expTeachCourse");
							if (StringUtil.isJSONArrayNotEmpty(expTeachArray)) {
								// Experimental courses arrive as flat objects with no
								// teaching-hours field, so that value stays unset.
								for (j = 0; j < expTeachArray.length(); j++) {
									JSONObject subObject = expTeachArray.optJSONObject(j);
									TeaCourseData subData = new TeaCourseData();
									subData.setCourseNo(subObject.optString("Course_no"));
									subData.setCourseName(subObject.optString("Course_name"));
									subData.setCourseIndex(subObject.optString("Course_index"));
									subData.setCourseTeachResidue(subObject.optString("Course_teachResidue"));
									subData.setCourseTeachStuNum(subObject.optString("Course_teachStuNum"));

									subData.setCourseWeekTimes(subObject.optString("Course_weekTimes"));
									subData.setCourseWeekday(subObject.optString("Course_weekday"));
									subData.setCourseTimes(subObject.optString("Course_times"));
									subData.setCourseSchool(subObject.optString("Course_school"));
									subData.setCourseBuild(subObject.optString("Course_build"));
									subData.setCourseRoom(subObject.optString("Course_room"));

									mExpTeachDatas.add(subData);
								}
							}

							JSONArray weekTimesArray = dataObject.optJSONArray("weekTimes");
							// Only the first weekTimes object is read.
							if (StringUtil.isJSONArrayNotEmpty(weekTimesArray)) {
								mWeekTimes = new WeekTimesData();
								JSONObject weekTimesObject = weekTimesArray.optJSONObject(0);
								mWeekTimes.setWeekTimesPresent(weekTimesObject.optString("weekTimes_Present"));
								mWeekTimes.setWeekTimesEnd(weekTimesObject.optString("weekTimes_End"));
								mWeekTimes.setWeekTimesDifference(weekTimesObject.optString("WeekTimes_difference"));
								// The fragments were created before this value existed, so it is
								// pushed into each one.
								for (ScheduleDataFragment fragment : fragments) {
									fragment.mWeekTimes = mWeekTimes;
								}
							}

							// The loading layout is dismissed whenever a payload object was found,
							// even if all its arrays were empty.
							mLoadingUtil.dismissLoadingLayout();
						} else {
							ToastUtil.showAlertMessage(mContext, R.string.null_datas);
							mLoadingUtil.setEmptyData();
						}
					}
				}, new AbstractAsyncHttpResponseHandler.OnFinishListener() {
					@Override
					public void onFinish(boolean isResponseSuccess) {
						// Only a failed response marks the loading view failed; the success
						// callback sets its own loaded or empty state.
						if (!isResponseSuccess) {
							mLoadingUtil.setLoadFailed();
						}
					}
				}));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops a still-running request so its callbacks do not touch the views of a destroyed
		// activity; false asks it not to interrupt a running thread.
		if (AbstractAsyncHttpClientBuilder.isRequestHandleActive(mRequestHandle)) {
			mRequestHandle.cancel(false);
		}
	}
}
