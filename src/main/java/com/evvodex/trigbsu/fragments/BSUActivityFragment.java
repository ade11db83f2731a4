/*
 * Shows a paged list of activity entries for one content column. onAttach gives the inherited list
 * an adapter and sets the packet number and path on the shared mRefreshData.
 * addRequestParamsToData adds the column, sort and paging fields to each request body, and
 * parseListFromJSON turns the response rows into CampusNewsData items. A tapped row opens the news
 * detail screen with that item.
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

/**
 * @name BSUActivityFragment
 * @class 学校活动 - 用于显示学校的一些活动以及相关信息
 */
public class BSUActivityFragment extends DefaultRefreshPageFragment<CampusNewsData> {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new CampusNewsAdapter(getActivity(), null);
		// Set after super.onAttach so the inherited mRefreshData holds this list's packet number
		// and path.
		mRefreshData.setPacketNo(InterfaceDefinition.IInformationList.PACKET_NO_DATA);
		mRefreshData
				.setPath(InterfaceDefinition.IInformationList.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The clicked row goes whole into request_data, with the bsu_activity string id under
		// resource_id.
		startActivity(new Intent(getActivity(), CampusNewsDetailActivity.class)
				.putExtra("resource_id", R.string.bsu_activity).putExtra(
						"request_data",
						((CampusNewsData) parent.getAdapter().getItem(
								position))));
	}

	@Override
	public List<CampusNewsData> parseListFromJSON(JSONObject dataObject,
			boolean isLoadingMore) {
		// Stays null when the response object or its rows array is empty, so that case yields null
		// rather than an empty list.
		List<CampusNewsData> datas = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray rowsArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
				datas = new ArrayList<>();
				for (int i = 0; i < rowsArray.length(); i++) {
					CampusNewsData newsData = new CampusNewsData();
					JSONObject newsObject = rowsArray.optJSONObject(i);
					// optString gives an empty string for any key missing from a row, so absent
					// fields end up as "" rather than null.
					newsData.setPubTitle(newsObject
							.optString("cmsContent_conTitle"));
					newsData.setImegeUrl(newsObject
							.optString("cmsContent_conPic"));
					newsData.setPubIntroduce(newsObject
							.optString("cmsContent_conDesc"));
					newsData.setPubContent(newsObject
							.optString("cmsContent_conContent"));
					newsData.setPubContentUrl(newsObject
							.optString("cmsContent_conOriurl"));
					newsData.setPubTime(newsObject
							.optString("cmsContent_conPubDate"));
					newsData.setIsTop(newsObject.optString("cmsContent_conIstop"));
					newsData.setIsHot(newsObject.optString("cmsContent_isHot"));
					// optInt yields 0 when the hit count is missing or not a number.
					newsData.setHitCount(newsObject.optInt("cmsContent_hitCount"));
					newsData.setPubPerson(newsObject
							.optString("cmsContent_conAuthor"));
					newsData.setConId(newsObject
							.optString("cmsContent_conId"));
					newsData.setNewsType(newsObject
							.optString("cmsContent_columnId"));

					datas.add(newsData);
				}
				return datas;
			}
		}

		return datas;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		data.put("columnId", InterfaceDefinition.IInformationType.PUB_BSU_ACTIVITY);
		data.put("sortColumn", "publicationDate");
		data.put("sortDirection", InterfaceDefinition.ISortDirectionType.IN_ORDER);
		// pagingNumberPer comes from getPageNum and pagingPage from getCurrentPage on the same
		// refresh data, so each request names one page.
		data.put("pagingNumberPer", getRefreshData().getPageNum());
		data.put("pagingPage", getRefreshData().getCurrentPage());
	}

	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(
				R.string.bsu_activity);
	}

}
