/*
 * Shows a teacher's courses as one list in two sections: a title row, the regular teaching
 * courses, a second title row, then the experimental courses. getItem and getView use the same
 * position arithmetic, based on the size of the teaching list, to choose a section, a list and an
 * offset. Title rows are inflated fresh from item_contact_section and carry no tag. Course rows
 * use item_tea_course with a ViewHolder tag, so a view is reused only after its tag type is
 * checked. Both course sections share one holder class and fill the same four fields.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.TeaCourseData;

import java.util.ArrayList;

/**
 * 老师课程Adapter
 */
public class TeaCourseAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<TeaCourseData> mTeaCourseDatas;
    private ArrayList<TeaCourseData> mExpCourseDatas; // 实验课
    /**
     * Entry 0 heads the teaching section and entry 1 heads the experimental section.
     */
    private ArrayList<String> mTitles;

    public TeaCourseAdapter(Context context, ArrayList<TeaCourseData> teaCourseDatas, ArrayList<TeaCourseData> expCourseDatas, ArrayList<String> titles) {
        this.mContext = context;
        this.mTeaCourseDatas = teaCourseDatas;
        this.mExpCourseDatas = expCourseDatas;
        this.mTitles = titles;
    }

    @Override
    public int getCount() {
        // Adds up the sizes of all three lists. For example, 3 teaching courses, 2 experimental
        // courses and 2 titles give 7 rows.
        return mTeaCourseDatas.size() + mExpCourseDatas.size() + mTitles.size();
    }

    @Override
    public Object getItem(int position) {
        // section title rows have no data item
        Object object = null;
        // Position mapping with 3 teaching courses: position 0 is the first title. Positions 1 to
        // 3 map to teaching indices 0 to 2 through position - 1. Position 4 is the second title.
        // From position 5 on, the experimental index is position - 3 - 2, so 5 maps to 0 and 6
        // maps to 1. Both title positions leave the result null.
        if (position == 0) {

        } else if (position > 0 && position < mTeaCourseDatas.size() + 1) {
            object = mTeaCourseDatas.get(position - 1);
        } else if (position == mTeaCourseDatas.size() + 1) {

        } else {
            // Subtracting 2 skips the two title rows that come before the experimental section.
            object = mExpCourseDatas.get(position - mTeaCourseDatas.size() - 2);
        }

        return object;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Title rows ignore convertView and always inflate a new view. getViewTypeCount is not
        // overridden, so the recycled view handed in may be a course row.
        if (position == 0) {
            convertView = View.inflate(mContext, R.layout.item_contact_section, null);
            TextView tvSection = (TextView) convertView.findViewById(R.id.tv_title);
            // This row needs mTitles to hold at least one entry.
            tvSection.setText(mTitles.get(0));
        } else if (position > 0 && position < mTeaCourseDatas.size() + 1) {
            ViewHolder holder;
            // section views carry no holder and cannot be reused here
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_tea_course, null);
                holder.mCourseName = (TextView) convertView.findViewById(R.id.tv_tea_name);
                holder.mCourseClassNum = (TextView) convertView.findViewById(R.id.tv_tea_term_class_num);
                holder.mCourseStuNum = (TextView) convertView.findViewById(R.id.tv_tea_term_stu_num);
                holder.mCourseAddress = (TextView) convertView.findViewById(R.id.tv_tea_term_address);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView
                        .getTag();
            }
            // The offset of 1 skips the first title row.
            TeaCourseData data = mTeaCourseDatas.get(position - 1);
            holder.mCourseName.setText(data.getCourseName());
            holder.mCourseClassNum.setText(data.getCourseTeachResidue());
            holder.mCourseStuNum.setText(data.getCourseTeachStuNum());
            // The address joins school, building and room with no separator. For example, "A", "3"
            // and "101" show as "A3101".
            holder.mCourseAddress.setText(data.getCourseSchool() + data.getCourseBuild() + data.getCourseRoom());
        } else if (position == mTeaCourseDatas.size() + 1) {
            // This second title row needs mTitles to hold at least two entries.
            convertView = View.inflate(mContext, R.layout.item_contact_section, null);
            TextView tvSection = (TextView) convertView.findViewById(R.id.tv_title);
            tvSection.setText(mTitles.get(1));
        } else {
            ViewHolder holder;
            // section views carry no holder and cannot be reused here
            if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
                holder = new ViewHolder();
                convertView = View.inflate(mContext, R.layout.item_tea_course, null);
                holder.mCourseName = (TextView) convertView.findViewById(R.id.tv_tea_name);
                holder.mCourseClassNum = (TextView) convertView.findViewById(R.id.tv_tea_term_class_num);
                holder.mCourseStuNum = (TextView) convertView.findViewById(R.id.tv_tea_term_stu_num);
                holder.mCourseAddress = (TextView) convertView.findViewById(R.id.tv_tea_term_address);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView
                        .getTag();
            }
            // With 3 teaching courses, position 5 reads experimental index 5 - 3 - 2 = 0.
            TeaCourseData data = mExpCourseDatas.get(position - mTeaCourseDatas.size() - 2);
            holder.mCourseName.setText(data.getCourseName());
            holder.mCourseClassNum.setText(data.getCourseTeachResidue());
            holder.mCourseStuNum.setText(data.getCourseTeachStuNum());
            holder.mCourseAddress.setText(data.getCourseSchool() + data.getCourseBuild() + data.getCourseRoom());
        }
        return convertView;
    }

    /**
     * Shared by both course sections, since both bind the same four views of item_tea_course.
     */
    private class ViewHolder {
        private TextView mCourseName, mCourseClassNum, mCourseStuNum, mCourseAddress;
    }
}
