/*
 * Settings screen with three notification switches, the app version, links to feedback, about and
 * update, and a server check that shows a badge when a newer version exists. onCreate reads the
 * switches from the common preferences file, attaches their listeners, hides the badge and then
 * starts the version check; onResume reads the switches again. The news-alert switch enables or
 * disables the sound and vibrate switches. Each switch saves its own key (is_news_alert, is_sound,
 * is_vibrate) whenever it changes.
 */
package com.evvodex.trigbsu;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.constants.InterfaceDefinition;
import com.evvodex.trigbsu.util.ActivityTitleBar;
import com.evvodex.trigbsu.util.AsyncHttpClientBuilder;
import com.evvodex.trigbsu.util.DefaultAsyncHttpResponseHandler;
import com.evvodex.trigbsu.util.PacketUtil;
import com.evvodex.trigbsu.util.UpdateVersion;
import com.evvodex.trigbsu.view.BadgeView;
import com.evvodex.trigmudp.util.AbstractAsyncHttpResponseHandler;
import com.evvodex.trigmudp.util.ActivityUtil;
import com.evvodex.trigmudp.util.NetworkUtil;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import org.json.JSONObject;

/**
 * 设置
 */
public class SettingActivity extends DefaultFragmentActivity
{

    // 版本号
    private TextView mTvVersion;

    // 是否消息提醒
    private CheckBox mCbNewsAlert;

    // 静音
    private CheckBox mCbSound;

    // 震动
    private CheckBox mCbVibrate;

