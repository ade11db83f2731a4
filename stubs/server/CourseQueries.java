/*
 * Part of the stand-in for the school's server (see SchoolServer): course offerings and course
 * basic information, their choice lists and searches, for students and teachers alike.
 */
package server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class CourseQueries {

    static void register(SchoolServer server) {
        School school = server.school;

        // 900211 / 900257: departments to search offerings by.
        SchoolServer.Endpoint initCourse = request -> new JSONObject().put("rows", new JSONArray().put(
                new JSONObject().put("department", School.choices(school.codeChoices("departments")))));
        server.add("appStudent_initFindCourse.t", initCourse);
        server.add("appTeacher_initFindCourse.t", initCourse);

        // 900213 / 900259: offerings by number, name, teacher, department, weekday and period.
        SchoolServer.Endpoint courseList = request -> {
            String period = request.text("skjc");
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject course : school.list("courses")) {
                JSONObject slot = school.slot(course.optString("slot"));
                if (School.like(course.optString("no"), request.text("kch"))
                        && School.like(course.optString("name"), request.text("kcm"))
                        && School.like(school.teacherName(course.optString("teacher")), request.text("jsm"))
                        && School.is(course.optString("department"), request.text("xsjc"))
                        && School.is(course.optString("weekday"), request.text("skxq"))
                        && (period.isEmpty() || (slot.optInt("from") <= Integer.parseInt(period)
                        && Integer.parseInt(period) <= slot.optInt("to")))) {
                    rows.add(new JSONObject()
                            .put("Course_department", school.name("departments", course.optString("department")))
                            .put("Course_no", course.optString("no"))
                            .put("Course_name", course.optString("name"))
                            .put("Course_index", course.optString("index"))
                            .put("Course_score", course.optString("credit"))
                            .put("Course_eaxmType", course.optString("examType"))
                            .put("Course_teacher", school.teacherName(course.optString("teacher")))
                            .put("Course_weekTimes", course.optString("weeks"))
                            .put("Course_weekday", School.weekdayName(course.optInt("weekday")))
                            .put("Course_times", course.optString("slot"))
                            .put("Course_schoolDistrict", course.optString("campus"))
                            .put("Course_build", course.optString("building"))
                            .put("Course_room", course.optString("room"))
                            .put("Course_capacity", course.optString("capacity"))
                            .put("Course_studentNum", String.valueOf(school.studentsOf(course).size())));
                }
            }
            return new JSONObject()
                    .put("rows", School.page(rows, request.number("pageNumber", 1), request.number("pageSize", 0)))
                    .put("total", rows.size())
                    .put("last_update_time", School.now());
        };
        server.add("appStudent_findCourseList.t", courseList);
        server.add("appTeacher_findCourseList.t", courseList);

        // 900215 / 900261: departments and course types to search basic information by.
        SchoolServer.Endpoint initBaseInfo = request -> new JSONObject().put("rows", new JSONArray().put(new JSONObject()
                .put("department", School.choices(school.codeChoices("departments")))
                .put("courseType", School.choices(school.codeChoices("courseTypes")))));
        server.add("appStudent_initFindCourseBaseInfo.t", initBaseInfo);
        server.add("appTeacher_initFindCourseBaseInfo.t", initBaseInfo);

        // 900217 / 900263: courses by number, name, department and type.
        SchoolServer.Endpoint baseInfoList = request -> {
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject course : school.list("courses")) {
                if (School.like(course.optString("no"), request.text("kch"))
                        && School.like(course.optString("name"), request.text("kcm"))
                        && School.is(course.optString("department"), request.text("kkxsh"))
                        && School.is(course.optString("type"), request.text("kclbdm"))) {
                    rows.add(new JSONObject()
                            .put("Course_no", course.optString("no"))
                            .put("Course_name", course.optString("name"))
                            .put("Course_index", course.optString("index"))
                            .put("Course_department", school.name("departments", course.optString("department")))
                            .put("Course_type", school.name("courseTypes", course.optString("type")))
                            .put("Course_teacher", school.teacherName(course.optString("teacher"))));
                }
            }
            return new JSONObject()
                    .put("rows", School.page(rows, request.number("page", 1), request.number("pageSize", 0)))
                    .put("total", rows.size())
                    .put("last_update_time", School.now());
        };
        server.add("appStudent_findCourseBaseInfoList.t", baseInfoList);
        server.add("appTeacher_findCourseBaseInfoList.t", baseInfoList);

        // 900219 / 900265: one course's basic information.
        SchoolServer.Endpoint baseInfo = request -> {
            JSONObject course = school.course(request.text("kch"));
            return new JSONObject().put("rows", course == null ? new JSONArray() : courseInfo(school, course));
        };
        server.add("appStudent_findCourseBaseInfo.t", baseInfo);
        server.add("appTeacher_findCourseBaseInfo.t", baseInfo);
    }

    /** A course's details as {title, content} rows. */
    static JSONArray courseInfo(School school, JSONObject course) throws org.json.JSONException {
        return School.titled(
                "课程号", course.optString("no"),
                "课程名", course.optString("name"),
                "英文课程名", course.optString("enName"),
                "学分", course.optString("credit"),
                "学时", course.optString("hours"),
                "课程属性", school.name("courseTypes", course.optString("type")),
                "考试类型", course.optString("examType"),
                "开课院系", school.name("departments", course.optString("department")),
                "任课教师", school.teacherName(course.optString("teacher")),
                "上课时间", School.weekdayName(course.optInt("weekday")) + " 第" + course.optString("slot") + "节 "
                        + course.optString("weeks") + "周",
                "上课地点", course.optString("campus") + " " + course.optString("building") + " " + course.optString("room"));
    }
}
