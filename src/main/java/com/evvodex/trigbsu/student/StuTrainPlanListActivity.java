/*
 * Shows the training-plan list screen by inflating fragment_train_plan_list under a title bar
 * labelled with project_list; the activity itself holds no data and sends no requests.
 */
package com.evvodex.trigbsu.student;

import android.os.Bundle;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.util.ActivityTitleBar;

/**
 * 学生模块---培养计划模块---培养计划列表
 */
public class StuTrainPlanListActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_train_plan_list);
        ActivityTitleBar.setTitleBar(this, true, R.string.project_list);
    }

}
