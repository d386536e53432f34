/*
 * Stand-in for the app's servers, which can't be had here: one small program with in-memory state
 * that serves the REST API the app calls (envelope {code, message, data}, code 0 for success, the
 * login token required on api/ paths), the file uploads (StorageApi: the app's upload path and the
 * Aliyun OSS endpoint, at "localhost" on the same port), the wallet server's calls (WalletApi), and
 * LeanCloud's servers (LeanCloudServer: the realtime WebSocket, the router and file storage the real
 * LeanCloud SDK talks to). Started by README's command, or in-process by the tests.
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
    /** The system property the app's OSSHelper reads the OSS endpoint from. */
    public static final String OSS_ENDPOINT_PROPERTY = "oss.endpoint";

    private static StubServer shared;

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final Map<String, Account> accountsByPhone = new LinkedHashMap<>();
    final Map<String, Account> accountsByToken = new HashMap<>();
    /** The last SMS code sent to each phone, as an SMS gateway would deliver it. */
    final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer http;
    /** The OSS endpoint's port: the next one after the API's, or any free one with the API's. */
    private final int ossPort;
    private final LeanCloudServer leanCloud;
    /** Friends (relations, remarks, requests, the pairs' conversations) and groups, for the other areas to consult. */
    final FriendApi friends;
    final GroupApi groups;
    final ComplaintApi complaints;
    /** Balances, bills, payment orders and real-name checks, for the red packets and transfers to pay through. */
    final WalletApi wallet;
    final StorageApi storage;
    private int nextAccountId = 10001;
    final VersionApi versions;
    final ThirdAuthApi thirdAuth;
    /** How far the server's clock runs ahead of the machine's (advanceClock). */
    private long clockOffset;
    /** What comes due as time passes (expiries, closing unpaid orders), run before each request. */
    final List<Runnable> clockWork = new ArrayList<>();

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

        /**
         * An amount of money in yuan, sent as a number or a string, in fen (1/100 yuan), rounded
         * to the fen; the failure the app shows when it is missing or not a number.
         */
        long fen(String name) {
            String text = string(name);
            if (text == null || text.trim().isEmpty()) throw new Failure(400, "请输入金额");
            try {
                return new java.math.BigDecimal(text.trim()).movePointRight(2)
                        .setScale(0, java.math.RoundingMode.HALF_UP).longValueExact();
            } catch (ArithmeticException | NumberFormatException e) {
                throw new Failure(400, "金额格式不正确");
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
        long createTime = System.currentTimeMillis();
        /** The user number ("甬聊号") chosen by the account; its id until then. */
        String silentNumber;
        String signatures = "";
        /** yyyy-MM-dd; null until set (the profile screen cuts it to 10 characters). */
        String birthday;
        String country = "";
        /** Ways others may find and add it (1 allowed, 0 not), and whether a request needs its approval. */
        int addPhoneStatus = 1, addSilentStatus = 1, addGroupStatus = 1, addCodeStatus = 1, addCardStatus = 1;
        int verificationStatus = 1;
        /** New-message notices: receive them, show the message text, sound, vibration. */
        int newMessageStatus = 1, closeStatus = 1, videoStatus = 1, shockStatus = 1;
        /** Wallet: small change opened (chargeStatus 1), real name (realStatus 0 wait, 1 success, 2 fail). */
        int chargeStatus;
        int realStatus;
        String realName;
        String idCard;
        /** The small-change balance, in fen. */
        long balance;

        String number() {
            return silentNumber == null ? id : silentNumber;
        }
    }

    public StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ossPort = port == 0 ? 0 : port + 1;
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
        new MeApi(this).register();
        versions = new VersionApi(this);
        versions.register();
        new CollectApi(this).register();
        new AlbumApi(this).register();
        wallet = new WalletApi(this);
        wallet.register();
        new RedPacketApi(this).register();
        new TransferApi(this).register();
        storage = new StorageApi(this);
        storage.register();
        new ForwardApi(this).register();
        thirdAuth = new ThirdAuthApi(this);
        thirdAuth.register();
        new PlaceApi(this).register();
        leanCloud = new LeanCloudServer(http);
    }

    /** One server for the whole JVM, on a free port, with the app pointed at it. */
    public static synchronized StubServer shared() throws IOException {
        if (shared == null) {
            shared = new StubServer(0);
            shared.start();
            System.setProperty(API_BASE_PROPERTY, shared.baseUrl());
            System.setProperty(LEANCLOUD_SERVER_PROPERTY, shared.leanCloud.serverUrl());
            System.setProperty(OSS_ENDPOINT_PROPERTY, shared.ossEndpoint());
        }
        return shared;
    }

    public void start() throws IOException {
        http.start();
        leanCloud.start();
        storage.startOss(ossPort);
    }

    public void stop() {
        storage.stopOss();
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

    /** This server as the OSS endpoint (StorageApi's own port), by host name as the OSS SDK wants it. */
    public String ossEndpoint() {
        return "http://localhost:" + storage.ossPort();
    }

    /** The server's clock: the machine's, plus what advanceClock added. */
    synchronized long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    /**
     * Moves the server's clock on (for the tests): red packets and transfers left for a day expire
     * and go back to their senders, and unpaid orders close, as they would after that time.
     */
    public synchronized void advanceClock(long millis) {
        clockOffset += millis;
    }

    /** Runs what has come due by the server's clock. */
    synchronized void tick() {
        for (Runnable work : clockWork) work.run();
    }

    /** The unpaid wallet orders of an account, oldest first (for the tests: see pay). */
    public synchronized List<String> openOrders(String accountId) {
        tick();
        return wallet.openOrders(account(accountId));
    }

    /**
     * Reports a wallet order paid, as the wallet's server would (only tests do: the WePay stand-in
     * never pays). Its money moves and what it paid for goes out; the answer is the order's status
     * as the app's polls then read it: SUCCESS (recharge, withdrawal), SEND (red packet, transfer),
     * or FAIL (small change could not cover it, or the order had closed unpaid).
     */
    public synchronized String pay(String requestId) {
        tick();
        WalletApi.Order order = wallet.orders.get(requestId);
        if (order == null) throw new IllegalArgumentException("no such order: " + requestId);
        wallet.paid(order);
        return order.state;
    }

    /**
     * Freezes an account, as an administrator does in the back office (only tests do): from now on
     * its profile and sign-in answers carry account status 1, which the app reads when it loads the
     * account.
     */
    public synchronized void freeze(String accountId) {
        account(accountId).accountStatus = 1;
    }

    /** An account's small change, in yuan. */
    public synchronized double balance(String accountId) {
        tick();
        return yuanValue(account(accountId).balance);
    }

    /** The complaints an account made, oldest first, each as "reason: text (N pictures)" (for the tests). */
    public synchronized List<String> complaints(String accountId) {
        List<String> made = new ArrayList<>();
        for (ComplaintApi.Complaint c : complaints.complaints) {
            if (c.by.id.equals(accountId)) made.add(c.reason.reason + ": " + c.content + " (" + c.pics.size() + " pictures)");
        }
        return made;
    }

    /** Publishes a release of the app, which the update check then offers (force: it must be installed). */
    public synchronized void release(int versionCode, String versionName, String content, boolean force) {
        versions.release(versionCode, versionName, content, force ? 1 : 0);
    }

    /** Registers another app that may sign its users in with this account (OAuth 2); webHosts: its pages' hosts. */
    public synchronized void registerApp(String clientId, String secret, String name, String icon, List<String> webHosts) {
        thirdAuth.registerApp(clientId, secret, name, icon, webHosts);
    }

    /** Fen as the app shows yuan: "12.30". */
    static String yuan(long fen) {
        return java.math.BigDecimal.valueOf(fen, 2).toPlainString();
    }

    /** Fen as a number of yuan, for the beans that read a Double. */
    static double yuanValue(long fen) {
        return java.math.BigDecimal.valueOf(fen, 2).doubleValue();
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
        if (!routes.containsKey(path) && storage.servesObject(exchange.getRequestMethod(), exchange.getRequestURI().getPath())) {
            storage.object(exchange);
            return;
        }
        int status = 200;
        JsonObject envelope;
        try {
            Route route = routes.get(path);
            if (route == null) {
                status = 404;
                throw new Failure(404, "no such path: " + path);
            }
            Account account = signedIn(exchange);
            if (path.startsWith("/api/") && account == null) {
                status = 401;
                throw new Failure(401, "登录已失效，请重新登录");
            }
            Call call;
            try {
                call = new Call(body(exchange), query(exchange.getRequestURI().getRawQuery()), account);
            } catch (RuntimeException unreadable) { // neither JSON nor a form (e.g. bytes the app's interceptor rewrote)
                status = 400;
                throw new Failure(400, "请求格式错误");
            }
            Object data;
            synchronized (this) {
                tick();
                data = route.handle(call);
            }
            envelope = envelope(data);
        } catch (Failure failure) {
            envelope = envelope(failure);
        }
        answer(exchange, status, envelope);
    }

    /** A success in the envelope: code 0, "success", the data. */
    JsonObject envelope(Object data) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", 0);
        envelope.addProperty("message", "success");
        envelope.add("data", data == null ? JsonNull.INSTANCE : gson.toJsonTree(data));
        return envelope;
    }

    /** A failure in the envelope: its code and message. */
    static JsonObject envelope(Failure failure) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", failure.code);
        envelope.addProperty("message", failure.getMessage());
        return envelope;
    }

    void answer(HttpExchange exchange, int status, JsonObject envelope) throws IOException {
        byte[] bytes = gson.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The account of the request's "token" header (the login token), or null. */
    synchronized Account signedIn(HttpExchange exchange) {
        return accountsByToken.get(exchange.getRequestHeaders().getFirst("token"));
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
        System.out.println("[stub-server] OSS: -D" + OSS_ENDPOINT_PROPERTY + "=" + server.ossEndpoint());
    }
}
