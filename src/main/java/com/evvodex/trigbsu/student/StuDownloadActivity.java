/*
 * Student download screen that only inflates activity_download_stu and sets the bsu_download_stu
 * title, so anything it shows comes from that layout.
 */
package com.evvodex.trigbsu.student;

import android.os.Bundle;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.util.ActivityTitleBar;

public class StuDownloadActivity extends DefaultFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_stu);
		ActivityTitleBar.setTitleBar(this, true, R.string.bsu_download_stu);
	}

}
