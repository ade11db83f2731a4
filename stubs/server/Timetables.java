/*
 * Part of the stand-in for the school's server (see SchoolServer): the week's timetable of a
 * student or a teacher, their courses of the term, and a course's students.
 */
package server;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Timetables {

    static void register(SchoolServer server) {
        School school = server.school;

        // 900209: the student's timetable of this term (in a holiday, of the next term).
        server.add("appStudent_findCurriculumOne.t", request -> {
            LocalDate today = School.today();
            JSONObject term = school.termOf(today);
            JSONObject student = school.student(request.user().optString("no"));
            JSONObject schoolClass = school.classOf(student);
            JSONObject plan = school.plan(schoolClass.optString("plan"));
            List<JSONObject> courses = coursesOf(school, schoolClass.optJSONArray("courses"), term);
            JSONArray subCourse = new JSONArray();
            for (JSONObject course : courses) {
                subCourse.put(new JSONArray()
                        .put(new JSONObject()
                                .put("Course_TrainPlan", plan == null ? "" : plan.optString("name"))
                                .put("Course_no", course.optString("no"))
                                .put("Course_name", course.optString("name"))
                                .put("Course_index", course.optString("index"))
                                .put("Course_score", course.optString("credit"))
                                .put("Course_prop", school.name("courseTypes", course.optString("type")))
                                .put("Course_eaxmType", course.optString("examType"))
                                .put("Course_teacher", school.teacherName(course.optString("teacher")))
                                .put("Course_method", "正常")
                                .put("Course_status", "已选"))
                        .put(place(school, course)));
            }
            return new JSONObject().put("rows", new JSONArray().put(new JSONObject()
                    .put("smallTimetable", smallTimetable(school, courses, schoolClass.optString("name")))
                    .put("subCourse", subCourse)
                    .put("weekTimes", school.weekTimes(today))));
        });

        // 900253: the teacher's timetable of this term, lectures and lab courses apart.
        server.add("appTeacher_findTchCurriculumOne.t", request -> {
            LocalDate today = School.today();
            JSONObject term = school.termOf(today);
            String teacherNo = request.user().optString("no");
            List<JSONObject> courses = new ArrayList<JSONObject>();
            for (JSONObject course : school.list("courses")) {
                if (course.optString("teacher").equals(teacherNo) && School.inTerm(course, term)) {
                    courses.add(course);
                }
            }
            JSONArray teachCourse = new JSONArray();
            JSONArray expTeachCourse = new JSONArray();
            for (JSONObject course : courses) {
                JSONObject teaching = new JSONObject()
                        .put("Course_no", course.optString("no"))
                        .put("Course_name", course.optString("name"))
                        .put("Course_index", course.optString("index"))
                        .put("Course_teachHours", course.optString("hours"))
                        .put("Course_teachResidue", String.valueOf(school.classesOf(course).split(",").length))
                        .put("Course_teachStuNum", String.valueOf(school.studentsOf(course).size()));
                if (course.optBoolean("lab")) {
                    JSONObject place = place(school, course);
                    for (String key : new String[]{"Course_weekTimes", "Course_weekday", "Course_times",
                            "Course_school", "Course_build", "Course_room"}) {
                        teaching.put(key, place.optString(key));
                    }
                    expTeachCourse.put(teaching);
                } else {
                    teachCourse.put(new JSONArray().put(teaching).put(place(school, course)));
                }
            }
            return new JSONObject().put("rows", new JSONArray().put(new JSONObject()
                    .put("smallTimetable", smallTimetable(school, courses, null))
                    .put("teachCourse", teachCourse)
                    .put("expTeachCourse", expTeachCourse)
                    .put("weekTimes", school.weekTimes(today))));
        });

        // 900255: the students of one of the teacher's courses; kcId is course number + index.
        server.add("appTeacher_findTchCurriculumOneStuList.t", request -> {
            String kcId = request.text("kcId");
            JSONArray rows = new JSONArray();
            for (JSONObject course : school.list("courses")) {
                if (!(course.optString("no") + course.optString("index")).equals(kcId)
                        || !course.optString("teacher").equals(request.user().optString("no"))) {
                    continue;
                }
                int index = 1;
                for (JSONObject student : school.studentsOf(course)) {
                    JSONObject schoolClass = school.classOf(student);
                    JSONObject plan = school.plan(schoolClass.optString("plan"));
                    rows.put(new JSONObject()
                            .put("Course_index", String.valueOf(index++))
                            .put("Course_studentNo", student.optString("no"))
                            .put("Course_studentName", student.optString("name"))
                            .put("Course_studentSex", student.optString("sex"))
                            .put("Course_trainingPlan", plan == null ? "" : plan.optString("name"))
                            .put("Course_department", school.name("departments", schoolClass.optString("department")))
                            .put("Course_professional", schoolClass.optString("major"))
                            .put("Course_professionalDirection", schoolClass.optString("direction"))
                            .put("Course_studyingMethod", "主修"));
                }
            }
            return new JSONObject().put("rows", rows);
        });
    }

    private static List<JSONObject> coursesOf(School school, JSONArray numbers, JSONObject term) {
        List<JSONObject> courses = new ArrayList<JSONObject>();
        for (int i = 0; i < numbers.length(); i++) {
            JSONObject course = school.course(numbers.optString(i));
            if (School.inTerm(course, term)) {
                courses.add(course);
            }
        }
        return courses;
    }

    /**
     * One row per class period, with the course of each weekday (Monday to Friday) or " " for a
     * free period. The class name is the given one, else the classes of that period's courses.
     */
    private static JSONArray smallTimetable(School school, List<JSONObject> courses, String className)
            throws JSONException {
        JSONArray rows = new JSONArray();
        for (JSONObject slot : school.list("slots")) {
            JSONObject row = new JSONObject()
                    .put("Curriculum_serial", slot.optString("serial"))
                    .put("Curriculum_time", slot.optString("time"));
            List<String> classes = new ArrayList<String>();
            for (int weekday = 1; weekday <= 5; weekday++) {
                String info = " ";
                for (JSONObject course : courses) {
                    if (course.optInt("weekday") == weekday && course.optString("slot").equals(slot.optString("serial"))) {
                        info = course.optString("name") + " " + course.optString("room") + " "
                                + course.optString("weeks") + "周 " + school.teacherName(course.optString("teacher"));
                        classes.add(school.classesOf(course));
                    }
                }
                row.put("Curriculum_courseInfo" + weekday, info);
            }
            row.put("Curriculum_className", className != null ? className : String.join(",", classes));
            rows.put(row);
        }
        return rows;
    }

    /** When and where a course is held. */
    private static JSONObject place(School school, JSONObject course) throws JSONException {
        JSONObject slot = school.slot(course.optString("slot"));
        return new JSONObject()
                .put("Course_weekTimes", course.optString("weeks"))
                .put("Course_weekday", School.weekdayName(course.optInt("weekday")))
                .put("Course_times", slot.optString("serial"))
                .put("Course_num", String.valueOf(slot.optInt("to") - slot.optInt("from") + 1))
                .put("Course_school", course.optString("campus"))
                .put("Course_build", course.optString("building"))
                .put("Course_room", course.optString("room"));
    }
}
