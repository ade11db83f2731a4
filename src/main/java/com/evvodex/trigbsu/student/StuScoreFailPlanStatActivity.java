/*
 * Shows the failed-credit statistics handed over by the failed-course list screen, as two labelled
 * values per section. initDatas reads the ScoreFailData list from the request_data extra and
 * splits it by position: index 0 fills the current-fail section and index 1 the past-fail section,
 * each with a failed count and a failed credit value under the two shared titles. With one entry
 * only the first section is built; with none, no adapter is set and the list stays empty.
 */
package com.evvodex.trigbsu.student;

import android.os.Bundle;
import android.widget.ListView;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.StuScoreFailPlanStatAdapter;
import com.evvodex.trigbsu.entity.ScoreFailData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;

/**
 * @category 学分计划学分统计
 * 
 */
public class StuScoreFailPlanStatActivity extends DefaultFragmentActivity {

	private ListView mLvStat;
	
	/**
	 * Count and credit values from index 0, in the same order as mTitles.
	 */
	private ArrayList<String> mFailStatList;
	private ArrayList<String> mPastFailStatList;
	/**
	 * One header per entry present, so at most two.
	 */
	private ArrayList<String> mSectionList;
	private ArrayList<String> mTitles;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_normal);

		ActivityTitleBar.setTitleBar(this, true,
				R.string.score_schedule_stat);
		mLvStat = (ListView) findViewById(R.id.lv_normal);	
		initDatas();
	}

	@SuppressWarnings("unchecked")
	private void initDatas() {
		ArrayList<ScoreFailData> mDatas = (ArrayList<ScoreFailData>) getIntent().getSerializableExtra("request_data");
		mFailStatList = new ArrayList<String>();
		mPastFailStatList = new ArrayList<String>();
		mSectionList = new ArrayList<String>();
		mTitles = new ArrayList<String>();
		if(!StringUtil.isCollectionsEmpty(mDatas)){
			mTitles.add(getResources().getString(R.string.score_type_fail_term_num));
			mTitles.add(getResources().getString(R.string.score_type_fail_term_score));
			if(mDatas.size() > 0){
				mSectionList.add(getResources().getString(R.string.score_type_fail_term));
				ScoreFailData failData = mDatas.get(0);
				mFailStatList.add(failData.getScoreHasFailNum());
				mFailStatList.add(failData.getScoreHasFailScore());
			}
			if(mDatas.size() > 1){
				mSectionList.add(getResources().getString(R.string.score_type_past_fail_term));
				ScoreFailData pastFailData = mDatas.get(1);
				mPastFailStatList.add(pastFailData.getScoreHasFailNum());
				mPastFailStatList.add(pastFailData.getScoreHasFailScore());
			}
			StuScoreFailPlanStatAdapter adapter = new StuScoreFailPlanStatAdapter(mContext, mFailStatList, mPastFailStatList, mTitles, mSectionList);
			mLvStat.setAdapter(adapter);
		}
	}
}
