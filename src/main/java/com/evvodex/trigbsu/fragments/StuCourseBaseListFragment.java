/*
 * Lists course base records, fetched page by page, for either a student or a teacher. onAttach
 * reads the stored user role and picks the matching list and detail interfaces together. The list
 * pair goes to the refresh data, and the detail pair is handed to NormalByNetActivity when a
 * course is tapped. Filter values for each request come from the hosting activity's intent.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.StuCourseBaseListAdapter;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.StuCourseBaseData;
import com.evvodex.trigbsu.student.NormalByNetActivity;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StuCourseBaseListFragment extends DefaultRefreshPageFragment<StuCourseBaseData> {

	private ArrayList<String> mTitleList;
	private ArrayList<String> mContentList;
	private String path;
	/**
	 * List and detail interfaces are chosen as pairs in onAttach, so a role never mixes a student
	 * list with a teacher detail.
	 */
	private String packageNo;
	private String detailPackageNo;
	private String detailPath;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new StuCourseBaseListAdapter(getActivity(), null);
		// With no stored role, the default "student" is used; any value other than "student"
		// selects the teacher interfaces.
		String user_role = PreferencesUtil.getString(Constants.Preferences.User.getPreferencesName(), mContext, "cur_user_role", "student");
		if ("student".equals(user_role)) {// 学生
			packageNo = InterfaceDefinition.IFindCourseBaseInfoList.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindCourseBaseInfoList.PATH;
			detailPackageNo = InterfaceDefinition.IFindCourseBaseInfo.PACKET_NO_DATA;
			detailPath = InterfaceDefinition.IFindCourseBaseInfo.PATH;
		} else {// 教师
			packageNo = InterfaceDefinition.IFindTchCourseBaseInfoList.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindTchCourseBaseInfoList.PATH;
			detailPackageNo = InterfaceDefinition.IFindTchCourseBaseInfo.PACKET_NO_DATA;
			detailPath = InterfaceDefinition.IFindTchCourseBaseInfo.PATH;
		}
		mRefreshData.setPacketNo(packageNo);
		mRefreshData.setPath(path);
	}

	@Override
	public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
		// The base handler runs first. The course number then goes out under the name "kch", with
		// the detail packet number and path chosen in onAttach.
		super.onItemClick(parent, view, position, id);
		startActivity(new Intent(mContext, NormalByNetActivity.class)
		.putExtra("name", "kch")
		.putExtra("value", ((StuCourseBaseData) parent.getAdapter().getItem(position)).getCourseNo())
		.putExtra("packageNo", detailPackageNo)
		.putExtra("path", detailPath)
		.putExtra("request_flag", getResources().getString(R.string.course_base_detail)));
	}

	@Override
	public List<StuCourseBaseData> parseListFromJSON(JSONObject dataObject, boolean queryMore) {
		List<StuCourseBaseData> mList = null;
		// Null is returned, not an empty list, when the response or its "rows" array is missing or
		// empty.
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray mDataArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(mDataArray)) {
				mList = new ArrayList<StuCourseBaseData>();
				JSONObject subObject;
				for (int i = 0; i < mDataArray.length(); i++) {
					// Keys here start with a capital "Course_"; missing ones read as empty strings
					// through optString.
					subObject = mDataArray.optJSONObject(i);
					StuCourseBaseData data = new StuCourseBaseData();
					data.setCourseNo(subObject.optString("Course_no"));
					data.setCourseName(subObject.optString("Course_name"));
					data.setCourseIndex(subObject.optString("Course_index"));
					data.setCourseDept(subObject.optString("Course_department"));
					data.setCourseType(subObject.optString("Course_type"));
					data.setCourseTea(subObject.optString("Course_teacher"));
					mList.add(data);
				}
			}
		}
		return mList;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		// An absent intent extra gives null, and JSONObject.put with a null value removes the key,
		// so unset filters are left out of the request.
		data.put("kch", getActivity().getIntent().getStringExtra("kch"));
		data.put("kcm", getActivity().getIntent().getStringExtra("kcm"));
		data.put("kkxsh", getActivity().getIntent().getStringExtra("kkxsh"));
		data.put("kclbdm", getActivity().getIntent().getStringExtra("kclbdm"));
		// The paging values are read from getRefreshData() at call time, so each request reflects
		// the current page.
		data.put("pageSize", getRefreshData().getPageNum());
		data.put("page", getRefreshData().getCurrentPage());
	}

}
