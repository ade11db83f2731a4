/*
 * Lists the sub-course score records handed over by the launching screen and opens a detail screen
 * for the tapped record. onCreate reads the list from the "request_data" extra and binds it to a
 * ListView through SubCourseAdapter. A tap calls putDatas to build two parallel lists, field
 * labels and field values, for that one record, then sends both to NormalActivity. The click
 * handler looks up mSubCourseDatas by list position, so the adapter rows must keep the list's
 * order.
 */
package com.evvodex.trigbsu.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.NormalActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.adapter.SubCourseAdapter;
import com.evvodex.trigbsu.entity.StuSubCourseData;
import com.evvodex.trigbsu.util.ActivityTitleBar;

import java.util.ArrayList;

/**
 * 学期成绩查看详情中的子课程成绩数据展示
 *
 */
public class StuSubCourseActivity extends DefaultFragmentActivity {

    /**
     * Records received from the intent; the same list backs the adapter and is read again on each
     * tap, so its order must match the rows on screen.
     */
    private ArrayList<StuSubCourseData> mSubCourseDatas;

    /**
     * Field labels for the detail screen, rebuilt by putDatas on every tap; entry i names entry i
     * of mContentList.
     */
    private ArrayList<String> mTitleList;

    /**
     * Field values of the tapped record, filled by putDatas in the same order as mTitleList.
     */
    private ArrayList<String> mContentList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normal);
        ActivityTitleBar.setTitleBar(this, true, R.string.term_sub_course);
        // The extra is cast unchecked to ArrayList<StuSubCourseData>, so the sender must put a
        // serializable list of that type under "request_data".
        mSubCourseDatas = (ArrayList<StuSubCourseData>) getIntent().getSerializableExtra("request_data");
        ListView mLvSubCourse = (ListView) findViewById(R.id.lv_normal);
        SubCourseAdapter mSubCourseAdapter = new SubCourseAdapter(StuSubCourseActivity.this, mSubCourseDatas);
        mLvSubCourse.setAdapter(mSubCourseAdapter);
        mLvSubCourse.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                putDatas(mSubCourseDatas.get(position));
                // putDatas must run first, because this intent carries the two lists it fills; the
                // flag extra passes the sub-course detail title string.
                startActivity(new Intent(StuSubCourseActivity.this, NormalActivity.class).putExtra("request_title", mTitleList).putExtra("request_data", mContentList).putExtra("request_flag", getResources().getString(R.string.term_sub_course_detail)));
            }
        });
    }

    /**
     * 前向传递数据
     *
     * @param mDatas
     */
    private void putDatas(StuSubCourseData mDatas) {
        // New lists on every call, so a second tap never appends to the labels and values of an
        // earlier record.
        mTitleList = new ArrayList<String>();
        mContentList = new ArrayList<String>();

        // Seventeen labels are added in the same order as the seventeen getters below. Reordering
        // one side without the other pairs a label with the wrong value: the fifth label, score,
        // must stay aligned with getCourseScore.
        mTitleList.add(getResources().getString(R.string.term_sub_course_trainPlan));
        mTitleList.add(getResources().getString(R.string.term_sub_course_no));
        mTitleList.add(getResources().getString(R.string.term_sub_course_name));
        mTitleList.add(getResources().getString(R.string.term_sub_course_index));
        mTitleList.add(getResources().getString(R.string.term_sub_course_score));
        mTitleList.add(getResources().getString(R.string.term_sub_course_prop));
        mTitleList.add(getResources().getString(R.string.term_sub_course_eaxmType));
        mTitleList.add(getResources().getString(R.string.term_sub_course_tea));
        mTitleList.add(getResources().getString(R.string.term_sub_course_method));
        mTitleList.add(getResources().getString(R.string.term_sub_course_status));
        mTitleList.add(getResources().getString(R.string.term_sub_course_weekTimes));
        mTitleList.add(getResources().getString(R.string.term_sub_course_weekday));
        mTitleList.add(getResources().getString(R.string.term_sub_course_times));
        mTitleList.add(getResources().getString(R.string.term_sub_course_timesNum));
        mTitleList.add(getResources().getString(R.string.term_sub_course_school));
        mTitleList.add(getResources().getString(R.string.term_sub_course_build));
        mTitleList.add(getResources().getString(R.string.term_sub_course_room));

        mContentList.add(mDatas.getCourseTrainPlan());
        mContentList.add(mDatas.getCourseNo());
        mContentList.add(mDatas.getCourseName());
        mContentList.add(mDatas.getCourseIndex());
        mContentList.add(mDatas.getCourseScore());
        mContentList.add(mDatas.getCourseProp());
        mContentList.add(mDatas.getCourseEaxmType());
        mContentList.add(mDatas.getCourseTeacher());
        mContentList.add(mDatas.getCourseMethod());
        mContentList.add(mDatas.getCourseStatus());
        mContentList.add(mDatas.getCourseWeekTimes());
        mContentList.add(mDatas.getCourseWeekday());
        mContentList.add(mDatas.getCourseTimes());
        mContentList.add(mDatas.getCourseTimesNum());
        mContentList.add(mDatas.getCourseSchool());
        mContentList.add(mDatas.getCourseBuild());
        mContentList.add(mDatas.getCourseRoom());

    }

}
