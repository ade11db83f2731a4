/*
 * Shows the library hot-borrow list with a picture pager above it. onCreateView builds the pager
 * over a single placeholder book, and onAttach sets the adapter and request target.
 * parseListFromJSON turns rows into BookData; on a first load it sets aside rows that have a cover
 * for the pager, and it swaps in a new pager adapter when any rows were set aside. Taps on list
 * rows and on pager pictures both open the detail screen with the book as the request_data extra.
 * A picture with no book number behind it shows an alert instead.
 */
package com.evvodex.trigbsu.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.evvodex.trigbsu.LibraryDetailActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.BookAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.BookData;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.adapter.NewsPicturePagerAdapter;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 图书馆--热点借阅
 * 
 */
public class LibraryFragment extends DefaultRefreshPageFragment<BookData> {
	/**
	 * Cap on the rows moved into the picture pager. At 0, the test pictures.size() < 0 never
	 * holds, so every parsed row stays in the list.
	 */
	private static final int MAX_PICTURES_NUM = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The placeholder has an empty cover and name, so the pager has one page before any data
		// arrives.
		View parent = super.onCreateView(inflater, container, savedInstanceState);
		List<BookData> datas = new ArrayList<BookData>();
		BookData data = new BookData();
		data.setLbiBookUrl("");
		data.setLbiBookName("");
		datas.add(data);
		initHeaderView(parent, getAdapter(datas));
		return parent;
	}

	/**
	 * Each call builds a new pager adapter over the given list. The click listener reads
	 * adapter.getDatas() at click time.
	 */
	private NewsPicturePagerAdapter<BookData> getAdapter(List<BookData> datas) {
		final NewsPicturePagerAdapter<BookData> adapter = new NewsPicturePagerAdapter<BookData>(
				mContext, datas);
		adapter.setOnPictureClickedListener(new NewsPicturePagerAdapter.OnPictureClickedListener() {
			
			@Override
			public void onPictureClicked(ImageView imageView, int position) {
				// Detail opens only when the list is non-empty, the item at position is non-null
				// and that item has a book number. Otherwise the null_datas alert is shown.
				if (StringUtil.isCollectionsNotEmpty(adapter.getDatas())
						&& adapter.getDatas().get(position)!=null&&adapter.getDatas().get(position).getLbiBookNo()!=null) {
					startActivity(new Intent()
							.setClass(mContext, LibraryDetailActivity.class)
							.putExtra("request_data", adapter.getDatas().get(position)));
				} else {
					ToastUtil.showAlertMessage(mContext,
							R.string.null_datas);
				}
			}
		});

		return adapter;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// onAttach precedes onCreateView, so the adapter and request target exist before the base
		// view and the pager are built.
		mAdapter = new BookAdapter(getActivity(), null);
		mRefreshData.setPacketNo(InterfaceDefinition.ILibraryHotRank.PACKET_NO_DATA);
		mRefreshData.setPath(InterfaceDefinition.ILibraryHotRank.PATH);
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
		// Stays null when the data object or its rows array is empty. The method then returns
		// null.
		List<BookData> datas = null;
		if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
			JSONArray rowsArray = dataObject.optJSONArray("rows");
			if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
				datas = new ArrayList<BookData>();
				List<BookData> pictures = new ArrayList<BookData>();
				// Rows are handled in server order, which decides which covered rows reach the
				// pager first.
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
					// The cover address comes from the libBookInfo_lbiBookIco key. Its emptiness
					// decides whether a row can go to the pager.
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
					// A row goes to the pager only on a first load, and only when it has a
					// non-empty cover and the pager holds fewer than MAX_PICTURES_NUM rows; every
					// other row goes to the list. For example, with a cap of 3 and five rows that
					// all have covers, the first three would go to the pager and the last two to
					// the list.
					if (!isLoadingMore
							&& StringUtil.isStringNotEmpty(bookData
									.getLbiBookUrl())
							&& pictures.size() < MAX_PICTURES_NUM) {
						pictures.add(bookData);
					} else {
						datas.add(bookData);
					}
				}
				// The pager adapter is replaced only on a first load that set aside at least one
				// picture. Loading more never touches the pager.
				if (!isLoadingMore
						&& StringUtil.isCollectionsNotEmpty(pictures)) {
					mVpPictureHeader.setAdapter(getAdapter(pictures));
				}
			}
		}
		if (!isLoadingMore) {
			StringUtil.isCollectionsEmpty(datas);
		}

		return datas;

	}

	@Override
	public void addRequestParamsToData(JSONObject data) throws JSONException {
		// Sends type hot, the same value the hot-rank list sends.
		data.put("type", "hot");
	}

	@Override
	public String getPageTitle() {
		// The title is resolved through the application instance rather than through the fragment.
		return DeveloperApplication.getInstance().getString(R.string.library);
	}

	@Override
	public AbstractFragment.HeaderViewType getHeaderViewType() {
		return AbstractFragment.HeaderViewType.HeaderViewTypeNone;
	}
}
