/*
 * Drives the course-offering and basic-information searches through AppDriver after a login,
 * checking which activity each step lands on and which rows it lists. Each test starts a fresh app
 * through JobTest, so the filters chosen by clicks apply only within that test. The expected rows
 * come from the school server's course data.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.evvodex.trigbsu.student.NormalByNetActivity;
import com.evvodex.trigbsu.student.StuCourseBaseListActivity;
import com.evvodex.trigbsu.student.StuCourseListActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class CourseQueryTest extends JobTest {

    @Test
    public void studentSearchesOfferingsByDepartmentAndPeriod() {
        // Each filter is chosen by clicking its picker row and then the option text. Only one
        // offering matches both department and period, so the list has exactly one row.
        login("2019001").click("layout_center_course").click("layout_course_dept").click("体育教育学院")
                .click("layout_course_time").click("第3节").click("btn_search");
        assertEquals(StuCourseListActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("田径 | 体育教育学院 | 王建国 | 2"), app.rows());
        // Tapping the only row opens the generic detail screen. Its rows are checked with contains
        // because their order is not asserted.
        app.row(0);
        assertEquals(NormalActivity.class, app.activity().getClass());
        assertTrue(app.rows().contains("教室 | 田径场"));
        assertTrue(app.rows().contains("课容量 | 60"));
    }

    @Test
    public void teacherSearchesOfferingsByTeacherAndWeekday() {
        // The teacher field narrows by a name fragment. Combined with the weekday it yields two
        // offerings, in the order the server returns them.
        login("T002").click("layout_center_course").type("et_course_tea", "李")
                .click("layout_course_day").click("星期二").click("btn_search");
        assertEquals(Arrays.asList("运动解剖学 | 运动人体科学学院 | 李秀兰 | 3", "体育科研方法 | 运动人体科学学院 | 李秀兰 | 2"),
                app.rows());
    }

    @Test
    public void searchWithNoMatchShowsTheEmptyTip() {
        // A course number that matches nothing still opens the list screen, which then shows the
        // null_datas tip instead of staying on the search form.
        login("2019001").click("layout_center_course").type("et_course_no", "X999").click("btn_search");
        assertEquals(StuCourseListActivity.class, app.activity().getClass());
        assertTrue(app.shows(string(R.string.null_datas)));
    }

    @Test
    public void basicInformationIsSearchedByTypeAndFetchedForACourse() {
        login("T001").click("layout_center_course_baseinfo").click("layout_course_type").click("任选")
                .click("btn_search");
        assertEquals(StuCourseBaseListActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("运动心理学 | 运动人体科学学院 | 任选 | 李秀兰"), app.rows());
        app.row(0);
        assertEquals(NormalByNetActivity.class, app.activity().getClass());
        assertTrue(app.rows().contains("英文课程名 | Sport Psychology"));
    }

    @Test
    public void cancellingAChoiceLeavesTheFieldAsItWas() {
        login("2019001").click("layout_center_course_baseinfo").click("layout_course_dept").click("管理学院");
        assertEquals("管理学院", app.text("tv_course_dept"));
        // Opening the picker again and backing out must leave the earlier choice in place.
        app.click("layout_course_dept").back();
        assertEquals("管理学院", app.text("tv_course_dept"));
    }

    @Test
    public void choiceScreenWithNoChoicesShowsTheEmptyTip() {
        // Starts the choice screen directly with empty title and data lists to reach its empty
        // state. The new-task flag is required to start an activity from the application context.
        app.app().startActivity(new Intent(app.app(), ChooseCourseActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putStringArrayListExtra("request_title", new ArrayList<String>())
                .putStringArrayListExtra("request_data", new ArrayList<String>()));
        app.settle();
        assertEquals(ChooseCourseActivity.class, app.activity().getClass());
        assertTrue(app.shows(string(R.string.null_datas)));
    }
}
