/*
 * Shows the student's training-plan score screen: onCreate inflates the training-plan score list
 * layout and sets the title bar text from score_type_train_plan, keeping no state of its own.
 */
package com.evvodex.trigbsu.student;

import android.os.Bundle;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.util.ActivityTitleBar;

/**
 * 学生培养计划成绩主界面
 *
 */
public class StuScoreTrainPlanListActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_score_train_plan_list);
        ActivityTitleBar.setTitleBar(this, true, R.string.score_type_train_plan);

    }


}
