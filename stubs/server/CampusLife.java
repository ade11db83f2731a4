/*
 * Part of the stand-in for the school's server (see SchoolServer): the school calendar of a month
 * and its description, exam arrangements, and the articles of the news columns.
 */
package server;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CampusLife {

    static void register(SchoolServer server) {
        School school = server.school;

        // 900301: for the month's grid (six weeks from the Sunday on or before the 1st) the
        // teaching week of each row, the days of school events, and the festivals.
        server.add("appLife_seachCalendar.t", request -> {
            LocalDate first = LocalDate.of(request.number("year", 0), request.number("month", 0), 1);
            LocalDate gridStart = first.with(TemporalAdjusters.previousOrSame(DayOfWeek.SUNDAY));
            JSONArray weeks = new JSONArray();
            for (int row = 0; row < 6; row++) {
                int week = school.weekOf(gridStart.plusDays(row * 7L + 1));
                weeks.put(new JSONObject().put("week_name", week > 0 ? "第" + week + "周" : week == -1 ? "寒假" : "暑假"));
            }
            JSONArray events = new JSONArray();
            for (LocalDate day : eventDays(school, first)) {
                events.put(new JSONObject().put("date_name", day.getDayOfMonth()));
            }
            JSONArray festivals = new JSONArray();
            for (JSONObject festival : festivalsOf(school, first)) {
                festivals.put(new JSONObject()
                        .put("day_id", String.valueOf(Integer.parseInt(festival.optString("date").substring(3))))
                        .put("day_name", festival.optString("name")));
            }
            return new JSONObject().put("rows1", weeks).put("rows2", events).put("rows3", festivals);
        });

        // 900303: the month in words: its teaching weeks, school events and festivals.
        server.add("appLife_seachCalendarBz.t", request -> {
            LocalDate first = LocalDate.of(request.number("year", 0), request.number("month", 0), 1);
            LocalDate last = first.with(TemporalAdjusters.lastDayOfMonth());
            StringBuilder description = new StringBuilder(first.getYear() + "年" + first.getMonthValue() + "月");
            JSONObject term = school.termOf(first);
            int firstWeek = school.weekOf(first);
            int lastWeek = school.weekOf(last);
            if (firstWeek > 0 || lastWeek > 0) {
                JSONObject inTerm = firstWeek > 0 ? term : school.termOf(last);
                description.append("：").append(School.termName(inTerm.optString("code")))
                        .append("第").append(Math.max(firstWeek, 1)).append("周至第")
                        .append(lastWeek > 0 ? lastWeek : inTerm.optInt("weeks")).append("周。");
            } else {
                description.append("：").append(firstWeek == -1 ? "寒假" : "暑假").append("。");
            }
            for (LocalDate day : eventDays(school, first)) {
                JSONObject dayTerm = school.termOf(day);
                description.append('\n').append(day.getMonthValue()).append("月").append(day.getDayOfMonth()).append("日 ")
                        .append(day.equals(School.start(dayTerm)) ? "开学报到" : "期末考试");
            }
            for (JSONObject festival : festivalsOf(school, first)) {
                description.append('\n').append(first.getMonthValue()).append("月")
                        .append(Integer.parseInt(festival.optString("date").substring(3))).append("日 ")
                        .append(festival.optString("name"));
            }
            return new JSONObject().put("rows", new JSONArray().put(new JSONObject()
                    .put("description", description.toString())));
        });

        // 900305: exam arrangements by class, school year, term, exam type and invigilator,
        // paged, the latest first.
        server.add("appLife_seachExamplan.t", request -> {
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject exam : school.list("exams")) {
                JSONObject course = school.course(exam.optString("course"));
                String main = school.teacherName(exam.optString("mainInvigilate"));
                String second = school.teacherName(exam.optString("secondInvigilate"));
                String invigilate = request.text("invigilate");
                if (School.like(exam.optString("classes"), request.text("className"))
                        && School.is(exam.optString("year"), request.text("year"))
                        && School.is(exam.optString("term"), request.text("term"))
                        && School.is(exam.optString("type"), request.text("examType"))
                        && (School.like(main, invigilate) || (!second.isEmpty() && School.like(second, invigilate)))) {
                    rows.add(new JSONObject()
                            .put("Exam_dept", school.name("departments", course.optString("department")))
                            .put("Exam_courseNo", course.optString("no"))
                            .put("Exam_courseSerial", course.optString("index"))
                            .put("Exam_classes", exam.optString("classes"))
                            .put("Exam_courseName", course.optString("name"))
                            .put("Exam_teacher", school.teacherName(course.optString("teacher")))
                            .put("Exam_week", exam.optString("week"))
                            .put("Exam_day", exam.optString("day"))
                            .put("Exam_bigSerial", exam.optString("bigSerial"))
                            .put("Exam_examTime", exam.optString("time"))
                            .put("Exam_examCount", exam.optString("count"))
                            .put("Exam_mainDept", departmentOf(school, exam.optString("mainInvigilate")))
                            .put("Exam_secondDept", departmentOf(school, exam.optString("secondInvigilate")))
                            .put("Exam_mainInvigilate", main)
                            .put("Exam_secondInvigilate", second)
                            .put("Exam_examDate", exam.optString("date"))
                            .put("Exam_address", exam.optString("address"))
                            .put("Exam_note", exam.optString("note")));
                }
            }
            rows.sort(School.by("Exam_examDate").reversed());
            return new JSONObject()
                    .put("rows", School.page(rows, request.number("pagingPage", 1), request.number("pagingNumberPer", 0)))
                    .put("total", rows.size());
        });

        // 900101 (articles): a column's articles by publication date, "1" newest first, "0" oldest
        // first, paged.
        server.add("article_findArticle.t", request -> {
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject article : school.list("articles")) {
                if (article.optString("column").equals(request.text("columnId"))) {
                    rows.add(new JSONObject()
                            .put("cmsContent_conId", article.optString("id"))
                            .put("cmsContent_columnId", article.optString("column"))
                            .put("cmsContent_conTitle", article.optString("title"))
                            .put("cmsContent_conPic", article.optString("pic").isEmpty() ? ""
                                    : request.baseUrl() + article.optString("pic"))
                            .put("cmsContent_conDesc", article.optString("desc"))
                            .put("cmsContent_conContent", article.optString("content"))
                            .put("cmsContent_conOriurl", "")
                            .put("cmsContent_conPubDate", article.optString("date"))
                            .put("cmsContent_conIstop", article.optString("top"))
                            .put("cmsContent_isHot", article.optString("hot"))
                            .put("cmsContent_hitCount", article.optInt("hits"))
                            .put("cmsContent_conAuthor", article.optString("author")));
                }
            }
            Comparator<JSONObject> byDate = School.by("cmsContent_conPubDate");
            rows.sort("0".equals(request.text("sortDirection")) ? byDate : byDate.reversed());
            return new JSONObject()
                    .put("rows", School.page(rows, request.number("pagingPage", 1), request.number("pagingNumberPer", 0)))
                    .put("total", rows.size())
                    .put("last_update_time", School.now());
        });
    }

    /** The days of the month that open a term, or fall on a school day of a term's last (exam) week. */
    private static List<LocalDate> eventDays(School school, LocalDate first) {
        List<LocalDate> days = new ArrayList<LocalDate>();
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            JSONObject term = school.termOf(day);
            if (term == null || day.isBefore(School.start(term))) {
                continue;
            }
            boolean examWeek = school.weekOf(day) == term.optInt("weeks") && day.getDayOfWeek().getValue() <= 5;
            if (day.equals(School.start(term)) || examWeek) {
                days.add(day);
            }
        }
        return days;
    }

    private static List<JSONObject> festivalsOf(School school, LocalDate first) {
        List<JSONObject> festivals = new ArrayList<JSONObject>();
        String month = String.format("%02d-", first.getMonthValue());
        for (JSONObject festival : school.list("festivals")) {
            if (festival.optString("date").startsWith(month)) {
                festivals.add(festival);
            }
        }
        return festivals;
    }

    private static String departmentOf(School school, String teacherNo) {
        JSONObject teacher = school.teacher(teacherNo);
        return teacher == null ? "" : school.name("departments", teacher.optString("department"));
    }
}
