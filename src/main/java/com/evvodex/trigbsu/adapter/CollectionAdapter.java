/*
 * Lists CollectionData items in rows built from item_campus_news, each showing a title, publish
 * date, description and one image. Images load through the shared ImageLoader singleton, using
 * default display options and a first-display listener that are created once in the constructor
 * and reused for every row. bindViewHolder takes only the first entry of a semicolon-separated
 * picture string before handing it to the loader.
 */
package com.evvodex.trigbsu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.CollectionData;
import com.evvodex.trigbsu.util.DefaultAnimateFirstDisplayListener;
import com.evvodex.trigbsu.util.DefaultDisplayImageOptions;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.List;

public class CollectionAdapter extends AbstractAdapter<CollectionData> {

    private DisplayImageOptions mOptions;
    private ImageLoadingListener mListener;
    protected ImageLoader mImageLoader;

    public CollectionAdapter(Context context, List<CollectionData> datas) {
        super(context, datas);
        // mContext is a base-class field, read here after super(...) has returned.
        mOptions = DefaultDisplayImageOptions.getDefaultDisplayImageOptions(mContext);
        mListener = new DefaultAnimateFirstDisplayListener();
        mImageLoader = ImageLoader.getInstance();
    }

    /**
     * The row id equals the position, so an item's id changes when items are inserted or removed
     * before it.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public AbstractAdapter.Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_campus_news, parent);
    }

    @Override
    public void bindViewHolder(final Holder viewHolder, CollectionData data, ViewGroup parent, int position, int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // conPic can hold several URLs joined by ';'. For example, "a.jpg;b.jpg" becomes "a.jpg",
        // and a value without ';' is kept whole. An empty value skips the split and goes to the
        // loader unchanged.
        String imageUrls = data.getConPic();
        if (StringUtil.isStringNotEmpty(imageUrls)) {
            imageUrls = imageUrls.split(";")[0];
        }
        // displayImage runs on every bind, including recycled rows, so a reused ImageView gets
        // this item's image rather than keeping the previous one.
        mImageLoader.displayImage(imageUrls, holder.ivImage, mOptions, mListener);
        holder.tvPubTitle.setText(data.getConTitle());
        holder.tvPubTime.setText(data.getConPubdate());
        holder.tvPubIntro.setText(data.getConDesc());
    }

    static class ViewHolder extends Holder {
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_pub_title)
        TextView tvPubTitle;
        @Bind(R.id.tv_pub_time)
        TextView tvPubTime;
        @Bind(R.id.tv_pub_intro)
        TextView tvPubIntro;

        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }

}
