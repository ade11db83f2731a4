/*
 * Lists a student's course scores for one training plan, fetched from the training-plan score
 * interface with the "fajhh" intent extra as the request parameter. Parsing reads only the first
 * "rows" element: its "scoreList" entries become ScoreData items, and its "statistics" object
 * fills mstatData, after which initStatDatas makes the host activity's tv_right view open a
 * statistics screen. Tapping a list item fills two parallel lists through initScoreDatas and opens
 * NormalActivity with them. Both detail screens receive titles under "request_title", values under
 * "request_data" and a screen flag under "request_flag".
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
 * @category 按培养计划成绩查询
 */
public class StuScoreTrainPlanListFragment extends DefaultRefreshPageFragment<ScoreData>{

    /**
     * Each title list pairs index by index with its content list; NormalActivity receives the two
     * together.
     */
    private ArrayList<String> mTitleList;//成绩统计Title
    private ArrayList<String> mContentList;//成绩统计Content
    private ArrayList<String> mScoreTitleList;//成绩Title
    private ArrayList<String> mScoreContentList;//成绩Content
   
    /**
     * Replaced only when a response has a non-empty "statistics" object; otherwise the last parsed
     * statistics stay.
     */
    private ScoreStatData mstatData;

    @Override
    public void onAttach(Activity activity) {
	super.onAttach(activity);
	// The adapter starts with a null list; the rows come from the value parseListFromJSON returns.
	mAdapter = new StuScoreAdapter(getActivity(), null);
	// Sets the shared mRefreshData so the base class's requests use the training-plan score
	// interface.
	mRefreshData.setPacketNo(InterfaceDefinition.IFindTrainPlanPersonScoreList.PACKET_NO_DATA);
	mRefreshData.setPath(InterfaceDefinition.IFindTrainPlanPersonScoreList.PATH);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	super.onItemClick(parent, view, position, id);
	// initScoreDatas must run before the intent is built, because the extras read the lists it
	// fills.
	initScoreDatas((ScoreData) parent.getAdapter().getItem(position));
	startActivity(new Intent(getActivity(), NormalActivity.class).putExtra("request_title", mScoreTitleList).putExtra("request_data", mScoreContentList).putExtra("request_flag", getResources().getString(R.string.course_schedule_detail)));
    }

    /**
     * Returns null if the payload, "rows", rows[0] or its "scoreList" is empty; isLoadingMore
     * plays no part. For example, a first row with three scores gives three ScoreData items in
     * server order.
     */
    @Override
    public List<ScoreData> parseListFromJSON(JSONObject dataObject, boolean isLoadingMore) {

	List<ScoreData> datas = null;
	if(StringUtil.isJSONObjectNotEmpty(dataObject)) {
	    JSONArray rowsArray = dataObject.optJSONArray("rows");
	    if(StringUtil.isJSONArrayNotEmpty(rowsArray)) {
		// Only the first row is examined; later rows are never read.
		if(StringUtil.isJSONObjectNotEmpty(rowsArray.optJSONObject(0))) {
		    JSONArray scoreArray = rowsArray.optJSONObject(0).optJSONArray("scoreList");
		    JSONObject statisticsObject = rowsArray.optJSONObject(0).optJSONObject("statistics");
		    // The statistics block below runs whether or not scores were found, so statistics can
		    // refresh while the method returns null.
		    if (StringUtil.isJSONArrayNotEmpty(scoreArray)) {
			datas = new ArrayList<ScoreData>();
			for(int i = 0; i < scoreArray.length(); i++) {

			    ScoreData data = new ScoreData();
			    JSONObject scoreObject = scoreArray.optJSONObject(i);

			    // optString gives "" for an absent key, so omitted fields become empty strings.
			    data.setScoreCourseNo(scoreObject.optString("Score_courseNo"));
			    data.setScoreCourseName(scoreObject.optString("Score_courseName"));
			    data.setScoreCourseIndex(scoreObject.optString("Score_courseIndex"));
			    data.setScoreCourseEnName(scoreObject.optString("Score_courseEnName"));
			    data.setScoreCourseScore(scoreObject.optString("Score_courseScore"));
			    data.setScoreCourseProp(scoreObject.optString("Score_courseProp"));
			    data.setScoreCourseGrade(scoreObject.optString("Score_courseGrade"));
			    datas.add(data);
			}
		    }
		    if(StringUtil.isJSONObjectNotEmpty(statisticsObject)) {
			mstatData = new ScoreStatData();

			mstatData.setScoreLowSocre(statisticsObject.optString("Score_lowSocre"));
			mstatData.setScorePassScore(statisticsObject.optString("Score_passScore"));
			mstatData.setScoreHasTraining(statisticsObject.optString("Score_hasTraining"));
			mstatData.setScoreHasPass(statisticsObject.optString("Score_hasPass"));

			// Rebuilding here means every response with statistics sets up the statistics entry
			// point again with fresh values.
			initStatDatas();
		    }
		}
	    }
	}
	return datas;
    }

