/*
 * Shows the library hot-ranking list, topped by a header with three entries that open the borrow,
 * collect and score lists. onAttach sets the book adapter and the hot-rank packet and path, and
 * onCreateView adds the header once the base view exists. addRequestParamsToData tags each request
 * with type hot, and parseListFromJSON maps each row to a BookData. The fragment is its own click
 * listener for the header entries, and onItemClick opens the detail screen for a tapped book.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.evvodex.trigbsu.LibraryBorrowActivity;
import com.evvodex.trigbsu.LibraryCollectActivity;
import com.evvodex.trigbsu.LibraryDetailActivity;
import com.evvodex.trigbsu.LibraryScoreActivity;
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
 * 图书馆--热门排行
 * 
 */
public class LibraryHotRankFragment extends
		DefaultRefreshPageFragment<BookData> implements View.OnClickListener {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View parent = super.onCreateView(inflater, container, savedInstanceState);
		// initHead adds to mRefreshListView, so it is called only after super.onCreateView has
		// returned.
		initHead();
		return parent;
	}

	private void initHead() {
		// The header is inflated with a null root, so layout parameters on its root element are
		// not resolved against a parent. The inflater comes from the application context.
		View inflate = LayoutInflater.from(DeveloperApplication.getInstance())
				.inflate(R.layout.headview_library_hotrank, null);
		// Passing false for isSelectable keeps taps on the header out of onItemClick. Its three
		// entries are handled by onClick instead.
		mRefreshListView.getRefreshableView().addHeaderView(inflate, null,
				false);
		// Each entry registers this fragment as its listener, and onClick tells them apart by view
		// id.
		inflate.findViewById(R.id.layout_borrow_list).setOnClickListener(this);
		inflate.findViewById(R.id.layout_collect_list)
				.setOnClickListener(this);
		inflate.findViewById(R.id.layout_score_list).setOnClickListener(this);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Set in onAttach, which runs before onCreateView, so the base fragment finds the adapter
		// and request target ready.
		mAdapter = new BookAdapter(getActivity(), null);
		mRefreshData.setPacketNo(InterfaceDefinition.ILibraryHotRank.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.ILibraryHotRank.PATH);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The header at the top shifts list positions. parent.getAdapter() is the adapter that
		// accounts for the header, so getItem still returns the tapped book.
		startActivity(new Intent(getActivity(), LibraryDetailActivity.class)
				.putExtra("request_data", (BookData) parent.getAdapter()
						.getItem(position)));
	}

	@Override
	public List<BookData> parseListFromJSON(JSONObject dataObject,
			boolean isLoadingMore) {
		// Stays null when the data object or its rows array is empty. The method returns null in
		// that case rather than an empty list.
		List<BookData> datas = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray rowsArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
				datas = new ArrayList<BookData>();
				List<BookData> pictures = new ArrayList<BookData>();
				for (int i = 0; i < rowsArray.length(); i++) {
					BookData bookData = new BookData();
					JSONObject bookObject = rowsArray.optJSONObject(i);
					bookData.setLbiBorrowQuantity(bookObject
							.optString("libBookInfo_lbiBorrowQuantity"));
					bookData.setLbiHasBorrowQuantity(bookObject
							.optString("libBookInfo_lbiHasBorrowQuantity"));
					bookData.setLbiBookNo(bookObject
							.optString("libBookInfo_lbiBookNo"));
					bookData.setLbiBookName(bookObject
							.optString("libBookInfo_lbiBookName"));
					// The cover address is read from the libBookInfo_lbiBookIco key.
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
		// Requests carry type hot alongside the hot-rank packet number and path set in onAttach.
		data.put("type", "hot");
	}

	@Override
	public String getPageTitle() {
		// The title is resolved through the application instance, so it does not depend on the
		// fragment being attached.
		return DeveloperApplication.getInstance().getString(
				R.string.library_hotrank);
	}

	@Override
	public AbstractFragment.HeaderViewType getHeaderViewType() {
		return AbstractFragment.HeaderViewType.HeaderViewTypeNone;
	}

	@Override
	public void onClick(View v) {
		// Each header id opens its own list screen with no extras. Any other id is ignored.
		switch (v.getId()) {
		case R.id.layout_borrow_list:
			startActivity(new Intent(mContext, LibraryBorrowActivity.class));
			break;
		case R.id.layout_collect_list:
			startActivity(new Intent(mContext, LibraryCollectActivity.class));
			break;
		case R.id.layout_score_list:
			startActivity(new Intent(mContext, LibraryScoreActivity.class));
			break;
		default:
			break;
		}

	}

}
