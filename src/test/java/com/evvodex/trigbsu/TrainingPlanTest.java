/*
 * Walks the training plan screens: searching plans by criteria, a plan's details, its course tree
 * by group and by term, and a student's progress against the plan. Actions are chained, and each
 * one waits until the app settles before the next assertion reads the activity on top or the rows
 * of its visible list. The group view is on pager page 0 and the term view on page 1, so the term
 * tests switch pages before tapping rows. Row indices count rows as the list shows them after
 * earlier taps, not a fixed layout.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvodex.trigbsu.student.StuTrainPlanComActivity;
import com.evvodex.trigbsu.student.StuTrainPlanDetailActivity;
import com.evvodex.trigbsu.student.StuTrainPlanGroupDetailActivity;
import com.evvodex.trigbsu.student.StuTrainPlanListActivity;
import com.evvodex.trigbsu.student.StuTrainPlanSearchActivity;
import com.evvodex.trigbsu.student.StuTrainPlanTermDetailActivity;

import java.util.Arrays;

import org.junit.Test;

public class TrainingPlanTest extends JobTest {

    /**
     * With the default search criteria it opens the first plan found, and tv_right takes it from
     * the plan's details to its course tree.
     */
    private void openPlanTree(String account) {
        login(account).click("layout_center_training_plan").click("btn_search").row(0).click("tv_right");
    }

    @Test
    public void plansAreSearchedByTheChosenCriteria() {
        // Options in the picker are tapped by their shown text, because they have no id.
        login("T001").click("layout_center_training_plan").click("layout_project_study_type").click("辅修")
                .click("btn_search");
        assertEquals(StuTrainPlanListActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("体育管理辅修培养方案 | 2021级体育管理辅修计划 | 管理学院 | 体育经济与管理"), app.rows());
        // Back leaves the result list for the search form. There the type is switched to 主修 and
        // the class set to 2020级, which narrows the results to one plan.
        app.back().click("layout_project_study_type").click("主修").click("layout_project_class").click("2020级")
                .click("btn_search");
        assertEquals(1, app.rows().size());
        assertTrue(app.rows().get(0).startsWith("运动人体科学专业培养方案"));
    }

    @Test
    public void planShowsItsDetailsAndItsCourseTreeByGroupAndByTerm() {
        login("2019001").click("layout_center_training_plan").click("btn_search").row(0);
        assertEquals(StuTrainPlanDetailActivity.class, app.activity().getClass());
        assertTrue(app.rows().contains("课程门数 | 12"));
        app.click("tv_right");
        assertEquals(StuTrainPlanSearchActivity.class, app.activity().getClass());
        // The tree first lists three rows. Tapping row 1 leaves five rows in the list, which the
        // next assertion counts.
        assertEquals(3, app.rows().size());
        app.row(1);
        assertEquals(5, app.rows().size());
        app.row(0);
        assertEquals(StuTrainPlanGroupDetailActivity.class, app.activity().getClass());
        assertTrue(app.rows().contains("课程组 | 专业必修课"));
        assertTrue(app.rows().contains("课程名 | 体育概论"));
        // Page 1 of the pager is the by-term tree. Its row 3 is the heading of the term expected
        // to hold three courses.
        app.back().page(1);
        assertTrue(app.rows().get(3).contains("2020-2021学年第二学期（3门）"));
        // Row 3 taps that term's heading, and row 2 then taps a row of the list as it stands after
        // that tap.
        app.row(3).row(2);
        assertEquals(StuTrainPlanTermDetailActivity.class, app.activity().getClass());
        assertTrue(app.rows().contains("计划学年学期 | 2020-2021学年第二学期"));
        assertTrue(app.rows().contains("课程名 | 体能训练"));
    }

    @Test
    public void teacherBrowsesAPlanTreeToo() {
        openPlanTree("T002");
        app.row(0).row(1);
        assertTrue(app.rows().contains("课程名 | 计算机基础"));
    }

    @Test
    public void progressShowsEachCourseOfThePlanAndASummary() {
        // The id name layout_center_tranining is used as it stands in the app's layout.
        login("2019001").click("layout_center_tranining");
        assertEquals(StuTrainPlanComActivity.class, app.activity().getClass());
        // Tapping row 2 of the progress list leaves five rows, and tv_right then opens the summary
        // on NormalActivity.
        app.row(2);
        assertEquals(5, app.rows().size());
        app.click("tv_right");
        assertEquals(NormalActivity.class, app.activity().getClass());
        assertTrue(app.rows().contains("已通过门数 | 11"));
        assertTrue(app.rows().contains("未通过门数 | 1"));
        assertTrue(app.rows().contains("已获学分 | 26"));
    }

    @Test
    public void termCourseDetailsOfflineShowTheFailedTip() {
        openPlanTree("2019001");
        // Page 1 and its first term are opened online. The network goes off only before the final
        // tap, so only the term detail request fails.
        app.page(1).row(0).network(false).row(0);
        assertEquals(StuTrainPlanTermDetailActivity.class, app.activity().getClass());
        assertEquals(string(R.string.network_disconnect), app.lastToast());
        assertTrue(app.shows(string(R.string.load_failed)));
    }
}