    // 版本更新badge
    private BadgeView mBadgeUpdate;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ActivityTitleBar.setTitleBar(mContext, false, R.string.more_setting);
        // initViews runs before addListener, so setting the switches from preferences here does
        // not trigger the listeners and write the same values back.
        initViews();
        addListener();
        // 隐藏badge
        mBadgeUpdate.setVisibility(View.GONE);
        // The badge starts hidden, so it becomes visible only if the check below gets a reply with
        // update_status 1.
        showNewVersion();
    }

    /**
     * The inherited status-bar hook is overridden with an empty body, so this screen does no
     * status-bar setup of its own.
     */
    @Override
    protected void initStatusBar()
    {

    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Rereads the three switches from preferences on every resume; the badge keeps what the
        // version check in onCreate found.
        initViews();
    }

    /**
     * 初始化控件
     */
    public void initViews()
    {
        // The views are looked up again on every call, including from onResume; findViewById
        // returns the same views, so the listeners set in onCreate stay attached.
        mCbNewsAlert = (CheckBox) findViewById(R.id.cb_news_alert);
        mCbSound = (CheckBox) findViewById(R.id.cb_silence);
        mCbVibrate = (CheckBox) findViewById(R.id.cb_shake);
        mTvVersion = (TextView) findViewById(R.id.tv_version);
        mBadgeUpdate = (BadgeView) findViewById(R.id.badge);

        try
        {
            // The version string resource is used as a format pattern with the version name as its
            // argument; if the package lookup fails, the version text keeps its layout default.
            mTvVersion.setText(String.format(mContext.getText(R.string.version)
                    .toString(), ActivityUtil.getVersionName(mContext)));
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }
        // A key that was never saved reads as true, so on a fresh install all three switches start
        // on.
        mCbNewsAlert.setChecked(PreferencesUtil.getBoolean(
                Constants.Preferences.Common.getPreferencesName(), mContext,
                "is_news_alert", true));
        mCbSound.setChecked(PreferencesUtil.getBoolean(
                Constants.Preferences.Common.getPreferencesName(), mContext,
                "is_sound", true));
        mCbVibrate.setChecked(PreferencesUtil.getBoolean(
                Constants.Preferences.Common.getPreferencesName(), mContext,
                "is_vibrate", true));

        // 处理消息提醒
        handleNewsAlert();
    }

    /**
     * 处理消息提醒
     */
    private void handleNewsAlert()
    {
        // 消息提醒开启时静音与震动可用，关闭时不可用
        mCbSound.setEnabled(mCbNewsAlert.isChecked());
        // With news alerts off, sound and vibrate keep their stored checked state but are greyed
        // out; their saved values are not changed.
        mCbVibrate.setEnabled(mCbNewsAlert.isChecked());
    }

    /**
     * Add listener
     */
    public void addListener()
    {
        // 消息提醒
        mCbNewsAlert.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                // 设置消息提醒可用状态
                handleNewsAlert();

                // Only this switch's own key is written; the sound and vibrate keys stay as they
                // were when alerts are turned off.
                PreferencesUtil.putBoolean(
                        Constants.Preferences.Common.getPreferencesName(),
                        mContext, "is_news_alert",
                        isChecked);
            }
        });

        // 静音
        mCbSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                PreferencesUtil.putBoolean(
                        Constants.Preferences.Common.getPreferencesName(),
                        mContext, "is_sound", isChecked);
            }
        });

        // 震动
        mCbVibrate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                    boolean isChecked)
            {
                PreferencesUtil.putBoolean(
                        Constants.Preferences.Common.getPreferencesName(),
                        mContext, "is_vibrate",
                        isChecked);
            }
        });
    }

    /**
     * 处理单击事件
     * 
     * @param v
     */
    public void doClick(View v)
    {
        // Dispatches on the clicked view's id; ids other than the three layouts listed here are
        // ignored.
        switch (v.getId())
        {
            case R.id.layout_feedback:
                // 意见反馈
                startActivity(new Intent(mContext, FeedbackActivity.class));
                break;
            case R.id.layout_update:
                // 版本更新
                UpdateVersion.updateVersion(mContext);
                break;
            case R.id.layout_about:
                // 关于我们
                startActivity(new Intent(mContext, AboutUsActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * 联网请求版本更新
     */
    public void showNewVersion()
    {
        // Offline, a toast is shown and the badge stays hidden as onCreate left it.
        if (!NetworkUtil.isNetworkConnect(mContext))
        {
            ToastUtil.showAlertMessage(mContext, R.string.network_disconnect);
            return;
        }

        RequestParams requestParams = new RequestParams();
        // The check-update packet has no business parameters, so null is passed in their place.
        requestParams.put("requestData",
                PacketUtil.getRequestPacket(mContext, InterfaceDefinition.ICheckUpdate.PACKET_NO_DATA, null));

        AsyncHttpClientBuilder.getInstance().post(
                mContext,
                InterfaceDefinition.ICheckUpdate.PATH,
                requestParams,
                new DefaultAsyncHttpResponseHandler(new AbstractAsyncHttpResponseHandler.OnStartListener()
                {
                    // The start and finish callbacks are empty, so the check runs in the
                    // background with no progress dialog.
                    @Override
                    public void onStart()
                    {
                    }
                }, new AbstractAsyncHttpResponseHandler.OnSuccessListener()
                {
                    @Override
                    public void onSuccess(String code, String message,
                            JSONObject data, JSONObject body)
                    {
                        if (StringUtil.isJSONObjectNotEmpty(data))
                        {
                            // 是否需要更新版本
                            boolean isUpdateStatus = data.optInt(
                                    "update_status", 0) == 1;
                            if (isUpdateStatus)
                            {
                                // 更新版本地址
                                String versionUrl = data.optString("update_url");

                                // 显示badge
                                mBadgeUpdate.setVisibility(View.VISIBLE);
                                // 如果更新版本url不空
                                if (StringUtil.isStringNotEmpty(versionUrl))
                                {
                                    mBadgeUpdate.setVisibility(View.VISIBLE);
                                }
                                else
                                {
                                    ToastUtil.showAlertMessage(mContext,
                                                    R.string.no_version_updates_url);
                                }
                            }
                            else
                            {
                                // 隐藏badge
                                mBadgeUpdate.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new AbstractAsyncHttpResponseHandler.OnFinishListener()
                {

                    @Override
                    public void onFinish(boolean isDataReturn)
                    {

                    }
                }));
    }

}
