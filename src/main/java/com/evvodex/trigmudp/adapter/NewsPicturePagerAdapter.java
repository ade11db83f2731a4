/*
 * Turns a list of INewsPictureData into ViewPager pages built entirely in code: a full-size
 * center-cropped image with a one-line title bar laid over its bottom edge. The image is loaded
 * through the shared ImageLoader instance. Each page view is both what instantiateItem returns and
 * what destroyItem removes, which is why isViewFromObject compares by identity. Image taps go to
 * an optional listener with the page position.
 */
package com.evvodex.trigmudp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.evvodex.trigmudp.entity.INewsPictureData;
import com.evvodex.trigmudp.util.AnimateFirstDisplayListener;

import java.util.List;

/**
 * 图片新闻：每项一页，显示图片与标题，点击图片时回调所在位置
 */
public class NewsPicturePagerAdapter<T extends INewsPictureData> extends PagerAdapter {

    private Context mContext;

    private List<T> mDatas;

    /**
     * Optional; while null, image taps do nothing.
     */
    private OnPictureClickedListener mOnPictureClickedListener;

    public NewsPicturePagerAdapter(Context context, List<T> datas) {
        mContext = context;
        mDatas = datas;
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnPictureClickedListener(OnPictureClickedListener listener) {
        mOnPictureClickedListener = listener;
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so instantiateItem is never asked for an item.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is the whole
        // test.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        T data = mDatas.get(position);
        FrameLayout page = new FrameLayout(mContext);
        final ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView title = new TextView(mContext);
        title.setText(data.getNewsTitle());
        title.setTextColor(Color.WHITE);
        // ARGB black with alpha 0x80, so the picture shows through behind the white title text.
        title.setBackgroundColor(0x80000000);
        title.setSingleLine(true);
        page.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // Loading is asynchronous; the view stays empty until the listener's first display of the
        // image.
        ImageLoader.getInstance().displayImage(data.getPictureUrl(), imageView, new AnimateFirstDisplayListener());
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnPictureClickedListener != null) {
                    // position is fixed when the page is built, so a page reports the index it had
                    // at creation even if the list changes later.
                    mOnPictureClickedListener.onPictureClicked(imageView, position);
                }
            }
        });
        // The page must be added to the container and returned as the same object, or
        // destroyItem's cast and removal would not match it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnPictureClickedListener {
        void onPictureClicked(ImageView imageView, int position);
    }
}
