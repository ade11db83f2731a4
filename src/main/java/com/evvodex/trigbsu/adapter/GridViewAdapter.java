/*
 * Supplies the campus life grid cells from a list of Picture items, each showing an image resource
 * and a title. Item ids are the positions, and getView reuses recycled cells, inflating a new one
 * only when none is passed in.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.Picture;

import java.util.List;

/**
 * 校园生活九宫格：每格一张图片与标题
 */
public class GridViewAdapter extends BaseAdapter {

    private Context mContext;
    private List<Picture> mPictures;

    public GridViewAdapter(Context context, List<Picture> pictures) {
        mContext = context;
        mPictures = pictures;
    }

    @Override
    public int getCount() {
        return mPictures.size();
    }

    @Override
    public Object getItem(int position) {
        return mPictures.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells keep their old contents, so both the image and the title are set on every
        // call.
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.item_grid, null);
        }
        Picture picture = mPictures.get(position);
        ((ImageView) convertView.findViewById(R.id.iv_grid_image)).setImageResource(picture.getImageId());
        ((TextView) convertView.findViewById(R.id.tv_grid_title)).setText(picture.getTitle());
        return convertView;
    }
}
