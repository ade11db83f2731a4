/*
 * Lists the student download entries of the campus information column as a paged list on the
 * shared refresh-page fragment. addRequestParamsToData asks the information-list path for the
 * student download column, sorted on publicationDate, with the current paging values.
 * parseListFromJSON maps each row of "rows" to CampusNewsData, and a tap opens
 * CampusNewsDetailActivity with that entry.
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

public class StuBSUDownloadFragment extends DefaultRefreshPageFragment<CampusNewsData> {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		mAdapter = new CampusNewsAdapter(getActivity(), null);
		mRefreshData.setPacketNo(InterfaceDefinition.IInformationList.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.IInformationList.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// resource_id carries the int id of the bsu_download string, not its text, next to the
		// tapped entry.
		startActivity(new Intent(getActivity(), CampusNewsDetailActivity.class)
				.putExtra("resource_id", R.string.bsu_download)
				.putExtra("request_data", ((CampusNewsData) parent.getAdapter().getItem(position))));
	}

	@Override
	public List<CampusNewsData> parseListFromJSON(JSONObject dataObject, boolean queryMore) {
		List<CampusNewsData> mList = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray mDataArray = dataObject.optJSONArray("rows");
			// A missing or empty "rows" array leaves the result null rather than empty.
			if (StringUtil.isJSONArrayNotEmpty(mDataArray)) {
				mList = new ArrayList<CampusNewsData>();
				CampusNewsData mData;
				JSONObject mDataObject;
				for (int i = 0; i < mDataArray.length(); i++) {
					mData = new CampusNewsData();
					mDataObject = mDataArray.optJSONObject(i);
					mData.setPubTitle(mDataObject.optString("cmsContent_conTitle"));
					// The picture key fills the image URL field, and the column id further down
					// fills the news type.
					mData.setImegeUrl(mDataObject.optString("cmsContent_conPic"));
					mData.setPubIntroduce(mDataObject.optString("cmsContent_conDesc"));
					mData.setPubContent(mDataObject.optString("cmsContent_conContent"));
					mData.setPubContentUrl(mDataObject.optString("cmsContent_conOriurl"));
					mData.setPubTime(mDataObject.optString("cmsContent_conPubDate"));
					mData.setIsTop(mDataObject.optString("cmsContent_conIstop"));
					mData.setIsHot(mDataObject.optString("cmsContent_isHot"));
					// optInt gives 0 when the hit count is absent or not a number; the other
					// fields fall back to empty strings.
					mData.setHitCount(mDataObject.optInt("cmsContent_hitCount"));
					mData.setPubPerson(mDataObject.optString("cmsContent_conAuthor"));
					mData.setConId(mDataObject.optString("cmsContent_conId"));
					mData.setNewsType(mDataObject.optString("cmsContent_columnId"));
					mList.add(mData);
				}
			}
		}
		return mList;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		data.put("columnId", InterfaceDefinition.IInformationType.PUB_BSU_DOWNLOAD_STU);
		data.put("sortColumn", "publicationDate");
		data.put("sortDirection", InterfaceDefinition.ISortDirectionType.IN_ORDER);
		// These paging keys differ from the search list's. Both values are read from
		// getRefreshData() at call time.
		data.put("pagingNumberPer", getRefreshData().getPageNum());
		data.put("pagingPage", getRefreshData().getCurrentPage());
	}

	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(R.string.bsu_download_stu);
	}

}
