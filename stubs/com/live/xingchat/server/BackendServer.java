/*
 * Stand-in for the app's backend server: a small HTTP server on this machine (127.0.0.1) that keeps
 * its state in memory, starting from a JSON seed file (stubs/seed.json). Tests start it in process;
 * main() runs it as a program. Every answer is worked out from that state and the request.
 */
package com.live.xingchat.server;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.*;

import static java.nio.charset.StandardCharsets.UTF_8;

public class BackendServer {
    /** Paths that act for the user and so need a valid login even without a uid. */
    private static final Set<String> USER_PATHS = Set.of("/push/cid", "/moment/setPrice", "/user/position", "/moment/post");
    private final HttpServer http;
    private final JsonObject seed;
    private final Map<String, JsonObject> accounts = new HashMap<>(); // uid -> account
    private final Map<String, String> tokens = new HashMap<>();       // uid -> token issued at login
    private final Map<String, String> verifyIds = new HashMap<>();    // phone -> id its verify url answered
    private final Map<String, String> pushIds = new HashMap<>();      // uid -> push client id
    private final List<Map<String, String>> posts = new ArrayList<>(); // accepted posts
    private final Map<String, byte[]> files = new HashMap<>();        // "/file/ID-NAME" -> bytes
    /** Params of every request, per path. */
    private final Map<String, List<Map<String, String>>> requests = new HashMap<>();
    private int nextId;

