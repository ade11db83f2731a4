/*
 * Fills alarm list rows from AlarmClockData and switches them between normal and edit mode.
 * onCreateViewHolder inflates a row holder, and bindViewHolder formats the stored time, shows the
 * alarm text, shows the clock icon when that alarm is enabled, and draws the selection mark from
 * the ListView's checked positions. notifyDataSetChanged(boolean) stores the edit flag before
 * redrawing, so rebound rows pick up the new mode.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.dbs.AlarmClockImpl;
import com.evvodex.trigbsu.entity.AlarmClockData;
import com.evvodex.trigbsu.util.DateUtil;
import com.evvodex.trigmudp.adapter.AbstractAdapter;

import java.util.List;

public class AlarmClockAdapter extends AbstractAdapter<AlarmClockData> {

    static class ViewHolder extends Holder {
        @Bind(R.id.iv_clock_select)
        ImageView ivClockSelect;
        @Bind(R.id.iv_clock)
        ImageView ivClock;
        @Bind(R.id.tv_clock_content)
        TextView tvContent;
        @Bind(R.id.tv_clock_time)
        TextView tvTime;
        @Bind(R.id.imageView1)
        ImageView ivClockArrow;
        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }

    private AlarmClockImpl mAlarmClockImpl;

    /**
     * Edit mode flag read by bindViewHolder; it stays false until notifyDataSetChanged(boolean)
     * sets it.
     */
    private boolean mIsEdit;

    public AlarmClockAdapter(Context context, List<AlarmClockData> datas) {
        super(context, datas);
    }

    /**
     * The flag is stored before the redraw so rows rebound by it see the new mode; the plain
     * notifyDataSetChanged leaves the flag unchanged.
     */
    public void notifyDataSetChanged(boolean isEdit) {
        this.mIsEdit = isEdit;
        super.notifyDataSetChanged();
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_all_clock, parent);
    }

    @Override
    public void bindViewHolder(Holder viewHolder, AlarmClockData data, ViewGroup parent, int position,
            int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // The alarm time is kept as numeric text; Long.parseLong throws NumberFormatException for
        // null or non-numeric text.
        holder.tvTime.setText(DateUtil.toDateTime(Long.parseLong(data.getAlarmTime())));
        holder.tvContent.setText(data.getAlarmContent());
        mAlarmClockImpl = AlarmClockImpl.getInstance(mContext);
        // The null check runs first, so isAlarmClockEnabled is never called with null content, and
        // such rows hide the icon.
        holder.ivClock.setVisibility(data.getAlarmContent() != null
                && mAlarmClockImpl.isAlarmClockEnabled(data.getAlarmContent()) ? View.VISIBLE
                : View.GONE);
        // The mark follows the ListView's checked positions, so parent must be a ListView or the
        // cast throws ClassCastException.
        holder.ivClockSelect
        .setBackgroundResource(((ListView) parent).getCheckedItemPositions().get(position) ? R.drawable.ic_select
                : R.drawable.ic_unselect);
        holder.ivClockSelect.setVisibility(mIsEdit ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the arrow's space, so the row layout does not shift
        // when edit mode toggles.
        holder.ivClockArrow.setVisibility(mIsEdit ? View.INVISIBLE : View.VISIBLE);
    }
}
