/*
 * Lists teacher download items from the shared information list interface, one page per request,
 * and opens the news detail screen for a tapped item. The column, sort and paging fields added in
 * addRequestParamsToData select which items and which page come back, and parseListFromJSON turns
 * each returned row into a CampusNewsData.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.CampusNewsDetailActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.CampusNewsAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.CampusNewsData;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TeaBSUDownloadFragment extends
		DefaultRefreshPageFragment<CampusNewsData> {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new CampusNewsAdapter(getActivity(), null);
		mRefreshData.setPacketNo(InterfaceDefinition.IInformationList.PACKET_NO_DATA);
		mRefreshData
				.setPath(InterfaceDefinition.IInformationList.PATH);
	}
	
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The detail screen gets the bsu_download string resource id alongside the tapped item
		// itself.
		startActivity(new Intent(getActivity(),CampusNewsDetailActivity.class)
    	.putExtra("resource_id", R.string.bsu_download)
    	.putExtra("request_data", ((CampusNewsData)parent.getAdapter().getItem(position))));
	}
	
	@Override
	public List<CampusNewsData> parseListFromJSON(JSONObject ojbData, boolean hasNextPage) {
		List<CampusNewsData> campusNewsDatas = null;
		if(StringUtil.isJSONObjectNotEmpty(ojbData)){
			JSONArray jsonArray = ojbData.optJSONArray("rows");
			// Returns null, not an empty list, when the payload or its rows array is empty or
			// missing.
			if(!StringUtil.isJSONArrayNotEmpty(jsonArray)){
				return campusNewsDatas;
			}
			campusNewsDatas = new ArrayList<CampusNewsData>();
			for (int i = 0; i < jsonArray.length(); i++) {
				CampusNewsData data = new CampusNewsData();
				JSONObject obj = jsonArray.optJSONObject(i);
				// Missing keys yield "" from optString and 0 from optInt, so every field is set
				// even for partial rows.
				data.setPubTitle(obj.optString("cmsContent_conTitle"));
				data.setImegeUrl(obj.optString("cmsContent_conPic"));
				data.setPubIntroduce(obj.optString("cmsContent_conDesc"));
				data.setPubContent(obj.optString("cmsContent_conContent"));
				data.setPubContentUrl(obj.optString("cmsContent_conOriurl"));
				data.setPubTime(obj.optString("cmsContent_conPubDate"));
				data.setIsTop(obj.optString("cmsContent_conIstop"));
				data.setIsHot(obj.optString("cmsContent_isHot"));
				data.setHitCount(obj.optInt("cmsContent_hitCount"));
				data.setPubPerson(obj.optString("cmsContent_conAuthor"));
				data.setConId(obj.optString("cmsContent_conId"));
				data.setNewsType(obj.optString("cmsContent_columnId"));
				campusNewsDatas.add(data);
			}
		}
		return campusNewsDatas;
	}

	@Override
	public void addRequestParamsToData(JSONObject jsonObject)
			throws JSONException {
		jsonObject.put("columnId", InterfaceDefinition.IInformationType.PUB_BSU_DOWNLOAD_TEA);
		jsonObject.put("sortColumn", "publicationDate");
			// Sorted by publicationDate in IN_ORDER direction, unlike the INVERT_ORDER that
			// WorkFlowFragment uses with the same interface.
			jsonObject.put("sortDirection", InterfaceDefinition.ISortDirectionType.IN_ORDER);
		//CurrentPage：当前页。NumberPer：每页默认多少条
		jsonObject.put("pagingNumberPer", getRefreshData().getPageNum());
		jsonObject.put("pagingPage", getRefreshData().getCurrentPage());


	}


	
	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(
				R.string.bsu_download_tea);
	}
}
