/*
 * Part of the stand-in for the school's server (see SchoolServer): sessions, login, the personal
 * details of students and teachers, the version check and feedback.
 */
package server;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class Accounts {

    static final String SESSION_COOKIE = "JSESSIONID";

    /** Feedback received: user, time and text. */
    static final List<JSONObject> FEEDBACKS = new ArrayList<JSONObject>();

    static void register(SchoolServer server) {
        School school = server.school;

        // 900201: ends the session the packet carries.
        server.add("appSecurity_logout.t", request -> {
            request.end();
            return new JSONObject();
        });

        // 900203: opens a session and hands its cookie over in the answer's head.
        server.add("appSecurity_initLogin.t", request -> {
            JSONObject cookie = new JSONObject()
                    .put("name", SESSION_COOKIE)
                    .put("value", request.newSession())
                    .put("cookieDomain", "127.0.0.1")
                    .put("cookiePath", "/")
                    .put("cookieVersion", 0)
                    .put("isSecure", false);
            request.answerHead.put("cookie", new JSONArray().put(cookie));
            return new JSONObject();
        });

        // 900205: checks account (zjh) and password (mm) and binds the user to the session.
        server.add("appSecurity_login.t", request -> {
            String account = request.text("zjh");
            JSONObject user = school.student(account);
            String role = "student";
            if (user == null) {
                user = school.teacher(account);
                role = "teacher";
            }
            if (request.session == null || request.user() == null) {
                throw new SchoolServer.Failure("10020", "请先初始化登录");
            }
            if (user == null || !user.optString("password").equals(request.text("mm"))) {
                throw new SchoolServer.Failure("10020", "用户名或密码错误");
            }
            request.bind(new JSONObject().put("no", account).put("role", role));
            return new JSONObject().put("rows", new JSONArray().put(new JSONObject()
                    .put("Security_html", "")
                    .put("security_role", role)));
        });

        // 900207: the logged-in student's details.
        server.add("appStudent_getStudentInfo.t", request -> {
            JSONObject student = school.student(request.user().optString("no"));
            JSONObject schoolClass = school.classOf(student);
            JSONObject plan = school.plan(schoolClass.optString("plan"));
            JSONObject info = new JSONObject()
                    .put("Student_no", student.optString("no"))
                    .put("Student_name", student.optString("name"))
                    .put("Student_pic", "/files/photos/" + student.optString("no") + ".png")
                    .put("Student_info", School.titled(
                            "学号", student.optString("no"),
                            "姓名", student.optString("name"),
                            "性别", student.optString("sex"),
                            "学院", school.name("departments", schoolClass.optString("department")),
                            "专业", schoolClass.optString("major"),
                            "专业方向", schoolClass.optString("direction"),
                            "年级", schoolClass.optString("grade"),
                            "班级", schoolClass.optString("name"),
                            "学生类别", student.optString("type"),
                            "培养方案", plan == null ? "" : plan.optString("name"),
                            student.optString("cardType"), student.optString("cardNo"),
                            "邮箱", student.optString("email"),
                            "电话", student.optString("phone"),
                            "地址", student.optString("address"),
                            "邮编", student.optString("code")));
            return new JSONObject().put("rows", new JSONArray().put(new JSONObject().put("stuInfo", info)));
        });

        // 900267: the logged-in teacher's details.
        server.add("appTeacher_getTeacherInfo.t", request -> {
            JSONObject teacher = school.teacher(request.user().optString("no"));
            return new JSONObject().put("rows", new JSONArray().put(new JSONObject()
                    .put("Teacher_no", teacher.optString("no"))
                    .put("Teacher_name", teacher.optString("name"))
                    .put("Teacher_pic", "/files/photos/" + teacher.optString("no") + ".png")
                    .put("Teacher_info", School.titled(
                            "工号", teacher.optString("no"),
                            "姓名", teacher.optString("name"),
                            "性别", teacher.optString("sex"),
                            "学院", school.name("departments", teacher.optString("department")),
                            "教研室", teacher.optString("group"),
                            "职称", teacher.optString("title"),
                            "职务", teacher.optString("post"),
                            "民族", teacher.optString("nation"),
                            "政治面貌", teacher.optString("political"),
                            "邮箱", teacher.optString("email"),
                            "电话", teacher.optString("phone")))));
        });

        // 900401: whether the app version in the head is older than the school's current one.
        server.add("appVersion_check.t", request -> {
            JSONObject version = school.data.optJSONObject("version");
            boolean update = compareVersions(request.head.optString("app_ver"), version.optString("name")) < 0;
            JSONObject answer = new JSONObject().put("update_status", update ? 1 : 0);
            if (update) {
                answer.put("update_url", request.baseUrl() + "/files/" + version.optString("file"));
            }
            return answer;
        });

        // 900403: keeps the feedback text.
        server.add("appVersion_addFeedbackInfo.t", request -> {
            String content = request.text("feedBack_content");
            if (content.isEmpty()) {
                throw new SchoolServer.Failure("10030", "反馈内容不能为空");
            }
            JSONObject user = request.user();
            synchronized (FEEDBACKS) {
                FEEDBACKS.add(new JSONObject()
                        .put("user", user == null ? "" : user.optString("no"))
                        .put("time", School.now())
                        .put("content", content));
            }
            return new JSONObject();
        });
    }

    /** Compares dotted version names part by part as numbers; a missing part counts as 0. */
    static int compareVersions(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int difference = part(left, i) - part(right, i);
            if (difference != 0) {
                return difference;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
