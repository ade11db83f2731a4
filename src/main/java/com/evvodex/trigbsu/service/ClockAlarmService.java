/*
 * Each start runs one pass and then stops. With a user logged in, it loads the enabled reminders,
 * skips those not yet due, and for each due one optionally posts a notification before disabling
 * it. Notification settings come from the shared preferences, and each defaults to on when unset.
 * The service only ever returns START_NOT_STICKY, so the system does not restart it after it is
 * killed.
 */
package com.evvodex.trigbsu.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.dbs.AlarmClockImpl;
import com.evvodex.trigbsu.entity.AlarmClockData;
import com.evvodex.trigbsu.util.BSUActivityUtil;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;

import java.util.List;

/**
 * 每分钟由AlarmManager启动一次：当前用户已开启且到时的上课提醒按设置发出通知（声音、震动），
 * 然后关闭这些提醒。上课时间已过的提醒只关闭不通知。
 */
public class ClockAlarmService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reminders belong to a user; with nobody logged in there is nothing to look up.
        if (StringUtil.isStringNotEmpty(BSUActivityUtil.getCurrentUserId(this))) {
            fireDueAlarms();
        }
        // Stops only if no newer start has arrived since this one, so an overlapping start keeps
        // the service alive for its own pass.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    private void fireDueAlarms() {
        AlarmClockImpl impl = AlarmClockImpl.getInstance(this);
        List<AlarmClockData> datas = impl.getAlarmClockEnabledDatas();
        if (StringUtil.isCollectionsEmpty(datas)) {
            return;
        }
        long now = System.currentTimeMillis();
        String preferencesName = Constants.Preferences.Common.getPreferencesName();
        // Read once per pass; when unset, it counts as on.
        boolean isNewsAlert = PreferencesUtil.getBoolean(preferencesName, this, "is_news_alert", true);
        for (AlarmClockData data : datas) {
            // Both times are epoch milliseconds held as strings. A reminder due later stays
            // enabled, so a later pass picks it up; for example, an alarm 30 000 ms after now is
            // skipped this time.
            if (Long.parseLong(data.getAlarmTime()) > now) {
                continue;
            }
            // A due reminder whose class has already started, or any due reminder when news alerts
            // are off, is disabled without a notification.
            if (isNewsAlert && Long.parseLong(data.getClassTime()) > now) {
                notify(data, PreferencesUtil.getBoolean(preferencesName, this, "is_sound", true),
                        PreferencesUtil.getBoolean(preferencesName, this, "is_vibrate", true));
            }
            // Runs whether or not a notification went out, so each due reminder is handled once.
            // The reminder is identified by its alarm time together with its content.
            impl.setAlarmClockUnabled(data.getAlarmTime(), data.getAlarmContent());
        }
    }

    private void notify(AlarmClockData data, boolean isSound, boolean isVibrate) {
        // Builds the defaults bit mask; for example, sound on and vibrate off gives DEFAULT_SOUND
        // alone, and both off gives 0, a silent notification.
        int defaults = (isSound ? Notification.DEFAULT_SOUND : 0) | (isVibrate ? Notification.DEFAULT_VIBRATE : 0);
        // The notification id is the hash of alarm time plus content, so posting the same reminder
        // again replaces its earlier notification instead of adding another.
        Notification notification = new Notification.Builder(this)
                .setSmallIcon(R.drawable.ic_clock)
                .setContentTitle(getString(R.string.alarm_notify_title))
                .setContentText(data.getClassInfo() + " " + data.getClassPeriod())
                .setDefaults(defaults)
                .setAutoCancel(true)
                .build();
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE))
                .notify((data.getAlarmTime() + data.getAlarmContent()).hashCode(), notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