    /**
     * Sends the "fajhh" extra from the host activity's intent; an absent extra yields null, and
     * put then omits the key.
     */
    @Override
    public void addRequestParamsToData(JSONObject data) throws JSONException {
	data.put("fajhh", getActivity().getIntent().getStringExtra("fajhh"));
    }
    
    private void initStatDatas() {
	
	// Skips the setup when the fragment is detached, since getResources and getActivity below need
	// an attached fragment.
	if (!isAdded()) {
	    return;
	}
	
	mTitleList = new ArrayList<String>();
	mTitleList.add(getResources().getString(R.string.score_schedule_low_socre));
	mTitleList.add(getResources().getString(R.string.score_schedule_pass_score));
	mTitleList.add(getResources().getString(R.string.score_schedule_has_training));
	mTitleList.add(getResources().getString(R.string.score_schedule_has_pass));

	mContentList = new ArrayList<String>();
	// The values are in the same order as the four titles: low score, pass score, has training,
	// has pass.
	mContentList.add(mstatData.getScoreLowSocre());
	mContentList.add(mstatData.getScorePassScore());
	mContentList.add(mstatData.getScoreHasTraining());
	mContentList.add(mstatData.getScoreHasPass());

	// The view comes from the activity's layout, so the hosting activity must contain tv_right.
	TextView mTvStat = (TextView) getActivity().findViewById(R.id.tv_right);
	mTvStat.setText(getResources().getString(R.string.score_schedule_stat));
	// The listener reads the list fields only when clicked, so it shows the latest parsed
	// statistics.
	mTvStat.setOnClickListener(new View.OnClickListener() {
	    
	    @Override
	    public void onClick(View v) {
		startActivity(new Intent(getActivity(), NormalActivity.class)
		.putExtra("request_title", mTitleList)
		.putExtra("request_data", mContentList)
		.putExtra("request_flag", getResources().getString(R.string.score_schedule_stat)));
		
	    }
	});
    }
    
    private void initScoreDatas(ScoreData data){
	// When detached, it returns without touching the lists, so onItemClick then sends the lists
	// from an earlier tap, or null on the first one.
	if (!isAdded()) {
	    return;
	}

	mScoreTitleList = new ArrayList<String>();
	mScoreTitleList.add(getResources().getString(R.string.score_schedule_no));
	mScoreTitleList.add(getResources().getString(R.string.score_schedule_serial));
	mScoreTitleList.add(getResources().getString(R.string.score_schedule_name));
	mScoreTitleList.add(getResources().getString(R.string.score_schedule_en_name));
	mScoreTitleList.add(getResources().getString(R.string.score_schedule_credit));
	mScoreTitleList.add(getResources().getString(R.string.score_schedule_attr));
	mScoreTitleList.add(getResources().getString(R.string.score_schedule_score));

	mScoreContentList = new ArrayList<String>();
	// The values are course number, index, name, English name, score, property and grade, matched
	// by position with the seven titles.
	mScoreContentList.add(data.getScoreCourseNo());
	mScoreContentList.add(data.getScoreCourseIndex());
	mScoreContentList.add(data.getScoreCourseName());
	mScoreContentList.add(data.getScoreCourseEnName());
	mScoreContentList.add(data.getScoreCourseScore());
	mScoreContentList.add(data.getScoreCourseProp());
	mScoreContentList.add(data.getScoreCourseGrade());
    }
}
