/*
 * Stand-in server, signing in to other apps with this account (OAuth 2, authorization code): the
 * registered apps (client id, secret, name, icon, the web pages they may ask from), a code for the
 * signed-in account (single use, for CODE_MINUTES), the code traded for an access token with the
 * app's secret (for TOKEN_SECONDS), and the account's profile for the app: an openId of its own per
 * app and a unionId the same for all apps. A web page of the app is named by its host, as the app's
 * browser sends it. One app is registered from the start; registerApp adds
 * more.
 */
package stubserver;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

class ThirdAuthApi {
    static final int CODE_MINUTES = 5;
    static final int TOKEN_SECONDS = 7200;

    static class App {
        String clientId;
        String secret;
        String name;
        String icon;
        /** Hosts of the app's web pages that may ask for the signed-in account. */
        List<String> webHosts = new ArrayList<>();
    }

    /** A code or token: for which app and account, until when. */
    static class Grant {
        App app;
        StubServer.Account account;
        long until;
    }

    private final StubServer server;
    final Map<String, App> apps = new LinkedHashMap<>();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> tokens = new HashMap<>();

    ThirdAuthApi(StubServer server) {
        this.server = server;
        registerApp("yl5f2c8e0a1d7b3946", "9c41e7a0b25d4f8e8a6310c7d2f5b9e4", "甬城生活",
                "", Arrays.asList("life.yongcheng.example"));
    }

    App registerApp(String clientId, String secret, String name, String icon, List<String> webHosts) {
        App app = new App();
        app.clientId = clientId;
        app.secret = secret;
        app.name = name;
        app.icon = icon;
        app.webHosts.addAll(webHosts);
        apps.put(clientId, app);
        return app;
    }

    void register() {
        server.route("/app/share/getAppInfo", call -> {
            App app = app(call.string("client_id"));
            String webUrl = call.string("webUrl");
            if (webUrl != null) page(app, webUrl);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("appName", app.name);
            bean.put("appIcon", app.icon);
            return bean;
        });
        server.route("/oauth2/authorize", call -> {
            App app = app(call.string("client_id"));
            if (!"code".equals(call.string("response_type"))) throw new StubServer.Failure(7002, "不支持的授权类型");
            StubServer.Account me = signedIn(call, call.string("accountId"));
            String code = UUID.randomUUID().toString().replace("-", "");
            codes.put(code, grant(app, me, CODE_MINUTES * 60_000L));
            return code;
        });
        server.route("/oauth2/access_token", call -> {
            App app = app(call.string("client_id"));
            if (!app.secret.equals(call.string("secret"))) throw new StubServer.Failure(7003, "应用密钥错误");
            if (!"authorization_code".equals(call.string("grant_type"))) throw new StubServer.Failure(7002, "不支持的授权类型");
            Grant code = codes.remove(call.string("code"));
            if (code == null || code.app != app || code.until < server.now()) throw new StubServer.Failure(7004, "授权码无效或已过期");
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, grant(app, code.account, TOKEN_SECONDS * 1000L));
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("accessToken", token);
            bean.put("expiresIn", String.valueOf(TOKEN_SECONDS));
            bean.put("refreshToken", UUID.randomUUID().toString().replace("-", ""));
            bean.put("openId", openId(app, code.account));
            bean.put("unionId", unionId(code.account));
            return bean;
        });
        server.route("/oauth2/userInfo", call -> {
            App app = app(call.string("client_id"));
            Grant token = tokens.get(call.string("access_token"));
            if (token == null || token.app != app || token.until < server.now()) {
                throw new StubServer.Failure(7005, "access_token无效或已过期");
            }
            return info(app, token.account);
        });
        server.route("/oauth2/webUserInfo", call -> {
            App app = app(call.string("client_id"));
            page(app, call.string("webUrl"));
            return info(app, signedIn(call, call.string("accountId")));
        });
    }

    private App app(String clientId) {
        App app = clientId == null ? null : apps.get(clientId);
        if (app == null) throw new StubServer.Failure(7001, "应用未注册");
        return app;
    }

    /** A web page of the app's own: webUrl is the page's host. */
    private static void page(App app, String webUrl) {
        if (webUrl != null && app.webHosts.contains(webUrl)) return;
        throw new StubServer.Failure(7006, "该网页未获得授权");
    }

    /** The signed-in account, which must be the one named. */
    private static StubServer.Account signedIn(StubServer.Call call, String accountId) {
        if (call.account == null) throw new StubServer.Failure(401, "登录已失效，请重新登录");
        if (!call.account.id.equals(accountId)) throw new StubServer.Failure(7007, "只能授权当前登录的账号");
        return call.account;
    }

    private Grant grant(App app, StubServer.Account account, long millis) {
        Grant g = new Grant();
        g.app = app;
        g.account = account;
        g.until = server.now() + millis;
        return g;
    }

    private Map<String, Object> info(App app, StubServer.Account account) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("sex", String.valueOf(account.sex));
        bean.put("nickName", account.nickName);
        bean.put("unionId", unionId(account));
        bean.put("openId", openId(app, account));
        bean.put("avatar", account.avatar);
        return bean;
    }

    private static String openId(App app, StubServer.Account account) {
        return "o" + digest(app.clientId + "|" + account.id).substring(0, 27);
    }

    private static String unionId(StubServer.Account account) {
        return "u" + digest("union|" + account.id).substring(0, 27);
    }

    private static String digest(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
