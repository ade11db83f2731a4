/*
 * Shows each SearchHistoryData entry's history text in one item_activity_search_history row.
 * onCreateViewHolder makes the holder, and bindViewHolder sets its single TextView.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.SearchHistoryData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;

import java.util.List;

public class SearchHistoryAdapter extends AbstractAdapter<SearchHistoryData> {


    public SearchHistoryAdapter(Context context, List<SearchHistoryData> datas) {
        super(context, datas);
    }

    @Override
    public AbstractAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_activity_search_history, parent);
    }

    @Override
    public void bindViewHolder(final Holder viewHolder, SearchHistoryData data, ViewGroup parent, final int position, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The text is read from mDatas at position rather than from the data argument, so position
        // must be a valid index into mDatas. The two give the same text only when data is the
        // element at that index.
        holder.tvSearchHis.setText(mDatas.get(position).getHisContent());
    }

    static class ViewHolder extends Holder {
        @Bind(R.id.tv_search_his)
        TextView tvSearchHis;

        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);

        }
    }

}
