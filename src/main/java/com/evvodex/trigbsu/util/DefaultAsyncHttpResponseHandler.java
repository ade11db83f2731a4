/*
 * Interprets the server's encrypted JSON replies for the shared HTTP response base class: it
 * decrypts the body, reads the code and message from a nested "status" object, and exposes the
 * "data" object. Failed codes and HTTP-level failures become alert toasts, and session failures
 * also log the user out.
 */
package com.evvodex.trigbsu.util;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.LogUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.io.UnsupportedEncodingException;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class DefaultAsyncHttpResponseHandler extends AbstractAsyncHttpResponseHandler {

	public DefaultAsyncHttpResponseHandler() {
		super();
	}

	public DefaultAsyncHttpResponseHandler(OnStartListener onStartListener, OnSuccessListener onSuccessListener, OnFinishListener onFinishListener) {
		super();
		setOnStartListener(onStartListener)//
				.setOnSuccessListener(onSuccessListener)//
				.setOnFinishListener(onFinishListener);
	}

	@Override
	public String getStatusCode(JSONObject responseObject) {
		return responseObject.optJSONObject("status").optString("code");
	}

	@Override
	public String getStatusMessage(JSONObject responseObject) {
		return responseObject.optJSONObject("status").optString("message");
	}

	@Override
	public JSONObject getDataObject(JSONObject responseObject) {
		return responseObject.optJSONObject("data");
	}

	@Override
	public boolean isResponseSuccess(JSONObject responseObject) {
		// A reply counts as successful only when the code string equals
		// Constants.IStatusCode.SUCCESS; a missing "code" field yields an empty string and so
		// counts as failure.
		String code = getStatusCode(responseObject);
		return Constants.IStatusCode.SUCCESS.equals(code);
	}

	@Override
	public void processFailedToRespond(JSONObject responseObject) {
		String code = getStatusCode(responseObject);
		String message = getStatusMessage(responseObject);
		// Both session-failure codes show the same token_failure message and then log out; any
		// other code shows the server's message followed by the code through the error_code
		// format.
		if (Constants.IStatusCode.TOKEN_FAILURE.equals(code)) {
			ToastUtil.showAlertMessage(mContext, R.string.token_failure);
			BSUActivityUtil.logout(mContext);
		} else if (Constants.IStatusCode.COOKIE_FAILURE.equals(code)) {
			ToastUtil.showAlertMessage(mContext, R.string.token_failure);
			BSUActivityUtil.logout(mContext);
		} else {
			ToastUtil.showAlertMessage(mContext, message + String.format(mContext.getResources().getString(R.string.error_code), code));
		}
	}

	@Override
	public final void onFailure(int statusCode, Header[] headers, byte[] content, Throwable throwable) {
		LogUtil.log(TAG, "onFailure, Response Error:" + (throwable != null ? throwable.getLocalizedMessage() : ""));
		// Here statusCode is the HTTP status, not the JSON status code, and it is inserted into
		// the error_code format after the unknown-server-error text.
		ToastUtil.showAlertMessage(mContext, mContext.getResources().getString(R.string.unknown_server_error) + ":" + String.format(mContext.getResources().getString(R.string.error_code), statusCode));
	}

	@Override
	public JSONObject getResponseObject(byte[] content) throws UnsupportedEncodingException, JSONException {
		JSONObject responseObject = null;
		try {
			// The body is read as UTF-8 ciphertext; any failure in decoding, decrypting or parsing
			// is caught, so the method returns null instead of throwing.
			String decryptText = new String(content, "UTF-8");// 密文
			String plainText = AESEncryptor.decrypt(decryptText);// 明文
			responseObject = new JSONObject(plainText);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return responseObject;
	}
}
