/*
 * Lists StuCourseBaseData items in item_course_base rows showing department, name, type and
 * teacher. Department and name are shown as stored. Type and teacher fall back to the null_data
 * string resource when empty, so those two views never stay blank.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.StuCourseBaseData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.List;

public class StuCourseBaseListAdapter extends AbstractAdapter<StuCourseBaseData> {

    public StuCourseBaseListAdapter(Context context, List<StuCourseBaseData> datas) {
        super(context, datas);
    }

    @Override
    public AbstractAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_course_base, parent);
    }

    @Override
    public void bindViewHolder(final Holder viewHolder, StuCourseBaseData data, ViewGroup parent, int position, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mCourseDept.setText(data.getCourseDept());
        holder.mCourseName.setText(data.getCourseName());
        // When the type is empty the null_data text is shown. For example, an item with both type
        // and teacher empty shows that same text in both views.
        holder.mCourseType.setText(StringUtil.isStringEmpty(data.getCourseType()) ? mContext.getString(R.string.null_data) : data.getCourseType());
        // getText returns a CharSequence that can keep styling from the resource, whereas the line
        // above uses getString, which returns plain text; both values go to setText.
        holder.mCourseTea.setText(StringUtil.isStringEmpty(data.getCourseTea()) ? mContext.getText(R.string.null_data) : data.getCourseTea());
    }

    static class ViewHolder extends Holder {
        @Bind(R.id.tv_course_dept)
        TextView mCourseDept;
        @Bind(R.id.tv_course_type)
        TextView mCourseType;
        @Bind(R.id.tv_course_name)
        TextView mCourseName;
        @Bind(R.id.tv_course_tea)
        TextView mCourseTea;


        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }
}
