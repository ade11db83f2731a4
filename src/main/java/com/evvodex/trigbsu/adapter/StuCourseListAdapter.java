/*
 * Shows StuCourseData items in item_course rows with department, course name, teacher and score.
 * Each value is copied straight into its TextView with no fallback for empty values.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.StuCourseData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;

import java.util.List;

public class StuCourseListAdapter extends AbstractAdapter<StuCourseData> {

    public StuCourseListAdapter(Context context, List<StuCourseData> datas) {
        super(context, datas);
    }

    @Override
    public AbstractAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_course, parent);
    }

    @Override
    public void bindViewHolder(final Holder viewHolder, StuCourseData data, ViewGroup parent, int position, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The department goes into the view with id tv_course_name, and the course name on the
        // next line goes into tv_train_plan, as the @Bind ids in ViewHolder assign them.
        holder.mCourseDept.setText(data.getCourseDept());
        holder.mCourseName.setText(data.getCourseName());
        holder.mCourseTea.setText(data.getCourseTeacher());
        holder.mCourseScore.setText(data.getCourseScore());
    }

    static class ViewHolder extends Holder {
        @Bind(R.id.tv_course_score)
        TextView mCourseScore;
        @Bind(R.id.tv_course_name)
        TextView mCourseDept;
        @Bind(R.id.tv_train_plan)
        TextView mCourseName;
        @Bind(R.id.tv_course_tea)
        TextView mCourseTea;

        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }
}
