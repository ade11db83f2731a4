/*
 * Base class for the app's screens. onCreate tints the status bar through the overridable
 * initStatusBar. The class keeps one reusable progress dialog, which is dismissed in onDestroy.
 * The startActivityForResult overload registers a listener with ResultListenerManager, which
 * supplies the request code, and onActivityResult passes every result back to the same manager so
 * it can reach that listener.
 */
package com.evvodex.trigbsu;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.evvodex.trigbsu.util.BSUActivityUtil;
import com.evvodex.trigmudp.util.ResultListenerManager;
import com.evvodex.trigmudp.util.StringUtil;

/**
 * 页面基类：状态栏着色、进度对话框、登录状态，以及带回调的startActivityForResult
 */
public class DefaultFragmentActivity extends FragmentActivity {

    /**
     * Uses the runtime subclass name, so each screen gets its own tag.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Lets anonymous listeners in subclasses reach the activity without writing Outer.this.
     */
    protected DefaultFragmentActivity mContext = this;

    private ProgressDialog mProgressDialog;

    private final ResultListenerManager mResultListenerManager = new ResultListenerManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
    }

    /**
     * 状态栏着色，与导航页一致。嵌在导航页中的页面覆盖为空。
     */
    protected void initStatusBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setTintColor(getResources().getColor(R.color.water_blue));
        }
    }

    /**
     * 是否已登录：保存了当前用户与角色
     */
    public boolean isLogin() {
        return StringUtil.isStringNotEmpty(BSUActivityUtil.getCurrentUserId(this))
                && StringUtil.isStringNotEmpty(BSUActivityUtil.getCurrentUserRole(this));
    }

    public void showProgressDialog(int messageResId) {
        // Showing a dialog for an activity that is finishing can fail, so the call is skipped.
        if (isFinishing()) {
            return;
        }
        // One dialog is created lazily and reused, and later calls only change its message. The
        // dialog cannot be cancelled with the back key.
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setCancelable(false);
        }
        mProgressDialog.setMessage(getString(messageResId));
        mProgressDialog.show();
    }

    /**
     * 页面已关闭或对话框未显示时不做任何事
     */
    public void dismissProgressDialog() {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * 以对话框显示操作成功的提示，页面关闭时对话框随之关闭
     */
    public void setProgressDialogSuccess(int messageResId) {
        showProgressDialog(messageResId);
    }

    /**
     * 启动页面并在其返回结果时回调listener
     */
    public void startActivityForResult(Intent intent, ResultListenerManager.OnResultListener listener) {
        // The manager's return value is used as the request code that onActivityResult later
        // receives.
        startActivityForResult(intent, mResultListenerManager.addListener(listener));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        mResultListenerManager.dispatchResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog window does not outlive the activity.
        dismissProgressDialog();
        super.onDestroy();
    }
}
