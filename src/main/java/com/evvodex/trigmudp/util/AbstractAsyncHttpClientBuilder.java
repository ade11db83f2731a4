/*
 * Base for the app's AsyncHttpClient, carrying a default retry count and timeout that a subclass
 * applies through setDefaultParameters, plus a static check on whether a request handle is still
 * running.
 */
package com.evvodex.trigmudp.util;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;

/**
 * 异步HTTP客户端基类。构造时不设置默认参数，由子类在创建唯一实例后调用setDefaultParameters。
 */
public abstract class AbstractAsyncHttpClientBuilder extends AsyncHttpClient {

    /** 默认重试次数 **/
    private static final int DEFAULT_MAX_RETRIES = 1;
    /** 默认超时时间（毫秒） **/
    private static final int DEFAULT_TIMEOUT = 30 * 1000;

    protected AbstractAsyncHttpClientBuilder() {
        super();
    }

    /**
     * 设置默认的重试次数与超时时间，子类可在调用super之后覆盖
     */
    protected void setDefaultParameters() {
        setMaxRetriesAndTimeout(DEFAULT_MAX_RETRIES, DEFAULT_TIMEOUT);
    }

    /**
     * 请求是否仍在进行
     */
    public static boolean isRequestHandleActive(RequestHandle requestHandle) {
        // Null, finished and cancelled handles all count as inactive, so a handle that was never
        // assigned reads as idle.
        return requestHandle != null && !requestHandle.isFinished() && !requestHandle.isCancelled();
    }
}
