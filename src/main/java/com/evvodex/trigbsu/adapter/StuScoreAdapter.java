/*
 * Shows one item_score row per ScoreData through AbstractAdapter. onCreateViewHolder inflates the
 * row into a ButterKnife-bound ViewHolder, and bindViewHolder copies each course field into its
 * TextView. Only the grade gets a fallback: when StringUtil reports it empty, the null_data string
 * resource is shown instead.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.ScoreData;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.List;

public class StuScoreAdapter extends AbstractAdapter<ScoreData> {

    public StuScoreAdapter(Context context, List<ScoreData> datas) {
        super(context, datas);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_score, parent);
    }

    /**
     * Text views are matched by getter, not by view name: getScoreCourseProp fills the type view,
     * getScoreCourseScore the credit view and getScoreCourseIndex the serial view.
     */
    @Override
    public void bindViewHolder(Holder viewHolder, ScoreData data, ViewGroup parent, int position, int viewType) {
        ViewHolder mHolder = (ViewHolder) viewHolder;
        mHolder.mTvCourseName.setText(data.getScoreCourseName());
        mHolder.mTvCourseType.setText(data.getScoreCourseProp());
        mHolder.mTvCourseCredit.setText(data.getScoreCourseScore());
        mHolder.mTvCourseSerial.setText(data.getScoreCourseIndex());
        mHolder.mTvCourseNo.setText(data.getScoreCourseNo());
        // The context is used here only to resolve the fallback string. Every other field is set
        // as given, whether empty or not.
        mHolder.mTvCourseScore.setText(StringUtil.isStringEmpty(data.getScoreCourseGrade())
                ? mContext.getString(R.string.null_data) : data.getScoreCourseGrade());
    }

    /**
     * Uses the same item_score ids that StuScoreFailPlanAdapter looks up by hand with
     * findViewById.
     */
    static class ViewHolder extends Holder {

        @Bind(R.id.tv_course_name) TextView mTvCourseName;

        @Bind(R.id.tv_course_score) TextView mTvCourseScore;

        @Bind(R.id.tv_course_no) TextView mTvCourseNo;

        @Bind(R.id.tv_course_type) TextView mTvCourseType;

        @Bind(R.id.tv_course_credit) TextView mTvCourseCredit;

        @Bind(R.id.tv_course_serial) TextView mTvCourseSerial;

        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }
}
