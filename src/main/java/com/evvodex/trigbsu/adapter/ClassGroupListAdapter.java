/*
 * Shows ClassGroupDetailData items as rows built from the item_class_group_list layout.
 * onCreateViewHolder builds a row holder from that layout, and bindViewHolder copies one item's
 * course name, credit and pass values into that holder's three TextViews.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.ClassGroupDetailData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;

import java.util.List;

public class ClassGroupListAdapter extends AbstractAdapter<ClassGroupDetailData> {

    public ClassGroupListAdapter(Context context, List<ClassGroupDetailData> datas) {
        super(context, datas);
    }

    @Override
    public AbstractAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_class_group_list, parent);
    }

    @Override
    public void bindViewHolder(final Holder viewHolder, ClassGroupDetailData data, ViewGroup parent, int position, int viewType) {
        // The cast holds because onCreateViewHolder in this class only ever returns this class's
        // ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvCourseName.setText(data.getCourseName());
        holder.tvGetScore.setText(data.getCredit());
        holder.tvPass.setText(data.getPass());
    }

    static class ViewHolder extends Holder {
        @Bind(R.id.tv_pass)
        TextView tvPass;
        @Bind(R.id.tv_get_score)
        TextView tvGetScore;
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;

        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);

        }
    }

}
