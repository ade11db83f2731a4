/*
 * Shows the library new-books list. onAttach sets the book adapter and the new-book packet and
 * path, and addRequestParamsToData adds paging values and type new to each request.
 * parseListFromJSON maps each row to a BookData and also reads the introduction and price fields.
 * A tapped row opens the detail screen with that book as the request_data extra.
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
 * 图书馆--新书
 * 
 */
public class LibraryNewFragment extends DefaultRefreshPageFragment<BookData> {

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach runs before onCreateView, so the adapter and the new-book request target are
		// set before the base fragment builds the list.
		mAdapter = new BookAdapter(getActivity(), null);
		mRefreshData.setPacketNo(InterfaceDefinition.ILibraryNewBook.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.ILibraryNewBook.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped book is read through the list's own adapter and passed whole as the
		// request_data extra.
		startActivity(new Intent(getActivity(), LibraryDetailActivity.class)
				.putExtra("request_data", (BookData) parent.getAdapter()
						.getItem(position)));
	}

	@Override
	public List<BookData> parseListFromJSON(JSONObject dataObject,
			boolean isLoadingMore) {
		List<BookData> datas = null;
		// Returns null when the data object or its rows array is empty. Otherwise it returns one
		// BookData per row, in server order.
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray rowsArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
				datas = new ArrayList<BookData>();
				for (int i = 0; i < rowsArray.length(); i++) {
					BookData bookData = new BookData();
					JSONObject bookObject = rowsArray.optJSONObject(i);
					// Missing keys give empty strings through optString, so every field read here
					// is non-null.
					bookData.setLbiBookNo(bookObject
							.optString("libBookInfo_lbiBookNo"));

					bookData.setLbiCallNumber(bookObject
							.optString("libBookInfo_lbiCallNumber"));
					bookData.setLbiBookName(bookObject
							.optString("libBookInfo_lbiBookName"));

					bookData.setLbiBookAuthor(bookObject
							.optString("libBookInfo_lbiBookAuthor"));
					bookData.setLbiPublishTime(bookObject
							.optString("libBookInfo_lbiPublishTime"));
					bookData.setLbiBookPublish(bookObject
							.optString("libBookInfo_lbiBookPublish"));
					bookData.setLbiStoreQuantity(bookObject
							.optString("libBookInfo_lbiStoreQuantity"));
					bookData.setLbiStoreTime(bookObject
							.optString("libBookInfo_lbiStoreTime"));

					bookData.setLbiBorrowQuantity(bookObject
							.optString("libBookInfo_lbiBorrowQuantity"));
					bookData.setLbiCommentTimes(bookObject
							.optString("libBookInfo_lbiCommentTimes"));

					// Among these library lists, only this one reads the introduction and price.
					// The has-borrowed count, overall evaluation and total times are left unset.
					bookData.setLbiBookIntroduction(bookObject
							.optString("libBookInfo_lbiBookIntroduction"));

					bookData.setLbiIsbn(bookObject
							.optString("libBookInfo_lbiIsbn"));

					bookData.setLbiBookPrice(bookObject
							.optString("libBookInfo_lbiBookPrice"));
					bookData.setLbiBorrowTimes(bookObject
							.optString("libBookInfo_lbiBorrowTimes"));
					// The cover address is read from the libBookInfo_lbiBookIco key.
					bookData.setLbiBookUrl(bookObject
							.optString("libBookInfo_lbiBookIco"));
					bookData.setLbiId(bookObject.optString("libBookInfo_lbiId"));

					bookData.setLbiClassifyNo(bookObject
							.optString("libBookInfo_lbiClassifyNo"));

					bookData.setLbiBookWords(bookObject
							.optString("libBookInfo_lbiBookWords"));
					datas.add(bookData);
				}
			}
		}

		return datas;
	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		// The paging values are read from the base fragment's refresh data as the request is
		// built, so the page sent follows that state at that moment.
		data.put("pageNum", getRefreshData().getPageNum());
		data.put("page", getRefreshData().getCurrentPage());
		data.put("type", "new");
	}

	@Override
	public String getPageTitle() {
		// The title is resolved through the application instance rather than through the fragment.
		return DeveloperApplication.getInstance().getString(
				R.string.library_newbook);

	}

	@Override
	public AbstractFragment.HeaderViewType getHeaderViewType() {
		return AbstractFragment.HeaderViewType.HeaderViewTypeNone;
	}

}
