/*
 * Shows a titled list built from data the calling screen puts in the Intent: a list of titles, a
 * list of contents and a title string. The list is filled only when both lists are present and
 * non-empty.
 */
package com.evvodex.trigbsu;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evvodex.trigbsu.adapter.NormalAdapter;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;

/**
 * 通用Activity
 */
public class NormalActivity extends DefaultFragmentActivity {

    private ArrayList<String> mStuTitlelists;
    private ArrayList<String> mStuContentlists;

    private String mTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化Activity对应的xml layout
        setContentView(R.layout.activity_normal);

        // 初始化标题数据和titlebar
        initDatas();
        ActivityTitleBar.setTitleBar(mContext, true, mTitle);

        // 初始化视图
        initViews();
    }

    private void initDatas() {
        //初始化之前页面传过来的标题和数据
        Intent it = getIntent();
        // Raw ArrayList casts; a missing extra gives null, which the check in initViews handles.
        mStuTitlelists = (ArrayList) it.getSerializableExtra("request_title");
        mStuContentlists = (ArrayList) it.getSerializableExtra("request_data");
        mTitle = it.getStringExtra("request_flag");
    }

    public void initViews() {
        ListView mLvStuInfo = (ListView) findViewById(R.id.lv_normal);
        //判断初始化的listView适配器数据 是否为空
        if (StringUtil.isCollectionsNotEmpty(mStuTitlelists) && StringUtil.isCollectionsNotEmpty(mStuContentlists)) {
            NormalAdapter mStuInfoAdapter = new NormalAdapter(mContext, mStuTitlelists, mStuContentlists);
            mLvStuInfo.setAdapter(mStuInfoAdapter);
        }
    }
}
