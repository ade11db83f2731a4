/*
 * Lists class groups, showing each course name alone or joined with its description. Item ids are
 * positions, and each bind chooses the label text by whether a description is present.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.ClassGroupData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.List;

public class ClassGroupAdapter extends AbstractAdapter<ClassGroupData> {

    static class ViewHolder extends Holder {
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }

    public ClassGroupAdapter(Context context, List<ClassGroupData> datas) {
        super(context, datas);
    }

    /**
     * Returns the position as the id, so ids follow list order rather than the group itself.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_class_group, parent);
    }

    @Override
    public void bindViewHolder(Holder viewHolder, ClassGroupData data, ViewGroup parent, int position,
            int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // With a non-empty description, the course_and_desc resource formats course name and
        // description into one label; otherwise only the course name is shown, so a null or empty
        // description never reaches the format.
        if(StringUtil.isStringNotEmpty(data.getDescription())) {
            holder.tvCourseName.setText(mContext.getString(R.string.course_and_desc,
                    data.getCourseName(), data.getDescription()));
        } else {
            holder.tvCourseName.setText(data.getCourseName());
        }

    }
}
