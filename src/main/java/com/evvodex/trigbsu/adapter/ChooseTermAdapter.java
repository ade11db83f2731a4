/*
 * Shows each TermData as a row with a formatted year and term, inflating item_choose_term for new
 * holders and filling both text views on each bind.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.TermData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;

import java.util.List;

public class ChooseTermAdapter extends AbstractAdapter<TermData> {

    static class ViewHolder extends Holder {

        @Bind(R.id.tv_year)
        TextView tvYear;
        @Bind(R.id.tv_term)
        TextView tvTerm;

        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }

    public ChooseTermAdapter(Context context, List<TermData> datas) {
        super(context, datas);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_choose_term, parent);
    }

    @Override
    public void bindViewHolder(Holder viewHolder, TermData data, ViewGroup parent, int position,
            int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The year and term strings are format patterns filled by String.format, so each
        // placeholder must suit the type the getter returns, or format throws
        // IllegalFormatConversionException.
        holder.tvYear.setText(String.format(mContext.getString(R.string.year), data.getYear()));
        holder.tvTerm.setText(String.format(mContext.getString(R.string.term), data.getTerm()));
    }
}
