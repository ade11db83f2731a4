/*
 * Opens the result screen for the field type and term passed in the Intent, and titles it with the
 * term in curly quotes.
 */
package com.evvodex.trigbsu;

import android.content.Intent;
import android.os.Bundle;

import com.evvodex.trigbsu.util.ActivityTitleBar;

public class LibrarySearchResultActivity extends DefaultFragmentActivity {

    public String mType;
    public String mContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化Activity对应的xml layout
        setContentView(R.layout.activity_library_search_result);

        // 初始化数据
        Intent intent = getIntent();
        mType = intent.getStringExtra("type");
        mContent = intent.getStringExtra("content");
        // For content "java" the title reads “java”; if the extra is absent, Java string joining
        // puts null between the quotes.
        ActivityTitleBar.setTitleBar(mContext, true, "“" + mContent + "”");

    }
}
