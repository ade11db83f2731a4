/*
 * Covers the campus news tab and the favourites built on it: per-column article lists, loading
 * more by pulling up and refreshing by pulling down, the failed tip when offline, the article
 * detail, collecting and uncollecting from the detail's popup menu, favourites kept per user, and
 * the download and work flow columns.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvodex.trigbsu.dbs.CollectionImpl;
import com.evvodex.trigbsu.entity.CollectionData;
import com.evvodex.trigbsu.student.StuDownloadActivity;
import com.evvodex.trigbsu.teacher.TeaDownloadActivity;
import com.evvodex.trigmudp.util.PreferencesUtil;

import org.junit.Test;

public class CampusNewsTest extends JobTest {

    /**
     * Title of the article heading the news list, whose id is 1012 in the collection checks below.
     */
    private static final String SURVEY = "学校体育科学研究中心揭牌";

    @Test
    public void eachColumnListsItsArticlesInItsOrder() {
        // News (oldest first): the first three with pictures form the header, the rest the list.
        assertTrue(app.shows("我校举办运动康复国际研讨会"));
        assertTrue(app.rows().get(0).contains(SURVEY));
        // The columns reached by page(1) to page(3) each list their own articles: four rows, three
        // rows, then forms.
        app.page(1);
        assertTrue(app.rows().get(0).contains("关于2026-2027学年第一学期期末考试安排的通知"));
        assertEquals(4, app.rows().size());
        app.page(2);
        assertEquals(3, app.rows().size());
        app.page(3);
        assertTrue(app.rows().get(0).contains("成绩复核申请表"));
    }

    @Test
    public void pullingUpLoadsTheNextPageUntilThereIsNoMore() {
        // 12 news, oldest first: page 1 gives 10, one of them with a picture for the header.
        assertEquals(9, app.rows().size());
        app.pull(false);
        // The second page holds the remaining two of the twelve, so the list grows to 11 rows.
        assertEquals(11, app.rows().size());
        assertTrue(app.rows().get(10).contains("学校田径队在全国大学生田径锦标赛中获佳绩"));
        app.pull(false);
        // With nothing left, a further pull-up produces the has_no_more_data toast.
        assertEquals(string(R.string.has_no_more_data), app.lastToast());
        app.pull(true);
        // Pulling down reloads from the first page, dropping the appended rows and returning to 9.
        assertEquals(9, app.rows().size());
    }

    @Test
    public void offlineListShowsTheFailedTipAndReloadsOnATap() {
        // Opening another column first makes the later switch to page(1) a fresh load, which fails
        // while offline.
        app.page(2);
        app.network(false).page(1);
        assertTrue(app.shows(string(R.string.load_failed)));
        // The failed tip can be tapped and reloads the column once the network is back.
        app.network(true).click(string(R.string.load_failed));
        assertEquals(4, app.rows().size());
    }

    @Test
    public void tappingARowOpensTheArticle() {
        app.row(0);
        assertEquals(CampusNewsDetailActivity.class, app.activity().getClass());
        // The detail title is the column's name, and the publication fields come from the tapped
        // article.
        assertEquals(string(R.string.bsu_news), app.text("tv_title"));
        assertEquals(SURVEY, app.text("tv_pub_title"));
        assertEquals("科研处", app.text("tv_pub_person"));
        assertTrue(app.text("tv_pub_content").startsWith("体育科学研究中心"));
    }

    @Test
    public void popupMenuCollectsAndUncollectsTheArticle() {
        login("2019001").click("rb_campus_news").row(0).click("iv_right");
        // The second field of the first popup row reads collect before and cancel after; tapping
        // it toggles whether id 1012 is collected for the logged-in user.
        assertEquals(string(R.string.collection), app.rows().get(0).split(" \\| ")[1]);
        app.row(0);
        assertTrue(CollectionImpl.getInstance(app.app()).isCollection("1012"));
        app.click("iv_right");
        assertEquals(string(R.string.collection_cancel), app.rows().get(0).split(" \\| ")[1]);
        app.row(0);
        assertFalse(CollectionImpl.getInstance(app.app()).isCollection("1012"));
    }

    @Test
    public void favouritesListTheUsersCollectionsAndOpenThem() {
        // Collects the first article, then backs out so the personal center can be reached.
        login("2019001").click("rb_campus_news").row(0).click("iv_right").row(0).back();
        app.click("rb_personal_center").click("layout_center_collection");
        assertEquals(CollectionActivity.class, app.activity().getClass());
        assertEquals(1, app.rows().size());
        app.row(0);
        assertEquals(SURVEY, app.text("tv_pub_title"));
        app.click("iv_right").row(0).back();
        // Uncollecting from the detail and going back leaves the favourites list empty, showing
        // null_datas.
        assertTrue(app.shows(string(R.string.null_datas)));
    }

    @Test
    public void uncollectingKeepsOtherUsersCollections() {
        CollectionImpl collections = CollectionImpl.getInstance(app.app());
        CollectionData article = new CollectionData();
        article.setConId("1012");
        for (String user : new String[]{"2019001", "2019002"}) {
            // Writing cur_user_id directly switches the current user, so the same article id is
            // saved once for each of two users.
            PreferencesUtil.putString("s_user_preferences", app.app(), "cur_user_id", user);
            collections.save(article);
        }
        // deleteByConId removes only the current user's entry, here the second user's; switching
        // back shows the first user's entry still present.
        collections.deleteByConId("1012");
        assertFalse(collections.isCollection("1012"));
        PreferencesUtil.putString("s_user_preferences", app.app(), "cur_user_id", "2019001");
        assertTrue(collections.isCollection("1012"));
    }

    @Test
    public void collectingOneFormCollectsOnlyThatForm() {
        // Row 1 of the forms column is id 1020; collecting it must not also collect 1021.
        login("2019001").click("rb_campus_news").page(3).row(1).click("iv_right").row(0);
        CollectionImpl collections = CollectionImpl.getInstance(app.app());
        assertTrue(collections.isCollection("1020"));
        assertFalse(collections.isCollection("1021"));
    }

    @Test
    public void downloadAreasAndWorkFlowsListTheirColumns() {
        login("2019001").click("layout_center_download");
        // Students and teachers get different download screens and lists; a work flow row opens in
        // the article detail titled work_flow.
        assertEquals(StuDownloadActivity.class, app.activity().getClass());
        assertTrue(app.rows().get(0).contains("奖学金申请表"));
        app.back().click("btn_logout").click("btn_alert_positive");
        login("T001").click("layout_center_download");
        assertEquals(TeaDownloadActivity.class, app.activity().getClass());
        assertEquals(2, app.rows().size());
        app.back().click("rb_campus_life").click(string(R.string.work_flow));
        assertEquals(3, app.rows().size());
        app.row(2);
        assertEquals(string(R.string.work_flow), app.text("tv_title"));
        assertEquals("成绩单打印流程", app.text("tv_pub_title"));
    }
}
