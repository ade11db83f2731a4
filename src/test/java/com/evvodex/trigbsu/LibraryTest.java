/*
 * Exercises the library screens reached from the campus-life tab: keyword search by title or
 * author, per-type search history kept by SearchHistoryImpl, the new-book and ranking lists with
 * paging, book details and the scanner. library() and search() only compose driver steps. search
 * types the text and submits it from the field, so the search screen must already be open.
 */
package com.evvodex.trigbsu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evvodex.trigbsu.dbs.SearchHistoryImpl;
import com.evvodex.trigbsu.entity.SearchHistoryData;
import com.evvodex.trigbsu.host.AppDriver;

import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class LibraryTest extends JobTest {

    private AppDriver library() {
        return app.click("rb_campus_life").click(string(R.string.library));
    }

    private AppDriver search(String text) {
        // Submitting from the same field that was typed into means an empty string still reaches
        // the empty-keyword check.
        return app.type("et_library_search", text).submit("et_library_search");
    }

    @Test
    public void searchingByTitleOrAuthorListsTheMatchingBooks() {
        library().click("et_library_search");
        search("运动");
        assertEquals(LibrarySearchResultActivity.class, app.activity().getClass());
        // The result title shows the keyword in quotes.
        assertEquals("“运动”", app.text("tv_title"));
        assertEquals(6, app.rows().size());
        assertTrue(app.rows().get(0).contains("运动生理学 | 王瑞元"));
        // Going back returns to the search screen, where the author button changes the search type
        // before the next query.
        app.back().click("rb_author");
        search("王");
        assertEquals(3, app.rows().size());
        assertTrue(app.rows().get(2).contains("运动康复学 | 王予彬"));
    }

    @Test
    public void pastSearchesAreListedPerTypeAndRunAgainOnATap() {
        library().click("et_library_search");
        // Backing out after one title search leaves one history row for the title type. The ISBN
        // type keeps its own history, which is still empty.
        search("篮球").back();
        assertEquals(1, app.rows().size());
        app.click("rb_isbn");
        assertTrue(app.shows(string(R.string.null_datas)));
        app.click("rb_title").row(0);
        assertEquals("“篮球”", app.text("tv_title"));
        assertTrue(app.rows().get(0).contains("篮球运动教程"));
    }

    @Test
    public void historyKeepsTheFifteenNewestSearchesOfAType() {
        SearchHistoryImpl history = SearchHistoryImpl.getInstance(app.app());
        // Saves sixteen searches of one type straight through the store, calling settle after each
        // save so that queued work finishes before the next one.
        for (int i = 1; i <= 16; i++) {
            SearchHistoryData search = new SearchHistoryData();
            search.setHisType("title");
            search.setHisContent("书" + i);
            history.saveOrUpdateUser(search);
            app.settle();
        }
        List<SearchHistoryData> titles = history.getListTByType("title");
        // Only fifteen remain, newest first: 书16 is at index 0 and 书2 at index 14, so the oldest,
        // 书1, was dropped.
        assertEquals(15, titles.size());
        assertEquals("书16", titles.get(0).getHisContent());
        assertEquals("书2", titles.get(14).getHisContent());
    }

    @Test
    public void emptySearchTextAsksForAKeyword() {
        library().click("et_library_search");
        search("");
        assertEquals(string(R.string.null_key), app.lastToast());
        assertEquals(LibrarySearchActivity.class, app.activity().getClass());
    }

    @Test
    public void newBooksAndRankingsListTheirBooks() {
        library().click("layout_new_book");
        assertEquals(LibraryBookActivity.class, app.activity().getClass());
        assertTrue(app.rows().get(0).contains("运动生理学"));
        // pull(false) loads the next page. Twelve rows with twelve distinct values show that the
        // new rows were appended rather than repeating the first page.
        app.pull(false);
        List<String> books = app.rows();
        assertEquals(12, books.size());
        assertEquals(12, new HashSet<String>(books).size());
        // page(1) turns the pager to its second page, whose first book differs from the new-book
        // list.
        app.page(1);
        assertTrue(app.rows().get(0).contains("篮球运动教程"));
        app.click("layout_score_list");
        assertEquals(LibraryScoreActivity.class, app.activity().getClass());
        assertTrue(app.rows().get(1).contains("体能训练理论与方法"));
        app.back().click("layout_borrow_list");
        assertTrue(app.rows().get(1).contains("体育概论"));
        app.back().click("layout_collect_list");
        assertTrue(app.rows().get(1).contains("体育概论"));
    }

    @Test
    public void tappingABookShowsItsDetails() {
        library().click("layout_hot_rank").row(0);
        assertEquals(LibraryDetailActivity.class, app.activity().getClass());
        assertEquals("篮球运动教程", app.text("tv_book_name"));
        assertEquals("孙民治", app.text("tv_book_author"));
        assertEquals("9787500900066", app.text("tv_book_no"));
        assertEquals("0", app.text("tv_book_borrow_quantity"));
        assertTrue(app.text("tv_book_description").contains("系统讲解篮球"));
    }

    @Test
    public void scanButtonOpensTheScannerScreen() {
        library().click("ibtn_library_scan");
        assertEquals(CaptureActivity.class, app.activity().getClass());
        // With no camera available in the test run, the capture screen shows no_camera. Back
        // returns to the library screen.
        assertTrue(app.shows(string(R.string.no_camera)));
        app.back();
        assertEquals(LibraryActivity.class, app.activity().getClass());
    }
}
