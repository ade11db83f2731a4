/*
 * Stand-in for the school's server, which can't be had here. A small HTTP server on 127.0.0.1
 * that answers the packets the app sends, from its own data (school.json beside this file):
 * every request is a form field requestData holding the AES text of {head, data}, and every
 * answer the AES text of {status: {code, message}, head, data}, code "10010" on success. It also
 * serves the photos, covers, pictures and the update package under files/. The app finds it
 * through the setting trigbsu.base_url, which start() sets.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.evvodex.trigbsu.util.AESEncryptor;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SchoolServer {

    /** The setting that tells the app where the school's server is. */
    public static final String BASE_URL_SETTING = "trigbsu.base_url";

    static final String CONTEXT = "/TrigSAMS-bsu-update";

    static final String SUCCESS = "10010";
    static final String NO_SESSION = "10050";

    /** Session cookie value → the logged-in user, or null before login. */
    private final Map<String, JSONObject> mSessions = new ConcurrentHashMap<String, JSONObject>();

    private final Map<String, Endpoint> mEndpoints = new HashMap<String, Endpoint>();

    final School school;

    private String mBaseUrl;

    /** Answers the data of one packet. */
    interface Endpoint {
        JSONObject answer(Request request) throws Exception;
    }

    /** A refused packet: its status code and message. */
    static class Failure extends Exception {
        final String code;

        Failure(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One packet: its head and data, the session's user, and the head of the answer. */
    class Request {
        final JSONObject head;
        final JSONObject data;
        final String session;
        final JSONObject answerHead = new JSONObject();

        Request(JSONObject head, JSONObject data) {
            this.head = head;
            this.data = data;
            this.session = sessionOf(head);
        }

        String text(String key) {
            return data.optString(key, "").trim();
        }

        int number(String key, int defaultValue) {
            return data.optInt(key, defaultValue);
        }

        JSONObject user() {
            return session == null ? null : mSessions.get(session);
        }

        void bind(JSONObject user) {
            mSessions.put(session, user);
        }

        void end() {
            if (session != null) {
                mSessions.remove(session);
            }
        }

        String newSession() {
            String value = UUID.randomUUID().toString().replace("-", "");
            mSessions.put(value, new JSONObject());
            return value;
        }

        String baseUrl() {
            return mBaseUrl;
        }
    }

    SchoolServer() throws IOException, JSONException {
        school = new School();
        Accounts.register(this);
        Timetables.register(this);
        CourseQueries.register(this);
        TrainingPlans.register(this);
        Scores.register(this);
        CampusLife.register(this);
        Library.register(this);
    }

    void add(String path, Endpoint endpoint) {
        mEndpoints.put(path, endpoint);
    }

    /**
     * Starts the server once in this process, on the port of the setting school.port (any free
     * port when it is absent), and points the setting trigbsu.base_url at it.
     *
     * @return the base URL
     */
    public static synchronized String start() throws IOException, JSONException {
        String running = System.getProperty(BASE_URL_SETTING);
        if (running != null) {
            return running;
        }
        SchoolServer server = new SchoolServer();
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),
                Integer.getInteger("school.port", 0)), 0);
        http.createContext(CONTEXT, server::handle);
        http.setExecutor(Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "school-server");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
        server.mBaseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + CONTEXT;
        System.setProperty(BASE_URL_SETTING, server.mBaseUrl);
        return server.mBaseUrl;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String name = exchange.getRequestURI().getPath().substring(CONTEXT.length() + 1);
            if (name.startsWith("files/")) {
                serveFile(exchange, name);
            } else {
                answerPacket(exchange, name);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String name) throws IOException {
        try (InputStream in = SchoolServer.class.getResourceAsStream(name.replace("..", ""))) {
            if (in == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, name.endsWith(".png") ? "image/png" : "application/octet-stream",
                        in.readAllBytes());
            }
        }
    }

    private void answerPacket(HttpExchange exchange, String name) throws Exception {
        Endpoint endpoint = mEndpoints.get(name);
        String packet = formField(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8),
                "requestData");
        if (endpoint == null || packet == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        JSONObject body = new JSONObject(AESEncryptor.decrypt(packet));
        Request request = new Request(body.optJSONObject("head"), body.optJSONObject("data"));
        JSONObject status = new JSONObject().put("code", SUCCESS).put("message", "");
        JSONObject data = new JSONObject();
        try {
            checkRole(name, request);
            data = endpoint.answer(request);
        } catch (Failure failure) {
            status.put("code", failure.code).put("message", failure.getMessage());
        }
        request.answerHead.put("pack_no", request.head.optString("pack_no"));
        JSONObject answer = new JSONObject().put("status", status).put("head", request.answerHead).put("data", data);
        send(exchange, 200, "text/plain; charset=utf-8",
                AESEncryptor.encrypt(answer.toString()).getBytes(StandardCharsets.UTF_8));
    }

    /** Student and teacher packets need a session of that role. */
    private static void checkRole(String name, Request request) throws Failure {
        String role = name.startsWith("appStudent_") ? "student" : name.startsWith("appTeacher_") ? "teacher" : null;
        if (role != null && (request.user() == null || !role.equals(request.user().optString("role")))) {
            throw new Failure(NO_SESSION, "登录已失效");
        }
    }

    /**
     * The session cookie's value. head.cookie is the text of a JSON array of cookies, either as
     * the app's cookie store writes them or as the login answer gave them.
     */
    private static String sessionOf(JSONObject head) {
        try {
            JSONArray cookies = new JSONArray(head.optString("cookie", "[]"));
            for (int i = 0; i < cookies.length(); i++) {
                JSONObject cookie = cookies.optJSONObject(i);
                if (cookie != null && Accounts.SESSION_COOKIE.equals(cookie.optString("name"))) {
                    return cookie.optString("value");
                }
            }
        } catch (JSONException e) {
            // no usable cookie: no session
        }
        return null;
    }

    private static String formField(String form, String field) {
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0 && pair.substring(0, equals).equals(field)) {
                return URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
