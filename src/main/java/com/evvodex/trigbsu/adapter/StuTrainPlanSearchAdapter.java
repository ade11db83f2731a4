/*
 * Shows TrainPlanSearchData entries through AbstractAdapter, in the same item_train_plan_com rows
 * that StuTrainPlanComAdapter uses. onCreateViewHolder inflates a ButterKnife-bound ViewHolder.
 * bindViewHolder sets the title and turns the status string into an icon and an arrow visibility.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.TrainPlanSearchData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;

import java.util.List;

public class StuTrainPlanSearchAdapter extends AbstractAdapter<TrainPlanSearchData> {

    public StuTrainPlanSearchAdapter(Context context, List<TrainPlanSearchData> datas) {
        super(context, datas);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_train_plan_com, parent);
    }

    @Override
    public void bindViewHolder(Holder viewHolder, TrainPlanSearchData data, ViewGroup parent, int position, int viewType) {

        ViewHolder mHolder = (ViewHolder) viewHolder;
        // The value is set as given, with no empty check, unlike StuTrainPlanComAdapter.
        mHolder.mContent.setText(data.getTreeValue());

        // Same mapping as StuTrainPlanComAdapter: "0" shows the arrow, "2" and "3" have their own
        // icons, and "1", null or any other value share one icon. Both screens only match while
        // the two adapters are changed together.
        if ("0".equals(data.getTreeStatus())) {
            mHolder.mIvArrow.setVisibility(View.VISIBLE);
            mHolder.mIvStatus.setImageResource(R.drawable.train_plan_com_kzxx);
        } else if ("1".equals(data.getTreeStatus())) {
            mHolder.mIvArrow.setVisibility(View.GONE);
            mHolder.mIvStatus.setImageResource(R.drawable.train_plan_com_yxjg);
        } else if ("2".equals(data.getTreeStatus())) {
            mHolder.mIvArrow.setVisibility(View.GONE);
            mHolder.mIvStatus.setImageResource(R.drawable.train_plan_com_yxbjg);
        }else if ("3".equals(data.getTreeStatus())){
            mHolder.mIvArrow.setVisibility(View.GONE);
            mHolder.mIvStatus.setImageResource(R.drawable.train_plan_com_kcxx);
        }else {
            mHolder.mIvArrow.setVisibility(View.GONE);
            mHolder.mIvStatus.setImageResource(R.drawable.train_plan_com_yxjg);
        }
    }

    /**
     * The fields are package-visible so the binder class in this package can set and clear them.
     */
    static class ViewHolder extends Holder {

        @Bind(R.id.iv_status) ImageView mIvStatus;

        @Bind(R.id.tv_title) TextView mContent;

        @Bind(R.id.iv_arrow) ImageView mIvArrow;

        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }
}
