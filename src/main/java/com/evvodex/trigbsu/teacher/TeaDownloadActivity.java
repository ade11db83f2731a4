/*
 * Shows the teacher download screen; it only sets the activity_download_tea layout and the
 * bsu_download_tea title.
 */
package com.evvodex.trigbsu.teacher;

import android.os.Bundle;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.util.ActivityTitleBar;

public class TeaDownloadActivity extends DefaultFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download_tea);
		ActivityTitleBar
				.setTitleBar(this, true, R.string.bsu_download_tea);
	}
}
