/*
 * Shows a training plan as a drill-down tree inside one paged list. onAttach picks the request
 * packet number and path from the stored user role, and the plan number comes from the host
 * activity's intent. Each response is flattened into mDatas, and initTree filters it into
 * mTreeDatas, which holds the rows whose parent index matches the node being shown and is what the
 * adapter displays. Clicking a row whose status is "0" refilters the same list to that row's
 * children; any other row opens the detail activity.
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
import com.evvodex.trigbsu.student.StuTrainPlanTermDetailActivity;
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
 * 学生培养计划 培养计划
 *
 */
public class StuTrainPlanTermFragment extends
		DefaultRefreshPageFragment<TrainPlanSearchData> {
	/**
	 * Flat copy of every row from the latest non-empty response; initTree searches it at each
	 * level, so it must be filled before any row can be expanded.
	 */
	private ArrayList<TrainPlanSearchData> mDatas;  //所有数据
	private ArrayList<TrainPlanSearchData> mTreeDatas; //需要解析的树形数据
	private String mParentTreeIndex = "-1";  //根节点树的值
	private String packageNo;
	private String path;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter=new StuTrainPlanSearchAdapter(mContext, null);
		
		String role = PreferencesUtil.getString(
				Constants.Preferences.User.getPreferencesName(), mContext,
				"cur_user_role", "student");
		// A missing role defaults to "student"; any other stored value selects the teacher
		// interface.
		if ("student".equals(role)) {
			packageNo=InterfaceDefinition.IFindTermTrainPlanList.PACKET_NO_DATA;
			path=InterfaceDefinition.IFindTermTrainPlanList.PATH;
		} else{
			packageNo=InterfaceDefinition.IFindTeaTermTrainPlanList.PACKET_NO_DATA;
			path=InterfaceDefinition.IFindTeaTermTrainPlanList.PATH;
		}
		mRefreshData.setPacketNo(packageNo);
		mRefreshData.setPath(path);
		
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
		super.onItemClick(parent, view, position, id);
		TrainPlanSearchData treeData = (TrainPlanSearchData) parent.getAdapter().getItem(position);
		// Example: clicking a status "0" row with Tree_index "3" replaces the list with the rows
		// whose Tree_parentIndex is "3".
		if("0".equals(treeData.getTreeStatus())){
			initTree(treeData.getTreeIndex());
		}else{
			//进入下一层次的课程列表
			startActivity(new Intent(mContext,StuTrainPlanTermDetailActivity.class).
					putExtra("request_data", treeData));
		}
	}
	
	/**
     * 解析集合数据
     */
	@Override
    public List<TrainPlanSearchData> parseListFromJSON(JSONObject ojbData,boolean hasNextPage) {
        if(StringUtil.isJSONObjectNotEmpty(ojbData)){
        	JSONArray jsonArray = ojbData.optJSONArray("rows");
        	if(StringUtil.isJSONArrayNotEmpty(jsonArray)){
        		// mDatas is rebuilt only when rows is non-empty; an empty rows array leaves the
        		// previous rows in place, and the root filter below then runs on them.
        		mDatas=new ArrayList<TrainPlanSearchData>();
        		for(int i=0;i<jsonArray.length();i++){
        			TrainPlanSearchData treeData = new TrainPlanSearchData();
        			JSONObject obj = jsonArray.optJSONObject(i);
        			treeData.setTreeIndex(obj.optString("Tree_index"));
        			treeData.setTreeParentIndex(obj.optString("Tree_parentIndex"));
        			treeData.setTreeValue(obj.optString("Tree_value"));
        			treeData.setTreeStatus(obj.optString("Tree_status"));
        			treeData.setTreeCourseYearTerm(obj.optString("Tree_courseYearTerm"));
        			treeData.setTreeCourseNo(obj.optString("Tree_courseNo"));
        			treeData.setTreeFajhh(obj.optString("Tree_fajhh"));
        			mDatas.add(treeData);
        		}
        	}
        	//初始化Tree
        	initTree(mParentTreeIndex);
        }
        // Returns null if no rows have ever been parsed, an empty list if no row has parent "-1",
        // and otherwise the root rows; hasNextPage is not used.
        return mTreeDatas;
    }


	@Override
	public void addRequestParamsToData(JSONObject jsonObject)
			throws JSONException {
		// The plan number is read as a string extra named "request_data" from the activity that
		// hosts this fragment.
		jsonObject.put("fajhh", getActivity().getIntent()
				.getStringExtra("request_data"));
	}
	
	/**
	 * 初始化树形目录
	 */
	private void  initTree(String index){
		if(StringUtil.isCollectionsNotEmpty(mDatas)){
			mTreeDatas = new ArrayList<TrainPlanSearchData>();
			for(int i=0;i<mDatas.size();i++){
				TrainPlanSearchData data = mDatas.get(i);
				//初始化树根节点数据(搜索)
				if(index.equals(data.getTreeParentIndex())){
					mTreeDatas.add(data);
				}
			}
			
			// When the chosen node has no children, a toast is shown and the adapter is not
			// updated, so the current level stays on screen.
			if(StringUtil.isCollectionsEmpty(mTreeDatas)){
				ToastUtil.showAlertMessage(mContext, R.string.null_datas_point);
				return;
			}
			
			mAdapter.notifyDataSetChanged(mTreeDatas);
		}
	}

	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(R.string.center_learning_progress);
	}
}
