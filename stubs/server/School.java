/*
 * Part of the stand-in for the school's server (see SchoolServer): the school's data, read from
 * school.json beside this file, with the lookups, term weeks and paging that the endpoints share.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class School {

    /** The day the school lives in; the setting school.today (yyyy-MM-dd) replaces it. */
    static LocalDate today() {
        String today = System.getProperty("school.today");
        return today == null || today.isEmpty() ? LocalDate.now() : LocalDate.parse(today);
    }

    final JSONObject data;

    School() throws IOException, JSONException {
        data = new JSONObject(read("school.json"));
    }

    static String read(String name) throws IOException {
        try (InputStream in = School.class.getResourceAsStream(name)) {
            if (in == null) {
                throw new IOException("missing " + name);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }

    // ---- lookups

    List<JSONObject> list(String name) {
        List<JSONObject> list = new ArrayList<JSONObject>();
        JSONArray array = data.optJSONArray(name);
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optJSONObject(i));
        }
        return list;
    }

    JSONObject find(String list, String key, String value) {
        for (JSONObject item : list(list)) {
            if (item.optString(key).equals(value)) {
                return item;
            }
        }
        return null;
    }

    JSONObject student(String no) {
        return find("students", "no", no);
    }

    JSONObject teacher(String no) {
        return find("teachers", "no", no);
    }

    JSONObject course(String no) {
        return find("courses", "no", no);
    }

    JSONObject classOf(JSONObject student) {
        return find("classes", "name", student.optString("class"));
    }

    JSONObject plan(String fajhh) {
        return find("plans", "fajhh", fajhh);
    }

    /** The name of a code in a list of {code, name}, or "" for an unknown code. */
    String name(String list, String code) {
        JSONObject item = find(list, "code", code);
        return item == null ? "" : item.optString("name");
    }

    String teacherName(String no) {
        JSONObject teacher = teacher(no);
        return teacher == null ? "" : teacher.optString("name");
    }

    JSONObject slot(String serial) {
        return find("slots", "serial", serial);
    }

    /** The students of the classes that take a course. */
    List<JSONObject> studentsOf(JSONObject course) {
        List<JSONObject> students = new ArrayList<JSONObject>();
        for (JSONObject student : list("students")) {
            if (contains(classOf(student).optJSONArray("courses"), course.optString("no"))) {
                students.add(student);
            }
        }
        return students;
    }

    /** The classes that take a course, joined by ",". */
    String classesOf(JSONObject course) {
        List<String> names = new ArrayList<String>();
        for (JSONObject schoolClass : list("classes")) {
            if (contains(schoolClass.optJSONArray("courses"), course.optString("no"))) {
                names.add(schoolClass.optString("name"));
            }
        }
        return String.join(",", names);
    }

    static boolean contains(JSONArray array, String value) {
        for (int i = 0; i < array.length(); i++) {
            if (array.optString(i).equals(value)) {
                return true;
            }
        }
        return false;
    }

    static String weekdayName(int weekday) {
        return "星期" + "一二三四五六日".charAt(weekday - 1);
    }

    /** "2025-2026-1" as "2025-2026学年第一学期". */
    static String termName(String code) {
        return code.substring(0, 9) + "学年第" + (code.endsWith("1") ? "一" : "二") + "学期";
    }

    // ---- terms and weeks

    /** The term that holds the day, else the next one to begin; null after the last term. */
    JSONObject termOf(LocalDate day) {
        for (JSONObject term : list("terms")) {
            if (!day.isAfter(end(term))) {
                return term;
            }
        }
        return null;
    }

    static LocalDate start(JSONObject term) {
        return LocalDate.parse(term.optString("start"));
    }

    /** The term's last day: a Sunday after its weeks. */
    static LocalDate end(JSONObject term) {
        return start(term).plusWeeks(term.optInt("weeks")).minusDays(1);
    }

    /**
     * The teaching week of the day, counted from the term's start at 1; -1 in the winter holiday
     * and -2 in the summer holiday, before the term of termOf(day) begins.
     */
    int weekOf(LocalDate day) {
        JSONObject term = termOf(day);
        if (term == null) {
            return -2;
        }
        if (day.isBefore(start(term))) {
            return term.optString("code").endsWith("-2") ? -1 : -2;
        }
        return (int) (ChronoUnit.DAYS.between(start(term), day) / 7) + 1;
    }

    /** weekTimes of a timetable: this week, the term's weeks, and the weeks left including this one. */
    JSONArray weekTimes(LocalDate day) throws JSONException {
        JSONObject term = termOf(day);
        int weeks = term == null ? 0 : term.optInt("weeks");
        int week = weekOf(day);
        return new JSONArray().put(new JSONObject()
                .put("weekTimes_Present", week)
                .put("weekTimes_End", weeks)
                .put("WeekTimes_difference", week > 0 ? weeks - week + 1 : weeks));
    }

    /** Whether a course runs in the term: "1" courses in autumn terms, "2" in spring terms. */
    static boolean inTerm(JSONObject course, JSONObject term) {
        return term != null && term.optString("code").endsWith("-" + course.optString("termType"));
    }

    static String now() {
        return java.time.LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }

    // ---- scores

    static boolean passed(JSONObject score) {
        try {
            return Double.parseDouble(score.optString("score")) >= 60;
        } catch (NumberFormatException e) {
            return true;
        }
    }

    List<JSONObject> scoresOf(String studentNo) {
        List<JSONObject> scores = new ArrayList<JSONObject>();
        for (JSONObject score : list("scores")) {
            if (score.optString("student").equals(studentNo)) {
                scores.add(score);
            }
        }
        return scores;
    }

    /** The latest term in which the student has scores: "this term" of the score screens. */
    static String latestTerm(List<JSONObject> scores) {
        String latest = "";
        for (JSONObject score : scores) {
            if (score.optString("term").compareTo(latest) > 0) {
                latest = score.optString("term");
            }
        }
        return latest;
    }

    // ---- lists

    /** {title, value} choices, "全部" (any, value "") first. */
    static JSONArray choices(List<String[]> titlesAndValues) throws JSONException {
        JSONArray choices = new JSONArray().put(new JSONObject().put("title", "全部").put("value", ""));
        for (String[] choice : titlesAndValues) {
            choices.put(new JSONObject().put("title", choice[0]).put("value", choice[1]));
        }
        return choices;
    }

    List<String[]> codeChoices(String list) {
        List<String[]> choices = new ArrayList<String[]>();
        for (JSONObject item : list(list)) {
            choices.add(new String[]{item.optString("name"), item.optString("code")});
        }
        return choices;
    }

    /** Rows of page (from 1) with the given size; a missing or bad size means all rows. */
    static JSONArray page(List<JSONObject> rows, int page, int size) {
        JSONArray out = new JSONArray();
        if (size <= 0) {
            size = Math.max(rows.size(), 1);
        }
        int from = (Math.max(page, 1) - 1) * size;
        for (int i = from; i < rows.size() && i < from + size; i++) {
            out.put(rows.get(i));
        }
        return out;
    }

    /** {title, content} rows, skipping empty contents. */
    static JSONArray titled(String... titlesAndContents) throws JSONException {
        JSONArray rows = new JSONArray();
        for (int i = 0; i + 1 < titlesAndContents.length; i += 2) {
            if (titlesAndContents[i + 1] != null && !titlesAndContents[i + 1].isEmpty()) {
                rows.put(new JSONObject().put("title", titlesAndContents[i]).put("content", titlesAndContents[i + 1]));
            }
        }
        return rows;
    }

    /** Case-insensitive "contains"; an empty filter matches everything. */
    static boolean like(String value, String filter) {
        return filter.isEmpty() || value.toLowerCase().contains(filter.toLowerCase());
    }

    /** Equality; an empty filter matches everything. */
    static boolean is(String value, String filter) {
        return filter.isEmpty() || value.equals(filter);
    }

    static Comparator<JSONObject> by(String key) {
        return Comparator.comparing(item -> item.optString(key));
    }
}
