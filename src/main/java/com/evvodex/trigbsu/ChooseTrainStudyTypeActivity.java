/*
 * Reuses the single-choice list for study types, with titles and codes from two resource arrays
 * matched by position.
 */
package com.evvodex.trigbsu;

import java.util.ArrayList;

/**
 * 选择培养方案的修读类型，名称与代码取自资源中的数组
 */
public class ChooseTrainStudyTypeActivity extends ChooseCourseActivity {

    @Override
    protected ArrayList<String> getTitles() {
        return getStringArray(R.array.study_type_titles);
    }

    @Override
    protected ArrayList<String> getValues() {
        return getStringArray(R.array.study_type_values);
    }
}
