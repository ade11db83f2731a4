/*
 * Shows a student's timetable as five swipeable day tabs, and loads the term's sub-courses and
 * week data with a single POST request. onCreate starts the request, then builds the views and one
 * ScheduleDataFragment per StuScheduleData entry. The success callback fills the shared day lists
 * in mDatas, refreshes the pager and each fragment, and fills mSubDatas for the sub-course screen.
 * It also pushes a new WeekTimesData into every fragment. The loading helper moves between
 * loading, failed, empty and dismissed states along this path, and onDestroy cancels the request
 * if it is still active.
 */
package com.evvodex.trigbsu.student;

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
import com.evvodex.trigbsu.entity.StuSubCourseData;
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

public class StuScheduleListActivity extends DefaultFragmentActivity {

    private TabPageIndicator mIndicator;

    private ViewPager mVpSchedule;

    private DefaultFragmentPagerAdapter<Serializable> mPagerAdapter;

    /**
     * One entry per tab, in tab order. Each holds the JSON key for its day and the list of rows
     * shown on that page, and index i matches index i of fragments.
     */
    private List<StuScheduleData> mDatas;

    /**
     * Filled from the response's subCourse array and handed whole to StuSubCourseActivity when the
     * right title-bar text is tapped.
     */
    private ArrayList<StuSubCourseData> mSubDatas;

    /**
     * Stays null until a response carries a non-empty weekTimes array; after that every fragment
     * is given this same instance.
     */
    public WeekTimesData mWeekTimes;

    private List<ScheduleDataFragment> fragments;

    private ActivityLoadingHelper mLoadingUtil;

