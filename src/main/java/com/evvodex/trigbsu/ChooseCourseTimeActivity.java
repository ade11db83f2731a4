/*
 * Reuses the single-choice list for class periods; the title and value arrays come from resources
 * and must match by position.
 */
package com.evvodex.trigbsu;

import java.util.ArrayList;

/**
 * 选择上课节次，名称与代码取自资源中的数组
 */
public class ChooseCourseTimeActivity extends ChooseCourseActivity {

    @Override
    protected ArrayList<String> getTitles() {
        return getStringArray(R.array.course_time_titles);
    }

    @Override
    protected ArrayList<String> getValues() {
        return getStringArray(R.array.course_time_values);
    }
}
