/*
 * Searches training plans page by page and lists the results; tapping one opens
 * StuTrainPlanDetailActivity with the whole TrainPlanData. onAttach chooses the student or teacher
 * plan interface from the stored "cur_user_role" preference, defaulting to student.
 * addRequestParamsToData copies seven search filters from the host activity's intent and adds
 * paging values from the refresh data. parseListFromJSON turns each "rows" entry into one
 * TrainPlanData, keeping server order.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.adapter.TrainPlanListAdapter;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.TrainPlanData;
import com.evvodex.trigbsu.student.StuTrainPlanDetailActivity;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @category 查询培养计划
 */
public class StuTrainPlanListFragment extends
	DefaultRefreshPageNoFragment<TrainPlanData> {

    private String packageNo;
    private String path;
    
    @Override
    public void onAttach(Activity activity) {
	super.onAttach(activity);
	// The adapter is created with a null list and is filled from what parseListFromJSON returns.
	mAdapter = new TrainPlanListAdapter(getActivity(), null);
	// A missing role preference counts as "student"; any other stored role selects the teacher
	// plan interface.
	if ("student".equals(PreferencesUtil.getString(
		Constants.Preferences.User.getPreferencesName(),mContext,
		"cur_user_role","student"))) {
	    packageNo = InterfaceDefinition.IFindTrainPlanList.PACKET_NO_DATA;
	    path = InterfaceDefinition.IFindTrainPlanList.PATH;
	} else {
	    packageNo = InterfaceDefinition.IFindTeaTrainPlanList.PACKET_NO_DATA;
	    path = InterfaceDefinition.IFindTeaTrainPlanList.PATH;
	}
	// The chosen packet number and path go into the shared mRefreshData, which the base class uses
	// for its requests.
	mRefreshData.setPacketNo(packageNo);
	mRefreshData.setPath(path);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
	    long id) {
	super.onItemClick(parent, view, position, id);
	TrainPlanData data = (TrainPlanData) parent.getAdapter()
		.getItem(position);
	// The selected plan goes whole as the "request_data" extra, so the detail screen needs no
	// further lookup by this fragment.
	startActivity(new Intent(getActivity(), StuTrainPlanDetailActivity.class)
		.putExtra("request_data", data));
    }

    /**
     * Returns null when the payload or "rows" is empty, and otherwise one item per row.
     * isLoadingMore is ignored, so first pages and later pages are parsed the same way. For
     * example, a page of ten rows yields ten TrainPlanData items.
     */
    @Override
    public List<TrainPlanData> parseListFromJSON(JSONObject dataObject,
	    boolean isLoadingMore) {
	List<TrainPlanData> datas = null;
	if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
	    JSONArray rowsArray = dataObject.optJSONArray("rows");
	    if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
		datas = new ArrayList<TrainPlanData>();
		for (int i = 0; i < rowsArray.length(); i++) {
		    JSONObject subObject = rowsArray.optJSONObject(i);
		    
		    TrainPlanData data =new TrainPlanData();
		    // optString gives "" for any missing key, so fields absent from a row become empty
		    // strings instead of null.
		    data.setTrainingName(subObject.optString("Training_name"));
		    data.setTrainingPlanName(subObject.optString("Training_planName"));
		    data.setTrainingFajhh(subObject.optString("Training_fajhh"));
		    data.setTrainingGrade(subObject.optString("Training_grade"));
		    data.setTrainingDepartmentName(subObject.optString("Training_departmentName"));
		    data.setTrainingProfessionName(subObject.optString("Training_professionName"));
		    data.setTrainingProfessionDirection(subObject.optString("Training_professionDirection"));
		    data.setTrainingDegree(subObject.optString("Training_degree"));
		    data.setTrainingGraduationType(subObject.optString("Training_graduationType"));
		    data.setTrainingEducationalType(subObject.optString("Training_educationalType"));
		    data.setTrainingPlanMethod(subObject.optString("Training_planMethod"));
		    data.setTrainingPlanType(subObject.optString("Training_planType"));
		    data.setTrainingBeginYea(subObject.optString("Training_beginYea"));
		    data.setTrainingTermType(subObject.optString("Training_termType"));
		    data.setTrainingBeginTerm(subObject.optString("Training_beginTerm"));
		    data.setTrainingMustScore(subObject.optString("Training_mustScore"));
		    data.setTrainingCourseTotalScore(subObject.optString("Training_courseTotalScore"));
		    data.setTrainingCourseTotal(subObject.optString("Training_courseTotal"));
		    data.setTrainingCourseTotalTimes(subObject.optString("Training_courseTotalTimes"));
		    datas.add(data);
		}
	    }
	}
	return datas;
    }
    
    @Override
    public void addRequestParamsToData(JSONObject data) throws JSONException {
	data.put("famc", getActivity().getIntent()
		.getStringExtra("famc"));
	data.put("jhmc", getActivity().getIntent()
		.getStringExtra("jhmc"));
	data.put("nj", getActivity().getIntent()
		.getStringExtra("nj"));
	data.put("xwdm", getActivity().getIntent()
		.getStringExtra("xwdm"));
	data.put("xzlxdm", getActivity().getIntent()
		.getStringExtra("xzlxdm"));
	data.put("xdlxdm", getActivity().getIntent()
		.getStringExtra("xdlxdm"));
	data.put("xsh", getActivity().getIntent()
		.getStringExtra("xsh"));
	// The paging values are read from getRefreshData() each time a request is built, so each
	// request carries the page state current at that moment.
	data.put("pageSize", getRefreshData().getPageNum());
	data.put("pageNum", getRefreshData().getCurrentPage());
    }
}
