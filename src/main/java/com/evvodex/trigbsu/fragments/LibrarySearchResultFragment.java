/*
 * Shows the results of a library search as a paged book list on the shared refresh-page fragment.
 * The search type and text come from the hosting LibrarySearchResultActivity and are read again
 * for each request, together with whatever page values the refresh data holds at that moment.
 * Responses are parsed from "rows" into BookData, and a tapped book opens LibraryDetailActivity
 * with it.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.LibraryDetailActivity;
import com.evvodex.trigbsu.LibrarySearchResultActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.BookAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.BookData;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LibrarySearchResultFragment extends DefaultRefreshPageFragment<BookData> {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Same setup as the score list, but with the search packet number and path.
		mAdapter = new BookAdapter(getActivity(), null);
		mRefreshData.setPacketNo(InterfaceDefinition.ILibrarySearch.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.ILibrarySearch.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Positions are resolved through parent.getAdapter(), which counts any header rows the
		// list adds around mAdapter.
		startActivity(new Intent(getActivity(), LibraryDetailActivity.class)
				.putExtra("request_data", ((BookData) parent.getAdapter().getItem(position))));
	}

	@Override
	public List<BookData> parseListFromJSON(JSONObject dataObject, boolean queryMore) {
		// Null, not an empty list, is returned when the response or its "rows" array is missing or
		// empty.
		List<BookData> mList = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray mDataArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(mDataArray)) {
				mList = new ArrayList<BookData>();
				JSONObject mDataObject;
				for (int i = 0; i < mDataArray.length(); i++) {
					BookData mData = new BookData();
					// Missing keys come back from optString as empty strings. Unlike the score
					// list, price and introduction are read here, while ranking counts such as
					// overall evaluation are not.
					mDataObject = mDataArray.optJSONObject(i);
					mData.setLbiBorrowQuantity(mDataObject.optString("libBookInfo_lbiBorrowQuantity"));
					mData.setLbiBorrowTimes(mDataObject.optString("libBookInfo_lbiBorrowTimes"));
					mData.setLbiIsbn(mDataObject.optString("libBookInfo_lbiIsbn"));
					mData.setLbiBookNo(mDataObject.optString("libBookInfo_lbiBookNo"));
					mData.setLbiBookName(mDataObject.optString("libBookInfo_lbiBookName"));
					mData.setLbiBookUrl(mDataObject.optString("libBookInfo_lbiBookIco"));
					mData.setLbiStoreQuantity(mDataObject.optString("libBookInfo_lbiStoreQuantity"));
					mData.setLbiStoreTime(mDataObject.optString("libBookInfo_lbiStoreTime"));
					mData.setLbiPublishTime(mDataObject.optString("libBookInfo_lbiPublishTime"));
					mData.setLbiBookPublish(mDataObject.optString("libBookInfo_lbiBookPublish"));
					mData.setLbiId(mDataObject.optString("libBookInfo_lbiId"));
					mData.setLbiClassifyNo(mDataObject.optString("libBookInfo_lbiClassifyNo"));
					mData.setLbiBookAuthor(mDataObject.optString("libBookInfo_lbiBookAuthor"));
					mData.setLbiCommentTimes(mDataObject.optString("libBookInfo_lbiCommentTimes"));
					mData.setLbiBookWords(mDataObject.optString("libBookInfo_lbiBookWords"));
					mData.setLbiBookPrice(mDataObject.optString("libBookInfo_lbiBookPrice"));
					mData.setLbiBookIntroduction(mDataObject.optString("libBookInfo_lbiBookIntroduction"));
					mData.setLbiCallNumber(mDataObject.optString("libBookInfo_lbiCallNumber"));
					mList.add(mData);
				}
			}
		}
		return mList;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		// Both paging values are read from getRefreshData() at call time. For example, with
		// getPageNum() 10 and getCurrentPage() 3, the request carries pageNum 10 and page 3.
		data.put("pageNum", getRefreshData().getPageNum());
		data.put("page", getRefreshData().getCurrentPage());
		// The casts require the host to be LibrarySearchResultActivity; any other host throws
		// ClassCastException. mType and mContent are read on each request, so changing them
		// affects the next load.
		data.put("type", ((LibrarySearchResultActivity) getActivity()).mType);
		data.put("content", ((LibrarySearchResultActivity) getActivity()).mContent);
	}

	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(R.string.search);
	}

}
