/*
 * Tests the settings tab: alert switches saved in s_common_preferences, the version text, the
 * update check with its badge, download and install intent, feedback, and the about screen. The
 * installed version name is 1.0 and the server offers 1.1. That is why the badge shows unless a
 * test raises the installed version.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.evvodex.trigbsu.host.AppDriver;
import com.evvodex.trigmudp.util.PreferencesUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;

public class SettingsTest extends JobTest {

    private AppDriver settings() {
        return app.click("rb_more_features");
    }

    @Test
    public void alertSwitchesAreSavedAndAlertsOffDisablesTheOthers() {
        settings().click("cb_silence");
        // Each read uses a default of true, so a false result can only come from the stored value.
        assertFalse(PreferencesUtil.getBoolean("s_common_preferences", app.app(), "is_sound", true));
        app.click("cb_news_alert");
        assertFalse(PreferencesUtil.getBoolean("s_common_preferences", app.app(), "is_news_alert", true));
        // With news alerts off, the shake and silence switches can no longer be changed.
        assertFalse(app.find("cb_shake").isEnabled());
        assertFalse(app.find("cb_silence").isEnabled());
    }

    @Test
    public void versionIsShown() {
        settings();
        assertEquals("当前版本：1.0", app.text("tv_version"));
    }

    @Test
    public void newerVersionIsMarkedDownloadedAndOfferedToInstall() throws Exception {
        settings();
        assertEquals(View.VISIBLE, app.find("badge").getVisibility());
        app.click("layout_update").click("btn_alert_positive");
        // Confirming the dialog downloads the package and hands it to the installer as an outside
        // intent, which the driver records instead of launching.
        List<Intent> opened = app.takeOutsideIntents();
        assertEquals("application/vnd.android.package-archive", opened.get(0).getType());
        File apk = new File(opened.get(0).getData().getPath());
        assertEquals("trigbsu-1.1.apk", apk.getName());
        // The file's leading text shows it was written from the server's download.
        assertTrue(new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8).startsWith("Placeholder"));
        assertEquals(string(R.string.download_finish), app.lastToast());
    }

    @Test
    public void newVersionBadgeStaysAfterAnotherTab() {
        settings().click("rb_campus_life").click("rb_more_features");
        assertTrue(app.shows("badge"));
    }

    @Test
    public void currentVersionAsksNothing() throws Exception {
        // Setting the installed version name to 1.1 leaves nothing newer to offer: no badge and no
        // dialog.
        shadowOf(app.app().getPackageManager()).getInternalMutablePackageInfo(app.app().getPackageName())
                .versionName = "1.1";
        settings().click("layout_update");
        assertFalse(app.shows("badge"));
        assertNull(app.dialog());
    }

    @Test
    public void feedbackIsSentAndTheScreenCloses() {
        settings().click("layout_feedback").click("btn_send");
        // An empty message is refused with feedback_empty and the screen stays open. Once text is
        // typed, sending succeeds and the screen closes.
        assertEquals(string(R.string.feedback_empty), app.lastToast());
        app.type("et_feedback", "希望增加空教室查询").click("btn_send");
        assertEquals(string(R.string.feedback_success), app.lastToast());
        assertEquals(SettingActivity.class, app.activity().getClass());
    }

    @Test
    public void aboutUsShowsTheNameAndVersion() {
        settings().click("layout_about");
        assertEquals(AboutUsActivity.class, app.activity().getClass());
        assertTrue(app.shows(string(R.string.app_name)));
        assertEquals("当前版本：1.0", app.text("tv_version"));
    }
}
