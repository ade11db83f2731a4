/*
 * Shows a student's failed courses in two sections, current failures and past failures, fetched in
 * one request, and lets the user open a course's detail or a credit summary. onCreate builds the
 * list, footer and loading tip, then getScoreInfo posts the request. Its success callback fills
 * mFailScoreList, mPastFailScoreList, mTitles and mStatList from the first row of the response,
 * and its finish callback hands the course lists and titles to StuScoreFailPlanAdapter. The right
 * title-bar button passes mStatList on to StuScoreFailPlanStatActivity, a row tap builds paired
 * label and value lists for NormalActivity, and onDestroy cancels a request still in flight.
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
import com.evvodex.trigbsu.NormalActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.StuScoreFailPlanAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.ScoreData;
import com.evvodex.trigbsu.entity.ScoreFailData;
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
 * 不及格学分计划执行情况
 *
 */
public class StuScoreFailPlanListActivity extends DefaultFragmentActivity{

	/**
	 * Shows both failed-course sections followed by a fixed no-more-data footer.
	 */
	private ListView mLvFailPlan;
	
	/**
	 * Handle of the latest request, kept so onDestroy can cancel it while it is still active.
	 */
	private RequestHandle mRequestHandle;
	
	private ListViewLoadingHelper mLoadingHelper;
	/**
	 * Courses from failScoreList, rebuilt empty at the start of every successful response so the
	 * adapter never shows entries from an earlier load.
	 */
	private ArrayList<ScoreData> mFailScoreList;
	/**
	 * Courses from pastFailScoreList, reset and filled the same way as mFailScoreList.
	 */
	private ArrayList<ScoreData> mPastFailScoreList;
	/**
	 * Up to two statistics entries; the stat screen reads index 0 as the current-fail totals and
	 * index 1 as the past-fail totals, so position carries the meaning.
	 */
	private ArrayList<ScoreFailData> mStatList;
	/**
	 * Section headers, one per non-empty course array, in array order: with 3 current failures and
	 * no past ones it holds only the current-term title.
	 */
	private ArrayList<String> mTitles;
	/**
	 * Labels for the detail screen, rebuilt on every tap and matched by index with
	 * mScoreContentList.
	 */
	private ArrayList<String> mScoreTitleList;
	private ArrayList<String> mScoreContentList;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);	
        ActivityTitleBar.setTitleBar(this, true, R.string.score_type_fail_term);
        mLvFailPlan = (ListView) findViewById(R.id.lv_normal);	
        // The footer is added here, before any adapter is set on the list.
        addFootView();
        TextView mTvRight = (TextView) findViewById(R.id.tv_right);
        mTvRight.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The statistics screen opens only when mStatList holds entries, which takes a
				// successful response with at least one statistics object; otherwise the user gets
				// a no-data toast.
				if(StringUtil.isCollectionsNotEmpty(mStatList)){
					// The whole list travels as one Serializable extra under request_data, so
					// every ScoreFailData in it must be serializable.
					startActivity(new Intent(mContext, StuScoreFailPlanStatActivity.class).putExtra("request_data", mStatList));
				}else{
					ToastUtil.showAlertMessage(StuScoreFailPlanListActivity.this, R.string.null_datas);
				}
			}
		});
        mTvRight.setText(R.string.score_schedule_stat);
        InitListener();
		// The helper switches between the loading tip and the list; it starts in the loading state
		// until getScoreInfo's callbacks move it to empty, content or failed.
		mLoadingHelper = new ListViewLoadingHelper((LoadingTipLayout) findViewById(R.id.layout_loading_tip), mLvFailPlan, false);
        mLoadingHelper.setLoading();
        mLoadingHelper.setOnClickReloadListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A retry shows the loading tip at once and sends the request again 200 ms later
                // from the posted runnable.
                mLoadingHelper.setLoading();
                ActivityUtil.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        getScoreInfo();
                    }
                }, 200);
            }
        });
        getScoreInfo();
    }
	
	private void addFootView() {
		View mLoadingMoreLayout = LayoutInflater.from(this).inflate(R.layout.loading_more, null);
		// The loading-more layout is reused as a static end marker: its progress bar is hidden and
		// its text replaced with the no-more-data message.
		mLoadingMoreLayout.findViewById(R.id.pb_loading_more).setVisibility(View.GONE);
		((TextView) mLoadingMoreLayout.findViewById(R.id.tv_loading_more)).setText(R.string.has_no_more_data);
		// The null data and false isSelectable arguments make the footer unselectable, so taps on
		// it never reach the item listener.
		mLvFailPlan.addFooterView(mLoadingMoreLayout, null, false);
	}

	private void InitListener() {
		mLvFailPlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// a section header holds no course
				ScoreData data = (ScoreData) parent.getAdapter().getItem(position);
				if (data != null) {
					getDetail(data);
				}
			}
		});
	}
	
	private void getDetail(ScoreData data) {
		// Seven labels are built fresh on each tap and sent beside seven values, entry i of one
		// going with entry i of the other, so a label added or moved here needs its value at the
		// same position below.
		mScoreTitleList = new ArrayList<String>();
		mScoreTitleList.add(getResources().getString(
				R.string.score_schedule_no));
		mScoreTitleList.add(getResources().getString(
				R.string.score_schedule_serial));
		mScoreTitleList.add(getResources().getString(
				R.string.score_schedule_name));
		mScoreTitleList.add(getResources().getString(
				R.string.score_schedule_en_name));
		mScoreTitleList.add(getResources().getString(
				R.string.score_schedule_credit));
		mScoreTitleList.add(getResources().getString(
				R.string.score_schedule_attr));
		mScoreTitleList.add(getResources().getString(
				R.string.score_schedule_score));

		// Values follow the label order above and come from the ScoreData built in getScoreInfo,
		// where optString has already turned missing fields into empty strings.
		mScoreContentList = new ArrayList<String>();
		mScoreContentList.add(data.getScoreCourseNo());
		mScoreContentList.add(data.getScoreCourseIndex());
		mScoreContentList.add(data.getScoreCourseName());
		mScoreContentList.add(data.getScoreCourseEnName());
		mScoreContentList.add(data.getScoreCourseScore());
		mScoreContentList.add(data.getScoreCourseProp());
		mScoreContentList.add(data.getScoreCourseGrade());
		// request_flag carries the heading text for the detail screen.
		startActivity(new Intent(mContext, NormalActivity.class)
				.putExtra("request_title", mScoreTitleList)
				.putExtra("request_data", mScoreContentList)
				.putExtra("request_flag", getResources().getString(R.string.score_type_fail_term_detail)));
	}
	
	private void getScoreInfo(){
		   // Without a connection no request is sent: the helper shows the failed state, and its
		   // reload listener is then the way to try again.
		   if (!NetworkUtil.isNetworkConnect(mContext)) {
	            mLoadingHelper.setLoadFailed();
	            ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
	        } else {
	        	// The body is an empty JSON object, "{}", wrapped by PacketUtil with this
	        	// interface's packet number and sent as the requestData form field.
	        	String packageNo = InterfaceDefinition.IFindFailPlanPersonScoreList.PACKET_NO_DATA;
	        	RequestParams params = new RequestParams();
				JSONObject dataObject = new JSONObject();
				params.put("requestData", PacketUtil.getRequestPacket(mContext, packageNo, dataObject.toString()));
				mRequestHandle = AsyncHttpClientBuilder.getInstance().post(mContext,
						 InterfaceDefinition.IFindFailPlanPersonScoreList.PATH, params,
	                     new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {

	                         @Override
	                         public void onStart() {
	                             mLoadingHelper.setLoading();
	                         }
	                     }, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

	                         @Override
	                         public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
	                        	 // Both course lists are reset before any check, so even an empty
	                        	 // response leaves non-null, empty lists for the finish callback.
	                        	 mFailScoreList = new ArrayList<ScoreData>();
	                        	 mPastFailScoreList = new ArrayList<ScoreData>();
	                             if (StringUtil.isJSONObjectEmpty(dataObject)) {
	                                 mLoadingHelper.setEmptyData();
	                             } else {
	                            	 mStatList = new ArrayList<ScoreFailData>();
	                            	 mTitles = new ArrayList<String>();
	                            	 // Everything sits in the first element of rows: one object
	                            	 // holding the two course arrays and their two statistics
	                            	 // objects.
	                            	 JSONObject scoreObject = dataObject.optJSONArray("rows").optJSONObject(0);
	                            	 if(!StringUtil.isJSONObjectEmpty(scoreObject)){
	                            		JSONArray failArray = scoreObject.optJSONArray("failScoreList");
	                            		JSONArray pastFailArray = scoreObject.optJSONArray("pastFailScoreList");
	                            		JSONObject failStatObject = scoreObject.optJSONObject("statistics");
	                            		JSONObject pastFailSataObject = scoreObject.optJSONObject("pastFailStatistics");
	                            		int length = 0;
	                            		// A section title is added only for a non-empty array,
	                            		// which keeps mTitles in step with the sections that
	                            		// actually have courses.
	                            		if(StringUtil.isJSONArrayNotEmpty(failArray)){
	                            			mTitles.add(getResources().getString(R.string.score_type_fail_term));
	                            			length = failArray.length();
	                            			for (int i = 0; i < length; i++) {
	                            				ScoreData failData = new ScoreData();
	                            				// Each element's Score_ fields map onto one
	                            				// ScoreData; optString yields an empty string for a
	                            				// missing key instead of failing.
	                            				JSONObject failObject = failArray.optJSONObject(i);
	                            				failData.setScoreCourseNo(failObject.optString("Score_courseNo"));
	                            				failData.setScoreCourseName(failObject.optString("Score_courseName"));
	                            				failData.setScoreCourseIndex(failObject.optString("Score_courseIndex"));
	                            				failData.setScoreCourseEnName(failObject.optString("Score_courseEnName"));
	                            				failData.setScoreCourseScore(failObject.optString("Score_courseScore"));
	                            				failData.setScoreCourseProp(failObject.optString("Score_courseProp"));
	                            				failData.setScoreCourseGrade(failObject.optString("Score_courseGrade"));
	                            				mFailScoreList.add(failData);
											}
	                            		}
	                            		if(StringUtil.isJSONArrayNotEmpty(pastFailArray)){
	                            			mTitles.add(getResources().getString(R.string.score_type_past_fail_term));
	                            			length = pastFailArray.length();
	                            			for (int i = 0; i < length; i++) {
	                            				ScoreData pastFailData = new ScoreData();
	                            				JSONObject failObject = pastFailArray.optJSONObject(i);
	                            				pastFailData.setScoreCourseNo(failObject.optString("Score_courseNo"));
	                            				pastFailData.setScoreCourseName(failObject.optString("Score_courseName"));
	                            				pastFailData.setScoreCourseIndex(failObject.optString("Score_courseIndex"));
	                            				pastFailData.setScoreCourseEnName(failObject.optString("Score_courseEnName"));
	                            				pastFailData.setScoreCourseScore(failObject.optString("Score_courseScore"));
	                            				pastFailData.setScoreCourseProp(failObject.optString("Score_courseProp"));
	                            				pastFailData.setScoreCourseGrade(failObject.optString("Score_courseGrade"));
	                            				mPastFailScoreList.add(pastFailData);
											}
	                            		}
	                            		// Statistics are appended current first, then past, each
	                            		// only when its object is non-empty.
	                            		mStatList = new ArrayList<ScoreFailData>();
	                            		if(StringUtil.isJSONObjectNotEmpty(failStatObject)){
	                            			ScoreFailData failData = new ScoreFailData();
	                            			failData.setScoreHasFailNum(failStatObject.optString("Score_hasFailNum"));
	                            			failData.setScoreHasFailScore(failStatObject.optString("Score_hasFailScore"));
	                            			mStatList.add(failData);
	                            		}
	                            		if(StringUtil.isJSONObjectNotEmpty(pastFailSataObject)){
	                            			ScoreFailData failData = new ScoreFailData();
	                            			failData.setScoreHasFailNum(pastFailSataObject.optString("Score_hasFailNum"));
	                            			failData.setScoreHasFailScore(pastFailSataObject.optString("Score_hasFailScore"));
	                            			mStatList.add(failData);
	                            		}
	                            		 // The row object was present, so the empty tip is cleared
	                            		 // even if both course arrays turned out empty.
	                            		 mLoadingHelper.removeEmptyView();
	                            	 } else {
	                            		 mLoadingHelper.setEmptyData();
	                            	 }
	                             }
	                         }
	                     }, new AbstractAsyncHttpResponseHandler.OnFinishListener() {

	                         @Override
	                         public void onFinish(boolean isResponseSuccess) { 
	                        	//不及格计划
	                        	if(!StringUtil.isCollectionsNotEmpty(mFailScoreList)){ 
	                        		//历史不及格计划
	                        		StringUtil.isCollectionsNotEmpty(mPastFailScoreList);
	                        	}
	                        	
	                        	// The adapter is rebuilt when every request ends, successful or
	                        	// not, from the lists and titles as they stand at that point.
	                        	StuScoreFailPlanAdapter adapter = new StuScoreFailPlanAdapter(mContext, mFailScoreList, mPastFailScoreList, mTitles);
	                        	mLvFailPlan.setAdapter(adapter);
	                             // On failure the failed tip covers the newly set adapter, and
	                             // tapping it retries through the reload listener.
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
		// cancel(false) stops the request without interrupting a thread already running it, and is
		// tried only while the handle is still active.
		if (AbstractAsyncHttpClientBuilder.isRequestHandleActive(mRequestHandle)) {
			mRequestHandle.cancel(false);
		}
	}
}
