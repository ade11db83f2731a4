/*
 * Centered vertical layout of a progress bar above a tip text, switched among loading, failed and
 * empty states. Every state goes through show, which sets the failed flag, the spinner's
 * visibility and the text together; the click handler reads that flag so only the failed state
 * turns a tap into a reload.
 */
package com.evvodex.trigmudp.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evvodex.trigmudp.R;

/**
 * 加载提示：正在加载、加载失败（点击重新加载）与暂无数据三种状态
 */
public class LoadingTipLayout extends LinearLayout {

    private ProgressBar mProgressBar;

    private TextView mTvTip;

    /**
     * Written only by show, so it always matches the last state shown.
     */
    private boolean mLoadFailed;

    private OnClickListener mOnClickReloadListener;

    public LoadingTipLayout(Context context) {
        super(context);
        init(context);
    }

    public LoadingTipLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mTvTip = new TextView(context);
        mTvTip.setGravity(Gravity.CENTER);
        addView(mTvTip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the failed state reloads; taps on the other states are ignored.
                if (mLoadFailed && mOnClickReloadListener != null) {
                    mOnClickReloadListener.onClick(v);
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; with null, taps in the failed state do nothing.
     */
    public void setOnClickReloadListener(OnClickListener listener) {
        mOnClickReloadListener = listener;
    }

    public void showLoading() {
        show(true, R.string.loading, false);
    }

    public void showLoadFailed() {
        show(false, R.string.load_failed, true);
    }

    public void showEmptyData() {
        show(false, R.string.null_datas, false);
    }

    /**
     * The text view is never hidden; only the spinner toggles. Loading shows the spinner and is
     * not reloadable, failed hides it and is reloadable, empty hides it and is not reloadable.
     */
    private void show(boolean progress, int tipResId, boolean failed) {
        mLoadFailed = failed;
        mProgressBar.setVisibility(progress ? VISIBLE : GONE);
        mTvTip.setText(tipResId);
    }
}
