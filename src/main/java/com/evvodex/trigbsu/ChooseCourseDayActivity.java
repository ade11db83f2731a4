/*
 * Reuses the single-choice list, taking day names and codes from two string arrays whose entries
 * must match by position.
 */
package com.evvodex.trigbsu;

import java.util.ArrayList;

/**
 * 选择上课星期，名称与代码取自资源中的数组
 */
public class ChooseCourseDayActivity extends ChooseCourseActivity {

    @Override
    protected ArrayList<String> getTitles() {
        return getStringArray(R.array.course_day_titles);
    }

    @Override
    protected ArrayList<String> getValues() {
        return getStringArray(R.array.course_day_values);
    }
}
