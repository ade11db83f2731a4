/*
 * Covers the student timetable and class reminders: the day-paged week view, the term course list,
 * setting and clearing reminders stored by AlarmClockImpl and scheduled with AlarmManager,
 * deleting them from the reminders screen, and the notification when one is due. A reminder is one
 * stored row per remaining class of the term, holding the class time and an alarm time 30 minutes
 * earlier as epoch-millisecond strings. When the next alarm fires, ClockAlarmService notifies
 * according to the alert preferences and removes the row that fired.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.evvodex.trigbsu.dbs.AlarmClockImpl;
import com.evvodex.trigbsu.entity.AlarmClockData;
import com.evvodex.trigbsu.service.ClockAlarmService;
import com.evvodex.trigbsu.student.StuScheduleDetailActivity;
import com.evvodex.trigbsu.student.StuScheduleListActivity;
import com.evvodex.trigbsu.student.StuSubCourseActivity;
import com.evvodex.trigbsu.util.DateUtil;
import com.evvodex.trigmudp.util.PreferencesUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;

public class StudentTimetableTest extends JobTest {

    /**
     * One week in milliseconds, the gap between a reminder's successive class times.
     */
    private static final long WEEK = 7L * 24 * 60 * 60 * 1000;

    private AlarmClockImpl alarms() {
        return AlarmClockImpl.getInstance(app.app());
    }

    /** Logs in as a student and sets the reminder of Monday's first class (体育概论, 08:10). */
    private void setMondayReminder() {
        // Row 0 on the first page is Monday's first class; checking cb_clock on its detail screen
        // saves that class's reminders.
        login("2019001").click("layout_center_curriculum").row(0).click("cb_clock");
    }

    @Test
    public void weekShowsEachDaysClasses() {
        login("2019001").click("layout_center_curriculum");
        assertEquals(StuScheduleListActivity.class, app.activity().getClass());
        assertEquals("1-2 | 体育概论 A101 1-16周 王建国 | 体教1901 | 08:10-09:40", app.rows().get(0));
        // Page 2 is Wednesday. Row 4 on it has no class, so tapping it only shows null_schedule
        // and stays on the list.
        app.page(2);
        assertTrue(app.rows().get(0).startsWith("1-2 | 大学英语"));
        app.row(4);
        assertEquals(string(R.string.null_schedule), app.lastToast());
        assertEquals(StuScheduleListActivity.class, app.activity().getClass());
    }

    @Test
    public void turnedDeviceKeepsTheDaysAndTheirReminders() {
        // Rotating recreates the screen. The list must keep the same day rows, and a reminder set
        // afterwards still marks its row with the clock icon.
        login("2019001").click("layout_center_curriculum").rotate();
        assertEquals("1-2 | 体育概论 A101 1-16周 王建国 | 体教1901 | 08:10-09:40", app.rows().get(0));
        app.row(0).click("cb_clock");
        assertEquals(string(R.string.open_clock), app.lastToast());
        // The same five reminders as without rotating, since the school day is unchanged.
        assertEquals(5, alarms().getList().size());
        app.back();
        assertTrue(app.rows().get(0).endsWith("(iv_clock)"));
    }

    @Test
    public void termCoursesListTheCoursesAndShowOne() {
        login("2019001").click("layout_center_curriculum").click("tv_right");
        assertEquals(StuSubCourseActivity.class, app.activity().getClass());
        assertEquals(5, app.rows().size());
        app.row(4);
        assertEquals(NormalActivity.class, app.activity().getClass());
        assertTrue(app.rows().contains("教室 | 田径场"));
    }

    @Test
    public void reminderIsSetForEachRemainingWeekThirtyMinutesBeforeClass() {
        setMondayReminder();
        assertEquals(string(R.string.open_clock), app.lastToast());
        List<AlarmClockData> saved = alarms().getList();
        // Week 15 of a 20-week term, on its Tuesday: Monday's class has passed, five weeks are left.
        assertEquals(5, saved.size());
        // Reading the class time back in the device zone that JobTest set checks Monday 08:10 as
        // the device sees it.
        Calendar first = Calendar.getInstance();
        first.setTimeInMillis(Long.parseLong(saved.get(0).getClassTime()));
        assertEquals(Calendar.MONDAY, first.get(Calendar.DAY_OF_WEEK));
        assertEquals(8, first.get(Calendar.HOUR_OF_DAY));
        assertEquals(10, first.get(Calendar.MINUTE));
        for (int i = 0; i < saved.size(); i++) {
            long classTime = Long.parseLong(saved.get(i).getClassTime());
            // Each following class is exactly one week later, and each alarm is 30 minutes
            // (1,800,000 ms) before its class.
            assertEquals(first.getTimeInMillis() + i * WEEK, classTime);
            assertEquals(classTime - 30 * 60 * 1000, Long.parseLong(saved.get(i).getAlarmTime()));
        }
        // The next alarm scheduled with AlarmManager holds a PendingIntent whose saved intent
        // starts ClockAlarmService.
        assertEquals(ClockAlarmService.class.getName(), shadowOf(shadowOf((AlarmManager) app.app()
                .getSystemService(Context.ALARM_SERVICE)).peekNextScheduledAlarm().operation).getSavedIntent()
                .getComponent().getClassName());
        app.back();
        assertTrue(app.rows().get(0).endsWith("(iv_clock)"));
        // Wednesday's class is still to come this week: this week and five more.
        app.page(2).row(0).click("cb_clock");
        // Wednesday's reminders are added to Monday's, giving five plus six rows.
        assertEquals(5 + 6, alarms().getList().size());
    }

    @Test
    public void uncheckingSwitchesTheReminderOff() {
        setMondayReminder();
        // A second click unchecks the switch and removes every row of that class, not only the
        // next one.
        app.click("cb_clock");
        assertEquals(string(R.string.close_clock), app.lastToast());
        assertTrue(alarms().getList().isEmpty());
        assertFalse(app.checked("cb_clock"));
    }

    @Test
    public void noReminderCanBeSetInTheHoliday() {
        // Moves the school day into the winter holiday for this test only. The finally block
        // restores TERM_DAY, because the property stays set for the rest of the run.
        System.setProperty("school.today", "2027-02-10");
        try {
            login("2019001").click("layout_center_curriculum").row(1);
            assertEquals(StuScheduleDetailActivity.class, app.activity().getClass());
            assertEquals("运动生理学 B201 1-16周 李秀兰", app.text("tv_courseinfo"));
            app.click("cb_clock");
            assertEquals(string(R.string.week_winter_vacation), app.lastToast());
            assertTrue(alarms().getList().isEmpty());
        } finally {
            System.setProperty("school.today", TERM_DAY);
        }
    }

    @Test
    public void myRemindersListsThemAndDeletesTheChosenOnes() {
        setMondayReminder();
        app.back().back().click("layout_center_alarm_clock");
        assertEquals(AlarmClockActivity.class, app.activity().getClass());
        assertEquals(5, app.rows().size());
        // The first tv_right tap enters delete mode, rows 0 and 1 are chosen, and the second tap
        // deletes them, leaving three rows in both the list and the store.
        app.click("tv_right").row(0).row(1).click("tv_right");
        assertEquals(3, app.rows().size());
        assertEquals(3, alarms().getList().size());
    }

    /** Lets time pass to the next reminder, at the time the reminders list shows, and its alarm go off. */
    private void alarmAtNextReminder() {
        // Moves time to the first stored row's alarm time, converted with DateUtil.toDateTime into
        // the form the driver's alarm takes.
        app.alarm(DateUtil.toDateTime(Long.parseLong(alarms().getList().get(0).getAlarmTime())));
    }

    @Test
    public void dueReminderNotifiesWithSoundAndVibrationAndSwitchesOff() {
        setMondayReminder();
        // With no time given, no reminder is due yet, so nothing is notified.
        app.alarm(null);
        assertTrue(app.takeNotifications().isEmpty());
        alarmAtNextReminder();
        assertEquals(Arrays.asList("上课提醒: 体育概论 A101 1-16周 王建国 08:10-09:40"), app.takeNotifications());
        List<Notification> notifications = shadowOf((NotificationManager) app.app()
                .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // With the alert preferences untouched, both sound and vibration are requested.
        assertEquals(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE, notifications.get(0).defaults);
        app.back().back().click("layout_center_alarm_clock");
        // The reminder that fired was removed, so four of the five remain.
        assertEquals(4, app.rows().size());
    }

    @Test
    public void reminderFollowsTheAlertSettings() {
        setMondayReminder();
        PreferencesUtil.putBoolean("s_common_preferences", app.app(), "is_sound", false);
        alarmAtNextReminder();
        NotificationManager manager = (NotificationManager) app.app().getSystemService(Context.NOTIFICATION_SERVICE);
        // With is_sound false, only vibration is requested.
        assertEquals(Notification.DEFAULT_VIBRATE, shadowOf(manager).getAllNotifications().get(0).defaults);
        PreferencesUtil.putBoolean("s_common_preferences", app.app(), "is_news_alert", false);
        alarmAtNextReminder();
        // With news alerts off, the next due reminder posts nothing, yet its row is still removed:
        // still one notification, and two rows fewer than the five.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        assertEquals(3, alarms().getList().size());
    }
}
