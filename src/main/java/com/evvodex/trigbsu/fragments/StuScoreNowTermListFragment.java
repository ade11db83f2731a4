/*
 * Lists the student's scores for the current term in a paged, refreshable list and opens a detail
 * screen for a tapped row. The parent refresh fragment sends the page fields added by
 * addRequestParamsToData and hands each response to parseListFromJSON, which maps every element of
 * rows to a ScoreData. A tap builds seven label/value pairs with initScoreDatas and passes them to
 * NormalActivity.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.NormalActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.StuScoreAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.ScoreData;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: StuScoreNowTermListFragment.java
 * @Desc: 学生本学期课程成绩查询
 * 
 */
public class StuScoreNowTermListFragment extends DefaultRefreshPageFragment<ScoreData>{
	/**
	 * Parallel label and value lists for the last tapped row, where the same index holds the same
	 * field.
	 */
	private ArrayList<String> mScoreTitleList, mScoreContentList;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new StuScoreAdapter(getActivity(), null);
		
		mRefreshData.setPacketNo(InterfaceDefinition.IFindNowTermPersonScoreList.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.IFindNowTermPersonScoreList.PATH);
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// Must run before the intent is built, so the extras carry this row's lists.
		initScoreDatas((ScoreData) parent.getAdapter().getItem(position));
		startActivity(new Intent(getActivity(), NormalActivity.class).putExtra("request_title", mScoreTitleList).putExtra("request_data", mScoreContentList).putExtra("request_flag", getResources().getString(R.string.course_schedule_detail)));
	}

	@Override
	public List<ScoreData> parseListFromJSON(JSONObject dataObject, boolean isLoadingMore) {
		List<ScoreData> datas = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray rowsArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
				JSONObject subObject;
				ScoreData data;
				//已修课程列表数据
				 if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
					datas = new ArrayList<ScoreData>();
					for (int i = 0; i < rowsArray.length(); i++) {
						data = new ScoreData();
						subObject = rowsArray.optJSONObject(i);
						// optString turns missing keys into empty strings, so the detail screen
						// shows blanks rather than null.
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
			}
		}
		return datas;
	}
	
	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		// The page fields are named pageSize and page here: pageSize takes getPageNum and page
		// takes getCurrentPage.
		data.put("pageSize", getRefreshData().getPageNum());
		data.put("page", getRefreshData().getCurrentPage());
	}
	
	/**
	 * 初始化成绩单详情数据
	 */
	@SuppressWarnings("unchecked")
	private void initScoreDatas(ScoreData data) {
		// Returns without building the lists when detached, since getResources needs an attached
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
			// Values follow the label order, not the setter order: serial pairs with
			// getScoreCourseIndex, credit with getScoreCourseScore, and score with
			// getScoreCourseGrade.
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
