/*
 * Course base list screen: onCreate only inflates fragment_course_base_list and puts the
 * course_base_list string in the title bar, so everything shown comes from that layout.
 */
package com.evvodex.trigbsu.student;

import android.os.Bundle;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.util.ActivityTitleBar;

/**
 * @PackageName:com.evvodex.trigbsu.student.StuCourseBaseListActivity.java
 * @Description:课程基地列表界面
 * 
 */
public class StuCourseBaseListActivity extends DefaultFragmentActivity {



	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_course_base_list);
		ActivityTitleBar.setTitleBar(this, true, R.string.course_base_list);
	}

}
