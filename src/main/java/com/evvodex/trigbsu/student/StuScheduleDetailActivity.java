/*
 * Shows one student class slot passed in the launching Intent and lets a checkbox turn a weekly
 * reminder for it on or off. onCreate has to run initViews, initDatas and addListener in that
 * order: the text views must exist before they are filled, and the stored checked state is applied
 * before the listener is attached, so loading it does not fire a save. getPrimaryKey builds the
 * text key used for the lookup, the saved records and the on and off calls to AlarmClockImpl.
 * Toggling the box computes one reminder for each remaining term week, stores or flips those
 * reminders, and schedules ClockAlarmService.
 */
package com.evvodex.trigbsu.student;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evvodex.trigbsu.DefaultFragmentActivity;
import com.evvodex.trigbsu.R;
import com.evvodex.trigbsu.constants.Constants;
import com.evvodex.trigbsu.dbs.AlarmClockImpl;
import com.evvodex.trigbsu.entity.AlarmClockData;
import com.evvodex.trigbsu.entity.StuScheduleDetailData;
import com.evvodex.trigbsu.entity.WeekTimesData;
import com.evvodex.trigbsu.service.ClockAlarmService;
import com.evvodex.trigbsu.util.DateUtil;
import com.evvodex.trigmudp.util.LogUtil;
import com.evvodex.trigmudp.util.PreferencesUtil;
import com.evvodex.trigmudp.util.StringUtil;
import com.evvodex.trigmudp.util.ToastUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 学生课程点击后出现详情界面
 * 
 */
