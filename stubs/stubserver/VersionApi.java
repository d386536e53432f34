/*
 * Stand-in server, the app's public information: its releases (the update log, the newest release
 * for the update check, whether it must be installed, and a download page for each), the help
 * articles, the customer service number and the notice shown before cancelling an account. The
 * releases start with the one this build is (versionCode 1, "1.0"); release() publishes another.
 */
package stubserver;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class VersionApi {
    static final String CUSTOMER_PHONE = "0574-87351234";
    private static final String DOWNLOAD_PATH = "/download/";

    static class Release {
        String id;
        int versionCode;
        String versionName;
        String content;
        String platformType = "android";
        /** 1 when the release must be installed before the app may be used. */
        int force;
        long time = System.currentTimeMillis();
    }

    static class Help {
        final String id;
        final String title;
        final String content;

        Help(String id, String title, String content) {
            this.id = id;
            this.title = title;
            this.content = content;
        }
    }

    private final StubServer server;
    /** Oldest first. */
    final List<Release> releases = new ArrayList<>();
    final List<Help> help = new ArrayList<>();

    VersionApi(StubServer server) {
        this.server = server;
        release(1, "1.0", "甬聊首个版本：聊天、通讯录、群聊、红包与转账、朋友相册、收藏、零钱。", 0);
        help.add(new Help("1", "如何添加好友？", "<p>在“通讯录-添加朋友”中输入对方的手机号或甬聊号搜索，"
                + "也可以扫描对方的二维码。对方开启了“加我为好友时需要验证”时，需等对方通过申请。</p>"));
        help.add(new Help("2", "红包多久未领取会退回？", "<p>红包发出后" + RedPacketApi.EXPIRY_HOURS
                + "小时内未被领完，剩余金额将原路退回到您的零钱。转账" + TransferApi.EXPIRY_HOURS
                + "小时内未被收款也会退回。</p>"));
        help.add(new Help("3", "如何开通零钱并提现？", "<p>在“我的-钱包”中开通零钱并完成实名认证后即可提现。每人每日可提现"
                + WalletApi.WITHDRAW_COUNT + "笔，每笔限额" + WalletApi.WITHDRAW_QUOTA_WAN + "万元，手续费为提现金额的"
                + WalletApi.FEE_PERCENT + "%加" + WalletApi.FEE_FIXED + "元通道费。</p>"));
        help.add(new Help("4", "如何更换绑定的手机号？", "<p>在“设置-账号与安全-手机号”中输入新手机号，填写发送到新手机号的验证码即可更换。</p>"));
        help.add(new Help("5", "如何注销账号？", "<p>在“设置-账号与安全-注销账号”中申请。注销前请先提现零钱余额，"
                + "注销后好友关系、群聊与聊天记录将无法恢复。</p>"));
    }

    void register() {
        server.route("/pub/base/versionList", call -> {
            String platform = call.string("platformType");
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = releases.size() - 1; i >= 0; i--) {
                Release r = releases.get(i);
                if (platform == null || platform.isEmpty() || platform.equals(r.platformType)) list.add(bean(r));
            }
            return StubServer.page(list, call);
        });
        server.route("/pub/base/newVersion", call -> {
            Release newest = newest(call.string("platformType"));
            return newest == null ? null : bean(newest);
        });
        server.route("/pub/base/forceUpdate", call -> {
            Release newest = newest("android");
            return newest == null ? 0 : newest.force;
        });
        server.route("/pub/help/list", call -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Help h : help) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("id", h.id);
                bean.put("title", h.title);
                bean.put("content", h.content);
                list.add(bean);
            }
            return StubServer.page(list, call);
        });
        server.route("/pub/base/customerPhone", call -> CUSTOMER_PHONE);
        server.route("/pub/base/logoutDetail", call -> "<p>注销账号前请确认：</p>"
                + "<p>1. 账号的零钱余额已全部提现，否则无法注销。</p>"
                + "<p>2. 注销后将退出所有群聊，并从所有好友的通讯录中移除，好友关系、聊天记录与收藏无法恢复。</p>"
                + "<p>3. 注销后该手机号可重新注册，但将是一个全新的账号。</p>");
        server.serveRaw(DOWNLOAD_PATH, exchange -> {
            String name = exchange.getRequestURI().getPath().substring(DOWNLOAD_PATH.length());
            Release found = null;
            synchronized (server) {
                for (Release r : releases) if (name.equals(r.versionName)) found = r;
            }
            if (found == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] page = ("<html><body><h3>甬聊 " + found.versionName + "</h3><p>" + found.content
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
            exchange.sendResponseHeaders(200, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            }
        });
    }

    /** Publishes a release (the update check offers it to older builds). */
    Release release(int versionCode, String versionName, String content, int force) {
        Release r = new Release();
        r.id = String.valueOf(releases.size() + 1);
        r.versionCode = versionCode;
        r.versionName = versionName;
        r.content = content;
        r.force = force;
        releases.add(r);
        return r;
    }

    private Release newest(String platform) {
        Release newest = null;
        for (Release r : releases) {
            boolean mine = platform == null || platform.isEmpty() || platform.equals(r.platformType);
            if (mine && (newest == null || r.versionCode > newest.versionCode)) newest = r;
        }
        return newest;
    }

    private Map<String, Object> bean(Release r) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("versionCode", String.valueOf(r.versionCode));
        bean.put("versionContent", r.content);
        bean.put("id", r.id);
        bean.put("createTime", StubServer.time(r.time));
        bean.put("versionName", r.versionName);
        bean.put("downloadUrl", server.baseUrl() + DOWNLOAD_PATH.substring(1) + r.versionName);
        return bean;
    }
}
