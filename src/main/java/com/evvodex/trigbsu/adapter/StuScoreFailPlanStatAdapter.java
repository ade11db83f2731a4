/*
 * Shows two titled groups of label/value rows: values from mFailList, then values from
 * mPastFailList, each under a header from mSections, with mTitle giving each row's label. getItem
 * and getView share one position scheme, with F current values and S sections. Row 0 is the first
 * section, rows below F+S-1 are current values at position-(S-1), and row F+S-1 is the last
 * section. Later rows are past values at position-F-S. The same mTitle index labels both the i-th
 * current value and the i-th past value, so mTitle needs at least as many entries as the longer
 * list.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvodex.trigbsu.R;

import java.util.ArrayList;

public class StuScoreFailPlanStatAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mFailList;
    private ArrayList<String> mPastFailList;
    private ArrayList<String> mTitle;
    private ArrayList<String> mSections;

    /**
     * The lists are stored as passed, with no empty substitution, so failList, pastFailList and
     * sections must be non-null for getCount.
     */
    public StuScoreFailPlanStatAdapter(Context context, ArrayList<String> failList,
                                       ArrayList<String> pastFailList, ArrayList<String> title, ArrayList<String> sections) {
        mContext = context;
        mFailList = failList;
        mPastFailList = pastFailList;
        mTitle = title;
        mSections = sections;
    }

    @Override
    public int getCount() {
        // Example: 4 current values, 3 past values and 2 sections give 9 rows. The second header
        // is at row 4+2-1 = 5, and rows 6 to 8 show past values 0 to 2.
        return mFailList.size() + mPastFailList.size() + mSections.size();
    }

    @Override
    public Object getItem(int position) {
        Object o = null;
        if (position == 0) {
            o = null;
        } else if (position > 0 && position < mFailList.size() + mSections.size() - 1) {
            // With two sections the offset S-1 is 1, so row 1 reads current value 0 and row 4
            // reads value 3.
            o = mFailList.get(position - (mSections.size() - 1));
        } else if (position == mFailList.size() + mSections.size() - 1) {
            o = null;
        } else {
            o = mPastFailList.get(position - mFailList.size() - mSections.size());
        }
        return o;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Every call inflates a new row and does not use convertView, so header and label/value
     * layouts never get swapped.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        if (position == 0) {
            view = View.inflate(mContext, R.layout.item_contact_section, null);
            TextView tvSection = (TextView) view.findViewById(R.id.tv_title);
            tvSection.setText(mSections.get(0));
        } else if (position > 0 && position < mFailList.size() + mSections.size() - 1) {
            view = View.inflate(mContext, R.layout.item_normal, null);
            TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content);

            mTvTitle.setText(mTitle.get(position - (mSections.size() - 1)));
            mTvContent.setText(mFailList.get(position - (mSections.size() - 1)));

        } else if (position == mFailList.size() + mSections.size() - 1) {
            view = View.inflate(mContext, R.layout.item_contact_section, null);
            TextView tvSection = (TextView) view.findViewById(R.id.tv_title);
            tvSection.setText(mSections.get(mSections.size() - 1));

        } else {
            view = View.inflate(mContext, R.layout.item_normal, null);
            TextView mTvTitle = (TextView) view.findViewById(R.id.tv_title);
            TextView mTvContent = (TextView) view.findViewById(R.id.tv_content);

            // Past rows index mTitle from 0 again, so in the example row 6 shows mTitle[0] next to
            // past value 0.
            mTvTitle.setText(mTitle.get(position - mFailList.size() - mSections.size()));
            mTvContent.setText(mPastFailList.get(position - mFailList.size() - mSections.size()));
        }
        return view;
    }
}
