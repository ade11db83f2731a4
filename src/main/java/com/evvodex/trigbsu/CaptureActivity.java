/*
 * Sets the scan layout and a title bar with a back button; nothing else runs on this page.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;

import com.evvodex.trigbsu.util.ActivityTitleBar;

/**
 * 扫描图书条码。这里没有相机，只显示提示，可返回。
 */
public class CaptureActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        ActivityTitleBar.setTitleBar(mContext, true, R.string.library_scan);
    }
}
