/*
 * Lists a student's scores for one course category in a refreshable page and offers two detail
 * screens. The first row of each response carries both a score list, returned as adapter rows, and
 * a statistics object. initStatDatas turns the statistics into label/value lists and wires them to
 * the title bar's right-hand button. Tapping a score row builds seven label/value pairs with
 * initScoreDatas and opens NormalActivity with them, and the only request filter is the lnsxdm
 * value from the hosting intent.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.evvodex.trigbsu.NormalActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.StuScoreAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.ScoreData;
import com.evvodex.trigbsu.entity.ScoreStatData;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: StuScoreCourseTypeListFragment.java
 * @Desc: 学生按课程类别查询成绩
 * 
 */
public class StuScoreCourseTypeListFragment extends DefaultRefreshPageFragment<ScoreData> {
	/**
	 * Statistics labels and values, set by initStatDatas and read by the button listener at click
	 * time, so a later response's statistics replace what the button opens.
	 */
	private ArrayList<String> mTitleList, mContentList;
	/**
	 * Score-detail labels and values, rebuilt on every row tap.
	 */
	private ArrayList<String> mScoreTitleList, mScoreContentList;
	/**
	 * Last parsed statistics. They are kept when a response carries none, so the button keeps
	 * showing the earlier figures.
	 */
	private ScoreStatData mstatData ;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new StuScoreAdapter(getActivity(), null);
		mRefreshData.setPacketNo(InterfaceDefinition.IFindCourseTypePersonScoreList.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.IFindCourseTypePersonScoreList.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// initScoreDatas fills the two score lists that the extras below read, so it has to run
		// first.
		initScoreDatas((ScoreData) parent.getAdapter().getItem(position));
		startActivity(new Intent(getActivity(), NormalActivity.class).putExtra("request_title", mScoreTitleList).putExtra("request_data", mScoreContentList).putExtra("request_flag", getResources().getString(R.string.course_schedule_detail)));
	}

	@Override
	public List<ScoreData> parseListFromJSON(JSONObject dataObject, boolean isLoadingMore) {
		List<ScoreData> datas = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray rowsArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
				// Both the score list and the statistics come from rows[0] only; any further rows
				// are ignored.
				JSONArray scoreArray = rowsArray.optJSONObject(0).optJSONArray("scoreList");
				JSONObject statisticsObject = rowsArray.optJSONObject(0).optJSONObject("statistics");
				JSONObject subObject;
				ScoreData data;
				//已修课程列表数据
				if (StringUtil.isJSONArrayNotEmpty(scoreArray)) {
					datas = new ArrayList<ScoreData>();
					for (int i = 0; i < scoreArray.length(); i++) {
						data = new ScoreData();
						subObject = scoreArray.optJSONObject(i);
						data.setScoreCourseNo(subObject.optString("Score_courseNo"));
						data.setScoreCourseName(subObject.optString("Score_courseName"));
						data.setScoreCourseIndex(subObject.optString("Score_courseIndex"));
						data.setScoreCourseEnName(subObject.optString("Score_courseEnName"));
						data.setScoreCourseScore(subObject.optString("Score_courseScore"));
						data.setScoreCourseProp(subObject.optString("Score_courseProp"));
						data.setScoreCourseGrade(subObject.optString("Score_courseGrade"));
						datas.add(data);
					}
				}
				//如果返回数据没有统计数据则采用上一次的统计数据
					JSONObject newSubObject = statisticsObject;
					// Missing or empty statistics leave mstatData and the button exactly as they
					// were.
					if (StringUtil.isJSONObjectNotEmpty(newSubObject)) {
					mstatData = new ScoreStatData();
					mstatData.setScorePassScore(newSubObject.optString("Score_passScore"));
					mstatData.setScoreHasTraining(newSubObject.optString("Score_hasTraining"));
					mstatData.setScoreHasPass(newSubObject.optString("Score_hasPass"));
					initStatDatas();
				}
			}
		}
		return datas;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		// Sends only lnsxdm, with no page fields. A null extra removes the key, so the filter is
		// then omitted.
		data.put("lnsxdm", getActivity().getIntent().getStringExtra("lnsxdm"));
	}

	/**
	 * 初始化统计数据，并在标题栏右侧按钮上打开统计详情
	 */
	@SuppressWarnings("unchecked")
	private void initStatDatas() {
		// Skips everything when the fragment is not attached, because getResources and getActivity
		// need an attached fragment.
		if (isAdded()) {
			mTitleList = new ArrayList<String>();
			mTitleList.add(getResources().getString(R.string.score_schedule_pass_score));
			mTitleList.add(getResources().getString(R.string.score_schedule_has_training));
			mTitleList.add(getResources().getString(R.string.score_schedule_has_pass));
			
			mContentList = new ArrayList<String>();
			// The values follow the label order: pass score, has training, has pass.
			mContentList.add(mstatData.getScorePassScore());
			mContentList.add(mstatData.getScoreHasTraining());
			mContentList.add(mstatData.getScoreHasPass());
			
			// tv_right is looked up in the activity's layout, not the fragment's, so the host
			// layout must contain it. Its click listener is replaced on every call.
			TextView mTvStat = (TextView) getActivity().findViewById(R.id.tv_right);
			mTvStat.setText(getResources().getString(R.string.score_schedule_stat));
			mTvStat.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					startActivity(new Intent(getActivity(), NormalActivity.class).putExtra("request_title", mTitleList).putExtra("request_data", mContentList).putExtra("request_flag", getResources().getString(R.string.score_schedule_stat)));
				}
			});
		}
	}
	
	/**
	 * 初始化成绩单详情数据
	 */
	@SuppressWarnings("unchecked")
	private void initScoreDatas(ScoreData data) {
		// Builds nothing when the fragment is detached, since getResources needs an attached
		// fragment.
		if (isAdded()) {
			mScoreTitleList = new ArrayList<String>();
			mScoreTitleList.add(getResources().getString(R.string.score_schedule_no));
			mScoreTitleList.add(getResources().getString(R.string.score_schedule_serial));
			mScoreTitleList.add(getResources().getString(R.string.score_schedule_name));
			mScoreTitleList.add(getResources().getString(R.string.score_schedule_en_name));
			mScoreTitleList.add(getResources().getString(R.string.score_schedule_credit));
			mScoreTitleList.add(getResources().getString(R.string.score_schedule_attr));
			mScoreTitleList.add(getResources().getString(R.string.score_schedule_score));
			
			mScoreContentList = new ArrayList<String>();
			// Each value sits at its label's index: no with CourseNo, serial with CourseIndex,
			// name with CourseName, en_name with CourseEnName, credit with CourseScore, attr with
			// CourseProp, and score with CourseGrade.
			mScoreContentList.add(data.getScoreCourseNo());
			mScoreContentList.add(data.getScoreCourseIndex());
			mScoreContentList.add(data.getScoreCourseName());
			mScoreContentList.add(data.getScoreCourseEnName());
			mScoreContentList.add(data.getScoreCourseScore());
			mScoreContentList.add(data.getScoreCourseProp());
			mScoreContentList.add(data.getScoreCourseGrade());
		}
	}
	
}
