/*
 * Shows training plans as list rows through AbstractAdapter. onCreateViewHolder creates a holder
 * for item_train_plan, and bindViewHolder fills its four TextViews from one TrainPlanData entry.
 * The holder's fields are marked with @Bind and filled by the ViewBinder class next to it, which
 * uses the same ids.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.TrainPlanData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.List;

public class TrainPlanListAdapter extends AbstractAdapter<TrainPlanData> {

    public TrainPlanListAdapter(Context context, List<TrainPlanData> datas) {
        super(context, datas);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row shares the item_train_plan layout. mInflater is
        // inherited from AbstractAdapter.
        return new ViewHolder(mInflater, R.layout.item_train_plan, parent);
    }

    @Override
    public void bindViewHolder(Holder viewHolder, TrainPlanData data, ViewGroup parent, int position, int viewType) {
        // The cast holds because onCreateViewHolder only ever returns this ViewHolder.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.mTvName.setText(data.getTrainingName());
        holder.mTvPlan.setText(data.getTrainingPlanName());
        holder.mTvDepart.setText(data.getTrainingDepartmentName());
        // Only the profession name falls back to the null_data string. Name, plan and department
        // are set as given.
        holder.mTvPro.setText(StringUtil.isStringNotEmpty(data.getTrainingProfessionName()) ? data.getTrainingProfessionName() : mContext.getString(R.string.null_data));
    }

    /**
     * The fields are package-private and carry no modifiers, so the binder in the same package can
     * assign them.
     */
    static class ViewHolder extends Holder {
        @Bind(R.id.tv_project_pro)
        TextView mTvPro;
        @Bind(R.id.tv_project_depart_name)
        TextView mTvDepart;
        @Bind(R.id.tv_project_plan_name)
        TextView mTvPlan;
        @Bind(R.id.tv_project_name)
        TextView mTvName;

        public ViewHolder(final LayoutInflater inflater, final int resource, final ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }
}
