/*
 * Shows the details of one book. initViews reads the BookData passed in as the request_data extra
 * and finds the views. initDatas then posts that book's number to the detail endpoint and fills
 * the views from the first row of the reply. A loading helper covers the screen during the request
 * and switches to a failed, empty or dismissed state based on the network check, the response body
 * and onFinish. The request handle is kept so onDestroy can cancel a request that is still
 * running.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.BookData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAnimateFirstDisplayListener;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.ActivityLoadingHelper;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import org.json.JSONArray;
import org.json.JSONObject;

public class LibraryDetailActivity extends DefaultFragmentActivity implements View.OnClickListener {

	private TextView mTvName;
	private TextView mTvAuthor;
	private TextView mTvPublish;
	private TextView mTvPublishTime;
	private TextView mTvISBN;
	private TextView mTvBorrow;
	private TextView mTvDes;
	private ImageView mIvCollect;

	private ImageView mIvURL;
	protected ImageLoader imageLoader;
	private DisplayImageOptions options;
	private ImageLoadingListener animateFirstListener;

	private ActivityLoadingHelper mLoadingUtil;
	/**
	 * mData is the book handed over by the caller and only supplies the book number for the
	 * request. mDetailData is built from the server reply, and it is what the views display.
	 */
	private BookData mData;
	private BookData mDetailData;

	/**
	 * 网络访问的句柄
	 */
	private RequestHandle mRequestHandle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_library_detail);
		ActivityTitleBar.setTitleBar(mContext, true,R.string.book_detail);
		// initViews must run first, because initDatas uses mData and mLoadingUtil, which initViews
		// sets.
		initViews();
		initDatas();
	}

	private void initDatas() {
		// Without a connection, no request is sent, and the screen goes straight to the failed
		// state after the toast.
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
			// 设置加载失败的状态显示
			mLoadingUtil.setLoadFailed();
		} else {
			RequestParams params = new RequestParams();
			JSONObject data = new JSONObject();
			// If put throws, the error is only printed, and the request still goes out without
			// marc_no.
			try {
				data.put("marc_no", mData.getLbiBookNo());
			} catch (Exception e) {
				e.printStackTrace();
			}
			// PacketUtil wraps the JSON text using the interface's PACKET_NO_DATA constant, and
			// the result is sent as the single requestData form field.
			params.put("requestData",PacketUtil.getRequestPacket(mContext, InterfaceDefinition.ILibraryBookDetail.PACKET_NO_DATA,data.toString()));
			mRequestHandle = AsyncHttpClientBuilder.getInstance().post(mContext,InterfaceDefinition.ILibraryBookDetail.PATH, params,
							new DefaultAsyncHttpResponseHandler(
									new AbstractAsyncHttpResponseHandler.OnStartListener() {
										@Override
										public void onStart() {
											mLoadingUtil.setLoading();
										}
									}, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {
										@Override
										public void onSuccess(String code,String message, JSONObject dataObject,JSONObject responseObject) {
											// 数据解析
											if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
												JSONArray rows=dataObject.optJSONArray("rows");
												if(StringUtil.isJSONArrayNotEmpty(rows)){
													mDetailData=new BookData();
													// Only the first row is read, and any further rows
													// are ignored. optString gives empty text for a
													// missing key, so absent fields show as blank text
													// instead of throwing.
													JSONObject detailObject=rows.optJSONObject(0);
													mDetailData.setLbiBorrowTimes(detailObject.optString("libBookInfo_lbiBorrowTimes"));
													mDetailData.setLbiBookIntroduction(detailObject.optString("libBookInfo_lbiBookIntroduction"));
													mDetailData.setLbiBorrowQuantity(detailObject.optString("libBookInfo_lbiBorrowQuantity"));
													mDetailData.setLbiIsbn(detailObject.optString("libBookInfo_lbiIsbn"));
													mDetailData.setLbiBookPrice(detailObject.optString("libBookInfo_lbiBookPrice"));
													mDetailData.setLbiBookNo(detailObject.optString("libBookInfo_lbiBookNo"));
													mDetailData.setLbiBookName(detailObject.optString("libBookInfo_lbiBookName"));
													mDetailData.setLbiStoreQuantity(detailObject.optString("libBookInfo_lbiStoreQuantity"));
													mDetailData.setLbiPublishTime(detailObject.optString("libBookInfo_lbiPublishTime"));
													mDetailData.setLbiBookPublish(detailObject.optString("libBookInfo_lbiBookPublish"));
													// The value under the icon key is stored as the book
													// URL, which is later passed to the image loader.
													mDetailData.setLbiBookUrl(detailObject.optString("libBookInfo_lbiBookIco"));
													mDetailData.setLbiBookAuthor(detailObject.optString("libBookInfo_lbiBookAuthor"));
													mDetailData.setLbiCommentTimes(detailObject.optString("libBookInfo_lbiCommentTimes"));
													mDetailData.setData(detailObject.optString("data"));
												}
												// mDetailData is still null when rows is missing or
												// empty, and that case is shown as empty data, not
												// as a failure.
												if (mDetailData == null) {
													mLoadingUtil.setEmptyData();
													return;
												}
												
												// The options built in initViews show the nobook
												// drawable while the image loads, when the URL is
												// empty, and when loading fails.
												imageLoader.displayImage(mDetailData.getLbiBookUrl(),mIvURL, options, animateFirstListener);
												mTvName.setText(mDetailData.getLbiBookName());
												mTvAuthor.setText(mDetailData.getLbiBookAuthor());
												mTvPublish.setText(mDetailData.getLbiBookPublish());
												mTvPublishTime.setText(mDetailData.getLbiPublishTime());
												mTvISBN.setText(mDetailData.getLbiIsbn());
												mTvBorrow.setText(mDetailData.getLbiBorrowQuantity());
												mTvDes.setText(mDetailData.getLbiBookIntroduction());
												mLoadingUtil.dismissLoadingLayout();
											}else {
												//设置数据为空时的状态提示
												mLoadingUtil.setEmptyData();
											}
										}
									}, new AbstractAsyncHttpResponseHandler.OnFinishListener() {
										@Override
										public void onFinish(
												boolean isResponseSuccess) {
											// When isResponseSuccess is true, this listener leaves
											// the screen in whatever state onSuccess set.
											if (!isResponseSuccess) {
												mLoadingUtil.setLoadFailed();
											}
										}
									}));
		}
	}

	private void initViews() {
		// Images are sampled down by powers of two, cached in memory and on disk, and drawn with
		// corners rounded to the icon_rounded dimension.
		options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.nobook)
				.showImageForEmptyUri(R.drawable.nobook)
				.showImageOnFail(R.drawable.nobook).cacheInMemory(true)
				.imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.cacheOnDisk(true).considerExifParams(false)
				.displayer(
						new RoundedBitmapDisplayer(mContext.getResources()
								.getDimensionPixelSize(R.dimen.icon_rounded)))
				.build();
		animateFirstListener = new DefaultAnimateFirstDisplayListener();
		imageLoader = ImageLoader.getInstance();

		// The caller must pass a BookData under request_data, because initDatas reads its book
		// number to build the request.
		mData = (BookData) getIntent().getSerializableExtra("request_data");
		mIvURL = (ImageView) findViewById(R.id.iv_image);
		mTvName = (TextView) findViewById(R.id.tv_book_name);
		mTvAuthor = (TextView) findViewById(R.id.tv_book_author);
		mTvPublish = (TextView) findViewById(R.id.tv_book_publish);
		mTvPublishTime = (TextView) findViewById(R.id.tv_book_publish_time);
		mTvISBN = (TextView) findViewById(R.id.tv_book_no);
		mTvBorrow = (TextView) findViewById(R.id.tv_book_borrow_quantity);
		mTvDes = (TextView) findViewById(R.id.tv_book_description);

		// The title bar's right-hand icon is routed to onClick, where no id has a case yet.
		mIvCollect = (ImageView) findViewById(R.id.iv_right);
		mIvCollect.setOnClickListener(this);

		// The helper must exist before initDatas runs, since every request path calls it to set
		// the screen state.
		mLoadingUtil = new ActivityLoadingHelper(mContext);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		default:
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Passing false to cancel asks the request to stop without interrupting a thread that is
		// already running. The helper check means cancel is only called on a handle the builder
		// reports as active.
		if (AbstractAsyncHttpClientBuilder.isRequestHandleActive(mRequestHandle)) {
			mRequestHandle.cancel(false);
		}
	}
}