    private BackendServer(int port, String seedPath) throws IOException {
        seed = JsonParser.parseString(Files.readString(Paths.get(seedPath))).getAsJsonObject();
        for (JsonElement a : seed.getAsJsonArray("accounts")) {
            accounts.put(a.getAsJsonObject().get("uid").getAsString(), a.getAsJsonObject());
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Port 0 takes a free port. */
    public static BackendServer start(int port, String seedPath) throws IOException {
        return new BackendServer(port, seedPath);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Params of the last request to path, or null. */
    public synchronized Map<String, String> last(String path) {
        List<Map<String, String>> l = requests.get(path);
        return l == null ? null : l.get(l.size() - 1);
    }

    public synchronized int count(String path) {
        return requests.getOrDefault(path, List.of()).size();
    }

    /** Args: [port, default 8765] [seed file, default stubs/seed.json]. */
    public static void main(String[] args) throws IOException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, args.length > 1 ? args[1] : "stubs/seed.json");
        System.out.println("Backend stand-in listening on " + server.url());
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> p = new LinkedHashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), p);
        if (!path.equals("/file/upload")) {
            parse(new String(body, UTF_8), p);
        }
        requests.computeIfAbsent(path, k -> new ArrayList<>()).add(p);
        Object answer = answer(path, p, body);
        byte[] out = new byte[0];
        String type = "application/json; charset=utf-8", shown = "404";
        if (answer instanceof JsonObject) {
            out = answer.toString().getBytes(UTF_8);
            shown = ((JsonObject) answer).get("code").toString();
        } else if (answer instanceof String) {
            out = ((String) answer).getBytes(UTF_8);
            type = "text/html; charset=utf-8";
            shown = "html";
        } else if (answer != null) {
            out = (byte[]) answer;
            type = "application/octet-stream";
            shown = out.length + " bytes";
        }
        System.out.println(exchange.getRequestMethod() + " " + path + " "
                + String.join(" ", p.entrySet().stream().map(Object::toString).toList()) + " -> " + shown);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(answer == null ? 404 : 200, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** A JsonObject reply, HTML text, bytes, or null for 404. */
    private Object answer(String path, Map<String, String> p, byte[] body) {
        String uid = p.get("uid");
        if ((uid != null || USER_PATHS.contains(path)) && !String.valueOf(p.get("token")).equals(tokens.get(uid))) {
            return reply(-100, "login expired");
        }
        JsonObject user = uid == null ? null : accounts.get(uid);
        switch (path) {
            case "/user/checkPhone": {
                String phone = p.get("phone");
                if (listed("verifyPhones", phone) && !String.valueOf(p.get("awwId")).equals(verifyIds.get(phone))) {
                    return reply(-95, "phone must be verified", "type", 1, "url", url() + "/verify?phone=" + phone);
                }
                return byPhone(phone) != null ? reply(-24, "phone registered") : reply(1, "new phone");
            }
            case "/verify": {
                String id = "aww" + ++nextId;
                verifyIds.put(p.get("phone"), id);
                return reply(1, "ok", "id", id);
            }
            case "/user/login": {
                JsonObject account = byPhone(p.get("phone"));
                if (account == null) {
                    return reply(-17, "phone not registered");
                }
                if (!account.get("password").getAsString().equals(p.get("pwd"))) {
                    return reply(-18, "wrong password");
                }
                String token = UUID.randomUUID().toString();
                tokens.put(account.get("uid").getAsString(), token);
                return reply(1, "ok", "uid", account.get("uid").getAsString(), "token", token, "type", 0, "url", "");
            }
            case "/push/cid":
                pushIds.put(uid, p.get("cid"));
                return reply(1, "ok");
            case "/push/log": // push and event logs, command messages: kept in requests
            case "/log":
            case "/chat/cmd":
                return reply(1, "ok");
            case "/config/content":
                return reply(1, "ok", "guidePayTipsContent", seed.get("guidePayTipsContent"));
            case "/config/broadcast":
                return reply(1, "ok", "content", seed.get("broadcast"));
            case "/gift/list":
                return reply(1, "ok", "gifts", seed.get("gifts"));
            case "/hot/data":
                return reply(1, "ok", "data", seed.get("hotData"));
            case "/config/icon":
                return reply(1, "ok", "alias", seed.get("iconAlias"));
            case "/patch/info": {
                JsonObject patch = seed.getAsJsonObject("patch");
                if (patch == null) {
                    return reply(1, "no patch");
                }
                String name = patch.get("name").getAsString();
                return reply(1, "ok", "name", name, "url", url() + "/patch/file?name=" + name);
            }
            case "/patch/file": {
                JsonObject patch = seed.getAsJsonObject("patch");
                return patch != null && patch.get("name").getAsString().equals(p.get("name")) ? patch.get("content").getAsString().getBytes(UTF_8) : null;
            }
            case "/file/upload": {
                String key = "/file/" + ++nextId + "-" + p.get("name");
                files.put(key, body);
                return reply(1, "ok", "url", url() + key);
            }
            case "/moment/prices": {
                JsonArray list = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("prices")) {
                    JsonObject item = new JsonObject();
                    item.add("pid", e.getAsJsonObject().get("pid"));
                    item.add("price", e.getAsJsonObject().get("price"));
                    list.add(item);
                }
                return reply(1, "ok", "dataList", list);
            }
            case "/moment/setPrice": {
                for (JsonElement e : seed.getAsJsonArray("prices")) {
                    JsonObject price = e.getAsJsonObject();
                    if (price.get("pid").getAsString().equals(p.get("pid"))) {
                        if (price.get("vip").getAsBoolean() && !user.get("vip").getAsBoolean()) {
                            return reply(-6020, "price needs VIP");
                        }
                        if (price.get("level").getAsInt() > user.get("level").getAsInt()) {
                            return reply(-6021, "level too low");
                        }
                        return reply(1, "ok");
                    }
                }
                return reply(-3, "unknown price");
            }
            case "/user/position":
                return reply(1, "ok", "placeVal", user.get("place"));
            case "/moment/post": {
                String content = p.getOrDefault("postContent", "");
                if (content.isBlank()) {
                    return reply(-3, "empty content");
                }
                for (JsonElement word : seed.getAsJsonArray("sensitiveWords")) {
                    if (content.contains(word.getAsString())) {
                        return reply(-80009, "sensitive word: " + word.getAsString());
                    }
                }
                posts.add(p);
                return reply(1, "ok");
            }
            case "/agreement":
            case "/privacy":
                return seed.get(path.substring(1)).getAsString();
            default:
                return files.get(path);
        }
    }

    private JsonObject byPhone(String phone) {
        for (JsonObject a : accounts.values()) {
            if (a.get("phone").getAsString().equals(phone)) {
                return a;
            }
        }
        return null;
    }

    private boolean listed(String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(key)) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** code, msg, then names and values in turn. */
    private static JsonObject reply(int code, String msg, Object... more) {
        JsonObject r = new JsonObject();
        r.addProperty("code", code);
        r.addProperty("msg", msg);
        for (int i = 0; i + 1 < more.length; i += 2) {
            r.add((String) more[i], new Gson().toJsonTree(more[i + 1]));
        }
        return r;
    }

    private static void parse(String form, Map<String, String> p) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            p.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
    }
}
