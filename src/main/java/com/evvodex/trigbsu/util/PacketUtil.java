/*
 * Builds the encrypted request body as one string: a JSON envelope with a "head" of cookie,
 * request, version and packet fields plus a "data" object, serialised and then AES-encrypted.
 */
package com.evvodex.trigbsu.util;

import android.content.Context;

import com.google.gson.Gson;
import com.loopj.android.http.PersistentCookieStore;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigmudp.util.ActivityUtil;
import com.evvodex.trigmudp.util.LogUtil;

import java.util.List;

import org.apache.http.cookie.Cookie;
import org.json.JSONObject;

/**
 * 报文工具类
 * 
 */
public class PacketUtil {

	public static final String TAG = PacketUtil.class.getSimpleName();

	/**
	 * 根据报文号获取请求报文信息
	 * 
	 * @param context
	 * @param packetNo
	 *            请求报文号
	 * @param data
	 *            请求数据，为null时发送空对象
	 * @return 返回加密之后的字符串
	 */
	public static String getRequestPacket(Context context, String packetNo, String data) {
		JSONObject head = new JSONObject();
		JSONObject rows = new JSONObject();
		String encrytedText = "";
		try {
			PersistentCookieStore mCustomCookieStore = new PersistentCookieStore(context);
			List<Cookie> cookies = mCustomCookieStore.getCookies();
			// Gson serialises the stored cookies into a JSON array string, so the cookie field
			// holds text rather than a nested array.
			head.put("cookie", new Gson().toJson(cookies));
			head.put("req_code", InterfaceDefinition.ICommonKey.REQ_CODE_DATA);// 用于标识请求报文
			head.put("app_ver", ActivityUtil.getVersionName(context));
			head.put("pack_no", packetNo);
			head.put("pack_ver", context.getResources().getString(R.string.pack_ver));
			rows.put("head", head);
			// Data must be JSON object text; null gives {}, while unparseable text throws and
			// leaves the result empty.
			rows.put("data", data == null ? new JSONObject() : new JSONObject(data));
			// 不记录报文明文，以免会话cookie和请求数据写入日志
			LogUtil.log(TAG, "getRequestPacket请求报文号:" + packetNo);
			encrytedText = AESEncryptor.encrypt(rows.toString());
			LogUtil.log(TAG, "encryptedRowsTextafter-" + encrytedText);
		} catch (Exception e) {
			e.printStackTrace();

		}
		// An empty string is returned whenever any step above threw, including encryption.
		return encrytedText;
	}
}
