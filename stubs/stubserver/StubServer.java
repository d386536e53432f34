/*
 * Stand-in for the app's servers, which can't be had here: one small program with in-memory state
 * that serves the REST API the app calls (envelope {code, message, data}, code 0 for success, the
 * login token required on api/ paths), and LeanCloud's servers (LeanCloudServer: the realtime
 * WebSocket, the router and file storage the real LeanCloud SDK talks to). Started by README's
 * command, or in-process by the tests.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;

public class StubServer {
    /** The system property the app reads its server address from. */
    public static final String API_BASE_PROPERTY = "api.base";
    /** The system property LeanCloudSetup reads the LeanCloud server address from. */
    public static final String LEANCLOUD_SERVER_PROPERTY = LeanCloudSetup.SERVER_PROPERTY;

    private static StubServer shared;

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    final Map<String, Account> accountsByToken = new HashMap<>();
    /** The last SMS code sent to each phone, as an SMS gateway would deliver it. */
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    private final LeanCloudServer leanCloud;
    /** Friends (relations, remarks, requests, the pairs' conversations) and groups, for the other areas to consult. */
    final FriendApi friends;
    final GroupApi groups;
    final ComplaintApi complaints;
    private int nextAccountId = 10001;

    interface Route {
        Object handle(Call call);
    }

    /** One request: its body (JSON or form, read as JSON), query, and the caller's account. */
    static class Call {
        final JsonObject body;
        final Map<String, String> query;
        final Account account;

        Call(JsonObject body, Map<String, String> query, Account account) {
            this.body = body;
            this.query = query;
            this.account = account;
        }

        String string(String name) {
            JsonElement value = body.get(name);
            if (value != null && !value.isJsonNull()) return value.getAsString();
            return query.get(name);
        }

        /** A number sent as a JSON number or as a string (the form rewrite sends strings); `absent` when missing or blank. */
        long number(String name, long absent) {
            String text = string(name);
            if (text == null || text.trim().isEmpty()) return absent;
            try {
                return new java.math.BigDecimal(text.trim()).longValue();
            } catch (NumberFormatException e) {
                throw new Failure(400, "参数错误: " + name);
            }
        }

        /** A list of strings sent as a JSON array, or as one comma-joined string. */
        List<String> strings(String name) {
            List<String> values = new ArrayList<>();
            JsonElement value = body.get(name);
            if (value != null && value.isJsonArray()) {
                for (JsonElement e : (JsonArray) value) if (!e.isJsonNull()) values.add(e.getAsString());
            } else {
                String text = string(name);
                if (text != null) for (String part : text.split(",")) if (!part.trim().isEmpty()) values.add(part.trim());
            }
            return values;
        }
    }

    /** A failure answered in the envelope with its code and message. */
    static class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static class Account {
        String id;
        String phone;
        String password;
        String token;
        String nickName;
        String avatar = "";
        int sex;
        int accountStatus;
        boolean online;
    }

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", this::serve);
        new LoginApi(this).register();
        friends = new FriendApi(this);
        friends.register();
        groups = new GroupApi(this);
        groups.register();
        new PrivateChatApi(this).register();
        complaints = new ComplaintApi(this);
        complaints.register();
        leanCloud = new LeanCloudServer(http);
    }

    /** One server for the whole JVM, on a free port, with the app pointed at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(0);
            shared.start();
            System.setProperty(API_BASE_PROPERTY, shared.baseUrl());
            System.setProperty(LEANCLOUD_SERVER_PROPERTY, shared.leanCloud.serverUrl());
        }
        return shared;
    }

    public void start() {
        http.start();
        leanCloud.start();
    }

    public void stop() {
        leanCloud.stop();
        http.stop(0);
    }

    /** The LeanCloud part: conversations are made and changed here, as the app's servers do. */
    public LeanCloudServer leanCloud() {
        return leanCloud;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    void route(String path, Route route) {
        routes.put(path, route);
    }

    /** A path served as it is, outside the envelope (files the app loads by URL). */
    void serveRaw(String path, HttpHandler handler) {
        http.createContext(path, handler);
    }

    Account accountById(String id) {
        if (id == null) return null;
        for (Account a : accountsByPhone.values()) if (a.id.equals(id)) return a;
        return null;
    }

    /** The account with that id, else the failure the app shows. */
    Account account(String id) {
        Account account = accountById(id);
        if (account == null) throw new Failure(2000, "用户不存在");
        return account;
    }

    /** Server time as the app's beans carry it: "yyyy-MM-dd HH:mm:ss". */
    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
    }

    /**
     * One page of `all` as the app's PageList {records, all, pages, size, total, current}, cut by
     * the pageNum and pageSize the call sent (page 1 and size 20 when absent).
     */
    static Map<String, Object> page(List<?> all, Call call) {
        long num = Math.max(1, call.number("pageNum", 1));
        long size = call.number("pageSize", 20);
        if (size < 1) size = 20;
        long from = num - 1 > all.size() / size ? all.size() : Math.min(all.size(), (num - 1) * size);
        long to = Math.min(all.size(), from + size);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", new ArrayList<>(all.subList((int) from, (int) to)));
        page.put("all", all.size());
        page.put("pages", (int) ((all.size() + size - 1) / size));
        page.put("size", (int) Math.min(size, Integer.MAX_VALUE));
        page.put("total", all.size());
        page.put("current", (int) Math.min(num, Integer.MAX_VALUE));
        return page;
    }

    public String smsCode(String phone) {
        synchronized (this) {
            return smsCodes.get(phone);
        }
    }

    String newSmsCode(String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + ": code " + code);
        return code;
    }

    Account newAccount(String phone) {
        Account account = new Account();
        account.id = String.valueOf(nextAccountId++);
        account.phone = phone;
        account.nickName = "用户" + phone.substring(phone.length() - 4);
        accountsByPhone.put(phone, account);
        return account;
    }

    String newToken(Account account) {
        if (account.token != null) accountsByToken.remove(account.token);
        account.token = UUID.randomUUID().toString().replace("-", "");
        accountsByToken.put(account.token, account);
        return account.token;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/sns/", "/");
        int status = 200;
        JsonObject envelope = new JsonObject();
        try {
            Route route = routes.get(path);
            if (route == null) {
                status = 404;
                throw new Failure(404, "no such path: " + path);
            }
            Account account;
            synchronized (this) {
                account = accountsByToken.get(exchange.getRequestHeaders().getFirst("token"));
            }
            if (path.startsWith("/api/") && account == null) {
                status = 401;
                throw new Failure(401, "登录已失效，请重新登录");
            }
            Call call = new Call(body(exchange), query(exchange.getRequestURI().getRawQuery()), account);
            Object data;
            synchronized (this) {
                data = route.handle(call);
            }
            envelope.addProperty("code", 0);
            envelope.addProperty("message", "success");
            envelope.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        } catch (Failure failure) {
            envelope.addProperty("code", failure.code);
            envelope.addProperty("message", failure.getMessage());
        }
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject body(HttpExchange exchange) throws IOException {
        String text;
        try (InputStream in = exchange.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        if (text.startsWith("{")) return JsonParser.parseString(text).getAsJsonObject();
        JsonObject form = new JsonObject();
        query(text).forEach(form::addProperty);
        return form;
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) return values;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return values;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8360;
        StubServer server = new StubServer(port);
        server.start();
        System.out.println("[stub-server] serving " + server.baseUrl());
        System.out.println("[stub-server] LeanCloud: -D" + LEANCLOUD_SERVER_PROPERTY + "=" + server.leanCloud.serverUrl()
                + " (WebSocket " + server.leanCloud.webSocketUrl() + ")");
    }
}
