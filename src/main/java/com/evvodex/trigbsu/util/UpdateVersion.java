/*
 * Checks the server for a newer app version and offers to download it. Without a network
 * connection it only shows a toast; otherwise it posts an encrypted check-update packet, and a
 * successful reply carrying an update flag and URL opens a confirmation dialog whose OK button
 * hands the URL to DownloadService. Error replies are left to DefaultAsyncHttpResponseHandler's
 * toasts.
 */
package com.evvodex.trigbsu.util;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.service.DownloadService;
import com.evvodex.trigmudp.custom.AlertViewDialog;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import org.json.JSONObject;

/**
 * 更新版本工具类
 * 
 */
public class UpdateVersion {

	public static final String TAG = UpdateVersion.class.getSimpleName();

	public static void updateVersion(final Context mContext) {
		if (!NetworkUtil.isNetworkConnect(mContext)) {
			ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
		} else {
			RequestParams params = new RequestParams();
			// Null data makes the packet carry an empty data object; it is sent under the
			// requestData field, the same name RequestParamsBuilder uses.
			String packetString = PacketUtil.getRequestPacket(mContext, InterfaceDefinition.ICheckUpdate.PACKET_NO_DATA, null);
			params.put("requestData", packetString);
			AsyncHttpClientBuilder.getInstance().post(mContext, InterfaceDefinition.ICheckUpdate.PATH, params, new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener() {

				@Override
				public void onStart() {

				}
			}, new AbstractAsyncHttpResponseHandler.OnSuccessListener() {

				@Override
				public void onSuccess(String code, String message, JSONObject dataObject, JSONObject responseObject) {
					boolean isVersionUpdate = false;
					String updateUrl = null;
					if (!StringUtil.isJSONObjectEmpty(dataObject)) {
						// Only update_status equal to 1 means an update; a missing field defaults
						// to 0, so no dialog is shown.
						isVersionUpdate = dataObject.optInt("update_status", 0) == 1;
						if (isVersionUpdate) {
							updateUrl = dataObject.optString("update_url");
							// 确定是否有版本需要更新
							if (!StringUtil.isStringEmpty(updateUrl)) {
								// The URL is copied into a final local so the anonymous click
								// listener below can capture it.
								final String requestData = updateUrl;// 下载的apk路径
								new AlertViewDialog.Builder(mContext).setMessage(R.string.hava_version_updates)//
										.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												dialog.dismiss();
											}
										})//
										.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {

											@Override
											public void onClick(DialogInterface dialog, int which) {
												// The download URL travels to the service under the
												// "request_data" extra key.
												mContext.startService(new Intent(mContext, DownloadService.class).putExtra("request_data", requestData));
												dialog.dismiss();
											}
										})//
										.create()//
										.show();
							}
						}
					}
				}
			}, new AbstractAsyncHttpResponseHandler.OnFinishListener() {

				@Override
				public void onFinish(boolean isResponseSuccess) {

				}
			}));
		}
	}
}
