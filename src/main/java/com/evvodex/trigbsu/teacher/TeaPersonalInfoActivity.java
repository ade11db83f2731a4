/*
 * Shows a read-only list of teacher information that the launching Intent supplies as two parallel
 * string lists, titles and values, which are handed together to NormalAdapter; if either list is
 * missing or empty, a no-data alert is shown instead.
 */
package com.evvodex.trigbsu.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.NormalAdapter;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;

public class TeaPersonalInfoActivity extends DefaultFragmentActivity{

	private ArrayList<String> mTeaTitlelists;
	private ArrayList<String> mTeaContentlists;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tea_personal_info);
		ActivityTitleBar.setTitleBar(mContext, true, R.string.center_personal_info);
		
		// The lists must be read before initViews, which checks and binds them.
		initDatas();
		initViews();
	}
	
	public void initViews() {
		ListView mLvStuInfo = (ListView) findViewById(R.id.lv_normal);
		if (StringUtil.isCollectionsNotEmpty(mTeaTitlelists) && StringUtil.isCollectionsNotEmpty(mTeaContentlists)) {
			NormalAdapter mStuInfoAdapter = new NormalAdapter(mContext, mTeaTitlelists, mTeaContentlists);
			mLvStuInfo.setAdapter(mStuInfoAdapter);
		} else {
			ToastUtil.showAlertMessage(mContext, R.string.null_datas);
		}
		
	}

	public void initDatas() {
		Intent intent = getIntent();
		// Either extra may be absent, which leaves the field null and sends initViews to the alert
		// branch.
		mTeaTitlelists = intent.getStringArrayListExtra("request_title");
		mTeaContentlists = intent.getStringArrayListExtra("request_data");
	}
	
}
