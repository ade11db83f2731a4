/*
 * Acts as the library home screen: taps on the back button, scan button, search field and three
 * entry rows each lead elsewhere. The new-book and hot-rank rows both open LibraryBookActivity
 * with a request_flag string, which that screen uses to pick its starting tab.
 */
package com.evvodex.trigbsu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.evvodex.trigmudp.util.ToastUtil;

public class LibraryActivity extends DefaultFragmentActivity implements View.OnClickListener{
	public Context mCon=mContext;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_library);		
		
		initViews();
	}
	
	private void initViews() {
		
		Button mBtnBack = (Button) findViewById(R.id.btn_back);
		ImageButton mIBtnScan = (ImageButton) findViewById(R.id.ibtn_library_scan);
		EditText mEtSearch = (EditText) findViewById(R.id.et_library_search);
		// With focus turned off, a tap cannot open the keyboard for typing here, so it only fires
		// the click listener that opens the separate search screen.
		mEtSearch.setFocusable(false);
		
		mEtSearch.setOnClickListener(this);
		mBtnBack.setOnClickListener(this);
		mIBtnScan.setOnClickListener(this);
		findViewById(R.id.layout_new_book).setOnClickListener(this);
		findViewById(R.id.layout_hot_rank).setOnClickListener(this);
		findViewById(R.id.layout_classify).setOnClickListener(this);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.layout_new_book: {
			// The flag is the localized resource text rather than a fixed key, so both screens
			// must read the same string resource for the tab match to succeed.
			startActivity(new Intent(mContext,LibraryBookActivity.class)
			.putExtra("request_flag",getResources().getString(R.string.library_newbook)));
		}
			break;
		case R.id.layout_hot_rank: {
			startActivity(new Intent(mContext,LibraryBookActivity.class)
			.putExtra("request_flag",getResources().getString(R.string.library_hotrank)));
		}
			break;
		// This entry only shows the not_open alert and starts no screen.
		case R.id.layout_classify:
			ToastUtil.showAlertMessage(mContext,R.string.not_open);
			break;
		case R.id.btn_back: {
			finish();
			break;
		}
		case R.id.ibtn_library_scan:
			startActivity(new Intent(mContext,CaptureActivity.class));
			break;
		case R.id.et_library_search:
			startActivity(new Intent(mContext,LibrarySearchActivity.class));
		default:
			break;
		}
	}

	
	
}
