/*
 * Menu of score categories, in which doClick maps the tapped view's id to the next screen. The
 * term, course-type and train-plan entries all open StuScoreTermActivity and differ only in the
 * string passed as request_data. The fail-plan and current-term entries open their own list
 * screens.
 */
package com.evvodex.trigbsu.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.util.ActivityTitleBar;

public class StuScoreActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        ActivityTitleBar.setTitleBar(mContext, true, R.string.center_score);
    }

    /**
     * An id not listed in the switch matches no case, so nothing starts.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.layout_score_term:
                // The extra is the label text itself, so the receiving screen gets whatever that
                // string resource holds in the current locale.
                startActivity(new Intent(mContext, StuScoreTermActivity.class).putExtra(
                        "request_data",
                        getResources().getString(R.string.score_type_term)));
                break;
            case R.id.layout_score_course_type:
                startActivity(new Intent(mContext, StuScoreTermActivity.class).putExtra(
                        "request_data",
                        getResources().getString(R.string.score_type_course_type)));
                break;
            case R.id.layout_score_train_plan:
                startActivity(new Intent(mContext, StuScoreTermActivity.class).putExtra(
                        "request_data",
                        getResources().getString(R.string.score_type_train_plan)));
                break;
            case R.id.layout_score_fail_plan:
                startActivity(new Intent(mContext, StuScoreFailPlanListActivity.class));
                break;
            case R.id.layout_score_now_term:
                startActivity(new Intent(mContext, StuScoreNowTermListActivity.class));
                break;
        }
    }
}
