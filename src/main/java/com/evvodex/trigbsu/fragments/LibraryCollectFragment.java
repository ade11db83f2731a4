/*
 * Shows the library collect list. onAttach installs a book adapter and sets the packet number and
 * path for requests, addRequestParamsToData tags each request with type collect, and
 * parseListFromJSON turns each returned row into a BookData. The refresh and paging flow lives in
 * DefaultRefreshPageFragment; these overrides only supply the request, the parsing and the title.
 * Tapping a row opens the detail screen with that book passed as the request_data extra.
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

/**
 * 图书馆收藏
 * 
 */
public class LibraryCollectFragment extends DefaultRefreshPageFragment<BookData> {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView in the fragment lifecycle, so the adapter and request
		// target are set before the base fragment builds its view. The adapter starts with null
		// data.
		mAdapter = new BookAdapter(getActivity(), null);
		// Uses the same packet number and path as the hot-rank list. The type value written in
		// addRequestParamsToData is what sets this request apart.
		mRefreshData.setPacketNo(InterfaceDefinition.ILibraryHotRank.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.ILibraryHotRank.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item is read through the list's own adapter. BookData goes into the Intent as an
		// extra, so putExtra needs it to be Serializable or Parcelable.
		startActivity(new Intent(getActivity(), LibraryDetailActivity.class)
				.putExtra("request_data", (BookData) parent.getAdapter()
						.getItem(position)));
	}

	@Override
	public List<BookData> parseListFromJSON(JSONObject dataObject,
			boolean isLoadingMore) {
		List<BookData> datas = null;
		// Returns null, not an empty list, when the data object or its rows array is empty. A
		// non-empty rows array yields one BookData per row, in the order the server sent them.
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray rowsArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
				datas = new ArrayList<BookData>();
				List<BookData> pictures = new ArrayList<BookData>();
				for (int i = 0; i < rowsArray.length(); i++) {
					BookData bookData = new BookData();
					JSONObject bookObject = rowsArray.optJSONObject(i);
					// optString returns an empty string for a missing key, so absent fields become
					// empty strings rather than nulls.
					bookData.setLbiBorrowQuantity(bookObject
							.optString("libBookInfo_lbiBorrowQuantity"));
					bookData.setLbiHasBorrowQuantity(bookObject
							.optString("libBookInfo_lbiHasBorrowQuantity"));
					bookData.setLbiBookNo(bookObject
							.optString("libBookInfo_lbiBookNo"));
					bookData.setLbiBookName(bookObject
							.optString("libBookInfo_lbiBookName"));
					// The cover address is read from the libBookInfo_lbiBookIco key and stored
					// through setLbiBookUrl.
					bookData.setLbiBookUrl(bookObject
							.optString("libBookInfo_lbiBookIco"));
					bookData.setLbiStoreQuantity(bookObject
							.optString("libBookInfo_lbiStoreQuantity"));
					bookData.setLbiStoreTime(bookObject
							.optString("libBookInfo_lbiStoreTime"));

					bookData.setLbiPublishTime(bookObject
							.optString("libBookInfo_lbiPublishTime"));

					bookData.setLbiBookPublish(bookObject
							.optString("libBookInfo_lbiBookPublish"));
					bookData.setLbiId(bookObject.optString("libBookInfo_lbiId"));

					bookData.setLbiClassifyNo(bookObject
							.optString("libBookInfo_lbiClassifyNo"));

					bookData.setLbiBookAuthor(bookObject
							.optString("libBookInfo_lbiBookAuthor"));

					bookData.setLbiIsbn(bookObject
							.optString("libBookInfo_lbiIsbn"));
					bookData.setLbiCommentTimes(bookObject
							.optString("libBookInfo_lbiCommentTimes"));

					bookData.setLbiBookWords(bookObject
							.optString("libBookInfo_lbiBookWords"));

					bookData.setLbiCallNumber(bookObject
							.optString("libBookInfo_lbiCallNumber"));

					bookData.setLbiBorrowTimes(bookObject
							.optString("libBookInfo_lbiBorrowTimes"));

					bookData.setLbiOverallEvaluation(bookObject
							.optString("libBookInfo_lbiOverallEvaluation"));

					bookData.setLbiTotalTimes(bookObject
							.optString("libBookInfo_lbiTotalTimes"));

					datas.add(bookData);
				}
			}
		}
		return datas;

	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		// Only type is written here. It is the one request value that differs from the hot-rank
		// list, whose packet and path this list shares.
		data.put("type", "collect");
	}

	@Override
	public String getPageTitle() {
		// The title is resolved through the application instance, so it does not depend on this
		// fragment being attached.
		return DeveloperApplication.getInstance().getString(
				R.string.library_collect_list);
	}

	@Override
	public AbstractFragment.HeaderViewType getHeaderViewType() {
		return AbstractFragment.HeaderViewType.HeaderViewTypeNone;
	}
}