public class StuScheduleDetailActivity extends DefaultFragmentActivity {
    /** 星期 */
    private String mWeekStr;
    /** 时间详情 */
    private TextView mTvTime;
    /** 课程序号 */
    private TextView mTvSection;
    /** 班级信息 */
    private TextView mTvClassName;
    /** 课程信息 */
    private TextView mTvCourseInfo;
    /** 闹钟 */
    private CheckBox mCbClock;
    /** 本地保存对象 */
    private AlarmClockImpl mImpl;
    /** 闹钟Data对象 */
    private List<AlarmClockData> mAlarmClockList;
    /**
     * Class slot read from the request_data extra; its time, serial, class name and course info
     * fill the screen and together make up the reminder key.
     */
    private StuScheduleDetailData mData;
    /** 第X周总计XX周 */
    private WeekTimesData mWeekTimes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stu_schedule_detail);
        initViews();
        initDatas();
        addListener();
    }

    public void initViews() {
        mTvClassName = (TextView) findViewById(R.id.tv_classname);
        mTvSection = (TextView) findViewById(R.id.tv_section);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mTvCourseInfo = (TextView) findViewById(R.id.tv_courseinfo);
        mCbClock = (CheckBox) findViewById(R.id.cb_clock);
        getIntent().getBooleanExtra("isCurrentTime", false);
    }

    public void initDatas() {
        mImpl = AlarmClockImpl.getInstance(mContext);
        mData = (StuScheduleDetailData) getIntent().getSerializableExtra("request_data");
        mWeekTimes = (WeekTimesData) getIntent().getSerializableExtra("weekTimes");
        mTvClassName.setText(mData.getClassName());
        mTvSection.setText(mData.getClassSerial());
        mTvTime.setText(mData.getTime());
        mTvCourseInfo.setText(mData.getCourseInfo());
        // The checkbox starts in the state AlarmClockImpl reports for this slot's key, and this
        // call also fills mWeekStr for the listener.
        mCbClock.setChecked(mImpl.isClock(getPrimaryKey()));

    }

    /**
     * 获取数据库关键字段，如果需要修改字段劳请修改这个方法
     * */
    private String getPrimaryKey() {
        // Side effect: mWeekStr is set here, and the listener's weekday search depends on it.
        // Changing the key format means records saved under the old key are no longer found by
        // isExist, setClock or cancelClock.
        mWeekStr = getIntent().getStringExtra("week");
        return ("星期:" + mWeekStr + "," + "课节序号:" + mData.getClassSerial() + "," + "时间:" + mData.getTime() + "," + "班级名:" + mData.getClassName() + "," + "课程信息:" + mData.getCourseInfo());
    }

    public void addListener() {
        mCbClock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A new list is built on each toggle, but it is saved only when no record exists
                // yet for the key.
                mAlarmClockList = new ArrayList<AlarmClockData>();
                // A present-week value of -1 or -2 means winter or summer vacation; the toggle
                // then shows a notice and returns before anything is stored or scheduled.
                if ((mWeekTimes != null) && StringUtil.isStringNotEmpty(mWeekTimes.getWeekTimesPresent())) {
                    int weekPresent = Integer.parseInt(mWeekTimes.getWeekTimesPresent());
                    if (weekPresent == -1) {
                        ToastUtil.showAlertMessage(mContext, R.string.week_winter_vacation);
                        return;
                    }
                    if (weekPresent == -2) {
                        ToastUtil.showAlertMessage(mContext, R.string.week_summer_vacation);
                        return;
                    }
                }
                // This is the number of weeks to create reminders for, and it stays 1 when there
                // is no week info or no difference value.
                int weekDiff = 1;
                if ((mWeekTimes != null) && StringUtil.isStringNotEmpty(mWeekTimes.getWeekTimesDifference())) {
                    weekDiff = Integer.parseInt(mWeekTimes.getWeekTimesDifference());
                }
                AlarmClockData alarmClockData = null;
                // Only the hour and minute of the parsed class time are used, and they are carried
                // over onto today's date.
                Date classDate = new Date(DateUtil.splitTime(mData.getTime()));
                Date alertDate = new Date();
                alertDate.setHours(classDate.getHours());
                alertDate.setMinutes(classDate.getMinutes());
                long todayClassTime = alertDate.getTime();
                // If the class starts less than ten minutes from now, the search starts from
                // tomorrow, so the first candidate is at least ten minutes ahead.
                if (alertDate.getTime() < (System.currentTimeMillis() + 10 * 60 * 1000)) {
                    alertDate.setTime(alertDate.getTime() + 1000 * 60 * 60 * 24);
                }
                // 取得周几的日期
                String[] weekArray = new String[7];
                weekArray[0] = "星期一";
                weekArray[1] = "星期二";
                weekArray[2] = "星期三";
                weekArray[3] = "星期四";
                weekArray[4] = "星期五";
                weekArray[5] = "星期六";
                weekArray[6] = "星期日";
                // Steps forward one day at a time until DateUtil.getDayForWeeks gives the index of
                // mWeekStr in the array above, where 0 is Monday and 6 is Sunday. Example: on a
                // Wednesday at 09:00, a Wednesday 08:00 class moves to Thursday, then on to next
                // Wednesday at 08:00.
                while (!mWeekStr.equals(weekArray[DateUtil.getDayForWeeks(alertDate.getTime())])) {
                    alertDate.setTime(alertDate.getTime() + 1000 * 60 * 60 * 24);
                }
                // 按剩余周数生成闹钟数据，提醒时间为上课前30分钟
                long firstClassTime = alertDate.getTime();
                // When this week's class has passed, the first falls in a later week, which leaves
                // one week fewer in the term.
                if (weekDiff > 1 && DateUtil.getDayForWeeks(todayClassTime)
                        + (firstClassTime - todayClassTime) / (1000L * 60 * 60 * 24) >= 7) {
                    // Example: today is Friday (index 4) and the class is on Monday, three days
                    // later; 4 + 3 = 7, so the first class falls in the next week and one fewer
                    // week is generated. A Wednesday class seen on a Monday gives 0 + 2 = 2, and
                    // weekDiff stays as it is.
                    weekDiff--;
                }
                long classTime;
                // One record is built per week, and every record has the same alarm content key,
                // so the whole series is found, enabled and cancelled together through that key.
                for (int i = 0; i < weekDiff; i++) {
                    alarmClockData = new AlarmClockData();
                    // Role and user id come from the user preferences, and each is an empty string
                    // when it is unset.
                    alarmClockData.setRole(PreferencesUtil.getString(
                            Constants.Preferences.User.getPreferencesName(), mContext,
                            "cur_user_role", ""));
                    LogUtil.log(TAG, "用户角色：" + alarmClockData.getRole());
                    alarmClockData.setUserId(PreferencesUtil.getString(
                            Constants.Preferences.User.getPreferencesName(), mContext,
                            "cur_user_id", ""));
                    alarmClockData.setAlarmContent(getPrimaryKey());
                    alarmClockData.setClassPeriod(mData.getTime());
                    alarmClockData.setClassSerial(mData.getClassSerial());
                    alarmClockData.setClassInfo(mData.getCourseInfo());
                    // Example: a first class on Monday at 08:00 with weekDiff 3 gives three
                    // consecutive Mondays at 08:00, each with its reminder at 07:30. The 1000L
                    // keeps the offset in long arithmetic, since one week is 604,800,000 ms and i
                    // = 4 already goes past the int range.
                    classTime = firstClassTime + 1000L * 60 * 60 * 24 * 7 * i;
                    alarmClockData.setClassTime(classTime + "");
                    // alertDate is reused only as scratch space to produce the time thirty minutes
                    // before each class.
                    alertDate.setTime((classTime - 1000 * 60 * 30));
                    alarmClockData.setAlarmTime(alertDate.getTime() + "");
                    mAlarmClockList.add(alarmClockData);
                }
                LogUtil.log(TAG, "提醒时间：" + alarmClockData.getAlarmTime());
                LogUtil.log(TAG, "当前时间：" + System.currentTimeMillis());
                // Each record carries the same key, so reading it from the last record built gives
                // the key for the whole series.
                String primaryKeyId = alarmClockData.getAlarmContent();
                LogUtil.log(TAG, "当前数据：" + primaryKeyId);
                // When records already exist, the box only flips their enabled state, and a
                // positive count from setClock or cancelClock counts as success.
                if (mImpl.isExist(primaryKeyId)) {
                    if (isChecked) {
                        if (mImpl.setClock(primaryKeyId) > 0) {
                            LogUtil.log(TAG, "数据存在，开启闹钟");
                            ToastUtil.showAlertMessage(mContext, R.string.open_clock);
                        } else {
                            LogUtil.log(TAG, "数据存在，开启闹钟失败");
                            ToastUtil.showAlertMessage(mContext, R.string.open_failure);
                        }
                    } else {
                        if (mImpl.cancelClock(primaryKeyId) > 0) {
                            LogUtil.log(TAG, "数据存在，关闭闹钟");
                            ToastUtil.showAlertMessage(mContext, R.string.close_clock);
                        } else {
                            LogUtil.log(TAG, "数据存在，关闭闹钟失败");
                            ToastUtil.showAlertMessage(mContext, R.string.close_failure);
                        }
                    }
                } else {
                    // When no records exist, checking the box saves the whole series before
                    // enabling it; unchecking has nothing to turn off and shows no message.
                    if (isChecked) {
                        mImpl.save(mAlarmClockList);
                        if (mImpl.setClock(primaryKeyId) > 0) {
                            LogUtil.log(TAG, "数据不存在，开启闹钟");
                            ToastUtil.showAlertMessage(mContext, R.string.open_clock);
                        } else {
                            LogUtil.log(TAG, "数据不存在，开启闹钟失败");
                            ToastUtil.showAlertMessage(mContext, R.string.open_failure);
                        }

                    }
                }
                // This is reached on each toggle that the vacation check did not stop. Request
                // code 0 and flags 0 produce the same PendingIntent each time, and AlarmManager
                // replaces an existing alarm for it, so repeated toggles keep a single schedule.
                Intent myIntent = new Intent(StuScheduleDetailActivity.this,
                        ClockAlarmService.class);
                PendingIntent pendingIntent = PendingIntent.getService(
                        StuScheduleDetailActivity.this.mContext, 0, myIntent, 0);
                AlarmManager alarmManager = (AlarmManager) StuScheduleDetailActivity.this
                        .getSystemService(ALARM_SERVICE);
                // A trigger time of 0 on the elapsed-realtime clock is already past, so the
                // service starts at once and then about every 60 seconds, waking the device.
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, 0, 60000, pendingIntent);
            }
        });
    }

    /**
     * The back button closes the screen, and clicks on other views are ignored.
     */
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                mContext.finish();
                break;
            default:
                break;
        }
    }
}
