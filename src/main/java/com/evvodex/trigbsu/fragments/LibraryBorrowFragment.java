/*
 * Lists library books page by page and opens a detail screen for the tapped book. On attach it
 * installs BookAdapter and sets the request packet and path from the ILibraryHotRank interface
 * constants. Each request adds type "borrow" to the base parameters. Each response's "rows" array
 * is mapped field by field into BookData objects. The title comes from the library_borrow_list
 * string resource.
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

public class LibraryBorrowFragment extends DefaultRefreshPageFragment<BookData> {

	@Override
	public void onAttach(Activity activity) {
		// super.onAttach must run first, since it creates the mRefreshData that the lines below
		// write to.
		super.onAttach(activity);

		// The adapter starts empty; parsed pages fill it later.
		mAdapter = new BookAdapter(getActivity(), null);

		// The packet number and path select the interface the inherited request logic calls.
		mRefreshData.setPacketNo(InterfaceDefinition.ILibraryHotRank.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.ILibraryHotRank.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The whole BookData goes into the intent under "request_data", so it must be Serializable
		// or Parcelable for this putExtra call to compile.
		BookData item = (BookData) parent.getAdapter().getItem(position);
		startActivity(new Intent(getActivity(), LibraryDetailActivity.class)
				.putExtra("request_data", item));
	}

	@Override
	public List<BookData> parseListFromJSON(JSONObject dataObject,
			boolean isLoadingMore) {
		// Null comes back when the response is empty or has no rows; otherwise one BookData per
		// row in array order.
		List<BookData> datas = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray rowsArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
				datas = new ArrayList<BookData>();
				new ArrayList<BookData>();
				for (int i = 0; i < rowsArray.length(); i++) {
					BookData bookData = new BookData();
					JSONObject bookObject = rowsArray.optJSONObject(i);
					// Every key carries the "libBookInfo_" prefix, and optString turns any missing
					// key into an empty string.
					bookData.setLbiBorrowQuantity(bookObject
							.optString("libBookInfo_lbiBorrowQuantity"));
					bookData.setLbiHasBorrowQuantity(bookObject
							.optString("libBookInfo_lbiHasBorrowQuantity"));
					bookData.setLbiBookNo(bookObject
							.optString("libBookInfo_lbiBookNo"));
					bookData.setLbiBookName(bookObject
							.optString("libBookInfo_lbiBookName"));
					// The icon field "libBookInfo_lbiBookIco" is stored as the book URL.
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
					bookData.setLbiIsbn(bookObject.optString("libBookInfo_lbiIsbn"));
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
				return datas;
			}
		}
		return datas;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		// Adds type "borrow" to the request data; only this key is added here.
		data.put("type", "borrow");
	}

	@Override
	public String getPageTitle() {
		// Resolved through the application instance, so the title does not depend on the host
		// activity.
		return DeveloperApplication.getInstance().getString(
				R.string.library_borrow_list);
	}

	@Override
	public AbstractFragment.HeaderViewType getHeaderViewType() {
		// No header view is shown above the list.
		return AbstractFragment.HeaderViewType.HeaderViewTypeNone;
	}

}
