/*
 * Part of the stand-in for the school's server (see SchoolServer): the logged-in student's scores
 * by term, by course type and by training plan, this term's, and failed courses, each with
 * statistics over the rows it answers. "This term" is the latest term that holds scores.
 */
package server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Scores {

    /** Which scores a list holds. */
    interface Filter {
        boolean accepts(JSONObject score, JSONObject course);
    }

    static void register(SchoolServer server) {
        School school = server.school;

        // 900237: the terms that hold scores, latest first.
        server.add("appStudent_findTermPersonScoreTermList.t", request -> {
            Map<String, String> terms = new LinkedHashMap<String, String>();
            List<JSONObject> scores = school.scoresOf(request.user().optString("no"));
            scores.sort(School.by("term").reversed());
            for (JSONObject score : scores) {
                terms.put(School.termName(score.optString("term")), score.optString("term"));
            }
            return choices(terms);
        });

        // 900241: the course types that hold scores.
        server.add("appStudent_findCourseTypePersonScoreCourseTypeList.t", request -> {
            Map<String, String> types = new LinkedHashMap<String, String>();
            for (JSONObject type : school.list("courseTypes")) {
                for (JSONObject score : school.scoresOf(request.user().optString("no"))) {
                    if (school.course(score.optString("course")).optString("type").equals(type.optString("code"))) {
                        types.put(type.optString("name"), type.optString("code"));
                    }
                }
            }
            return choices(types);
        });

        // 900245: the training plans that hold scores: the plan of the student's class.
        server.add("appStudent_findTrainPlanPersonScoreTrainPlanList.t", request -> {
            Map<String, String> plans = new LinkedHashMap<String, String>();
            JSONObject plan = school.plan(school.classOf(school.student(request.user().optString("no"))).optString("plan"));
            for (JSONObject score : school.scoresOf(request.user().optString("no"))) {
                if (inPlan(plan, score.optString("course"))) {
                    plans.put(plan.optString("name"), plan.optString("fajhh"));
                }
            }
            return choices(plans);
        });

        // 900239 / 900243 / 900247: the scores of a term (lnxndm), a course type (lnsxdm) or a
        // plan (fajhh), with their statistics.
        server.add("appStudent_findTermPersonScoreList.t", request -> scoreList(school, request,
                (score, course) -> score.optString("term").equals(request.text("lnxndm")), true));
        server.add("appStudent_findCourseTypePersonScoreList.t", request -> scoreList(school, request,
                (score, course) -> course.optString("type").equals(request.text("lnsxdm")), false));
        server.add("appStudent_findTrainPlanPersonScoreList.t", request -> scoreList(school, request,
                (score, course) -> inPlan(school.plan(request.text("fajhh")), course.optString("no")), true));

        // 900251: this term's scores, paged.
        server.add("appStudent_findNowTermPersonScoreList.t", request -> {
            List<JSONObject> scores = school.scoresOf(request.user().optString("no"));
            String term = School.latestTerm(scores);
            List<JSONObject> rows = new ArrayList<JSONObject>();
            for (JSONObject score : scores) {
                if (score.optString("term").equals(term)) {
                    rows.add(row(school, score));
                }
            }
            return new JSONObject()
                    .put("rows", School.page(rows, request.number("page", 1), request.number("pageSize", 0)))
                    .put("total", rows.size());
        });

        // 900249: failed courses of this term and of past terms, each with their statistics.
        server.add("appStudent_findFailPlanPersonScoreList.t", request -> {
            List<JSONObject> scores = school.scoresOf(request.user().optString("no"));
            String term = School.latestTerm(scores);
            JSONArray failed = new JSONArray();
            JSONArray pastFailed = new JSONArray();
            double[] credits = new double[2];
            for (JSONObject score : scores) {
                if (!School.passed(score)) {
                    boolean thisTerm = score.optString("term").equals(term);
                    (thisTerm ? failed : pastFailed).put(row(school, score));
                    credits[thisTerm ? 0 : 1] += school.course(score.optString("course")).optDouble("credit");
                }
            }
            return new JSONObject().put("rows", new JSONArray().put(new JSONObject()
                    .put("failScoreList", failed)
                    .put("pastFailScoreList", pastFailed)
                    .put("statistics", failStatistics(failed.length(), credits[0]))
                    .put("pastFailStatistics", failStatistics(pastFailed.length(), credits[1]))));
        });
    }

    private static JSONObject choices(Map<String, String> titlesAndValues) throws JSONException {
        JSONArray rows = new JSONArray();
        for (Map.Entry<String, String> choice : titlesAndValues.entrySet()) {
            rows.put(new JSONObject().put("title", choice.getKey()).put("value", choice.getValue()));
        }
        return new JSONObject().put("rows", rows);
    }

    private static boolean inPlan(JSONObject plan, String courseNo) {
        if (plan == null) {
            return false;
        }
        JSONArray groups = plan.optJSONArray("groups");
        for (int i = 0; i < groups.length(); i++) {
            if (School.contains(groups.optJSONObject(i).optJSONArray("courses"), courseNo)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The student's scores that pass the filter, all in one answer with their total, and statistics
     * over them: the lowest score (where asked), the credits of passed courses, the credits of all
     * of them, and the number passed.
     */
    private static JSONObject scoreList(School school, SchoolServer.Request request, Filter filter, boolean lowest)
            throws JSONException {
        JSONArray rows = new JSONArray();
        double low = Double.MAX_VALUE;
        double passedCredits = 0;
        double credits = 0;
        int passed = 0;
        for (JSONObject score : school.scoresOf(request.user().optString("no"))) {
            JSONObject course = school.course(score.optString("course"));
            if (!filter.accepts(score, course)) {
                continue;
            }
            rows.put(row(school, score));
            low = Math.min(low, score.optDouble("score"));
            credits += course.optDouble("credit");
            if (School.passed(score)) {
                passed++;
                passedCredits += course.optDouble("credit");
            }
        }
        JSONObject statistics = new JSONObject()
                .put("Score_passScore", TrainingPlans.format(passedCredits))
                .put("Score_hasTraining", TrainingPlans.format(credits))
                .put("Score_hasPass", String.valueOf(passed));
        if (lowest && rows.length() > 0) {
            statistics.put("Score_lowSocre", TrainingPlans.format(low));
        }
        return new JSONObject().put("rows", new JSONArray().put(new JSONObject()
                .put("scoreList", rows)
                .put("statistics", statistics))).put("total", rows.length());
    }

    private static JSONObject failStatistics(int count, double credits) throws JSONException {
        return new JSONObject()
                .put("Score_hasFailNum", String.valueOf(count))
                .put("Score_hasFailScore", TrainingPlans.format(credits));
    }

    /** A score row; Score_courseScore is the course's credit, Score_courseGrade the mark. */
    private static JSONObject row(School school, JSONObject score) throws JSONException {
        JSONObject course = school.course(score.optString("course"));
        return new JSONObject()
                .put("Score_courseNo", course.optString("no"))
                .put("Score_courseName", course.optString("name"))
                .put("Score_courseIndex", course.optString("index"))
                .put("Score_courseEnName", course.optString("enName"))
                .put("Score_courseScore", course.optString("credit"))
                .put("Score_courseProp", school.name("courseTypes", course.optString("type")))
                .put("Score_courseGrade", score.optString("score"));
    }
}
