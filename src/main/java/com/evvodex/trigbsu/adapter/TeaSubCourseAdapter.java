/*
 * Shows a teacher's courses as a flat list in the item_tea_course layout, without the section
 * titles that TeaCourseAdapter adds. Each position maps straight to the same index in the list,
 * and getView fills the name, the class count, the student count and the joined address. A
 * ViewHolder stored as the row's tag caches the four TextViews, so recycled rows skip the lookups.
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

public class TeaSubCourseAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference from the constructor, so the caller's changes show up on the next
     * rebinding.
     */
    private ArrayList<TeaCourseData> mTeaCourseDatas;

    public TeaSubCourseAdapter(Context context, ArrayList<TeaCourseData> subCourseDatas) {
        this.mContext = context;
        this.mTeaCourseDatas = subCourseDatas;
    }

    @Override
    public int getCount() {
        return mTeaCourseDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mTeaCourseDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only one row layout is used here, so a non-null convertView always has a ViewHolder tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_tea_course, null);
            holder.mCourseName = (TextView) convertView.findViewById(R.id.tv_tea_term_name);
            holder.mCourseClassNum = (TextView) convertView.findViewById(R.id.tv_tea_term_class_num);
            holder.mCourseStuNum = (TextView) convertView.findViewById(R.id.tv_tea_term_stu_num);
            holder.mCourseAddress = (TextView) convertView.findViewById(R.id.tv_tea_term_address);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView
                    .getTag();
        }
        TeaCourseData data = mTeaCourseDatas.get(position);
        holder.mCourseName.setText(data.getCourseName());
        holder.mCourseClassNum.setText(data.getCourseTeachResidue());
        holder.mCourseStuNum.setText(data.getCourseTeachStuNum());
        // School, building and room are joined with no separator between them.
        holder.mCourseAddress.setText(data.getCourseSchool() + data.getCourseBuild() + data.getCourseRoom());
        return convertView;
    }

    private class ViewHolder {
        private TextView mCourseName, mCourseClassNum, mCourseStuNum, mCourseAddress;
    }
}
