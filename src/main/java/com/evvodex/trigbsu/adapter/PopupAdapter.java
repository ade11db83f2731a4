/*
 * Feeds a popup list of PopupData entries, each shown as an icon and a title in an
 * activity_campus_news_detail_pop_item row, using the convertView-plus-tag view holder pattern.
 * Row 0 can be switched into a collect state: notifyDataSetChanged(boolean) records the state and
 * redraws the list, and getView then overrides that row's icon and text. Until that method is
 * first called, every row shows its PopupData as given.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.PopupData;

import java.util.ArrayList;

public class PopupAdapter extends BaseAdapter {

    private ArrayList<PopupData> mImageList;
    private Context mContext;
    private boolean isNotify = false;//通知数据改变的标志
    private boolean isCollect;//收藏,true为取消收藏状态

    public PopupAdapter(Context context, ArrayList<PopupData> imageList) {
        this.mContext = context;
        this.mImageList = imageList;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public Object getItem(int position) {
        return mImageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. Its two child views are
        // looked up once and kept in the tag, so later binds skip findViewById.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = View.inflate(mContext, R.layout.activity_campus_news_detail_pop_item, null);
            holder.ivPopup = (ImageView) convertView.findViewById(R.id.iv_news_detail_pop_item);
            holder.tvPopup = (TextView) convertView.findViewById(R.id.tv_news_detail_pop_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The data is reapplied on every call because a recycled view still shows another
        // position's content.
        PopupData data = mImageList.get(position);
        holder.ivPopup.setImageResource(data.getImageRes());
        holder.tvPopup.setText(data.getTitle());
        // Only row 0 is overridden, and only after notifyDataSetChanged(boolean) has run. isNotify
        // stays true from then on, so every later redraw applies the latest isCollect value.
        if (isNotify && position == 0) {
            if (isCollect) {
                holder.ivPopup.setImageResource(R.drawable.collect_enable);
                holder.tvPopup.setText(R.string.collection_cancel);
            } else {
                holder.ivPopup.setImageResource(R.drawable.collect_disable);
                holder.tvPopup.setText(R.string.collection);
            }
        }
        return convertView;
    }

    private class ViewHolder {
        private ImageView ivPopup;
        private TextView tvPopup;
    }

    /**
     * The collect state is stored before the base notifyDataSetChanged is called, so the redraw it
     * triggers reads the updated flags.
     */
    public void notifyDataSetChanged(boolean isCollection) {
        this.isCollect = isCollection;
        this.isNotify = true;
        super.notifyDataSetChanged();
    }
}
