/*
 * Lays out a sectioned ListView of ScoreData in two groups, each under a header row: current
 * failed courses, then past failed courses. getCount, getItem and getView share one position
 * scheme built from the three list sizes, with F current items and T titles. Row 0 is the first
 * title, rows 1 to F are current items, and row F+T-1 is the second header. Later rows map to past
 * items by subtracting F+T. The scheme matches getCount only when mTitles holds two entries.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.ScoreData;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.ArrayList;

public class StuScoreFailPlanAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Current failed courses. A non-empty list is kept by reference, so the caller's later changes
     * to it show when rows are next drawn.
     */
    private ArrayList<ScoreData> mFailList;
    private ArrayList<ScoreData> mPastFailList;
    /**
     * Header texts: the first heads the current group and the last heads the past group.
     */
    private ArrayList<String> mTitles;

    /**
     * Each list that StringUtil reports empty is replaced by a new ArrayList owned by the adapter,
     * so getCount and the position checks always read a list the adapter holds.
     */
    public StuScoreFailPlanAdapter(Context context, ArrayList<ScoreData> failList, ArrayList<ScoreData> pastFailList, ArrayList<String> sections) {
        mContext = context;

        if (StringUtil.isCollectionsEmpty(failList)) {
            mFailList = new ArrayList<>();
        } else {
            mFailList = failList;
        }

        if (StringUtil.isCollectionsEmpty(pastFailList)) {
            mPastFailList = new ArrayList<>();
        } else {
            mPastFailList = pastFailList;
        }

        if (StringUtil.isCollectionsEmpty(sections)) {
            mTitles = new ArrayList<>();
        } else {
            mTitles = sections;
        }
    }

    @Override
    public int getCount() {
        // Example: 3 current items, 2 past items and 2 titles give 7 rows. Row 0 is a header, rows
        // 1 to 3 are current items, row 4 is the second header, and rows 5 and 6 are past items.
        return mFailList.size() + mPastFailList.size() + mTitles.size();
    }

    @Override
    public Object getItem(int position) {
        // Header rows return null, so callers of getItem must handle null as well as ScoreData.
        Object o = null;
        if (position == 0) {
            o = null;
        } else if (position > 0 && position <= mFailList.size()) {
            // The current header is row 0, so position 1 maps to mFailList index 0.
            o = mFailList.get(position - 1);
        } else if (position == mFailList.size() + mTitles.size() - 1) {
            // Second header: with 3 current items and 2 titles this is row 3+2-1 = 4, directly
            // after the last current item.
            o = null;
        } else {
            // Subtracts every row above this one: current items plus each header.
            o = mPastFailList.get(position - mFailList.size() - mTitles.size());
        }
        return o;
    }

    @Override
    public long getItemId(int position) {
        // The row position is used as the id, so an item's id changes when rows above it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not used. Each call inflates a new row of the right layout, so a header
        // row and a data row are never mixed up.
        View view;

        // Row 0 shows the first title; the past header, when both sections are there, the last.
        if (position == 0) {
            view = View.inflate(mContext, R.layout.item_contact_section, null);
            TextView tvSection = (TextView) view.findViewById(R.id.tv_title);
            tvSection.setText(mTitles.get(0));
        } else if (position > 0 && position <= mFailList.size()) {
            // Looks up the same ids that StuScoreAdapter binds, so item_score must keep them for
            // both adapters.
            view = View.inflate(mContext, R.layout.item_score, null);

            TextView mTvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
            TextView mTvCourseType = (TextView) view.findViewById(R.id.tv_course_type);
            TextView mTvCourseCredit = (TextView) view.findViewById(R.id.tv_course_credit);
            TextView mTvCourseScore = (TextView) view.findViewById(R.id.tv_course_score);
            TextView mTvCourseNo = (TextView) view.findViewById(R.id.tv_course_no);
            TextView mTvCourseSerial = (TextView) view.findViewById(R.id.tv_course_serial);

            ScoreData data = mFailList.get(position - 1);
            mTvCourseName.setText(data.getScoreCourseName());
            mTvCourseType.setText(data.getScoreCourseProp());
            mTvCourseCredit.setText(data.getScoreCourseScore());
            // The grade is shown as given here, with no null_data fallback.
            mTvCourseScore.setText(data.getScoreCourseGrade());
            mTvCourseNo.setText(data.getScoreCourseNo());
            mTvCourseSerial.setText(data.getScoreCourseIndex());
        } else if (position == mFailList.size() + mTitles.size() - 1) {
            view = View.inflate(mContext, R.layout.item_contact_section, null);
            TextView tvSection = (TextView) view.findViewById(R.id.tv_title);
            tvSection.setText(mTitles.get(mTitles.size() - 1));
        } else {
            view = View.inflate(mContext, R.layout.item_score, null);

            TextView mTvCourseName = (TextView) view.findViewById(R.id.tv_course_name);
            TextView mTvCourseType = (TextView) view.findViewById(R.id.tv_course_type);
            TextView mTvCourseCredit = (TextView) view.findViewById(R.id.tv_course_credit);
            TextView mTvCourseScore = (TextView) view.findViewById(R.id.tv_course_score);
            TextView mTvCourseNo = (TextView) view.findViewById(R.id.tv_course_no);
            TextView mTvCourseSerial = (TextView) view.findViewById(R.id.tv_course_serial);

            // In the 3-current, 2-title example, row 5 maps to 5-3-2 = 0, the first past item.
            ScoreData data = mPastFailList.get(position - mFailList.size() - mTitles.size());
            mTvCourseName.setText(data.getScoreCourseName());
            mTvCourseType.setText(data.getScoreCourseProp());
            mTvCourseCredit.setText(data.getScoreCourseScore());
            mTvCourseScore.setText(data.getScoreCourseGrade());
            mTvCourseNo.setText(data.getScoreCourseNo());
            mTvCourseSerial.setText(data.getScoreCourseIndex());
        }
        return view;
    }
}
