/*
 * Checks the campus life tab: its six-entry grid and the screen each opens, the school calendar's
 * month grid with term weeks, festivals and lunar days, the class period table, link rows opening
 * websites, and the exam list with its detail.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class CampusLifeTest extends JobTest {

    @Test
    public void gridOpensEachCampusLifeFunction() {
        app.click("rb_campus_life");
        // Each grid row is the image id in brackets and then the label, in the same order as the
        // screens list below.
        assertEquals(Arrays.asList("(iv_grid_image) | 图书馆", "(iv_grid_image) | 校历", "(iv_grid_image) | 作息时间",
                "(iv_grid_image) | 友情链接", "(iv_grid_image) | 办事流程", "(iv_grid_image) | 考试安排"), app.rows());
        List<Class<?>> screens = Arrays.<Class<?>>asList(LibraryActivity.class, SchoolCalendarActivity.class,
                TimeTableActivity.class, FriendlyLinkActivity.class, WorkFlowActivity.class, ExamArrangeActivity.class);
        for (int i = 0; i < screens.size(); i++) {
            // Going back after each check returns to the grid, so row i + 1 is tapped from the
            // same place.
            app.row(i);
            assertEquals(screens.get(i), app.activity().getClass());
            app.back();
        }
    }

    private void showMonth(int year, int month) {
        app.click("rb_campus_life").click(string(R.string.life_school_calendar)).click("tv_choose_date");
        DatePickerDialog picker = (DatePickerDialog) app.dialog();
        // DatePickerDialog months are zero-based, so showMonth(year, 9) passes 8 for the ninth
        // month; day 1 is chosen because only the month is used.
        picker.updateDate(year, month - 1, 1);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
    }

    @Test
    public void calendarOfAMonthThatCrossesATermStart() {
        showMonth(2026, 9);
        // The month label ends with a tab character.
        assertEquals("2026年9月\t", app.text("tv_month"));
        List<String> days = app.rows();
        // The grid has seven cells per row and opens with trailing days of the previous month: the
        // first row is labelled as summer vacation, and index 7, the start of the second row, as
        // week 1.
        assertTrue(days.get(0).startsWith("暑假 | 30 | "));
        assertTrue(days.get(7).startsWith("第1周 | 6 | "));
        // A festival name replaces the lunar day in that day's cell; day 10 sits at index 11
        // because of the leading cells.
        assertEquals("10 | 教师节", days.get(11));
        assertEquals("2026年9月：2026-2027学年第一学期第1周至第4周。\n9月7日 开学报到\n9月10日 教师节",
                app.text("tv_description"));
        app.click("btn_next_month");
        // The next month's first row is again week 4, matching the overlapping week ranges in the
        // two descriptions.
        assertTrue(app.rows().get(0).startsWith("第4周 | 27 | "));
        app.click("btn_detail");
        assertEquals(SchoolCalendarDescActivity.class, app.activity().getClass());
        assertTrue(app.text("tv_description").startsWith("2026年10月：2026-2027学年第一学期第4周至第8周。"));
    }

    @Test
    public void calendarCellsHoldTheLunarDay() {
        showMonth(2026, 2);
        // The Spring Festival of 2026 falls on 17 February: the first day of the first lunar month.
        assertEquals("17 | 正月", app.rows().get(16));
        // Index 17 holding day 18 means this month's grid starts on day 1 with no leading cells;
        // the day after a lunar month begins shows 初二.
        assertEquals("18 | 初二", app.rows().get(17));
    }

    @Test
    public void classTimesListThePeriodsOfEachPartOfTheDay() {
        app.click("rb_campus_life").click(string(R.string.life_time_table));
        // Periods are grouped under named parts of the day, each shown as a start-end time.
        assertTrue(app.shows("上午(第Ⅰ大节)"));
        assertTrue(app.shows("8:10-8:55"));
        assertTrue(app.shows("晚上(第Ⅴ大节)"));
    }

    @Test
    public void linkRowsOpenTheirWebsites() {
        app.click("rb_campus_life").click(string(R.string.life_friendly_link)).click("layout_moeEdu");
        List<Intent> opened = app.takeOutsideIntents();
        // Tapping a link row leaves the app with an ACTION_VIEW intent whose data is the site
        // address.
        assertEquals(Intent.ACTION_VIEW, opened.get(0).getAction());
        assertEquals("http://www.moe.edu.cn", opened.get(0).getDataString());
    }

    @Test
    public void examArrangementsListEveryExamAndShowOne() {
        app.click("rb_campus_life").click(string(R.string.life_exam_arrange));
        assertEquals(7, app.rows().size());
        // Rows begin with the course name and then the exam date and time span; tapping one opens
        // a NormalActivity listing the exam's fields as label | value.
        assertTrue(app.rows().get(0).startsWith("田径 | 2027-01-14 14:00-16:00"));
        app.row(0);
        assertEquals(NormalActivity.class, app.activity().getClass());
        assertTrue(app.rows().contains("主监考 | 王建国"));
        assertTrue(app.rows().contains("考试日期 | 2027-01-14"));
    }
}
