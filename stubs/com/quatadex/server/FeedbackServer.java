package com.quatadex.server;

import android.util.Base64;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the feedback service's API server and file server, which can't be had: a JDK HTTP
 * server on 127.0.0.1 and a port the caller picks (0 for a free one). It is given its testers
 * (e-mail and passcode), test cycles, policy and message for testers; it answers identify, login,
 * messages, passcode reset and file upload from what it holds and was sent, and keeps every
 * message and file it receives. Stopped and started again, it keeps its state and port.
 */
public class FeedbackServer {
    public static final String RESET_PATH = "/bug.php?ac=resetpasscode";

    private HttpServer server;
    private int port;
    private final Map<String, String> passcodes = new LinkedHashMap<>();
    private final Map<String, String> signedIn = new LinkedHashMap<>();
    private final JSONArray cycles = new JSONArray();
    private String permissions = "FULL";
    private JSONObject configuration;
    private String message = "";
    public final List<JSONObject> messages = Collections.synchronizedList(new ArrayList<JSONObject>());
    public final List<byte[]> files = Collections.synchronizedList(new ArrayList<byte[]>());
    public final List<String> resets = Collections.synchronizedList(new ArrayList<String>());

    public FeedbackServer(int port) throws IOException {
        this.port = port;
        start();
    }

    public synchronized void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        port = server.getAddress().getPort();
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + port;
    }

    public synchronized void addTester(String email, String passcode) {
        passcodes.put(email, passcode);
    }

    public synchronized void addCycle(int id, String name) throws JSONException {
        cycles.put(new JSONObject().put("id", id).put("name", name));
    }

    /** FULL, DONT_LOG or NONE, with the logging configuration testers' builds get. */
    public synchronized void setPolicy(String permissions, JSONObject configuration) {
        this.permissions = permissions;
        this.configuration = configuration;
    }

    public synchronized void setMessage(String message) {
        this.message = message;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().toString();
        byte[] body = exchange.getRequestBody().readAllBytes();
        byte[] answer;
        try {
            if (path.startsWith("/fs.action")) {
                files.add(body);
                String fileUrl = url() + "/files/" + (files.size() - 1) + ".png";
                answer = new JSONObject().put("code", 0).put("data", new JSONObject()
                        .put("fileinfo", new JSONObject().put("fileUrl", fileUrl))).toString().getBytes(StandardCharsets.UTF_8);
            } else {
                JSONObject request = new JSONObject(new String(body, StandardCharsets.UTF_8));
                answer = answer(path, request, credentials(exchange)).toString().getBytes(StandardCharsets.UTF_8);
            }
        } catch (JSONException | RuntimeException e) {
            answer = ("{\"status\":\"BAD_REQUEST\",\"detail\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }

    private static String[] credentials(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) {
            return new String[]{"", ""};
        }
        String pair = new String(Base64.decode(header.substring(6), Base64.DEFAULT), StandardCharsets.UTF_8);
        return pair.split(":", 2);
    }

    private JSONObject answer(String path, JSONObject request, String[] user) throws JSONException {
        switch (path) {
            case "/bug.php?ac=identify":
                if (!"QA_MODE".equals(request.optString("mode"))) {
                    return new JSONObject().put("status", "BAD_MODE");
                }
                JSONArray users = new JSONArray();
                for (Map.Entry<String, String> tester : signedIn.entrySet()) {
                    users.put(new JSONObject().put("name", tester.getKey()).put("hash", tester.getValue()));
                }
                return new JSONObject().put("status", "OK").put("bootstrap", bootstrap()).put("users", users)
                        .put("message", new JSONObject().put("content", message).put("hash", Integer.toHexString(message.hashCode())))
                        .put("endpoints", new JSONObject().put("regenerate-passcode-url", RESET_PATH));
            case "/bug.php?ac=login":
                boolean known = user[1].equals(passcodes.get(user[0])) || user[1].equals(signedIn.get(user[0]));
                if (!known || request.optString("application_key").isEmpty()) {
                    return new JSONObject().put("status", known ? "BAD_APPLICATION" : "BAD_CREDENTIALS");
                }
                String key = UUID.randomUUID().toString().replace("-", "");
                signedIn.put(user[0], key);
                return new JSONObject().put("status", "OK").put("session_key", key).put("bootstrap", bootstrap())
                        .put("ut_test_cycles", cycles);
            case "/bug.php?ac=messages":
                boolean batch = request.has("appkey");
                if (!batch && !signedIn.containsValue(request.optString("session_key"))) {
                    return new JSONObject().put("status", "BAD_SESSION");
                }
                JSONArray received = request.getJSONArray("messages");
                for (int i = 0; i < received.length(); i++) {
                    messages.add(received.getJSONObject(i));
                }
                return new JSONObject().put("status", "OK");
            case RESET_PATH:
                String email = request.optString("email");
                if (!passcodes.containsKey(email)) {
                    return new JSONObject().put("email", new JSONArray().put("No tester has this e-mail address"));
                }
                passcodes.put(email, UUID.randomUUID().toString().substring(0, 6));
                resets.add(email);
                return new JSONObject().put("detail", "A new passcode was sent to " + email);
            default:
                return new JSONObject().put("status", "BAD_REQUEST");
        }
    }

    private JSONObject bootstrap() throws JSONException {
        JSONObject bootstrap = new JSONObject().put("permissions", permissions);
        return configuration == null ? bootstrap : bootstrap.put("configuration", configuration);
    }
}
