/*
 * Shows the work-flow screen: onCreate only sets its fixed layout and title bar, and no data is
 * loaded or requested.
 */
package com.evvodex.trigbsu;

import android.os.Bundle;

import com.evvodex.trigbsu.util.ActivityTitleBar;

/**
 * 工作流
 */
public class WorkFlowActivity extends DefaultFragmentActivity
{

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_work_flow);
        ActivityTitleBar.setTitleBar(mContext, true, R.string.work_flow);
    }

}
