/*
 * Builds the RequestParams for one request from a packet number and its data string, leaving the
 * encoding to subclasses.
 */
package com.evvodex.trigmudp.util;

import android.content.Context;

import com.loopj.android.http.RequestParams;

/**
 * 根据报文号与请求数据生成请求参数
 */
public abstract class AbstractRequestParamsBuilder {

    public abstract RequestParams getRequestParams(Context context, String packetNo, String data);
}
