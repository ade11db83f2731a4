/*
 * Shows a paged list of school notices for one content column. onAttach sets the adapter and the
 * packet number and path on the inherited mRefreshData. addRequestParamsToData adds the notice
 * column, sort and paging fields, and parseListFromJSON builds one CampusNewsData per response
 * row, including the top flag. Tapping a row opens the news detail screen.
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
 * @name BSUNotifyFragment
 * @class 学校通知 - 用于显示学校的一些通知，通知有置顶之分
 */
public class BSUNotifyFragment extends DefaultRefreshPageFragment<CampusNewsData> {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new CampusNewsAdapter(getActivity(), null);
		// Set after super.onAttach so the inherited mRefreshData carries this list's request
		// target.
		mRefreshData.setPacketNo(InterfaceDefinition.IInformationList.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.IInformationList.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Sends the tapped row as request_data and the bsu_notify string id as resource_id.
		startActivity(new Intent(getActivity(), CampusNewsDetailActivity.class)
				.putExtra("resource_id", R.string.bsu_notify).putExtra(
						"request_data",
						((CampusNewsData) parent.getAdapter().getItem(position))));
	}

	@Override
	public List<CampusNewsData> parseListFromJSON(JSONObject dataObject,
			boolean isLoadingMore) {
		// Null is returned when the response or its rows array is empty; otherwise there is one
		// item per row, in array order.
		List<CampusNewsData> campusNewsList = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray dataArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(dataArray)) {
				campusNewsList = new ArrayList<>();
				for (int i = 0; i < dataArray.length(); i++) {
					CampusNewsData newsData = new CampusNewsData();
					JSONObject newsObject = dataArray.optJSONObject(i);
					// Each missing string key becomes an empty string via optString.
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
					// The top flag is kept as the raw string from the response; nothing here sorts
					// or filters on it.
					newsData.setIsTop(newsObject.optString("cmsContent_conIstop"));
					newsData.setIsHot(newsObject.optString("cmsContent_isHot"));
					// optInt falls back to 0 for a missing or non-numeric count.
					newsData.setHitCount(newsObject.optInt("cmsContent_hitCount"));
					newsData.setPubPerson(newsObject
							.optString("cmsContent_conAuthor"));
					newsData.setConId(newsObject
							.optString("cmsContent_conId"));
					newsData.setNewsType(newsObject
							.optString("cmsContent_columnId"));
					
					campusNewsList.add(newsData);
				}

				return campusNewsList;
			}
		}

		return campusNewsList;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		data.put("columnId", InterfaceDefinition.IInformationType.PUB_BSU_NOTIFY);
		data.put("sortColumn", "publicationDate");
		// Notices use INVERT_ORDER on publicationDate rather than IN_ORDER.
		data.put("sortDirection", InterfaceDefinition.ISortDirectionType.INVERT_ORDER);
		data.put("pagingNumberPer", getRefreshData().getPageNum());
		// Page size and current page come from the inherited refresh data.
		data.put("pagingPage", getRefreshData().getCurrentPage());
	}

	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(R.string.bsu_notify);
	}

}
