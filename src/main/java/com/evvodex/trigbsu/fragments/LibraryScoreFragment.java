/*
 * Shows a score-ranked list of library books on top of the shared refresh-page fragment. onAttach
 * picks the book adapter and the hot-rank packet number and path, and addRequestParamsToData adds
 * type "score" to each request. parseListFromJSON turns a response's "rows" array into BookData
 * items for the adapter, and a tapped row opens LibraryDetailActivity with that book.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.evvodex.trigbsu.LibraryDetailActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.BookAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.BookData;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LibraryScoreFragment extends DefaultRefreshPageFragment<BookData> {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The adapter starts with a null list; the parsed rows supply its items.
		mAdapter = new BookAdapter(getActivity(), null);
		mRefreshData.setPacketNo(InterfaceDefinition.ILibraryHotRank.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.ILibraryHotRank.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The item is read through parent.getAdapter(), whose positions match the clicked position
		// even when the list wraps mAdapter with header rows. BookData goes into the intent whole,
		// so it has to be Serializable or Parcelable for putExtra to accept it.
		startActivity(new Intent(getActivity(), LibraryDetailActivity.class)
				.putExtra("request_data", ((BookData) parent.getAdapter().getItem(position))));
	}

	@Override
	public List<BookData> parseListFromJSON(JSONObject dataObject, boolean queryMore) {
		// Stays null, not an empty list, when the response object or its "rows" array is missing
		// or empty.
		List<BookData> mList = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray mDataArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(mDataArray)) {
				mList = new ArrayList<BookData>();
				JSONObject mDataObject;
				List<String> nameList = new ArrayList<String>();
				for (int i = 0; i < mDataArray.length(); i++) {
					BookData mData = new BookData();
					// Each element of "rows" is read as an object, and optString gives an empty
					// string for any key the row lacks, so every field set below is non-null.
					mDataObject = mDataArray.optJSONObject(i);

					mData.setLbiBorrowQuantity(mDataObject.optString("libBookInfo_lbiBorrowQuantity"));
					mData.setLbiHasBorrowQuantity(mDataObject.optString("libBookInfo_lbiHasBorrowQuantity"));
					mData.setLbiBookNo(mDataObject.optString("libBookInfo_lbiBookNo"));
					mData.setLbiBookName(mDataObject.optString("libBookInfo_lbiBookName"));
					// The icon key lbiBookIco fills the book's URL field.
					mData.setLbiBookUrl(mDataObject.optString("libBookInfo_lbiBookIco"));
					mData.setLbiStoreQuantity(mDataObject.optString("libBookInfo_lbiStoreQuantity"));
					mData.setLbiStoreTime(mDataObject.optString("libBookInfo_lbiStoreTime"));
					mData.setLbiPublishTime(mDataObject.optString("libBookInfo_lbiPublishTime"));
					mData.setLbiBookPublish(mDataObject.optString("libBookInfo_lbiBookPublish"));
					mData.setLbiId(mDataObject.optString("libBookInfo_lbiId"));
					mData.setLbiClassifyNo(mDataObject.optString("libBookInfo_lbiClassifyNo"));
					mData.setLbiBookAuthor(mDataObject.optString("libBookInfo_lbiBookAuthor"));
					mData.setLbiIsbn(mDataObject.optString("libBookInfo_lbiIsbn"));
					mData.setLbiCommentTimes(mDataObject.optString("libBookInfo_lbiCommentTimes"));
					mData.setLbiBookWords(mDataObject.optString("libBookInfo_lbiBookWords"));
					mData.setLbiCallNumber(mDataObject.optString("libBookInfo_lbiCallNumber"));
					mData.setLbiBorrowTimes(mDataObject.optString("libBookInfo_lbiBorrowTimes"));
					mData.setLbiOverallEvaluation(mDataObject.optString("libBookInfo_lbiOverallEvaluation"));
					mData.setLbiTotalTimes(mDataObject.optString("libBookInfo_lbiTotalTimes"));
					mList.add(mData);
				}

			}

		}
		return mList;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		data.put("type", "score");
	}

	@Override
	public String getPageTitle() {
		return DeveloperApplication.getInstance().getString(R.string.library_score_list);
	}

	@Override
	public AbstractFragment.HeaderViewType getHeaderViewType() {
		// No header view, such as a search bar, sits above this list.
		return AbstractFragment.HeaderViewType.HeaderViewTypeNone;
	}

}
