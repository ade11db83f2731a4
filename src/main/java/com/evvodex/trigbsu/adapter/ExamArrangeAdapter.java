/*
 * Fills item_exam_arrange rows with one ExamArrangeData each: course, teacher and address as
 * stored, plus a combined date-and-time line and a classes line. Those last two are the only
 * derived values, and each has its own handling of an empty source string.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.ExamArrangeData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.List;

public class ExamArrangeAdapter extends AbstractAdapter<ExamArrangeData> {

    public ExamArrangeAdapter(Context context, List<ExamArrangeData> datas) {
        super(context, datas);
    }

    @Override
    public AbstractAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_exam_arrange, parent);
    }

    @Override
    public void bindViewHolder(final Holder viewHolder, ExamArrangeData data, ViewGroup parent, int position, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.tvCourseName.setText(data.getCourseName());
        holder.tvTeacher.setText(data.getTeacher());
        // The exam_arrange_time string resource is formatted with the date and the time as its two
        // arguments. An empty date is replaced by "", so a %s placeholder never prints "null" for
        // it; the time is passed as is.
        holder.tvTime.setText(mContext.getString(R.string.exam_arrange_time, StringUtil.isStringNotEmpty(data.getExamDate()) ? data.getExamDate() : "", data.getExamTime()));
        // A non-empty classes value is shown after a fixed label prefix, so "A1" becomes that
        // label followed by "A1". An empty value shows a fixed placeholder text instead.
        holder.tvClasses.setText(StringUtil.isStringNotEmpty(data.getClasses()) ? "合班：" + data.getClasses() : "无合班信息");
        holder.tvAddress.setText(data.getAddress());
    }

    static class ViewHolder extends Holder {
        @Bind(R.id.tv_course_name)
        TextView tvCourseName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_classes)
        TextView tvClasses;
        @Bind(R.id.tv_teacher)
        TextView tvTeacher;

        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);

        }
    }

}
