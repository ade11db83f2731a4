/*
 * Supplies the rows for a list of planned courses. getCount and getItem read straight from the
 * list passed to the constructor, and getView fills one item_sub_course row for each element. Rows
 * are recycled through a ViewHolder stored as the view's tag, so the five TextView lookups run
 * only when a new row is inflated. The list is held by reference, so changes the caller makes to
 * it appear only when the list view asks for rows again.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.StuSubCourseData;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;

/**
 * 开课计划课程适配器
 */
public class SubCourseAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * The list is shared with the caller, and a list position is used directly as an index into
     * it.
     */
    private ArrayList<StuSubCourseData> mSubCourseDatas;

    public SubCourseAdapter(Context context, ArrayList<StuSubCourseData> subCourseDatas) {
        this.mContext = context;
        this.mSubCourseDatas = subCourseDatas;
    }

    @Override
    public int getCount() {
        return mSubCourseDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mSubCourseDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id, so an id only points to the same course while the
        // list order stays the same.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so a row is inflated and its views
        // are cached in a holder. Every row here uses the same layout, so a recycled view always
        // carries the ViewHolder tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_sub_course, null);
            holder.mTrainPlan = (TextView) convertView.findViewById(R.id.tv_train_plan);
            holder.mCourseName = (TextView) convertView.findViewById(R.id.tv_course_name);
            holder.mCourseTea = (TextView) convertView.findViewById(R.id.tv_course_tea);
            holder.mCourseScore = (TextView) convertView.findViewById(R.id.tv_course_score);
            holder.mCourseNo = (TextView) convertView.findViewById(R.id.tv_course_no);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView
                    .getTag();
        }
        StuSubCourseData data = mSubCourseDatas.get(position);
        // The train plan and the course name fall back to the null_data placeholder when
        // StringUtil does not judge them non-empty. Teacher, score and course number are set
        // exactly as given.
        if (StringUtil.isStringNotEmpty(data.getCourseTrainPlan())) {
            holder.mTrainPlan.setText(data.getCourseTrainPlan());
        } else {
            holder.mTrainPlan.setText(R.string.null_data);
        }
        if (StringUtil.isStringNotEmpty(data.getCourseName())) {
            holder.mCourseName.setText(data.getCourseName());
        } else {
            holder.mCourseName.setText(R.string.null_data);
        }
        holder.mCourseTea.setText(data.getCourseTeacher());
        holder.mCourseScore.setText(data.getCourseScore());
        holder.mCourseNo.setText(data.getCourseNo());
        return convertView;
    }

    /**
     * Caches the five TextViews of one row so that rebinding a recycled row skips findViewById.
     */
    private class ViewHolder {
        private TextView mTrainPlan, mCourseName, mCourseTea, mCourseScore, mCourseNo;
    }
}
