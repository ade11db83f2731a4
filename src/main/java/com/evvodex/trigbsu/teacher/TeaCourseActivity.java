/*
 * Lists a teacher's term courses from data passed in the Intent and opens the detail screen for a
 * tapped course. The list under the teachCourse extra feeds TeaSubCourseAdapter, and a tap passes
 * on that list's entry at the tapped position.
 */
package com.evvodex.trigbsu.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.TeaSubCourseAdapter;
import com.evvodex.trigbsu.entity.TeaCourseData;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;

public class TeaCourseActivity extends DefaultFragmentActivity {

	private ArrayList<TeaCourseData> mTeaCourseDatas;
	private ArrayList<TeaCourseData> mExpTeaCourseDatas;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_normal);
		ActivityTitleBar.setTitleBar(this, true,
				R.string.tea_term_schedule_tea);

		// 获取本地数据并显示
		Intent intent = getIntent();
		mTeaCourseDatas = (ArrayList<TeaCourseData>) intent
				.getSerializableExtra("teachCourse");
		mExpTeaCourseDatas = (ArrayList<TeaCourseData>) intent
				.getSerializableExtra("expTeachCourse");
		ListView mLvTeaCourse = (ListView) findViewById(R.id.lv_normal);
		ArrayList<String> titles = new ArrayList<String>();
		titles.add(getResources().getString(R.string.tea_term_schedule_tea));
		// No adapter is set when the list is missing or empty, so the list shows no rows and no
		// item can be tapped.
		if (StringUtil.isCollectionsNotEmpty(mTeaCourseDatas)) {
			TeaSubCourseAdapter mTeaCourseAdapter = new TeaSubCourseAdapter(
					this, mTeaCourseDatas);
			mLvTeaCourse.setAdapter(mTeaCourseAdapter);
		}

		// 添加点击事件
		mLvTeaCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The position indexes mTeaCourseDatas directly, which matches the adapter built
				// from it; request_flag true makes the detail screen offer its student-list link.
				startActivity(new Intent(TeaCourseActivity.this,
						TeaCourseDetailActivity.class).putExtra(
						"request_data",
						mTeaCourseDatas.get(position)).putExtra(
						"request_flag", true));
			}
		});
	}

}
