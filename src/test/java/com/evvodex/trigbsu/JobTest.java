/*
 * Base class for every test: it starts the school server once per class with a fixed school day.
 * Before each test it resets the app's singleton data stores, shifts the device time zone and
 * starts a fresh AppDriver. Subclasses use app, login, count and string. A test that changes the
 * school.today property must restore TERM_DAY in a finally block, because the property stays set
 * for the tests that follow.
 */
package com.evvodex.trigbsu;

import android.database.Cursor;

import com.evvodex.trigbsu.dbs.AlarmClockImpl;
import com.evvodex.trigbsu.dbs.CollectionImpl;
import com.evvodex.trigbsu.dbs.DatabaseManager;
import com.evvodex.trigbsu.dbs.SearchHistoryImpl;
import com.evvodex.trigbsu.dbs.StudentImpl;
import com.evvodex.trigbsu.dbs.TeacherImpl;
import com.evvodex.trigbsu.host.AppDriver;

import java.time.ZoneId;
import java.util.Calendar;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import net.sqlcipher.database.SQLiteDatabase;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import server.SchoolServer;

/**
 * Runs each test against the school server stand-in from the program's start. The school's day
 * is fixed at Tuesday 15 December 2026, in week 15 of the autumn term, unless a test moves it.
 * The device's clock reads a Tuesday too, at the time of day it is here: its time zone (Java's and
 * ICU's) is this machine's, moved by up to three whole days, so the date may be another Tuesday.
 * The school server's clock (java.time) keeps this machine's zone.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {

    /**
     * Tests that move the school day read this back to restore it.
     */
    static final String TERM_DAY = "2026-12-15";

    protected AppDriver app;

    @BeforeClass
    public static void startServer() throws Exception {
        // Set before the server starts so that it sees the fixed day from its first request.
        System.setProperty("school.today", TERM_DAY);
        SchoolServer.start();
    }

    /** Each test is a new run of the app: its lazily created data stores start over too. */
    @Before
    public void startApp() {
        // Clearing each store's static instance makes getInstance build a new one for this test's
        // application instead of reusing the previous test's.
        for (Class<?> store : new Class<?>[]{StudentImpl.class, TeacherImpl.class, CollectionImpl.class,
                SearchHistoryImpl.class, AlarmClockImpl.class}) {
            ReflectionHelpers.setStaticField(store, "instance", null);
        }
        Calendar now = Calendar.getInstance();
        // Shifts the machine's own offset by whole days so the local weekday is Tuesday; the
        // floorMod term yields a day count in -3..3. Example: on a Friday (6), floorMod(3 - 6 + 3,
        // 7) - 3 = -3, so the zone runs three days behind and reads Tuesday. On a Sunday (1), 5 -
        // 3 = +2.
        int offset = now.getTimeZone().getOffset(now.getTimeInMillis()) + 24 * 60 * 60 * 1000
                * (Math.floorMod(Calendar.TUESDAY - now.get(Calendar.DAY_OF_WEEK) + 3, 7) - 3);
        final ZoneId machine = ZoneId.systemDefault();
        // toZoneId is overridden so that java.time code converting this zone still gets the
        // machine's zone, which keeps the server's clock unshifted.
        TimeZone.setDefault(new SimpleTimeZone(offset, "device") {
            @Override
            public ZoneId toZoneId() {
                return machine;
            }
        });
        // ICU keeps a default of its own; setting it to the same offset keeps Android code that
        // uses ICU in step with java.util.
        android.icu.util.TimeZone.setICUDefault(new android.icu.util.SimpleTimeZone(offset, "device"));
        app = new AppDriver().start();
    }

    /** Logs in from the personal-centre tab. */
    protected AppDriver login(String account) {
        return app.click("rb_personal_center").click("btn_unlogin_login")
                .type("et_user", account).type("et_password", "123456").click("btn_login");
    }

    protected int count(String table) {
        // Opens its own connection and closes it again, so counting never leaves the database held
        // open between steps.
        SQLiteDatabase db = new DatabaseManager(app.app()).getSQLiteDatabase();
        Cursor cursor = db.query(table, null, null, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        db.close();
        return count;
    }

    protected String string(int resId) {
        return app.app().getString(resId);
    }
}
