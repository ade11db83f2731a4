/*
 * Drives a teacher account through the timetable and course screens and checks what each screen
 * shows. Each test logs in with the inherited login helper, taps views by id name or list rows by
 * index, and then asserts the class of the activity on top and its rows, which are read as texts
 * joined by " | ". The offline test cuts the network just before the tap that loads the student
 * list. The list screen still opens, but it shows the failure tip and the disconnect toast instead
 * of rows.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvodex.trigbsu.student.StuScheduleDetailActivity;
import com.evvodex.trigbsu.teacher.TeaCourseActivity;
import com.evvodex.trigbsu.teacher.TeaCourseDetailActivity;
import com.evvodex.trigbsu.teacher.TeaCourseDetailStuActivity;
import com.evvodex.trigbsu.teacher.TeaScheduleListActivity;

import java.util.Arrays;

import org.junit.Test;

public class TeacherTest extends JobTest {

    /**
     * From the timetable, tv_right opens the course list, and row picks a course by its data
     * index, with list headers not counted.
     */
    private void openCourse(String account, int row) {
        login(account).click("layout_center_curriculum").click("tv_right").row(row);
    }

    @Test
    public void teachingWeekShowsTheTeachersClassesAndTheirDetails() {
        login("T001").click("layout_center_curriculum");
        assertEquals(TeaScheduleListActivity.class, app.activity().getClass());
        // Only the first row is checked: its slot, course, room, weeks, teacher, classes and time,
        // in the order the row's texts are laid out.
        assertEquals("1-2 | 体育概论 A101 1-16周 王建国 | 体教1901,运人2001 | 08:10-09:40", app.rows().get(0));
        app.row(0);
        assertEquals(StuScheduleDetailActivity.class, app.activity().getClass());
        assertEquals("体教1901,运人2001", app.text("tv_classname"));
    }

    @Test
    public void coursesAreListedAndOneShowsItsFields() {
        login("T001").click("layout_center_curriculum").click("tv_right");
        assertEquals(TeaCourseActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("体育概论 | 2 | 3 | 主校区A楼A101", "学校体育学 | 1 | 2 | 主校区A楼A102",
                "田径 | 1 | 2 | 主校区运动场馆田径场"), app.rows());
        app.row(0);
        assertEquals(TeaCourseDetailActivity.class, app.activity().getClass());
        assertEquals(string(R.string.tea_term_schedule_stu), app.text("tv_right"));
        assertTrue(app.rows().contains("授课学时 | 32"));
    }

    @Test
    public void courseStudentsAreListedAndOneShowsTheirDetails() {
        openCourse("T001", 0);
        app.click("tv_right");
        assertEquals(TeaCourseDetailStuActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("张明 | 体育教育学院 | 体育教育", "刘洋 | 体育教育学院 | 体育教育",
                "孙浩 | 运动人体科学学院 | 运动人体科学"), app.rows());
        // Index 2 is the third student listed above, and its details open on the generic
        // NormalActivity.
        app.row(2);
        assertEquals(NormalActivity.class, app.activity().getClass());
        assertTrue(app.rows().contains("学号 | 2020001"));
    }

    @Test
    public void courseStudentsOfflineShowTheFailedTip() {
        openCourse("T001", 0);
        // The network goes off after the course detail has loaded, so only the request for the
        // student list fails.
        app.network(false).click("tv_right");
        assertEquals(TeaCourseDetailStuActivity.class, app.activity().getClass());
        assertEquals(string(R.string.network_disconnect), app.lastToast());
        assertTrue(app.shows(string(R.string.load_failed)));
    }
}
