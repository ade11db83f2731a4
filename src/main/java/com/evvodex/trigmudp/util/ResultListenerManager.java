/*
 * Hands out request codes for startActivityForResult and keeps each code's listener until its
 * result arrives, then removes it and calls it once.
 */
package com.evvodex.trigmudp.util;

import android.content.Intent;
import android.util.SparseArray;

/**
 * 为startActivityForResult分配请求码，并把返回结果交给对应的监听
 */
public class ResultListenerManager {

    /** 请求码从此值开始分配，只用低16位 **/
    private static final int FIRST_REQUEST_CODE = 0x1000;

    private final SparseArray<OnResultListener> mListeners = new SparseArray<OnResultListener>();

    private int mNextRequestCode = FIRST_REQUEST_CODE;

    /**
     * 登记监听并返回分配的请求码
     */
    public int addListener(OnResultListener listener) {
        // Codes run from 0x1000 to 0xffff: after 0xffff is handed out the counter wraps back to
        // 0x1000, so every code fits in 16 bits.
        int requestCode = mNextRequestCode++;
        if (mNextRequestCode > 0xffff) {
            mNextRequestCode = FIRST_REQUEST_CODE;
        }
        mListeners.put(requestCode, listener);
        return requestCode;
    }

    /**
     * 把结果交给请求码对应的监听，每个监听只调用一次
     *
     * @return 是否有对应的监听
     */
    public boolean dispatchResult(int requestCode, int resultCode, Intent data) {
        OnResultListener listener = mListeners.get(requestCode);
        if (listener == null) {
            return false;
        }
        // Removed before the call, so a second result for the same code finds nothing and returns
        // false.
        mListeners.remove(requestCode);
        listener.onResult(resultCode, data);
        return true;
    }

    public interface OnResultListener {
        void onResult(int resultCode, Intent data);
    }
}
