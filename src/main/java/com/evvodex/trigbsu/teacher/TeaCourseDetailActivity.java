/*
 * Shows one teacher course as a list of label and value rows and can link on to that course's
 * student list. onCreate reads the TeaCourseData from the Intent, putDatas turns it into parallel
 * title and content lists, and NormalAdapter shows them. When the request_flag extra is true, the
 * right-hand title bar text becomes a button that opens TeaCourseDetailStuActivity with the course
 * number and index.
 */
package com.evvodex.trigbsu.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.NormalAdapter;
import com.evvodex.trigbsu.entity.TeaCourseData;
import com.evvodex.trigbsu.util.ActivityTitleBar;

import java.util.ArrayList;

public class TeaCourseDetailActivity extends DefaultFragmentActivity {

	private ListView mLvDetai;
	private TextView mTvStu;
	private ArrayList<String> mTitleList;
	private ArrayList<String> mContentList;
	private TeaCourseData teaCourseData;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_normal);
		ActivityTitleBar.setTitleBar(this, true,
				R.string.tea_term_schedule_tea_detail);

		mLvDetai = (ListView) findViewById(R.id.lv_normal);
		mTvStu = (TextView) findViewById(R.id.tv_right);
		teaCourseData = (TeaCourseData) getIntent().getSerializableExtra(
				"request_data");
		// Defaults to false, so a caller that leaves out the flag gets no student-list link.
		boolean isRight = getIntent().getBooleanExtra(
				"request_flag", false);
		// putDatas must run before the adapter is made, because it creates the lists the adapter
		// receives.
		putDatas(teaCourseData);
		mLvDetai.setAdapter(new NormalAdapter(mContext, mTitleList,
				mContentList));

		if (isRight) {
			mTvStu.setText(R.string.tea_term_schedule_stu);
			mTvStu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The course number and index are the two values TeaCourseDetailStuActivity
					// joins into its request key.
					startActivity(new Intent(mContext,
							TeaCourseDetailStuActivity.class).putExtra(
							"Course_no", teaCourseData.getCourseNo()).putExtra(
							"Course_index", teaCourseData.getCourseIndex()));
				}
			});
		}
	}

	/**
	 * 加载数据
	 */
	private void putDatas(TeaCourseData data) {
		// Twelve titles and twelve values are added in the same order, and row i pairs title i
		// with value i. A new field needs a title and a value at the same place in both runs.
		mTitleList = new ArrayList<String>();
		mContentList = new ArrayList<String>();
		mTitleList.add(getResources().getString(R.string.tea_term_schedule_no));
		mTitleList
				.add(getResources().getString(R.string.tea_term_schedule_name));
		mTitleList.add(getResources().getString(
				R.string.tea_term_schedule_serial));
		mTitleList.add(getResources().getString(
				R.string.tea_term_schedule_time));
		mTitleList.add(getResources().getString(
				R.string.tea_term_schedule_class_num));
		mTitleList.add(getResources().getString(
				R.string.tea_term_schedule_stu_num));
		mTitleList.add(getResources()
				.getString(R.string.term_sub_course_weekTimes));
		mTitleList
				.add(getResources().getString(R.string.term_sub_course_weekday));
		mTitleList.add(getResources().getString(R.string.term_sub_course_times));
		mTitleList
				.add(getResources().getString(R.string.term_sub_course_school));
		mTitleList.add(getResources().getString(R.string.term_sub_course_build));
		mTitleList.add(getResources().getString(R.string.term_sub_course_room));

		mContentList.add(data.getCourseNo());
		mContentList.add(data.getCourseName());
		mContentList.add(data.getCourseIndex());
		mContentList.add(data.getCourseTeachHours());
		mContentList.add(data.getCourseTeachResidue());
		mContentList.add(data.getCourseTeachStuNum());
		mContentList.add(data.getCourseWeekTimes());
		mContentList.add(data.getCourseWeekday());
		mContentList.add(data.getCourseTimes());
		mContentList.add(data.getCourseSchool());
		mContentList.add(data.getCourseBuild());
		mContentList.add(data.getCourseRoom());
	}
}
