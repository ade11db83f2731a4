/*
 * Shows one row per title, pairing each title with the content at the same index, and reuses a
 * recycled row view when one is offered. The row count comes from the titles list alone, and
 * getItem returns the content rather than the title. If contents is shorter than titles, the extra
 * rows show an empty content text.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvodex.trigbsu.R;

import java.util.ArrayList;

/**
 * 标题与内容成对显示，每行一对，两个列表按位置对应
 */
public class NormalAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mTitles;
    private ArrayList<String> mContents;

    public NormalAdapter(Context context, ArrayList<String> titles, ArrayList<String> contents) {
        mContext = context;
        mTitles = titles;
        mContents = contents;
    }

    @Override
    public int getCount() {
        // The titles list alone sets the row count, so contents never adds rows.
        return mTitles.size();
    }

    @Override
    public Object getItem(int position) {
        return mContents.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A row is inflated only when no recycled view is offered. A recycled row keeps its
            // layout, and only its two texts are overwritten below.
            convertView = View.inflate(mContext, R.layout.item_normal, null);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(mTitles.get(position));
        ((TextView) convertView.findViewById(R.id.tv_content)).setText(
                position < mContents.size() ? mContents.get(position) : "");
        return convertView;
    }
}
