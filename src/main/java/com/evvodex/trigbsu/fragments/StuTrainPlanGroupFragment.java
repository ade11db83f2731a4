/*
 * Browses a training plan as a tree, one level at a time, inside a refreshable list. onAttach
 * picks the student or teacher group interface from the stored "cur_user_role" preference, and
 * each request sends the plan number from the intent's "request_data" extra. parseListFromJSON
 * keeps every node of "rows" in mDatas and shows the root level, whose parent index is "-1".
 * Tapping a node with status "0" shows its children from mDatas without a new request; any other
 * node opens StuTrainPlanGroupDetailActivity.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.StuTrainPlanSearchAdapter;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.TrainPlanSearchData;
import com.evvodex.trigbsu.student.StuTrainPlanGroupDetailActivity;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * @category 按组合查询
 * 
 */
public class StuTrainPlanGroupFragment extends
		DefaultRefreshPageFragment<TrainPlanSearchData> {

	/**
	 * Parent index of the top level; calling initTree with it selects the root nodes.
	 */
	private String mParentTreeIndex = "-1";
	/**
	 * Holds every node of the latest response in a flat list; mTreeDatas holds the subset shown at
	 * the moment.
	 */
	private ArrayList<TrainPlanSearchData> mDatas;
	private ArrayList<TrainPlanSearchData> mTreeDatas;

	private String packageNo;
	private String path;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new StuTrainPlanSearchAdapter(mContext, null);
		// A missing preference defaults to "student", so only a stored role other than "student"
		// selects the teacher interface.
		if ("student"
				.equals(PreferencesUtil.getString(
						Constants.Preferences.User.getPreferencesName(),
						mContext, "cur_user_role",
						"student"))) {
			packageNo = InterfaceDefinition.IFindGroupTrainPlanList.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindGroupTrainPlanList.PATH;
		} else {
			packageNo = InterfaceDefinition.IFindTeaGroupTrainPlanList.PACKET_NO_DATA;
			path = InterfaceDefinition.IFindTeaGroupTrainPlanList.PATH;
		}
		this.mRefreshData.setPacketNo(packageNo);
		this.mRefreshData.setPath(path);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		super.onItemClick(parent, view, position, id);
		TrainPlanSearchData treeData = (TrainPlanSearchData) parent
				.getAdapter().getItem(position);
		// Status "0" marks a node that expands in place. For example, tapping a node whose index
		// is "3" lists every node whose parent index is "3". Any other status opens the detail
		// screen with the whole node as an extra.
		if ("0".equals(treeData.getTreeStatus()))
			initTree(treeData.getTreeIndex());
		else
			startActivity(new Intent(mContext,
					StuTrainPlanGroupDetailActivity.class).putExtra(
					"request_data", treeData));
	}

	/**
	 * Returns mTreeDatas, the root level, not all nodes. If "rows" is empty, mDatas and mTreeDatas
	 * keep their earlier values and the earlier level is returned.
	 */
	@Override
	public List<TrainPlanSearchData> parseListFromJSON(JSONObject dataObject,
			boolean isLoadingMore) {
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray treeArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(treeArray)) {
				mDatas = new ArrayList<TrainPlanSearchData>();
				for (int i = 0; i < treeArray.length(); i++) {
					TrainPlanSearchData data = new TrainPlanSearchData();
					JSONObject treeObject = treeArray.optJSONObject(i);

					data.setTreeIndex(treeObject.optString("Tree_index"));
					data.setTreeParentIndex(treeObject
							.optString("Tree_parentIndex"));
					data.setTreeValue(treeObject.optString("Tree_value"));
					data.setTreeStatus(treeObject.optString("Tree_status"));
					data.setTreeCourseGroupNo(treeObject
							.optString("Tree_courseGroupNo"));
					data.setTreeCourseNo(treeObject.optString("Tree_courseNo"));
					data.setTreeFajhh(treeObject.optString("Tree_fajhh"));
					mDatas.add(data);
				}
				// Always rebuilds the root level, so a refresh returns the list to the top
				// whatever level was shown.
				initTree(mParentTreeIndex);
			}
		}
		return mTreeDatas;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		data.put("fajhh", getActivity().getIntent()
				.getStringExtra("request_data"));
	}

	private void initTree(String index) {
		// When mDatas is null or empty, nothing changes and the current list stays.
		if (StringUtil.isCollectionsNotEmpty(mDatas)) {
			mTreeDatas = new ArrayList<TrainPlanSearchData>();
			int length = mDatas.size();
			TrainPlanSearchData treeData = null;
			for (int i = 0; i < length; i++) {
				treeData = mDatas.get(i);
				if (index.equals(treeData.getTreeParentIndex())) {
					mTreeDatas.add(treeData);
				}
			}
			// A node with no children shows a toast and leaves the adapter on the current level,
			// although mTreeDatas has already been replaced by the empty list.
			if (StringUtil.isCollectionsEmpty(mTreeDatas)) {
				ToastUtil.showAlertMessage(mContext, R.string.null_datas_point);
				return;
			}
			mAdapter.notifyDataSetChanged(mTreeDatas);
		}
	}

	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(
				R.string.center_train_plan);
	}
}
