/*
 * Walks account flows through the UI: student and teacher login and their personal pages, logout
 * clearing stored data, login form validation, a failed login renewing the session cookie, logout
 * once the session cookie is gone, and a single stored student row per user.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.loopj.android.http.PersistentCookieStore;
import com.evvodex.trigbsu.dbs.StudentImpl;
import com.evvodex.trigbsu.entity.StudentData;
import com.evvodex.trigbsu.student.StuPersonalInfoActivity;
import com.evvodex.trigbsu.teacher.TeaPersonalInfoActivity;
import com.evvodex.trigbsu.util.BSUActivityUtil;

import org.junit.Test;

public class AccountTest extends JobTest {

    @Test
    public void studentLogsInAndSeesTheirDetails() {
        login("2019001");
        assertEquals(PersonalCenterActivity.class, app.activity().getClass());
        // The header shows the real name followed by the account id in full-width brackets.
        assertEquals("张明（2019001）", app.text("tv_name"));
        assertTrue(app.shows("layout_center_score"));
        app.click("layout_stu_info");
        assertEquals(StuPersonalInfoActivity.class, app.activity().getClass());
        // Detail screens list their fields as rows of the form label | value.
        assertTrue(app.rows().contains("班级 | 体教1901"));
    }

    @Test
    public void teacherLogsInAndSeesTheirDetails() {
        login("T001");
        assertEquals("王建国（T001）", app.text("tv_name"));
        // Unlike the student account, the teacher account has no score entry in the personal
        // center.
        assertFalse(app.shows("layout_center_score"));
        app.click("layout_tea_info");
        assertEquals(TeaPersonalInfoActivity.class, app.activity().getClass());
        assertTrue(app.rows().contains("职称 | 副教授"));
    }

    @Test
    public void logoutClearsTheUserAndTheLocalDatabase() {
        login("2019001");
        // Login stores the student's details locally as exactly one p_student row.
        assertEquals(1, count("p_student"));
        app.click("btn_logout").click("btn_alert_positive");
        assertTrue(app.shows("btn_unlogin_login"));
        // After the logout dialog is confirmed, the current user id reads back as an empty string,
        // not null.
        assertEquals("", BSUActivityUtil.getCurrentUserId(app.app()));
        assertEquals(0, count("p_student"));
    }

    @Test
    public void emptyAccountOrPasswordIsRefusedWithItsMessage() {
        // The account field is checked first: with both fields empty the toast names the account,
        // and the password message appears only once the account is filled; the screen stays on
        // LoginActivity throughout.
        app.click("rb_personal_center").click("btn_unlogin_login").click("btn_login");
        assertEquals(string(R.string.user_not_allow_empty), app.lastToast());
        app.type("et_user", "2019001").click("btn_login");
        assertEquals(string(R.string.password_not_allow_empty), app.lastToast());
        assertEquals(LoginActivity.class, app.activity().getClass());
    }

    @Test
    public void wrongPasswordFailsAndStartsANewSession() {
        app.click("rb_personal_center").click("btn_unlogin_login");
        // The cookie is read before logging in; the failed login must leave a different one
        // behind.
        String session = BSUActivityUtil.getCurrentUserCookie(app.app());
        app.type("et_user", "2019001").type("et_password", "000000").click("btn_login");
        assertEquals(string(R.string.login_fail), app.lastToast());
        assertEquals(LoginActivity.class, app.activity().getClass());
        assertNotEquals(session, BSUActivityUtil.getCurrentUserCookie(app.app()));
    }

    @Test
    public void expiredSessionLogsOut() {
        login("2019001");
        // With the cookie store cleared, opening the curriculum ends in the token_failure toast
        // and a return to the logged-out personal center.
        new PersistentCookieStore(app.app()).clear();
        app.click("layout_center_curriculum");
        assertEquals(string(R.string.token_failure), app.lastToast());
        assertTrue(app.shows("btn_unlogin_login"));
    }

    @Test
    public void personalDetailsAreStoredOncePerUser() {
        login("2019001");
        StudentImpl students = new StudentImpl(app.app());
        StudentData changed = students.getCurrentUserData();
        changed.setRealName("张小明");
        // Saving an edited record replaces the existing row instead of adding one, and the new
        // name reads back.
        students.update(changed, null);
        assertEquals(1, count("p_student"));
        assertEquals("张小明", students.getCurrentUserData().getRealName());
    }
}
