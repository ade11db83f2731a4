/*
 * Downloads the file at the URL passed as the request_data extra into the app's external files
 * folder. When the download succeeds, the service opens the system installer on the file; on
 * failure it shows an error toast. Either way, it stops itself with the start id of the request
 * that began the download. The transfer runs asynchronously, so onStartCommand returns before it
 * finishes.
 */
package com.evvodex.trigbsu.service;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.IBinder;

import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigmudp.util.ToastUtil;

import java.io.File;

import org.apache.http.Header;

/**
 * 下载新版本安装包（request_data为下载地址）到应用的存储目录，完成后打开安装界面
 */
public class DownloadService extends Service {

    /** 安装包的MIME类型 **/
    private static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent or a missing extra ends the request at once, without a download.
        String updateUrl = intent == null ? null : intent.getStringExtra("request_data");
        if (updateUrl == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        ToastUtil.showAlertMessage(this, R.string.download_start);
        // The file is named after the URL's last path segment; for example, a path ending in
        // /files/app.apk is saved as app.apk, overwriting any earlier file of that name.
        File apkFile = new File(getExternalFilesDir(null), Uri.parse(updateUrl).getLastPathSegment());
        AsyncHttpClientBuilder.getInstance().get(updateUrl, new FileAsyncHttpResponseHandler(apkFile) {
            @Override
            public void onSuccess(int statusCode, Header[] headers, File file) {
                ToastUtil.showAlertMessage(DownloadService.this, R.string.download_finish);
                // NEW_TASK is required because the activity is started from a service rather than
                // from an activity.
                startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), APK_MIME_TYPE)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                // The service stops here, in the callback, because the request outlives
                // onStartCommand.
                stopSelf(startId);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, File file) {
                ToastUtil.showAlertMessage(DownloadService.this, R.string.unknown_server_error);
                stopSelf(startId);
            }
        });
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