    /**
     * Kept so onDestroy can cancel a request that is still active.
     */
    private RequestHandle mRequestHandle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_schedule_list);
        ActivityTitleBar.setTitleBar(mContext, true, R.string.center_my_schedule);

        mLoadingUtil = new ActivityLoadingHelper(mContext);
        // The request is started before the views and lists exist, yet its callbacks use mDatas,
        // fragments and mPagerAdapter, which the next two calls create.
        accessNetWork();
        initViews();
        initDatas();
    }

    public void initViews() {
        mIndicator = (TabPageIndicator) findViewById(R.id.indicator);
        mVpSchedule = (ViewPager) findViewById(R.id.vp_schedule);
        TextView mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setText(getResources().getString(R.string.term_sub_course));
        // Sends the sub-course list as it is at tap time, so a tap before any successful response
        // sends an empty list.
        mTvRight.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                startActivity(new Intent(StuScheduleListActivity.this,StuSubCourseActivity.class)
                .putExtra("request_data", mSubDatas));
            }
        });

    }

    public void initDatas() {
        mDatas = new ArrayList<StuScheduleData>();
        mSubDatas = new ArrayList<StuSubCourseData>();
        // The first argument is the key each timetable row uses for that day's course text; the
        // second is the tab title resource.
        mDatas.add(new StuScheduleData("Curriculum_courseInfo1",
                R.string.my_schedule_1));
        mDatas.add(new StuScheduleData("Curriculum_courseInfo2",
                R.string.my_schedule_2));
        mDatas.add(new StuScheduleData("Curriculum_courseInfo3",
                R.string.my_schedule_3));
        mDatas.add(new StuScheduleData("Curriculum_courseInfo4",
                R.string.my_schedule_4));
        mDatas.add(new StuScheduleData("Curriculum_courseInfo5",
                R.string.my_schedule_5));
        fragments = new ArrayList<ScheduleDataFragment>();
        // Fragments are created in the same order as mDatas, and the refresh loop after a response
        // relies on this to pair fragment i with day i. Each one gets the caller's isCurrentTime
        // flag (false when the extra is absent) and whatever mWeekTimes holds at this point.
        for (int i = 0; i < mDatas.size(); i++) {
            fragments.add(new ScheduleDataFragment(mContext, mDatas.get(i), getIntent()
                    .getBooleanExtra("isCurrentTime", false),mWeekTimes));
        }
        mPagerAdapter = new DefaultFragmentPagerAdapter<Serializable>(mContext, fragments,
                getSupportFragmentManager());
        mVpSchedule.setAdapter(mPagerAdapter);
        mIndicator.setVisibility(View.VISIBLE);
        mIndicator.setViewPager(mVpSchedule);
    }

    public void accessNetWork() {
        // With no connection the page goes straight to the failed state, no request is made, and
        // mRequestHandle is left unchanged.
        if (!NetworkUtil.isNetworkConnect(mContext)) {
            mLoadingUtil.setLoadFailed();
            ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
        } else {
            RequestParams params = new RequestParams();
            JSONObject data = new JSONObject();
            // The request data is an empty JSON object, wrapped by PacketUtil with this
            // interface's packet number.
            params.put("requestData",
                    PacketUtil.getRequestPacket(mContext, InterfaceDefinition.ISmallCourse.PACKET_NO_DATA,
                            data.toString()));
            mRequestHandle = AsyncHttpClientBuilder.getInstance().post(mContext,
                    InterfaceDefinition.ISmallCourse.PATH, params,
                    new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {
                        
                        @Override
                        public void onStart() {
                            mLoadingUtil.setLoading();
                        }
                    }, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

                        @Override
                        public void onSuccess(String code, String message,
                                JSONObject dataObject, JSONObject responseObject) {
                            // Only the first element of rows is read; everything this screen shows
                            // comes from that one object.
                            JSONObject object = dataObject.optJSONArray(
                                    "rows").optJSONObject(0);
                            System.out.println(object);
                            if (StringUtil.isJSONObjectNotEmpty(object)) {
                                JSONArray rows1Array = object
                                        .optJSONArray("smallTimetable");
                                if (StringUtil.isJSONArrayNotEmpty(rows1Array)) {
                                    // Every timetable row is added to all five day lists, each
                                    // time with the text stored under that day's key. For example,
                                    // 3 rows give each day list 3 entries, 15 in total; they share
                                    // class name, serial and time but differ in course info.
                                    // Entries are appended to the existing lists, so a second
                                    // successful response adds to what is already there.
                                    for (int i = 0; i < rows1Array.length(); i++) {
                                        JSONObject scheduleObject = rows1Array.optJSONObject(i);
                                        String className = scheduleObject
                                                .optString("Curriculum_className");
                                        String classSerial = scheduleObject
                                                .optString("Curriculum_serial");
                                        String time = scheduleObject
                                                .optString("Curriculum_time");
                                        for (StuScheduleData scheduleData : mDatas) {
                                            String courseInfo = scheduleObject
                                                    .optString(scheduleData.getDayKey());
                                            scheduleData.getList().add(
                                                    new StuScheduleDetailData(className,
                                                            classSerial,time, courseInfo));
                                        }
                                    }
                                    // Besides refreshing the adapter, each existing fragment is
                                    // handed its day's StuScheduleData directly, matched by index.
                                    mPagerAdapter.notifyDataSetChanged();
                                    for (int i = 0; i < fragments.size(); i++) {
                                        ScheduleDataFragment fragment = fragments.get(i);
                                        fragment.notifyDataSetChanged(mDatas.get(i));
                                    }
                                }
                                
                                JSONArray rows2Array = object
                                        .optJSONArray("subCourse");

                                if (StringUtil.isJSONArrayNotEmpty(rows2Array)) {
                                    for (int i = 0; i < rows2Array.length(); i++) {
                                        // each entry holds the course info first, then its time and place
                                        JSONArray subArray = rows2Array.optJSONArray(i);
                                        JSONObject subObject0 = subArray.optJSONObject(0);
                                        JSONObject subObject1 = subArray.optJSONObject(1);
                                        // One StuSubCourseData per entry, combining the fields of
                                        // both objects; like the timetable rows, results are
                                        // appended to mSubDatas.
                                        StuSubCourseData subData = new StuSubCourseData();
                                        subData.setCourseTrainPlan(subObject0.optString("Course_TrainPlan"));
                                        subData.setCourseNo(subObject0.optString("Course_no"));
                                        subData.setCourseName(subObject0.optString("Course_name"));
                                        subData.setCourseIndex(subObject0.optString("Course_index"));
                                        subData.setCourseScore(subObject0.optString("Course_score"));
                                        subData.setCourseProp(subObject0.optString("Course_prop"));
                                        subData.setCourseEaxmType(subObject0.optString("Course_eaxmType"));
                                        subData.setCourseTeacher(subObject0.optString("Course_teacher"));
                                        subData.setCourseMethod(subObject0.optString("Course_method"));
                                        subData.setCourseStatus(subObject0.optString("Course_status"));
                                        subData.setCourseWeekTimes(subObject1.optString("Course_weekTimes"));
                                        subData.setCourseWeekday(subObject1.optString("Course_weekday"));
                                        subData.setCourseTimes(subObject1.optString("Course_times"));
                                        subData.setCourseTimesNum(subObject1.optString("Course_num"));
                                        subData.setCourseSchool(subObject1.optString("Course_school"));
                                        subData.setCourseBuild(subObject1.optString("Course_build"));
                                        subData.setCourseRoom(subObject1.optString("Course_room"));
                                        mSubDatas.add(subData);
                                    }
                                }
                                
                                JSONArray weekTimesArray = object
                                        .optJSONArray("weekTimes");
                                if (StringUtil.isJSONArrayNotEmpty(weekTimesArray)) {
                                    // A fresh WeekTimesData replaces any earlier one, and only the
                                    // first element of weekTimes is read.
                                    mWeekTimes = new WeekTimesData();
                                    JSONObject weekTimesObject = weekTimesArray.optJSONObject(0);
                                    mWeekTimes.setWeekTimesPresent(weekTimesObject
                                            .optString("weekTimes_Present"));
                                    mWeekTimes.setWeekTimesEnd(weekTimesObject
                                            .optString("weekTimes_End"));
                                    mWeekTimes.setWeekTimesDifference(weekTimesObject
                                            .optString("WeekTimes_difference"));
                                    // The fragments were built before this object existed, so the
                                    // field is assigned on each one directly instead of through
                                    // their constructors.
                                    for (ScheduleDataFragment fragment : fragments) {
                                        fragment.mWeekTimes = mWeekTimes;
                                    }
                                }
                                
                                // Reached whenever the first row object is non-empty, even if all
                                // three arrays were empty, so the loading layout is hidden in that
                                // case too.
                                mLoadingUtil.dismissLoadingLayout();
                            } else {
                                // An empty first row object counts as no data. The user gets a
                                // toast and the empty-data state, and the tabs keep whatever they
                                // already held.
                                ToastUtil.showAlertMessage(mContext, R.string.null_datas);
                                mLoadingUtil.setEmptyData();
                            }
                        }
                    }, new AbstractAsyncHttpResponseHandler.OnFinishListener() {

                        @Override
                        public void onFinish(boolean isResponseSuccess) {
                            // After a successful response the state set in onSuccess stays; any
                            // other outcome switches the page to the failed state.
                            if (!isResponseSuccess) {
                                mLoadingUtil.setLoadFailed();
                            }
                        }
                    }));
        }

    }

    /**
     * Sends the same request again; a later success appends to the day and sub-course lists
     * already filled.
     */
    public void doSessionFailLoginBack() {
        accessNetWork();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels a request still outstanding when the screen is destroyed; passing false means a
        // thread already running it is not interrupted.
        if (AbstractAsyncHttpClientBuilder.isRequestHandleActive(mRequestHandle)) {
            mRequestHandle.cancel(false);
        }
    }
}
