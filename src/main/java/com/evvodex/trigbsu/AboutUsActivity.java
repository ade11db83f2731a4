/*
 * Shows the about page. It sets a title bar with a back button, then fills the version label by
 * formatting the version string resource with the installed package's version name.
 */
package com.evvodex.trigbsu;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.util.ActivityUtil;

/**
 * 关于我们：应用名称与版本
 */
public class AboutUsActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        ActivityTitleBar.setTitleBar(mContext, true, R.string.about_us);
        // Looking up the version name can throw NameNotFoundException; the exception is only
        // logged, and the label then keeps its layout text.
        try {
            ((TextView) findViewById(R.id.tv_version)).setText(String.format(getString(R.string.version),
                    ActivityUtil.getVersionName(mContext)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }
}
