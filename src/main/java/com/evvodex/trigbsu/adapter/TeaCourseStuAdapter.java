/*
 * Lists the students of a teacher's course, with one item_tea_course_stu row for each element of
 * the list given to the constructor. Each row shows the student name, the department and the value
 * from getCourseProfessional. Views are cached in a ViewHolder kept as the row's tag, so recycled
 * rows skip the findViewById calls.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.TeaCourseStuData;

import java.util.ArrayList;

public class TeaCourseStuAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Despite the field name, the elements are TeaCourseStuData entries, and a position is used
     * directly as an index.
     */
    private ArrayList<TeaCourseStuData> mSubCourseDatas;

    public TeaCourseStuAdapter(Context context, ArrayList<TeaCourseStuData> subCourseDatas) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Every row uses one layout, so any recycled view carries a ViewHolder tag and can be
        // reused as it is.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_tea_course_stu, null);
            holder.mName = (TextView) convertView.findViewById(R.id.tv_tea_term_stu_name);
            holder.mDepart = (TextView) convertView.findViewById(R.id.tv_tea_term_stu_depart);
            holder.mPro = (TextView) convertView.findViewById(R.id.tv_tea_term_stu_pro);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView
                    .getTag();
        }
        // All three values are set as given, with no placeholder for empty strings.
        TeaCourseStuData data = mSubCourseDatas.get(position);
        holder.mName.setText(data.getCourseStudentName());
        holder.mDepart.setText(data.getCourseDepartment());
        holder.mPro.setText(data.getCourseProfessional());
        return convertView;
    }

    private class ViewHolder {
        private TextView mName, mDepart, mPro;
    }
}
