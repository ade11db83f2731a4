/*
 * Shows the school news list with a picture pager header on top. onCreateView seeds the header
 * with one blank item. Each refresh parsed in parseListFromJSON moves up to three picture rows
 * into a new header adapter while the rest go to the list, and loading more sends every row to the
 * list. onAttach and addRequestParamsToData set where and how pages are requested through the
 * inherited mRefreshData, and both a list row and a header picture open the news detail screen.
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

import com.evvodex.trigbsu.CampusNewsDetailActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.CampusNewsAdapter;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.entity.CampusNewsData;
import com.evvodex.trigmudp.DeveloperApplication;
import com.evvodex.trigmudp.adapter.NewsPicturePagerAdapter;
import com.evvodex.trigmudp.fragments.AbstractFragment;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @name BSUNewsFragment
 * @class 学校新闻 - 用于显示学校的一些新闻消息
 */
public class BSUNewsFragment extends DefaultRefreshPageFragment<CampusNewsData> {

    /**
     * Cap on how many rows one refresh moves into the picture header.
     */
    private static final int MAX_PICTURES_NUM = 3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View parent = super.onCreateView(inflater, container, savedInstanceState);

        // Placeholder with an empty image URL and title, so the header has one page before any
        // response arrives.
        List<CampusNewsData> datas = new ArrayList<>();
        CampusNewsData data = new CampusNewsData();
        data.setImegeUrl("");
        data.setPubTitle("");
        datas.add(data);

        initHeaderView(parent, getAdapter(datas));

        return parent;
    }

    /**
     * Builds a new pager adapter over the given list on each call; clicks are resolved through
     * that adapter's own data, so a picture opens the row it shows.
     */
    private NewsPicturePagerAdapter<CampusNewsData> getAdapter(List<CampusNewsData> datas) {

        final NewsPicturePagerAdapter<CampusNewsData> adapter = new NewsPicturePagerAdapter<>(mContext, datas);
        adapter.setOnPictureClickedListener(new NewsPicturePagerAdapter.OnPictureClickedListener() {
            @Override
            public void onPictureClicked(ImageView imageView, int position) {
                startActivity(new Intent().setClass(mContext, CampusNewsDetailActivity.class)
                        .putExtra("resource_id", R.string.bsu_news)
                        .putExtra("request_data", adapter.getDatas().get(position)));
            }
        });
        return adapter;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mAdapter = new CampusNewsAdapter(getActivity(), null);
        mRefreshData.setPacketNo(InterfaceDefinition.IInformationList.PACKET_NO_DATA);
        // Packet number and path go on the inherited mRefreshData after super.onAttach.
        mRefreshData
                .setPath(InterfaceDefinition.IInformationList.PATH);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // List clicks pass the tapped row as request_data with the bsu_news string id, the same
        // extras the header pictures send.
        startActivity(new Intent(getActivity(), CampusNewsDetailActivity.class)
                .putExtra("resource_id", R.string.bsu_news).putExtra(
                        "request_data",
                        ((CampusNewsData) parent.getAdapter().getItem(
                                position))));
    }

    @Override
    public List<CampusNewsData> parseListFromJSON(JSONObject dataObject,
                                                  boolean isLoadingMore) {
        // Stays null if the response or its rows array is empty.
        List<CampusNewsData> datas = null;
        if (StringUtil.isJSONObjectNotEmpty(dataObject)) {
            JSONArray rowsArray = dataObject.optJSONArray("rows");

            if (StringUtil.isJSONArrayNotEmpty(rowsArray)) {
                datas = new ArrayList<>();

                // Filled only on a refresh, and never beyond MAX_PICTURES_NUM rows.
                List<CampusNewsData> pictures = new ArrayList<>();
                for (int i = 0; i < rowsArray.length(); i++) {
                    CampusNewsData newsData = new CampusNewsData();
                    JSONObject newsObject = rowsArray.optJSONObject(i);
                    newsData.setPubTitle(newsObject
                            .optString("cmsContent_conTitle"));

                    // only the first of several ";"-separated pictures is used
                    String imageUrl = newsObject.optString("cmsContent_conPic");
                    if (StringUtil.isStringNotEmpty(imageUrl)) {
                        // Keeps the text before the first ';', so "a.jpg;b.jpg" becomes "a.jpg"; a
                        // value with no ';' is kept whole.
                        imageUrl = imageUrl.split(";")[0];
                    }
                    newsData.setImegeUrl(imageUrl);

                    newsData.setPubIntroduce(newsObject
                            .optString("cmsContent_conDesc"));
                    newsData.setPubContent(newsObject
                            .optString("cmsContent_conContent"));
                    newsData.setPubContentUrl(newsObject
                            .optString("cmsContent_conOriurl"));
                    newsData.setPubTime(newsObject
                            .optString("cmsContent_conPubDate"));
                    newsData.setIsTop(newsObject.optString("cmsContent_conIstop"));
                    newsData.setIsHot(newsObject.optString("cmsContent_isHot"));
                    newsData.setHitCount(newsObject.optInt("cmsContent_hitCount"));
                    newsData.setPubPerson(newsObject
                            .optString("cmsContent_conAuthor"));
                    newsData.setConId(newsObject
                            .optString("cmsContent_conId"));
                    newsData.setNewsType(newsObject
                            .optString("cmsContent_columnId"));

                    // on refresh the first news items with pictures go to the picture header
                    if (!isLoadingMore && StringUtil.isStringNotEmpty(newsData.getImegeUrl())
                            && pictures.size() < MAX_PICTURES_NUM) {
                        pictures.add(newsData);
                    } else {
                        datas.add(newsData);
                    }
                }

                if (!isLoadingMore && StringUtil.isCollectionsNotEmpty(pictures)) {
                    // The header is replaced only when a refresh found at least one picture row;
                    // otherwise the earlier header adapter stays.
                    mVpPictureHeader.setAdapter(getAdapter(pictures));
                }

            }
        }

        if (!isLoadingMore && StringUtil.isCollectionsEmpty(datas)) {

        }

        // On a refresh where every row went to the header, say three rows all with pictures, this
        // is an empty list rather than null.
        return datas;
    }

    @Override
    public void addRequestParamsToData(JSONObject data) throws JSONException {
        data.put("columnId", InterfaceDefinition.IInformationType.PUB_BSU_NEWS);
        data.put("sortColumn", "publicationDate");
        // News is sorted on publicationDate with IN_ORDER, and the paging values come from the
        // inherited refresh data.
        data.put("sortDirection", InterfaceDefinition.ISortDirectionType.IN_ORDER);
        data.put("pagingNumberPer", getRefreshData().getPageNum());
        data.put("pagingPage", getRefreshData().getCurrentPage());
    }

    @Override
    public String getPageTitle() {
        return DeveloperApplication.getInstance().getString(R.string.bsu_news);
    }

    @Override
    public AbstractFragment.HeaderViewType getHeaderViewType() {
        // Selects the picture header, which onCreateView seeds and parseListFromJSON refills.
        return AbstractFragment.HeaderViewType.HeaderViewTypePicture;
    }
}
