/*
 * Shows library books in a list, loading each cover from its URL and filling the text fields from
 * BookData. The constructor prepares one set of Universal Image Loader options, a first-display
 * listener and the shared loader, and every bindViewHolder call reuses them. Covers are cached in
 * memory and on disk, decoded at reduced size and drawn with rounded corners, with the same
 * placeholder shown while loading, for an empty URL and on failure.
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
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.entity.BookData;
import com.evvodex.trigbsu.util.DefaultAnimateFirstDisplayListener;
import com.evvodex.trigmudp.adapter.AbstractAdapter;

import java.util.List;

public class BookAdapter extends AbstractAdapter<BookData> {

    static class ViewHolder extends Holder {
        @Bind(R.id.tv_book_publish)
        TextView tvBookPublish;
        @Bind(R.id.iv_image)
        ImageView ivImage;
        @Bind(R.id.tv_book_name)
        TextView tvBookName;
        @Bind(R.id.tv_book_borrow_quantity)
        TextView tvBookBorrow;
        @Bind(R.id.tv_book_no)
        TextView tvBookNo;
        @Bind(R.id.tv_book_author)
        TextView tvBookAuthor;
        @Bind(R.id.tv_book_publish_time)
        TextView tvBookPublishTime;
        public ViewHolder(LayoutInflater inflater, int resource, ViewGroup parent) {
            super(inflater, resource, parent);
        }
    }

    /**
     * Built once per adapter so each bind does not rebuild the options.
     */
    private DisplayImageOptions mOptions;
    private ImageLoadingListener mListener;
    protected ImageLoader mImageLoader;

    public BookAdapter(Context context, List<BookData> datas) {
        super(context, datas);
        // IN_SAMPLE_POWER_OF_2 shrinks the decoded bitmap by 2, 4, 8 and so on toward the view
        // size instead of keeping full resolution; the corner radius comes from the icon_rounded
        // dimension.
        mOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.nobook)
                .showImageForEmptyUri(R.drawable.nobook)
                .showImageOnFail(R.drawable.nobook)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .cacheOnDisk(true)
                .considerExifParams(false)
                .displayer(
                        new RoundedBitmapDisplayer(context.getResources().getDimensionPixelSize(
                                R.dimen.icon_rounded))).build();
        mListener = new DefaultAnimateFirstDisplayListener();
        // The loader is the app-wide singleton and must be initialised with a configuration before
        // displayImage is first called.
        mImageLoader = ImageLoader.getInstance();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater, R.layout.item_library_book, parent);
    }

    @Override
    public void bindViewHolder(Holder viewHolder, BookData data, ViewGroup parent, int position,
            int viewType) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // displayImage replaces any pending load for the same ImageView, so a recycled row does
        // not later show another book's cover.
        mImageLoader.displayImage(data.getLbiBookUrl(), holder.ivImage,
                mOptions, mListener);
        holder.tvBookName.setText(data.getLbiBookName());
        holder.tvBookAuthor.setText(data.getLbiBookAuthor());
        holder.tvBookPublish.setText(data.getLbiBookPublish());
        holder.tvBookPublishTime.setText(data.getLbiPublishTime());
        holder.tvBookNo.setText(data.getLbiIsbn());
        holder.tvBookBorrow.setText(data.getLbiBorrowQuantity());
    }
}
