/*
 * Checks that the app opens on the news tab and that each bottom radio button switches to its own
 * tab activity, ending back on news. The personal centre shows its login button because no one is
 * logged in when a test starts.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class NavigationTest extends JobTest {

    @Test
    public void launcherOpensTheNewsTabAndEachTabViewSwitchesTabs() {
        assertEquals(CampusNewsActivity.class, app.activity().getClass());
        app.click("rb_campus_life");
        assertEquals(CampusLifeActivity.class, app.activity().getClass());
        app.click("rb_personal_center");
        assertEquals(PersonalCenterActivity.class, app.activity().getClass());
        assertTrue(app.shows("btn_unlogin_login"));
        app.click("rb_more_features");
        assertEquals(SettingActivity.class, app.activity().getClass());
        app.click("rb_campus_news");
        assertEquals(CampusNewsActivity.class, app.activity().getClass());
    }
}
