/*
 * Builds the same encrypted head/data envelope as PacketUtil, but takes the cookie from the
 * current user and returns it wrapped as the requestData form field, through one lazily created
 * shared instance.
 */
package com.evvodex.trigbsu.util;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigmudp.util.AbstractRequestParamsBuilder;
import com.evvodex.trigmudp.util.ActivityUtil;
import com.evvodex.trigmudp.util.LogUtil;

import org.json.JSONObject;

public class RequestParamsBuilder extends AbstractRequestParamsBuilder {
	private static RequestParamsBuilder mInstance;

	public static RequestParamsBuilder getInstance() {
		// The second null check inside the lock keeps two racing callers from both creating an
		// instance; the private constructor leaves getInstance the only way to get one.
		if (mInstance == null) {
			synchronized (RequestParamsBuilder.class) {
				if (mInstance == null) {
					mInstance = new RequestParamsBuilder();
				}
			}
		}
		return mInstance;
	}

	private RequestParamsBuilder() {

	}

	@Override
	public RequestParams getRequestParams(Context context, String packetNo, String data) {
		JSONObject head = new JSONObject();
		JSONObject rows = new JSONObject();
		try {
			head.put("cookie", BSUActivityUtil.getCurrentUserCookie(context));
			head.put("req_code", InterfaceDefinition.ICommonKey.REQ_CODE_DATA);
			head.put("app_ver", ActivityUtil.getVersionName(context));
			head.put("pack_no", packetNo);
			head.put("pack_ver", context.getResources().getString(R.string.pack_ver));
			rows.put("head", head);
			rows.put("data", data == null ? new JSONObject() : new JSONObject(data));
			// 不记录报文明文，以免会话cookie和请求数据写入日志
			LogUtil.log(RequestParamsBuilder.class.getSimpleName(), "pack_no:" + packetNo);
		} catch (Exception e) {
			// A failure here is only printed, so whatever fields were already put are still
			// encrypted and sent below.
			e.printStackTrace();
		}
		RequestParams params = new RequestParams();
		try {
			// If encryption fails, the returned params simply lack the requestData field.
			params.put("requestData", AESEncryptor.encrypt(rows.toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		return params;
	}
}
