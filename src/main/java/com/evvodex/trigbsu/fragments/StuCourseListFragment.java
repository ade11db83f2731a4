/*
 * Shows a paged, refreshable list of course records and opens a detail screen for a tapped row.
 * When the fragment is attached, it picks one of two request endpoints based on the stored user
 * role. The parent refresh fragment then uses addRequestParamsToData to build each request and
 * parseListFromJSON to turn each response into StuCourseData rows for the adapter. A tap copies
 * the row into two parallel string lists, labels and values, which are passed to NormalActivity as
 * intent extras.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.NormalActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.StuCourseListAdapter;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.StuCourseData;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StuCourseListFragment extends DefaultRefreshPageFragment<StuCourseData> {
	/**
	 * Packet number and request path are chosen once in onAttach and copied into mRefreshData, so
	 * every request this fragment makes uses the endpoint picked for the current role.
	 */
	private String path,packageNo;
	/**
	 * Parallel lists that putDatas rebuilds on every tap. Entry i of mTitleList labels entry i of
	 * mContentList, so both must keep the same order and the same length of 15.
	 */
	private ArrayList<String> mTitleList, mContentList;
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new StuCourseListAdapter(getActivity(), null);
		// The role preference defaults to "student" when it is unset, so only a stored role other
		// than "student" selects the teacher endpoint. For example, a missing role key loads the
		// student course list.
		if ("student".equals(PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_role", "student"))) {
			packageNo = InterfaceDefinition.IFindCourseList.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindCourseList.PATH;
		} else {
			packageNo = InterfaceDefinition.IFindTchTchCurriculumOneStuList.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindTchTchCurriculumOneStuList.PATH;
		}
		// Both values go into the shared refresh state, so the request the parent builds targets
		// the endpoint chosen above.
		mRefreshData.setPacketNo(packageNo);
		mRefreshData.setPath(path);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// Takes the item from the clicked list's own adapter, which uses the same position
		// indexing the list reports.
		StuCourseData data = (StuCourseData) parent.getAdapter().getItem(position);
		// putDatas must run before the intent is built, because the extras read the mTitleList and
		// mContentList it has just replaced.
		putDatas(data);
		// Both ArrayLists go into the intent as Serializable extras, together with the detail
		// title string used as request_flag.
		startActivity(new Intent(getActivity(), NormalActivity.class).putExtra("request_title", mTitleList).putExtra("request_data", mContentList).putExtra("request_flag", getResources().getString(R.string.course_schedule_detail)));
	}
	
	@Override
	public List<StuCourseData> parseListFromJSON(JSONObject dataObject, boolean isLoadingMore) {
		List<StuCourseData> datas = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray rowsArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
				JSONObject subObject;
				StuCourseData data;
				datas = new ArrayList<StuCourseData>();
				for (int i = 0; i < rowsArray.length(); i++) {
					subObject = rowsArray.optJSONObject(i);
					data = new StuCourseData();
					// optString returns an empty string for a missing key, so absent fields become
					// "" rather than null.
					data.setCourseDept(subObject.optString("Course_department"));
					data.setCourseNo(subObject.optString("Course_no"));
					data.setCourseName(subObject.optString("Course_name"));
					data.setCourseIndex(subObject.optString("Course_index"));
					data.setCourseScore(subObject.optString("Course_score"));
					// Every key here, including the spelling "Course_eaxmType", must match the
					// server field name exactly, or the field silently comes back empty.
					data.setCourseEaxmType(subObject.optString("Course_eaxmType"));
					data.setCourseTeacher(subObject.optString("Course_teacher"));
					data.setCourseWeekTimes(subObject.optString("Course_weekTimes"));
					data.setCourseWeekday(subObject.optString("Course_weekday"));
					data.setCourseTimes(subObject.optString("Course_times"));
					data.setCourseSchool(subObject.optString("Course_schoolDistrict"));
					data.setCourseBuild(subObject.optString("Course_build"));
					data.setCourseRoom(subObject.optString("Course_room"));
					data.setCourseCapacity(subObject.optString("Course_capacity"));
					data.setCourseStudentNum(subObject.optString("Course_studentNum"));
					datas.add(data);
				}
			}
		}
		return datas;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		data.put("kch", getActivity().getIntent().getStringExtra("kch"));
		data.put("kcm", getActivity().getIntent().getStringExtra("kcm"));
		data.put("jsm", getActivity().getIntent().getStringExtra("jsm"));
		data.put("xsjc", getActivity().getIntent().getStringExtra("xsjc"));
		data.put("skxq", getActivity().getIntent().getStringExtra("skxq"));
		data.put("skjc", getActivity().getIntent().getStringExtra("skjc"));
		// pageSize takes getPageNum and pageNumber takes getCurrentPage from the shared refresh
		// state.
		data.put("pageSize", getRefreshData().getPageNum());
		data.put("pageNumber", getRefreshData().getCurrentPage());
	}
	
	@SuppressWarnings("unchecked")
	private void putDatas(StuCourseData data) {
		mTitleList = new ArrayList<>();
		mContentList = new ArrayList<>();
		mTitleList.add(getResources().getString(R.string.course_schedule_department));
		mTitleList.add(getResources().getString(R.string.course_schedule_no));
		mTitleList.add(getResources().getString(R.string.course_schedule_name));
		mTitleList.add(getResources().getString(R.string.course_schedule_serial));
		mTitleList.add(getResources().getString(R.string.course_schedule_credit));
		mTitleList.add(getResources().getString(R.string.course_schedule_exam_type));
		mTitleList.add(getResources().getString(R.string.course_schedule_tea));
		mTitleList.add(getResources().getString(R.string.course_schedule_week));
		mTitleList.add(getResources().getString(R.string.course_schedule_day));
		mTitleList.add(getResources().getString(R.string.course_schedule_section));
		mTitleList.add(getResources().getString(R.string.course_schedule_campus));
		mTitleList.add(getResources().getString(R.string.course_schedule_building));
		// The room row uses term_sub_course_room as its label, and it pairs with getCourseRoom at
		// the same index.
		mTitleList.add(getResources().getString(R.string.term_sub_course_room));
		mTitleList.add(getResources().getString(R.string.course_schedule_class_volume));
		// The last label pairs with getCourseStudentNum. Reordering either block without the other
		// mislabels every value after the change.
		mTitleList.add(getResources().getString(R.string.course_schedule_class));
		
		mContentList.add(data.getCourseDept());
		mContentList.add(data.getCourseNo());
		mContentList.add(data.getCourseName());
		mContentList.add(data.getCourseIndex());
		mContentList.add(data.getCourseScore());
		mContentList.add(data.getCourseEaxmType());
		mContentList.add(data.getCourseTeacher());
		mContentList.add(data.getCourseWeekTimes());
		mContentList.add(data.getCourseWeekday());
		mContentList.add(data.getCourseTimes());
		mContentList.add(data.getCourseSchool());
		mContentList.add(data.getCourseBuild());
		mContentList.add(data.getCourseRoom());
		mContentList.add(data.getCourseCapacity());
		mContentList.add(data.getCourseStudentNum());
	}

}
