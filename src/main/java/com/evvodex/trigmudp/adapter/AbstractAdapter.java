/*
 * getView creates a Holder through onCreateViewHolder only when no recycled row is offered, stores
 * it in the row's tag, and then always calls bindViewHolder with the item at that position.
 * Subclasses therefore inflate and look up views once per row, and only set values on each bind.
 * The data list can be replaced or extended, and both operations refresh the list view.
 */
package com.evvodex.trigmudp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类。每行由onCreateViewHolder创建一次，保存在行视图的tag中，之后由bindViewHolder绑定数据。
 * 数据可以为null，此时列表为空。
 */
public abstract class AbstractAdapter<T> extends BaseAdapter {

    protected Context mContext;

    protected LayoutInflater mInflater;

    protected List<T> mDatas;

    public AbstractAdapter(Context context, List<T> datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
    }

    /**
     * 替换数据并刷新列表
     */
    public void notifyDataSetChanged(List<T> datas) {
        // Stores the given reference, not a copy, so later changes to that list show up on the
        // next refresh.
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 在已有数据之后追加数据并刷新列表
     */
    public void appendDatas(List<T> datas) {
        // Builds a new list rather than adding to mDatas, so the list passed in earlier is left
        // unchanged; null on either side adds nothing.
        List<T> all = new ArrayList<T>();
        if (mDatas != null) {
            all.addAll(mDatas);
        }
        if (datas != null) {
            all.addAll(datas);
        }
        notifyDataSetChanged(all);
    }

    @Override
    public int getCount() {
        // null data counts as an empty list.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int viewType = getItemViewType(position);
        Holder holder;
        if (convertView == null) {
            holder = onCreateViewHolder(parent, viewType);
            convertView = holder.itemView;
            // Keeping the holder in the tag lets recycled rows skip inflation and view lookup.
            convertView.setTag(holder);
        } else {
            // The tag must still be the Holder stored above; putting another object in the row's
            // tag would break this cast.
            holder = (Holder) convertView.getTag();
        }
        // Binding runs for both new and recycled rows, so bindViewHolder must set every view it
        // uses, or a recycled row will show stale values.
        bindViewHolder(holder, getItem(position), parent, position, viewType);
        return convertView;
    }

    public abstract Holder onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void bindViewHolder(Holder viewHolder, T data, ViewGroup parent, int position, int viewType);

    /**
     * 行视图的持有者，子类用@Bind注解的字段由ButterKnife绑定
     */
    public static class Holder {
        public final View itemView;

        public Holder(LayoutInflater inflater, int resource, ViewGroup parent) {
            // Passing the parent with attach set to false gives the row its layout params without
            // adding it, because the list view adds rows itself.
            itemView = inflater.inflate(resource, parent, false);
            // Runs once per inflated row, binding the subclass's annotated fields to views inside
            // itemView.
            ButterKnife.bind(this, itemView);
        }
    }
}
