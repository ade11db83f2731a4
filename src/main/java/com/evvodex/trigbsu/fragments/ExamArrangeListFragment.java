/*
 * Shows a paged list of exam arrangements and opens a detail screen for the tapped row. On attach
 * it installs ExamArrangeAdapter and points the shared refresh data at the exam arrangement
 * endpoint. Each request sends filters copied from the launching intent plus the current page and
 * page size. Each response's "rows" array becomes ExamArrangeData objects, with the exam date
 * reformatted. A tap first fills two parallel label and value lists from the item, then passes
 * both to NormalActivity.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.NormalActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.ExamArrangeAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.ExamArrangeData;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExamArrangeListFragment extends DefaultRefreshPageFragment<ExamArrangeData> {
	/**
	 * Labels and values for the last tapped item; putDatas rebuilds both lists on each click.
	 */
	private ArrayList<String> mTitleList;
	private ArrayList<String> mContentList;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		// The adapter starts with no data; rows arrive later through parseListFromJSON.
		mAdapter = new ExamArrangeAdapter(getActivity(), null);

		// Packet number and path pick the exam arrangement interface for the inherited request
		// code.
		mRefreshData.setPacketNo(InterfaceDefinition.ILifeExamArrange.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.ILifeExamArrange.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read from the adapter the click reports, at the reported position.
		ExamArrangeData item = (ExamArrangeData) parent.getAdapter()
				.getItem(position);
		// putDatas must run before the intent is built, because the extras read the two list
		// fields it refills.
		putDatas(item);
		startActivity(new Intent(mContext, NormalActivity.class)
				.putExtra("request_title", mTitleList)
				.putExtra("request_data", mContentList)
				.putExtra("request_flag",
						getResources().getString(
								R.string.life_exam_arrange_detail)));
	}

	@Override
	public List<ExamArrangeData> parseListFromJSON(JSONObject dataObject,
			boolean isLoadingMore) {
		List<ExamArrangeData> datas = null;
		// Returns null when the response object is empty or has no "rows"; otherwise one
		// ExamArrangeData per row, in array order.
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray rowsArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
				datas = new ArrayList<ExamArrangeData>();
				for (int i = 0; i < rowsArray.length(); i++) {
					ExamArrangeData data = new ExamArrangeData();
					JSONObject examObject = rowsArray.optJSONObject(i);
					// optString gives "" for any missing key, so absent fields become empty
					// strings rather than null.
					data.setDept(examObject.optString("Exam_dept"));
					data.setCourseNo(examObject.optString("Exam_courseNo"));
					data.setCourseSerial(examObject
							.optString("Exam_courseSerial"));
					data.setClasses(examObject.optString("Exam_classes"));
					data.setCourseName(examObject.optString("Exam_courseName"));
					data.setTeacher(examObject.optString("Exam_teacher"));
					data.setWeek(examObject.optString("Exam_week"));
					data.setDay(examObject.optString("Exam_day"));
					data.setBigSerial(examObject.optString("Exam_bigSerial"));
					data.setExamTime(examObject.optString("Exam_examTime"));
					data.setExamCount(examObject.optString("Exam_examCount"));
					data.setMainDept(examObject.optString("Exam_mainDept"));
					data.setSecondDept(examObject.optString("Exam_secondDept"));
					data.setMainInvigilate(examObject
							.optString("Exam_mainInvigilate"));
					data.setSecondInvigilate(examObject
							.optString("Exam_secondInvigilate"));
		            // The raw date passes through formatTime, so an empty date is stored as null.
		            data.setExamDate(formatTime(examObject.optString("Exam_examDate")));
					data.setAddress(examObject.optString("Exam_address"));
					data.setNote(examObject.optString("Exam_note"));
					datas.add(data);
				}
				return datas;
			}
		}
		return datas;
	}

	/**
	 * Inserts dashes after the fourth and sixth characters, e.g. "12345678" becomes "1234-56-78".
	 * Input is expected to be at least 8 characters long; anything past the eighth is dropped.
	 * Empty input returns null.
	 */
	public String formatTime(String time) {
	    String newTime = null;
        if (!"".equals(time)) {
            newTime = new StringBuilder(time.substring(0, 4)).append("-")
                    .append(time.substring(4, 6)).append("-")
                    .append(time.substring(6, 8)).toString();
        }
	    return newTime;
	}
	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		data.put("className",
				getActivity().getIntent().getStringExtra("classroomName"));
		data.put("year", getActivity().getIntent().getStringExtra("year"));
		data.put("term", getActivity().getIntent().getStringExtra("term"));
		data.put("examType", getActivity().getIntent().getStringExtra("type"));
		data.put("invigilate",
				getActivity().getIntent().getStringExtra("invigilate"));
		// The page size and current page come from the shared RefreshPageData, so they follow
		// whatever page the base class is loading.
		data.put("pagingNumberPer", getRefreshData().getPageNum());
		data.put("pagingPage", getRefreshData().getCurrentPage());
	}

	/**
	 * Builds two parallel lists of 18 entries each: position i in mTitleList labels position i in
	 * mContentList. Any field added or reordered must change both lists in the same place.
	 */
	private void putDatas(ExamArrangeData item) {
		// New list objects on each call, so extras already handed to an earlier intent are not
		// changed afterwards.
		mTitleList = new ArrayList<String>();
		mContentList = new ArrayList<String>();

		mTitleList.add(getResources().getString(R.string.exam_arrange_dept));
		mTitleList
				.add(getResources().getString(R.string.exam_arrange_courseNo));
		mTitleList.add(getResources().getString(
				R.string.exam_arrange_courseSerial));
		mTitleList
				.add(getResources().getString(R.string.exam_arrange_classes));
		mTitleList.add(getResources().getString(
				R.string.exam_arrange_courseName));
		mTitleList.add(getResources().getString(R.string.exam_arrange_teacher));
		mTitleList.add(getResources().getString(R.string.exam_arrange_week));
		mTitleList.add(getResources().getString(R.string.exam_arrange_day));
		mTitleList
				.add(getResources().getString(R.string.exam_arrange_bigSerial));
		mTitleList
				.add(getResources().getString(R.string.exam_arrange_examTime));
		mTitleList.add(getResources()
				.getString(R.string.exam_arrange_examCount));
		mTitleList
				.add(getResources().getString(R.string.exam_arrange_mainDept));
		mTitleList.add(getResources().getString(
				R.string.exam_arrange_secondDept));
		mTitleList.add(getResources().getString(
				R.string.exam_arrange_mainInvigilate));
		mTitleList.add(getResources().getString(
				R.string.exam_arrange_secondInvigilate));
		mTitleList.add(getResources()
				.getString(R.string.exam_arrange_examDate));
		mTitleList.add(getResources().getString(R.string.exam_arrange_address));
		mTitleList.add(getResources().getString(R.string.exam_arrange_note));

		// Values are added in the same order as the labels above.
		mContentList.add(item.getDept());
		mContentList.add(item.getCourseNo());
		mContentList.add(item.getCourseSerial());
		mContentList.add(item.getClasses());
		mContentList.add(item.getCourseName());
		mContentList.add(item.getTeacher());
		mContentList.add(item.getWeek());
		mContentList.add(item.getDay());
		mContentList.add(item.getBigSerial());
		mContentList.add(item.getExamTime());
		mContentList.add(item.getExamCount());
		mContentList.add(item.getMainDept());
		mContentList.add(item.getSecondDept());
		mContentList.add(item.getMainInvigilate());
		mContentList.add(item.getSecondInvigilate());
		mContentList.add(item.getExamDate());
		mContentList.add(item.getAddress());
		mContentList.add(item.getNote());
	}
}
