/*
 * Shows the borrow-list layout under a title bar taken from a string resource, and loads no data
 * itself.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;

import com.evvodex.trigbsu.util.ActivityTitleBar;

public class LibraryBorrowActivity extends DefaultFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_library_borrow);
		ActivityTitleBar.setTitleBar(mContext, true, R.string.library_borrow_list);
	}
}
