/*
 * Student course list screen: onCreate inflates activity_course_list and titles it with
 * course_schedule_list, and the list content itself comes from what that layout holds.
 */
package com.evvodex.trigbsu.student;

import android.os.Bundle;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.util.ActivityTitleBar;

/**
 * @PackageName:com.evvodex.trigbsu.student.StuCourseListActivity.java
 * @Description:学生课程列表界面
 * 
 */
public class StuCourseListActivity extends DefaultFragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_course_list);
		ActivityTitleBar.setTitleBar(this, true, R.string.course_schedule_list);
	}

}
