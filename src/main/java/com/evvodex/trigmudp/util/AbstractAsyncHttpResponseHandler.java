/*
 * Turns a raw HTTP success into a JSON reply and routes it: a reply the subclass judges successful
 * goes to the success listener with its code, message and data object, any other parsed reply goes
 * to processFailedToRespond, and an unparseable one is dropped. mResponseSuccess is cleared in
 * onStart and set only in onSuccess, and onFinish hands it to the finish listener, so listeners
 * see start, then at most one success, then finish. The setters return this so a handler's
 * listeners can be chained where it is built.
 */
package com.evvodex.trigmudp.util;

import android.content.Context;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.evvodex.trigmudp.DeveloperApplication;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 响应处理基类：解析响应报文，成功时回调OnSuccessListener，否则交给processFailedToRespond；
 * 结束时总是回调OnFinishListener，并告知本次请求是否成功。
 */
public abstract class AbstractAsyncHttpResponseHandler extends AsyncHttpResponseHandler {

    /**
     * Uses the runtime subclass name, so log lines name the concrete handler.
     */
    protected final String TAG = getClass().getSimpleName();

    /** Application的Context，请求结束时页面可能已关闭 **/
    protected Context mContext = DeveloperApplication.getInstance();

    private OnStartListener mOnStartListener;
    private OnSuccessListener mOnSuccessListener;
    private OnFinishListener mOnFinishListener;

    /** 本次请求是否成功 **/
    private boolean mResponseSuccess;

    public AbstractAsyncHttpResponseHandler() {
        super();
    }

    public AbstractAsyncHttpResponseHandler setOnStartListener(OnStartListener onStartListener) {
        mOnStartListener = onStartListener;
        return this;
    }

    public AbstractAsyncHttpResponseHandler setOnSuccessListener(OnSuccessListener onSuccessListener) {
        mOnSuccessListener = onSuccessListener;
        return this;
    }

    public AbstractAsyncHttpResponseHandler setOnFinishListener(OnFinishListener onFinishListener) {
        mOnFinishListener = onFinishListener;
        return this;
    }

    public abstract String getStatusCode(JSONObject responseObject);

    public abstract String getStatusMessage(JSONObject responseObject);

    public abstract JSONObject getDataObject(JSONObject responseObject);

    public abstract boolean isResponseSuccess(JSONObject responseObject);

    /**
     * 响应报文不表示成功时调用，responseObject不为null
     */
    public abstract void processFailedToRespond(JSONObject responseObject);

    /**
     * 把响应内容解析为报文，无法解析时可返回null
     */
    public abstract JSONObject getResponseObject(byte[] content) throws UnsupportedEncodingException, JSONException;

    @Override
    public void onStart() {
        // Cleared at every start so a handler used for a second request does not report the
        // previous request's success.
        mResponseSuccess = false;
        if (mOnStartListener != null) {
            mOnStartListener.onStart();
        }
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] content) {
        JSONObject responseObject = null;
        // Any exception from parsing, runtime ones included, is caught and logged, leaving
        // responseObject null.
        try {
            responseObject = getResponseObject(content);
        } catch (Exception e) {
            LogUtil.log(TAG, "onSuccess, unreadable response:" + e.getLocalizedMessage());
        }
        // A null reply reaches neither the success listener nor processFailedToRespond;
        // mResponseSuccess stays false, so onFinish reports failure.
        if (responseObject == null) {
            return;
        }
        if (isResponseSuccess(responseObject)) {
            mResponseSuccess = true;
            if (mOnSuccessListener != null) {
                mOnSuccessListener.onSuccess(getStatusCode(responseObject), getStatusMessage(responseObject),
                        getDataObject(responseObject), responseObject);
            }
        } else {
            processFailedToRespond(responseObject);
        }
    }

    @Override
    public void onFinish() {
        // The library calls onFinish after success and after failure alike, so a set finish
        // listener always learns the outcome.
        if (mOnFinishListener != null) {
            mOnFinishListener.onFinish(mResponseSuccess);
        }
    }

    public interface OnStartListener {
        void onStart();
    }

    public interface OnSuccessListener {
        void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject);
    }

    public interface OnFinishListener {
        void onFinish(boolean isResponseSuccess);
    }
}
