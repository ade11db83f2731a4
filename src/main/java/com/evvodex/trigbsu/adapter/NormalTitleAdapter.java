package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evvodex.trigbsu.R;

import java.util.ArrayList;

/**
 * 只显示标题的列表，每项的值是同一位置的value
 */
public class NormalTitleAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> mTitles;
    private ArrayList<String> mValues;

    public NormalTitleAdapter(Context context, ArrayList<String> titles, ArrayList<String> values) {
        mContext = context;
        mTitles = titles;
        mValues = values;
    }

    @Override
    public int getCount() {
        return mTitles.size();
    }

    @Override
    public Object getItem(int position) {
        return mValues.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_normal, null);
            convertView.findViewById(R.id.tv_content).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.tv_title)).setText(mTitles.get(position));
        return convertView;
    }
}
