/*
 * Part of the stand-in for the school's server (see SchoolServer): the library's catalogue
 * search, new books, rankings and a book's details.
 */
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Library {

    /** Books in a ranking. */
    static final int RANKING_SIZE = 8;

    static void register(SchoolServer server) {
        School school = server.school;

        // 900101 (library): books whose title, author, ISBN or publisher (type) holds the text
        // (content); pageNum is the page size and page the page.
        server.add("libBooklist_findLibBookInfoList.t", request -> {
            String field = fieldOf(request.text("type"));
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject book : school.list("books")) {
                if (School.like(book.optString(field), request.text("content"))) {
                    rows.add(row(request, book));
                }
            }
            return pageOf(rows, request);
        });

        // 900119: the newest books in the library first.
        server.add("libBooklist_findNewBookList.t", request -> {
            List<JSONObject> books = school.list("books");
            books.sort(School.by("storeTime").reversed());
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject book : books) {
                rows.add(row(request, book));
            }
            return pageOf(rows, request);
        });

        // 900105: a ranking by its figure (type hot, borrow, collect or score), highest first.
        server.add("libBooklist_findHotRankingBooksBean.t", request -> {
            List<JSONObject> books = school.list("books");
            books.sort(Comparator.comparingDouble((JSONObject book) -> figure(book, request.text("type"))).reversed());
            JSONArray rows = new JSONArray();
            for (JSONObject book : books.subList(0, Math.min(RANKING_SIZE, books.size()))) {
                rows.put(row(request, book));
            }
            return new JSONObject().put("rows", rows).put("total", rows.length());
        });

        // 900103: one book by its number (marc_no).
        server.add("libBooklist_findBookByMarcNo.t", request -> {
            JSONObject book = school.find("books", "no", request.text("marc_no"));
            return new JSONObject().put("rows", book == null ? new JSONArray() : new JSONArray().put(row(request, book)));
        });
    }

    private static String fieldOf(String type) {
        switch (type) {
            case "author":
                return "author";
            case "isbn":
                return "isbn";
            case "publisher":
                return "publish";
            default:
                return "name";
        }
    }

    /** Popularity (hot) counts borrowings, collections and comments together. */
    private static double figure(JSONObject book, String type) {
        switch (type) {
            case "borrow":
                return book.optInt("borrowTimes");
            case "collect":
                return book.optInt("collectTimes");
            case "score":
                return book.optDouble("evaluation");
            default:
                return book.optInt("borrowTimes") + book.optInt("collectTimes") + book.optInt("commentTimes");
        }
    }

    private static JSONObject pageOf(List<JSONObject> rows, SchoolServer.Request request) throws JSONException {
        return new JSONObject()
                .put("rows", School.page(rows, request.number("page", 1), request.number("pageNum", 0)))
                .put("total", rows.size());
    }

    private static JSONObject row(SchoolServer.Request request, JSONObject book) throws JSONException {
        int available = book.optInt("store") - book.optInt("borrowed");
        return new JSONObject()
                .put("libBookInfo_lbiId", book.optString("id"))
                .put("libBookInfo_lbiBookNo", book.optString("no"))
                .put("libBookInfo_lbiIsbn", book.optString("isbn"))
                .put("libBookInfo_lbiBookName", book.optString("name"))
                .put("libBookInfo_lbiBookAuthor", book.optString("author"))
                .put("libBookInfo_lbiBookPublish", book.optString("publish"))
                .put("libBookInfo_lbiPublishTime", book.optString("publishTime"))
                .put("libBookInfo_lbiStoreTime", book.optString("storeTime"))
                .put("libBookInfo_lbiClassifyNo", book.optString("classifyNo"))
                .put("libBookInfo_lbiCallNumber", book.optString("callNumber"))
                .put("libBookInfo_lbiBookPrice", book.optString("price"))
                .put("libBookInfo_lbiBookWords", book.optString("words"))
                .put("libBookInfo_lbiBookIco", request.baseUrl() + "/files/covers/" + book.optString("no") + ".png")
                .put("libBookInfo_lbiBookIntroduction", book.optString("intro"))
                .put("libBookInfo_lbiStoreQuantity", book.optString("store"))
                .put("libBookInfo_lbiHasBorrowQuantity", book.optString("borrowed"))
                .put("libBookInfo_lbiBorrowQuantity", String.valueOf(available))
                .put("libBookInfo_lbiBorrowTimes", book.optString("borrowTimes"))
                .put("libBookInfo_lbiTotalTimes", book.optString("borrowTimes"))
                .put("libBookInfo_lbiCollectTimes", book.optString("collectTimes"))
                .put("libBookInfo_lbiCommentTimes", book.optString("commentTimes"))
                .put("libBookInfo_lbiOverallEvaluation", book.optString("evaluation"));
    }
}
