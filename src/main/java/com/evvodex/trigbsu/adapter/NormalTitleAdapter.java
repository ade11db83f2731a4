/*
 * Reuses the parent's paired-row layout and binding but hides the content text, so only titles are
 * visible. getItem still returns the value at the same position as the clicked title.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.evvodex.trigbsu.R;

import java.util.ArrayList;

/**
 * 只显示标题的列表，每项的值是同一位置的value
 */
public class NormalTitleAdapter extends NormalAdapter {

    public NormalTitleAdapter(Context context, ArrayList<String> titles, ArrayList<String> values) {
        super(context, titles, values);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // The content view is hidden on every call, because a recycled row has just been bound by
        // the parent again.
        view.findViewById(R.id.tv_content).setVisibility(View.GONE);
        return view;
    }
}
