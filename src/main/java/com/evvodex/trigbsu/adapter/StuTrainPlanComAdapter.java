/*
 * Lists TrainPlanCompleteData entries as item_train_plan_com rows, each with a title, a status
 * icon and an arrow. getView reuses convertView when one is given and keeps the three child views
 * in a ViewHolder stored as the row's tag, so findViewById runs only for newly inflated rows. The
 * status string chooses the icon and whether the arrow shows. notifyDataSetChanged(list) swaps the
 * backing list before asking the view to redraw.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.TrainPlanCompleteData;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;

public class StuTrainPlanComAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<TrainPlanCompleteData> mTreeList;

    public StuTrainPlanComAdapter(Context context, ArrayList<TrainPlanCompleteData> treeList) {

        mContext = context;

        // A list that StringUtil reports empty is replaced by a new one, so getCount and getItem
        // always have a list to read.
        if (StringUtil.isCollectionsEmpty(treeList)) {
            mTreeList = new ArrayList<>();
        } else {
            mTreeList = treeList;
        }
    }

    @Override
    public int getCount() {
        return mTreeList.size();
    }

    @Override
    public Object getItem(int position) {
        return mTreeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.item_train_plan_com, null);
            holder.mContent = (TextView) convertView.findViewById(R.id.tv_title);
            holder.mIvArrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
            holder.mIvStatus = (ImageView) convertView.findViewById(R.id.iv_status);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TrainPlanCompleteData data = mTreeList.get(position);

        // The text is set on every call, with null for an empty value, so a reused row never keeps
        // the previous entry's title.
        if (StringUtil.isStringEmpty(data.getTreeValue())){
            holder.mContent.setText(null);
        }else {
            holder.mContent.setText(data.getTreeValue());
        }

        // Only status "0" shows the arrow. "2" and "3" each have their own icon. "1" and any other
        // value share one icon, including null, which "0".equals handles without throwing.
        if ("0".equals(data.getTreeStatus())) {
            holder.mIvArrow.setVisibility(View.VISIBLE);
            holder.mIvStatus.setImageResource(R.drawable.train_plan_com_kzxx);
        } else if ("1".equals(data.getTreeStatus())) {
            holder.mIvArrow.setVisibility(View.GONE);
            holder.mIvStatus.setImageResource(R.drawable.train_plan_com_yxjg);
        } else if ("2".equals(data.getTreeStatus())) {
            holder.mIvArrow.setVisibility(View.GONE);
            holder.mIvStatus.setImageResource(R.drawable.train_plan_com_yxbjg);
        }else if ("3".equals(data.getTreeStatus())){
            holder.mIvArrow.setVisibility(View.GONE);
            holder.mIvStatus.setImageResource(R.drawable.train_plan_com_kcxx);
        }else {
            holder.mIvArrow.setVisibility(View.GONE);
            holder.mIvStatus.setImageResource(R.drawable.train_plan_com_yxjg);
        }
        return convertView;
    }

    /**
     * Unlike the constructor, this method stores the new list as passed, with no empty
     * substitution, so the list must be non-null for getCount.
     */
    public void notifyDataSetChanged(ArrayList<TrainPlanCompleteData> treeList) {
        this.mTreeList = treeList;
        super.notifyDataSetChanged();
    }

    /**
     * Cached per row through setTag and getTag. Only views inflated in getView carry it.
     */
    private class ViewHolder {
        private TextView mContent;
        private ImageView mIvStatus;
        private ImageView mIvArrow;
    }
}
