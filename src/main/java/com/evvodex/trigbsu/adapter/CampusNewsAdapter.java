/*
 * Lists campus news items with a thumbnail, title, time and introduction. The constructor fetches
 * shared default image options, a first-display listener and the loader singleton once.
 * bindViewHolder takes the first image from a semicolon-separated URL list and hands it to the
 * loader with those options, then fills the three text fields. Item ids are list positions.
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
import com.evvodex.trigbsu.entity.CampusNewsData;
import com.evvodex.trigbsu.util.DefaultAnimateFirstDisplayListener;
import com.evvodex.trigbsu.util.DefaultDisplayImageOptions;
import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.List;

public class CampusNewsAdapter extends AbstractAdapter<CampusNewsData> {

    static class ViewHolder extends Holder {
        @Bind(R.id.tv_pub_title)
        TextView tvPubTitle;
        @Bind(R.id.tv_pub_intro)
        TextView tvPubIntro;
        @Bind(R.id.tv_pub_time)
        TextView tvPubTime;
        @Bind(R.id.iv_image)
        ImageView ivImage;
        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }

    private DisplayImageOptions mOptions;
    private ImageLoadingListener mListener;
    protected ImageLoader mImageLoader;

    public CampusNewsAdapter(Context context, List<CampusNewsData> datas) {
        super(context, datas);
        mOptions = DefaultDisplayImageOptions.getDefaultDisplayImageOptions(mContext);
        mListener = new DefaultAnimateFirstDisplayListener();
        mImageLoader = ImageLoader.getInstance();
    }

    /**
     * Ids equal positions, so they are not tied to items and change when the list is reordered.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_campus_news, parent);
    }

    @Override
    public void bindViewHolder(Holder viewHolder, CampusNewsData data, ViewGroup parent, int position,
            int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String imageUrl = data.getImegeUrl();
        // Only a non-empty string is split; a null or empty value reaches the loader unchanged.
        if(StringUtil.isStringNotEmpty(imageUrl)) {
            // For "a.jpg;b.jpg" only "a.jpg" is loaded; a string with no semicolon is kept whole.
            imageUrl = imageUrl.split(";")[0];
        }
        mImageLoader.displayImage(imageUrl, holder.ivImage,
                mOptions, mListener);
        holder.tvPubTitle.setText(data.getPubTitle());
        holder.tvPubTime.setText(data.getPubTime());
        holder.tvPubIntro.setText(data.getPubIntroduce());
    }
}
