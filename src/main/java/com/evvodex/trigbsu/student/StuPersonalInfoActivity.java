/*
 * Shows the personal details handed over by the launching Intent as a list of title and value
 * rows. onCreate first reads the two string lists from the request_title and request_data extras,
 * and then initViews passes both lists to a NormalAdapter on the lv_normal list.
 */
package com.evvodex.trigbsu.student;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.NormalAdapter;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;

public class StuPersonalInfoActivity extends DefaultFragmentActivity {

	private ArrayList<String> mStuTitlelists;
	private ArrayList<String> mStuContentlists;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stu_personal_info);
		ActivityTitleBar.setTitleBar(mContext, true, R.string.center_personal_info);
		initDatas();
		initViews();
	}

	private void initDatas() {
		Intent intent = getIntent();
		mStuTitlelists = (ArrayList<String>) intent.getSerializableExtra("request_title");
		mStuContentlists = (ArrayList<String>) intent.getSerializableExtra("request_data");
	}

	public void initViews() {
		ListView mLvStuInfo = (ListView) findViewById(R.id.lv_normal);
		// The adapter is set only when both lists are non-empty; otherwise the list view keeps no
		// adapter and shows nothing.
		if (StringUtil.isCollectionsNotEmpty(mStuTitlelists) && StringUtil.isCollectionsNotEmpty(mStuContentlists)) {
			NormalAdapter mStuInfoAdapter = new NormalAdapter(mContext, mStuTitlelists, mStuContentlists);
			mLvStuInfo.setAdapter(mStuInfoAdapter);
		}

	}

}
