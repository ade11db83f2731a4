/*
 * Displays one article passed in as a CampusNewsData extra and lets the user add it to or remove
 * it from the saved collection. The title text comes from a resource id extra, so callers can
 * label the page by where it was opened from. The right title image opens a popup menu that is
 * built once and reused. Before each show, the menu adapter is told whether the article's conId is
 * already saved, and choosing the item calls switchCollection, which toggles the record in
 * CollectionImpl.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvodex.trigbsu.adapter.PopupAdapter;
import com.evvodex.trigbsu.dbs.CollectionImpl;
import com.evvodex.trigbsu.entity.CampusNewsData;
import com.evvodex.trigbsu.entity.CollectionData;
import com.evvodex.trigbsu.entity.PopupData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigbsu.util.DefaultAnimateFirstDisplayListener;
import com.evvodex.trigbsu.util.DefaultDisplayImageOptions;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;

/**
 * 文章详情：标题、时间、作者、图片与正文。右上角的菜单可收藏或取消收藏。
 */
public class CampusNewsDetailActivity extends DefaultFragmentActivity {

    /**
     * Set from the request_data extra in onCreate; every other method assumes it is non-null.
     */
    private CampusNewsData mData;

    private CollectionImpl mCollectionImpl;

    private PopupAdapter mPopupAdapter;

    private PopupWindow mPopupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campus_news_detail);
        mData = (CampusNewsData) getIntent().getSerializableExtra("request_data");
        mCollectionImpl = CollectionImpl.getInstance(mContext);
        // Falls back to the app name when the caller passes no resource_id.
        ActivityTitleBar.setTitleBarWithRightImage(mContext, true, getIntent().getIntExtra("resource_id", R.string.app_name),
                R.drawable.collect_disable, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPopupMenu(v);
                    }
                });
        initViews();
    }

    /**
     * Fills the views from mData. The body shows the full content, or the introduction when the
     * content is empty.
     */
    private void initViews() {
        ((TextView) findViewById(R.id.tv_pub_title)).setText(mData.getPubTitle());
        ((TextView) findViewById(R.id.tv_pub_time)).setText(mData.getPubTime());
        ((TextView) findViewById(R.id.tv_pub_person)).setText(mData.getPubPerson());
        ((TextView) findViewById(R.id.tv_pub_content)).setText(StringUtil.isStringNotEmpty(mData.getPubContent())
                ? mData.getPubContent() : mData.getPubIntroduce());
        // The image field can hold several addresses separated by ';', and only the first is
        // loaded; for example 'a.jpg;b.jpg' shows a.jpg. With no image the view is set to GONE so
        // it takes no space.
        String imageUrl = mData.getImegeUrl();
        ImageView ivImage = (ImageView) findViewById(R.id.iv_image);
        if (StringUtil.isStringNotEmpty(imageUrl)) {
            ImageLoader.getInstance().displayImage(imageUrl.split(";")[0], ivImage,
                    DefaultDisplayImageOptions.getDefaultDisplayImageOptions(mContext),
                    new DefaultAnimateFirstDisplayListener());
        } else {
            ivImage.setVisibility(View.GONE);
        }
    }

    private void showPopupMenu(View anchor) {
        // Created on first use only; later calls reuse the same window and adapter.
        if (mPopupWindow == null) {
            ArrayList<PopupData> items = new ArrayList<PopupData>();
            items.add(new PopupData(R.drawable.collect_disable, R.string.collection));
            mPopupAdapter = new PopupAdapter(mContext, items);
            ListView listView = new ListView(mContext);
            listView.setBackgroundColor(getResources().getColor(android.R.color.white));
            listView.setAdapter(mPopupAdapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Position 0 is the only item, the collect toggle.
                    if (position == 0) {
                        switchCollection();
                    }
                    // The menu closes after any tap.
                    mPopupWindow.dismiss();
                }
            });
            // The width comes from a dimension resource and the height wraps the list; the last
            // argument makes the window focusable.
            mPopupWindow = new PopupWindow(listView, getResources().getDimensionPixelSize(R.dimen.popup_width),
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
        }
        // Runs on every show, so the menu reflects changes made since it was last opened.
        mPopupAdapter.notifyDataSetChanged(mCollectionImpl.isCollection(mData.getConId()));
        mPopupWindow.showAsDropDown(anchor);
    }

    /**
     * 已收藏时取消收藏，否则收藏本文
     */
    private void switchCollection() {
        // Saved records are keyed by the article's conId, which both the check and the delete use.
        if (mCollectionImpl.isCollection(mData.getConId())) {
            mCollectionImpl.deleteByConId(mData.getConId());
        } else {
            CollectionData collection = new CollectionData();
            collection.setConId(mData.getConId());
            collection.setConColumnid(mData.getNewsType());
            collection.setConTitle(mData.getPubTitle());
            collection.setConPic(mData.getImegeUrl());
            collection.setConDesc(mData.getPubIntroduce());
            collection.setConOriurl(mData.getPubContentUrl());
            collection.setConIstop(mData.getIsTop());
            collection.setConIshot(mData.getIsHot());
            collection.setConPubdate(mData.getPubTime());
            collection.setConContent(mData.getPubContent());
            // The hit count is stored as text; CollectionActivity parses it back to an int when
            // reopening the article.
            collection.setConHitcount(String.valueOf(mData.getHitCount()));
            collection.setConAuthor(mData.getPubPerson());
            mCollectionImpl.save(collection);
        }
    }
}
