/*
 * Shows the student's term score screen: onCreate inflates the term score list layout and sets the
 * title bar text from the score_type_term string.
 */
package com.evvodex.trigbsu.student;

import android.os.Bundle;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.util.ActivityTitleBar;

/**
 * 学生学期成绩主界面
 *
 */
public class StuScoreTermListActivity extends DefaultFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_score_term_list);
        ActivityTitleBar.setTitleBar(this, true, R.string.score_type_term);

    }
}
