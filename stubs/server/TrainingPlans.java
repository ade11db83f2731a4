/*
 * Part of the stand-in for the school's server (see SchoolServer): training plans, their course
 * trees by group and by term, and a student's progress against the plan of their class.
 */
package server;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class TrainingPlans {

    /** Tree_status of a branch; leaves of a plan show "3" (a course), of a progress tree 1, 2 or 3. */
    static final String BRANCH = "0";
    static final String PASSED = "1";
    static final String FAILED = "2";
    static final String COURSE = "3";

    static void register(SchoolServer server) {
        School school = server.school;

        // 900223 / 900269: grades, degrees, system types and departments to search plans by.
        SchoolServer.Endpoint init = request -> {
            List<String[]> grades = new ArrayList<String[]>();
            for (JSONObject plan : school.list("plans")) {
                grades.add(new String[]{plan.optString("grade") + "级", plan.optString("grade")});
            }
            return new JSONObject().put("rows", new JSONArray().put(new JSONObject()
                    .put("grade", School.choices(grades))
                    .put("degree", School.choices(school.codeChoices("degrees")))
                    .put("educational", School.choices(school.codeChoices("systemTypes")))
                    .put("department", School.choices(school.codeChoices("departments")))));
        };
        server.add("appStudent_initFindTrainPlan.t", init);
        server.add("appTeacher_initFindTrainPlan.t", init);

        // 900225 / 900271: plans by name, plan name, grade, degree, system type, study type and
        // department; pageNum is the page and pageSize its size.
        SchoolServer.Endpoint list = request -> {
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject plan : school.list("plans")) {
                if (School.like(plan.optString("name"), request.text("famc"))
                        && School.like(plan.optString("planName"), request.text("jhmc"))
                        && School.is(plan.optString("grade"), request.text("nj"))
                        && School.is(plan.optString("degree"), request.text("xwdm"))
                        && School.is(plan.optString("systemType"), request.text("xzlxdm"))
                        && School.is(plan.optString("studyType"), request.text("xdlxdm"))
                        && School.is(plan.optString("department"), request.text("xsh"))) {
                    rows.add(planRow(school, plan));
                }
            }
            return new JSONObject()
                    .put("rows", School.page(rows, request.number("pageNum", 1), request.number("pageSize", 0)))
                    .put("total", rows.size());
        };
        server.add("appStudent_findTrainPlanList.t", list);
        server.add("appTeacher_findTrainPlanList.t", list);

        // 900227 / 900273: one plan's details.
        SchoolServer.Endpoint info = request -> {
            JSONObject plan = school.plan(request.text("fajhh"));
            if (plan == null) {
                return new JSONObject().put("rows", new JSONArray());
            }
            JSONObject row = planRow(school, plan);
            return new JSONObject().put("rows", School.titled(
                    "方案名称", row.optString("Training_name"),
                    "计划名称", row.optString("Training_planName"),
                    "方案计划号", row.optString("Training_fajhh"),
                    "年级", row.optString("Training_grade"),
                    "院系", row.optString("Training_departmentName"),
                    "专业", row.optString("Training_professionName"),
                    "专业方向", row.optString("Training_professionDirection"),
                    "学位", row.optString("Training_degree"),
                    "学制类型", row.optString("Training_educationalType"),
                    "修读类型", school.name("studyTypes", plan.optString("studyType")),
                    "毕业类型", row.optString("Training_graduationType"),
                    "计划方式", row.optString("Training_planMethod"),
                    "计划类型", row.optString("Training_planType"),
                    "开始年份", row.optString("Training_beginYea"),
                    "学期类型", row.optString("Training_termType"),
                    "开始学期", row.optString("Training_beginTerm"),
                    "要求总学分", row.optString("Training_mustScore"),
                    "课程总学分", row.optString("Training_courseTotalScore"),
                    "课程门数", row.optString("Training_courseTotal"),
                    "课程总学时", row.optString("Training_courseTotalTimes")));
        };
        server.add("appStudent_findTrainPlanInfo.t", info);
        server.add("appTeacher_findTrainPlanInfo.t", info);

        // 900229 / 900275: the plan's course groups, each a branch of its courses.
        SchoolServer.Endpoint groups = request -> {
            JSONObject plan = school.plan(request.text("fajhh"));
            return new JSONObject().put("rows", plan == null ? new JSONArray()
                    : tree(school, plan, "groups", "no", "name", "Tree_courseGroupNo", null));
        };
        server.add("appStudent_findGroupTrainPlanList.t", groups);
        server.add("appTeacher_findGroupTrainPlanList.t", groups);

        // 900233 / 900279: the plan's terms, each a branch of its courses.
        SchoolServer.Endpoint terms = request -> {
            JSONObject plan = school.plan(request.text("fajhh"));
            return new JSONObject().put("rows", plan == null ? new JSONArray()
                    : tree(school, plan, "terms", "term", null, "Tree_courseYearTerm", null));
        };
        server.add("appStudent_findTermTrainPlanList.t", terms);
        server.add("appTeacher_findTermTrainPlanList.t", terms);

        // 900231 / 900277: a course of a group (kzh) of a plan.
        SchoolServer.Endpoint groupCourse = request -> courseOf(school, request, "groups", "no", "kzh", "课程组");
        server.add("appStudent_findGroupTrainPlanCourseInfo.t", groupCourse);
        server.add("appTeacher_findGroupTrainPlanCourseInfo.t", groupCourse);

        // 900235 / 900281: a course of a term (jhxn) of a plan.
        SchoolServer.Endpoint termCourse = request -> courseOf(school, request, "terms", "term", "jhxn", "计划学年学期");
        server.add("appStudent_findTermTrainPlanCourseInfo.t", termCourse);
        server.add("appTeacher_findTermTrainPlanCourseInfo.t", termCourse);

        // 900221: the student's progress against the plan of their class.
        server.add("appStudent_findTrainPlanCompleteStatus.t", request -> {
            String studentNo = request.user().optString("no");
            JSONObject plan = school.plan(school.classOf(school.student(studentNo)).optString("plan"));
            Map<String, String> status = new HashMap<String, String>();
            for (JSONObject score : school.scoresOf(studentNo)) {
                String course = score.optString("course");
                if (!PASSED.equals(status.get(course))) {
                    status.put(course, School.passed(score) ? PASSED : FAILED);
                }
            }
            JSONArray tree = tree(school, plan, "groups", "no", "name", "Tree_courseGroupNo", status);
            int required = 0;
            double gained = 0;
            int passed = 0;
            int failed = 0;
            for (int i = 0; i < tree.length(); i++) {
                JSONObject node = tree.optJSONObject(i);
                if (node.optString("Tree_courseNo").isEmpty()) {
                    continue;
                }
                JSONObject course = school.course(node.optString("Tree_courseNo"));
                required++;
                if (PASSED.equals(node.optString("Tree_status"))) {
                    passed++;
                    gained += course.optDouble("credit");
                } else if (FAILED.equals(node.optString("Tree_status"))) {
                    failed++;
                }
            }
            return new JSONObject().put("rows", new JSONArray().put(new JSONObject()
                    .put("trainPlanTree", tree)
                    .put("trainPlanSum", School.titled(
                            "培养方案", plan.optString("name"),
                            "要求总学分", plan.optString("mustScore"),
                            "已获学分", format(gained),
                            "方案课程门数", String.valueOf(required),
                            "已通过门数", String.valueOf(passed),
                            "未通过门数", String.valueOf(failed),
                            "未修门数", String.valueOf(required - passed - failed)))));
        });
    }

    /**
     * Branches from a plan's groups or terms ("-1" their parent), each with its courses as
     * leaves. Leaves show the student's status where one is given, else "3".
     */
    private static JSONArray tree(School school, JSONObject plan, String branches, String branchKey,
            String nameKey, String branchField, Map<String, String> status) throws JSONException {
        JSONArray rows = new JSONArray();
        JSONArray list = plan.optJSONArray(branches);
        for (int i = 0; i < list.length(); i++) {
            JSONObject branch = list.optJSONObject(i);
            JSONArray courses = branch.optJSONArray("courses");
            String index = String.valueOf(i + 1);
            String name = nameKey == null ? School.termName(branch.optString(branchKey)) : branch.optString(nameKey);
            rows.put(node(index, "-1", name + "（" + courses.length() + "门）", BRANCH, plan)
                    .put(branchField, branch.optString(branchKey)));
            for (int j = 0; j < courses.length(); j++) {
                JSONObject course = school.course(courses.optString(j));
                String leafStatus = status == null ? COURSE
                        : status.containsKey(course.optString("no")) ? status.get(course.optString("no")) : COURSE;
                rows.put(node(index + "-" + (j + 1), index, course.optString("no") + " " + course.optString("name")
                        + "（" + course.optString("credit") + "学分）", leafStatus, plan)
                        .put(branchField, branch.optString(branchKey))
                        .put("Tree_courseNo", course.optString("no")));
            }
        }
        return rows;
    }

    private static JSONObject node(String index, String parent, String value, String status, JSONObject plan)
            throws JSONException {
        return new JSONObject()
                .put("Tree_index", index)
                .put("Tree_parentIndex", parent)
                .put("Tree_value", value)
                .put("Tree_status", status)
                .put("Tree_courseNo", "")
                .put("Tree_fajhh", plan.optString("fajhh"));
    }

    /** A course of one of a plan's groups or terms, with the group or term it stands in. */
    private static JSONObject courseOf(School school, SchoolServer.Request request, String branches, String branchKey,
            String requestKey, String branchTitle) throws JSONException {
        JSONObject plan = school.plan(request.text("fajhh"));
        JSONObject course = school.course(request.text("kch"));
        JSONArray rows = new JSONArray();
        if (plan != null && course != null) {
            JSONArray list = plan.optJSONArray(branches);
            for (int i = 0; i < list.length(); i++) {
                JSONObject branch = list.optJSONObject(i);
                if (branch.optString(branchKey).equals(request.text(requestKey))
                        && School.contains(branch.optJSONArray("courses"), course.optString("no"))) {
                    rows = School.titled("培养方案", plan.optString("name"), branchTitle,
                            branch.has("name") ? branch.optString("name") : School.termName(branch.optString(branchKey)));
                    JSONArray info = CourseQueries.courseInfo(school, course);
                    for (int j = 0; j < info.length(); j++) {
                        rows.put(info.optJSONObject(j));
                    }
                }
            }
        }
        return new JSONObject().put("rows", rows);
    }

    private static JSONObject planRow(School school, JSONObject plan) throws JSONException {
        double credits = 0;
        int hours = 0;
        List<String> courses = new ArrayList<String>();
        JSONArray groups = plan.optJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            JSONArray numbers = groups.optJSONObject(i).optJSONArray("courses");
            for (int j = 0; j < numbers.length(); j++) {
                JSONObject course = school.course(numbers.optString(j));
                courses.add(course.optString("no"));
                credits += course.optDouble("credit");
                hours += course.optInt("hours");
            }
        }
        return new JSONObject()
                .put("Training_name", plan.optString("name"))
                .put("Training_planName", plan.optString("planName"))
                .put("Training_fajhh", plan.optString("fajhh"))
                .put("Training_grade", plan.optString("grade"))
                .put("Training_departmentName", school.name("departments", plan.optString("department")))
                .put("Training_professionName", plan.optString("profession"))
                .put("Training_professionDirection", plan.optString("direction"))
                .put("Training_degree", school.name("degrees", plan.optString("degree")))
                .put("Training_educationalType", school.name("systemTypes", plan.optString("systemType")))
                .put("Training_graduationType", plan.optString("graduationType"))
                .put("Training_planMethod", plan.optString("planMethod"))
                .put("Training_planType", plan.optString("planType"))
                .put("Training_beginYea", plan.optString("beginYear"))
                .put("Training_termType", plan.optString("termType"))
                .put("Training_beginTerm", plan.optString("beginTerm"))
                .put("Training_mustScore", plan.optString("mustScore"))
                .put("Training_courseTotalScore", format(credits))
                .put("Training_courseTotal", String.valueOf(courses.size()))
                .put("Training_courseTotalTimes", String.valueOf(hours));
    }

    static String format(double number) {
        return number == Math.rint(number) ? String.valueOf((long) number) : String.valueOf(number);
    }
}
