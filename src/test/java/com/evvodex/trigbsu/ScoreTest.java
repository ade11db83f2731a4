/*
 * Walks the student score screens after a login: by term, by course type, by training plan, this
 * term, and failed courses, with the statistics screens behind tv_right. Each row is a list item's
 * texts joined by " | ". The expected numbers follow from the server's score data for accounts
 * 2019001 and 2019002, so a change in that data affects several tests at once.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;

import com.evvodex.trigbsu.student.StuScoreCourseTypeListActivity;
import com.evvodex.trigbsu.student.StuScoreFailPlanListActivity;
import com.evvodex.trigbsu.student.StuScoreFailPlanStatActivity;
import com.evvodex.trigbsu.student.StuScoreNowTermListActivity;
import com.evvodex.trigbsu.student.StuScoreTermListActivity;
import com.evvodex.trigbsu.student.StuScoreTrainPlanListActivity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

public class ScoreTest extends JobTest {

    private void scores() {
        login("2019001").click("layout_center_score");
    }

    @Test
    public void scoresOfATermWithTheirStatistics() {
        scores();
        app.click("layout_score_term");
        assertEquals(Arrays.asList("2025-2026学年第二学期", "2025-2026学年第一学期", "2024-2025学年第二学期",
                "2024-2025学年第一学期"), app.rows());
        // Terms are listed newest first, so row 3 is the oldest term.
        app.row(3);
        assertEquals(StuScoreTermListActivity.class, app.activity().getClass());
        assertEquals(5, app.rows().size());
        // Index 2 is the failed 58 in a 4-credit course, which the statistics below account for.
        assertEquals("大学英语 | C104 | 01 | 必修 | 4 | 58", app.rows().get(2));
        app.click("tv_right");
        // 13 credits taken but only 9 earned, since the 4-credit course scored 58; 4 of the 5
        // courses passed.
        assertEquals(Arrays.asList("最低分 | 58", "已获学分 | 9", "已修学分 | 13", "已通过门数 | 4"), app.rows());
    }

    @Test
    public void scoresOfACourseType() {
        scores();
        app.click("layout_score_course_type");
        assertEquals(Arrays.asList("必修", "选修", "任选"), app.rows());
        app.row(2);
        assertEquals(StuScoreCourseTypeListActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("运动心理学 | C108 | 01 | 任选 | 2 | 45"), app.rows());
    }

    @Test
    public void scoresOfATrainingPlan() {
        scores();
        app.click("layout_score_train_plan");
        assertEquals(Arrays.asList("体育教育专业培养方案"), app.rows());
        app.row(0);
        assertEquals(StuScoreTrainPlanListActivity.class, app.activity().getClass());
        assertEquals(14, app.rows().size());
    }

    @Test
    public void tappedScoreOpensItsDetailsAndAFailedListsHeaderNothing() {
        scores();
        // row(0) opens the training plan and row(2) its third score. Three backs then return to
        // the score menu before the failed list is opened.
        app.click("layout_score_train_plan").row(0).row(2);
        assertEquals(NormalActivity.class, app.activity().getClass());
        assertEquals(Arrays.asList("课程号 | C104", "课序号 | 01", "课程名 | 大学英语", "英文课程名 | College English",
                "学分 | 4", "课程属性 | 必修", "成绩 | 58"), app.rows());
        // Row 2 of the failed list is the 曾不及格成绩 header, and tapping it leaves the list screen in
        // place. Row 4 is a real score, the 52 in 计算机基础.
        app.back().back().back().click("layout_score_fail_plan").row(2);
        assertEquals(StuScoreFailPlanListActivity.class, app.activity().getClass());
        app.row(4);
        assertEquals(Arrays.asList("课程号 | C109", "课序号 | 01", "课程名 | 计算机基础", "英文课程名 | Computer Fundamentals",
                "学分 | 3", "课程属性 | 必修", "成绩 | 52"), app.rows());
    }

    @Test
    public void wholeListThatSendsNoPageHasNoMoreToLoad() {
        scores();
        // The training-plan list arrives whole, without a page, so pulling for more shows
        // has_no_more_data and keeps all 14 rows.
        app.click("layout_score_train_plan").row(0).pull(false);
        assertEquals(string(R.string.has_no_more_data), app.lastToast());
        assertEquals(14, app.rows().size());
    }

    @Test
    public void leavingWhileAPullWaitsEndsThatPull() {
        scores();
        app.click("layout_score_term").row(3);
        PullToRefreshBase<?> list = app.visible(PullToRefreshBase.class);
        ((PullToRefreshBase.OnRefreshListener) ReflectionHelpers.getField(list, "mOnRefreshListener")).onRefresh(list);
        app.back();
        assertEquals(Arrays.asList("2025-2026学年第二学期", "2025-2026学年第一学期", "2024-2025学年第二学期",
                "2024-2025学年第一学期"), app.rows());
    }

    @Test
    public void thisTermsScores() {
        scores();
        app.click("layout_score_now_term");
        assertEquals(StuScoreNowTermListActivity.class, app.activity().getClass());
        // Only this term's scores appear: 计算机基础 shows 63 here, while the earlier failing 52
        // appears only in the failed list.
        assertEquals(Arrays.asList("运动心理学 | C108 | 01 | 任选 | 2 | 45", "计算机基础 | C109 | 01 | 必修 | 3 | 63"),
                app.rows());
    }

    @Test
    public void failedCoursesOfThisTermAndOfPastTermsWithTheirStatistics() {
        scores();
        app.click("layout_score_fail_plan");
        assertEquals(StuScoreFailPlanListActivity.class, app.activity().getClass());
        // Two groups, each under its header row: failures standing this term, and past failures.
        // 计算机基础 appears with its old 52.
        assertEquals(Arrays.asList("不及格成绩", "运动心理学 | C108 | 01 | 任选 | 2 | 45", "曾不及格成绩",
                "大学英语 | C104 | 01 | 必修 | 4 | 58", "计算机基础 | C109 | 01 | 必修 | 3 | 52"), app.rows());
        app.click("tv_right");
        assertEquals(StuScoreFailPlanStatActivity.class, app.activity().getClass());
        // Per-group counts: one course of 2 credits, then two courses of 4 + 3 = 7 credits.
        assertEquals(Arrays.asList("不及格成绩", "不及格门数 | 1", "不及格学分 | 2", "曾不及格成绩", "不及格门数 | 2",
                "不及格学分 | 7"), app.rows());
    }

    @Test
    public void failedCoursesOfThisTermOnlyEachUnderItsHeader() {
        login("2019002").click("layout_center_score").click("layout_score_fail_plan");
        // This student has no past failures, so only the first header appears and row 2 is the
        // second failed course.
        assertEquals(Arrays.asList("不及格成绩", "计算机基础 | C109 | 01 | 必修 | 3 | 51", "体能训练 | C112 | 01 | 选修 | 2 | 42"),
                app.rows());
        app.row(2);
        assertEquals(NormalActivity.class, app.activity().getClass());
        assertEquals("课程名 | 体能训练", app.rows().get(2));
    }
}
