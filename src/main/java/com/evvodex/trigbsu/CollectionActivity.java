/*
 * Lists the current user's saved articles and opens one on tap. Records come from CollectionImpl
 * and are reloaded in onResume, so an article removed on the detail page is gone when the user
 * returns. On a tap, toNewsData converts the CollectionData back to CampusNewsData, reversing the
 * mapping the detail page uses when saving. The result is passed to the detail page together with
 * the collection title resource.
 */
package com.evvodex.trigbsu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvodex.trigbsu.adapter.CollectionAdapter;
import com.evvodex.trigbsu.dbs.CollectionImpl;
import com.evvodex.trigbsu.entity.CampusNewsData;
import com.evvodex.trigbsu.entity.CollectionData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.custom.LoadingTipLayout;
import com.evvodex.trigmudp.util.ListViewLoadingHelper;

/**
 * 我的收藏：当前用户收藏的文章，点击打开文章
 */
public class CollectionActivity extends DefaultFragmentActivity {

    private CollectionAdapter mAdapter;

    private ListViewLoadingHelper mLoadingHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);
        ActivityTitleBar.setTitleBar(mContext, true, R.string.center_collection);
        ListView listView = (ListView) findViewById(R.id.lv_normal);
        // The adapter starts empty; it is first filled in onResume, which always runs after
        // onCreate.
        mAdapter = new CollectionAdapter(mContext, null);
        listView.setAdapter(mAdapter);
        mLoadingHelper = new ListViewLoadingHelper((LoadingTipLayout) findViewById(R.id.layout_loading_tip), listView,
                false);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(mContext, CampusNewsDetailActivity.class)
                        .putExtra("resource_id", R.string.center_collection)
                        .putExtra("request_data", toNewsData(mAdapter.getItem(position))));
            }
        });
    }

    /**
     * 从文章详情返回时收藏可能已取消，所以每次显示时重新读取
     */
    @Override
    protected void onResume() {
        super.onResume();
        mAdapter.notifyDataSetChanged(CollectionImpl.getInstance(mContext).getListT());
        mLoadingHelper.setEmptyData();
    }

    /**
     * Maps each collection field back to the article field it was saved from. The hit count was
     * stored with String.valueOf, so '12' parses back to 12; a value that is not an integer makes
     * parseInt throw NumberFormatException.
     */
    private CampusNewsData toNewsData(CollectionData collection) {
        CampusNewsData data = new CampusNewsData();
        data.setConId(collection.getConId());
        data.setNewsType(collection.getConColumnid());
        data.setPubTitle(collection.getConTitle());
        data.setImegeUrl(collection.getConPic());
        data.setPubIntroduce(collection.getConDesc());
        data.setPubContentUrl(collection.getConOriurl());
        data.setIsTop(collection.getConIstop());
        data.setIsHot(collection.getConIshot());
        data.setPubTime(collection.getConPubdate());
        data.setPubContent(collection.getConContent());
        data.setHitCount(Integer.parseInt(collection.getConHitcount()));
        data.setPubPerson(collection.getConAuthor());
        return data;
    }
}
