/*
 * Fills schedule rows for one weekday from StuScheduleDetailData entries, using the create/bind
 * split of AbstractAdapter. onCreateViewHolder inflates item_stu_schedule into a ViewHolder that
 * ButterKnife binds, and bindViewHolder copies section, course info, class name and time into it.
 * Each bind also builds a text key from the weekday string and the row's fields. It asks
 * AlarmClockImpl whether an alarm is enabled for that key and shows the clock icon only when one
 * is.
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
import com.evvodex.trigbsu.dbs.AlarmClockImpl;
import com.evvodex.trigbsu.entity.StuScheduleDetailData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;

import java.util.List;

public class StuScheduleAdapter extends AbstractAdapter<StuScheduleDetailData> {

    /**
     * Weekday label passed in at construction. It is the only part of the alarm key that does not
     * come from the row data, so the same course on two weekdays gives two different keys.
     */
    private String mWeekStr;

    private boolean mIsCurrentTime;

    public StuScheduleAdapter(Context context, List<StuScheduleDetailData> datas, String weekStr, boolean isCurrentTime) {
        super(context, datas);
        this.mWeekStr = weekStr;
        this.mIsCurrentTime = isCurrentTime;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_stu_schedule, parent);

    }

    /**
     * The cast to this adapter's ViewHolder holds because onCreateViewHolder creates the holders
     * passed here.
     */
    @Override
    public void bindViewHolder(Holder viewHolder, StuScheduleDetailData data, ViewGroup parent, int position, int viewType) {
        ViewHolder mHolder = (ViewHolder) viewHolder;
        mHolder.tvSection.setText(data.getClassSerial());
        mHolder.tvCourseInfo.setText(data.getCourseInfo());
        mHolder.tvClassName.setText(data.getClassName());
        mHolder.tvTime.setText(data.getTime());
        String alarmContent = "星期:" + mWeekStr + "," + "课节序号:" + data.getClassSerial() + ","
                + "时间:" + data.getTime() + "," + "班级名:" + data.getClassName() + "," + "课程信息:" + data.getCourseInfo();
        AlarmClockImpl impl = AlarmClockImpl.getInstance(mContext);
        // Visibility is set in both outcomes on every bind, so the icon reflects only this row's
        // lookup. GONE also removes the space the icon would take.
        mHolder.ivClock.setVisibility(impl.isAlarmClockEnabled(alarmContent) ? View.VISIBLE : View.GONE);
    }

    /**
     * The fields are package-visible and non-final so the ViewBinder in this package can assign
     * and clear them.
     */
    static class ViewHolder extends Holder {

        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_course_info)
        TextView tvCourseInfo;
        @Bind(R.id.iv_clock)
        ImageView ivClock;
        @Bind(R.id.tv_section)
        TextView tvSection;
        @Bind(R.id.tv_class_name)
        TextView tvClassName;

        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }
}
