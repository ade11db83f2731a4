/*
 * Describes what a refreshable list needs to load items of type T: its refresh state, extra
 * request fields, how the reply's data object becomes items and a last-update time, the pull
 * header title, the adapter, and the client, parameter builder and response handler type used for
 * the request.
 */
package com.evvodex.trigmudp.fragments;

import com.evvodex.trigmudp.adapter.AbstractAdapter;
import com.evvodex.trigmudp.entity.RefreshData;
import com.evvodex.trigmudp.util.AbstractAsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.AbstractRequestParamsBuilder;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 刷新列表的请求信息、响应解析与适配器
 */
public interface IRequestList<T> {

    RefreshData getRefreshData();

    void addRequestParamsToData(JSONObject data) throws JSONException;

    List<T> parseListFromJSON(JSONObject dataObject);

    String getLastUpdateTime(JSONObject dataObject);

    String getPullToRefreshTitle(String lastUpdateTime);

    AbstractAdapter<T> getAdapter();

    AbstractAsyncHttpClientBuilder getAsyncHttpClientBuilder();

    AbstractRequestParamsBuilder getRequestParamsBuilder();

    Class<? extends AbstractAsyncHttpResponseHandler> getResponseHandler();
}
