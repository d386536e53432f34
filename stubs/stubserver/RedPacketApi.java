/*
 * Stand-in server, red packets: one to a friend, or several in a group (fixed: each share the
 * single amount; random: the total split at sending into shares of at least 0.01 that sum to it,
 * each drawn between 0.01 and twice the mean of what is left; optionally only for chosen members).
 * A packet goes out once its wallet order is paid (WalletApi: out of the sender's small change).
 * Each member takes at most one share, into their small change; members the group's managers barred
 * from red packets (GroupApi) take none; EXPIRY_HOURS after it went out, what is left goes back to
 * the sender. The details as each viewer sees them (receiveStatus 0 open, 2 none left, 3 expired;
 * stopStatus 0 when it is not theirs; alreadyReceiveStatus 1 once they took a share), who took what,
 * a group's unfinished packets, and each account's packets sent and received.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RedPacketApi {
    static final int EXPIRY_HOURS = 24;
    static final int FIXED = 0, RANDOM = 1;
    static final int OPEN = 0, NONE_LEFT = 2, EXPIRED = 3;
    /** Failure codes the app's open dialog reads as "already taken": it shows the details instead. */
    static final int ALREADY_RECEIVED = 30017;
    /** The most one share may hold, and the most shares a group packet may have. */
    static final long SHARE_LIMIT_FEN = 20000;
    static final int COUNT_LIMIT = 100;

    static class Share {
        String id;
        StubServer.Account receiver;
        long fen;
        long time;
    }

    static class Packet {
        String id;
        StubServer.Account sender;
        /** The friend it is for (a single packet), or the group (a group packet). */
        StubServer.Account buddy;
        GroupApi.Group group;
        int redType = FIXED;
        int count = 1;
        long fen;
        String remark;
        /** Chosen members (ids) only these may take a share; empty for all. */
        List<String> only = new ArrayList<>();
        /** The shares, fixed at sending, taken in order. */
        List<Long> split = new ArrayList<>();
        final List<Share> taken = new ArrayList<>();
        WalletApi.Order order;
        /** When it went out (its order was paid); 0 until then. */
        long sendTime;
        /** What went back to the sender when it expired; -1 until then. */
        long refunded = -1;

        boolean sent() {
            return sendTime > 0;
        }

        long takenFen() {
            long sum = 0;
            for (Share s : taken) sum += s.fen;
            return sum;
        }

        Share shareOf(StubServer.Account account) {
            for (Share s : taken) if (s.receiver == account) return s;
            return null;
        }
    }

    private final StubServer server;
    /** Oldest first. */
    final List<Packet> packets = new ArrayList<>();
    private int nextId = 1, nextShare = 1;

    RedPacketApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.clockWork.add(this::expire);
        server.route("/api/red/sendSingle", call -> {
            StubServer.Account buddy = server.account(call.string("buddyAccountId"));
            if (buddy == call.account) throw new StubServer.Failure(30001, "不能给自己发红包");
            if (server.friends.relation(call.account, buddy) != FriendApi.FRIEND) {
                throw new StubServer.Failure(30002, "对方不是您的好友");
            }
            if (server.friends.relation(buddy, call.account) != FriendApi.FRIEND) {
                throw new StubServer.Failure(30003, "您还不是对方的好友，无法发红包");
            }
            long fen = call.fen("amount");
            if (fen < 1) throw new StubServer.Failure(30004, "单个红包金额不能低于0.01元");
            if (fen > SHARE_LIMIT_FEN) throw new StubServer.Failure(30005, "单个红包金额不能超过" + StubServer.yuan(SHARE_LIMIT_FEN) + "元");
            Packet p = packet(call);
            p.buddy = buddy;
            p.fen = fen;
            p.split.add(fen);
            return send(p, "发出红包-给" + buddy.nickName);
        });
        server.route("/api/red/sendGroup", call -> {
            GroupApi.Group g = server.groups.group(call.string("groupId"));
            if (g == null) throw new StubServer.Failure(3000, "群聊不存在");
            if (g.member(call.account) == null) throw new StubServer.Failure(3010, "您不在该群聊中");
            if (g.groupStatus == 1) throw new StubServer.Failure(3007, "该群已被封禁");
            int redType = (int) call.number("redType", FIXED);
            if (redType != FIXED && redType != RANDOM) throw new StubServer.Failure(400, "参数错误: redType");
            int count = (int) call.number("redCount", 0);
            if (count < 1) throw new StubServer.Failure(30006, "请输入红包个数");
            if (count > COUNT_LIMIT) throw new StubServer.Failure(30007, "一次最多发" + COUNT_LIMIT + "个红包");
            if (count > g.members.size()) throw new StubServer.Failure(30020, "红包个数不能超过当前群聊人数");
            Packet p = packet(call);
            p.group = g;
            p.redType = redType;
            p.count = count;
            for (String id : call.strings("accountIds")) {
                StubServer.Account a = server.account(id);
                if (g.member(a) == null) throw new StubServer.Failure(30008, a.nickName + "不在该群聊中");
                if (!p.only.contains(a.id)) p.only.add(a.id);
            }
            if (!p.only.isEmpty() && count > p.only.size()) throw new StubServer.Failure(30009, "红包个数不能超过指定领取人数");
            if (redType == FIXED) {
                long single = call.fen("singleAmount");
                if (single < 1) throw new StubServer.Failure(30004, "单个红包金额不能低于0.01元");
                if (single > SHARE_LIMIT_FEN) throw new StubServer.Failure(30005, "单个红包金额不能超过" + StubServer.yuan(SHARE_LIMIT_FEN) + "元");
                for (int i = 0; i < count; i++) p.split.add(single);
                p.fen = single * count;
            } else {
                long fen = call.fen("amount");
                if (fen < count) throw new StubServer.Failure(30004, "单个红包金额不能低于0.01元");
                if (fen > SHARE_LIMIT_FEN * count) throw new StubServer.Failure(30005, "单个红包金额不能超过" + StubServer.yuan(SHARE_LIMIT_FEN) + "元");
                p.fen = fen;
                p.split = split(fen, count);
            }
            return send(p, "发出群红包-" + g.name);
        });
        server.route("/api/red/singleReceive", call -> {
            Packet p = sent(call.string("redId"));
            if (p.group != null) throw new StubServer.Failure(30010, "这是群红包");
            if (p.sender == call.account) throw new StubServer.Failure(30011, "不能领取自己发给好友的红包");
            if (p.buddy != call.account) throw new StubServer.Failure(30012, "不是您的红包，您不能领取");
            return take(p, call.account);
        });
        server.route("/api/red/groupReceive", call -> {
            Packet p = sent(call.string("redId"));
            if (p.group == null) throw new StubServer.Failure(30013, "这不是群红包");
            if (p.group.member(call.account) == null) throw new StubServer.Failure(3010, "您不在该群聊中");
            if (server.groups.prohibited(p.group.id, call.account.id)) {
                throw new StubServer.Failure(30014, "您已被禁止领取本群红包");
            }
            if (!p.only.isEmpty() && !p.only.contains(call.account.id)) throw new StubServer.Failure(30012, "不是您的红包，您不能领取");
            return take(p, call.account);
        });
        server.route("/api/red/detail", call -> {
            Packet p = viewable(call);
            StubServer.Account viewer = call.account;
            Share last = p.taken.isEmpty() ? null : p.taken.get(p.taken.size() - 1);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", p.id);
            bean.put("lastTime", last == null ? "" : StubServer.time(last.time));
            bean.put("receiveRedCount", p.taken.size());
            bean.put("amount", StubServer.yuanValue(p.fen));
            bean.put("receiveRedAmount", StubServer.yuanValue(p.takenFen()));
            bean.put("redCount", p.count);
            bean.put("remark", p.remark);
            bean.put("sendAccountAvatar", p.sender.avatar);
            bean.put("sendAccountId", p.sender.id);
            bean.put("sendAccountNickName", p.sender.nickName);
            bean.put("remarkName", viewer == p.sender ? "" : server.friends.remark(viewer, p.sender));
            bean.put("groupNickName", groupNickName(p, p.sender));
            bean.put("receiveStatus", receiveStatus(p));
            bean.put("stopStatus", mayTake(p, viewer) || viewer == p.sender ? 1 : 0);
            bean.put("alreadyReceiveStatus", p.shareOf(viewer) == null ? 0 : 1);
            return bean;
        });
        server.route("/api/red/receiveList", call -> {
            Packet p = viewable(call);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Share s : p.taken) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", s.id);
                row.put("accountId", s.receiver.id);
                row.put("nickName", s.receiver.nickName);
                row.put("receiveTime", StubServer.time(s.time));
                row.put("redAmount", StubServer.yuan(s.fen));
                row.put("avatar", s.receiver.avatar);
                row.put("remarkName", s.receiver == call.account ? "" : server.friends.remark(call.account, s.receiver));
                row.put("groupNickName", groupNickName(p, s.receiver));
                rows.add(row);
            }
            return StubServer.page(rows, call);
        });
        server.route("/api/group/noFinishRed", call -> {
            GroupApi.Group g = server.groups.group(call.string("groupId"));
            if (g == null) throw new StubServer.Failure(3000, "群聊不存在");
            if (g.member(call.account) == null) throw new StubServer.Failure(3010, "您不在该群聊中");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = packets.size() - 1; i >= 0; i--) {
                Packet p = packets.get(i);
                if (p.group != g || !p.sent() || receiveStatus(p) != OPEN) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", p.id);
                row.put("groupId", g.id);
                row.put("amount", StubServer.yuanValue(p.fen));
                row.put("receiveRedAmount", StubServer.yuanValue(p.takenFen()));
                row.put("noReceiveRedAmount", StubServer.yuan(p.fen - p.takenFen()));
                row.put("remark", p.remark);
                String nick = groupNickName(p, p.sender);
                row.put("groupNickName", nick.isEmpty() ? p.sender.nickName : nick);
                rows.add(row);
            }
            return StubServer.page(rows, call);
        });
        // type 0: the packets the account received (newest first), 1: those it sent.
        server.route("/api/account/redFlow", call -> {
            boolean sentOnes = call.number("type", 0) == 1;
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = packets.size() - 1; i >= 0; i--) {
                Packet p = packets.get(i);
                if (!p.sent()) continue;
                Share mine = p.shareOf(call.account);
                if (sentOnes ? p.sender != call.account : mine == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("sendRedAccountId", p.sender.id);
                row.put("sendRedAccountNickName", p.sender.nickName);
                row.put("sendTime", StubServer.time(p.sendTime));
                row.put("sendRedAmount", StubServer.yuan(p.fen));
                if (!sentOnes) {
                    row.put("receiveAmount", StubServer.yuan(mine.fen));
                    row.put("receiveTime", StubServer.time(mine.time));
                }
                row.put("redId", p.id);
                row.put("remarkName", p.sender == call.account ? "" : server.friends.remark(call.account, p.sender));
                row.put("redMemberType", p.group == null ? 0 : 1);
                rows.add(row);
            }
            if (!sentOnes) rows.sort((a, b) -> ((String) b.get("receiveTime")).compareTo((String) a.get("receiveTime")));
            return StubServer.page(rows, call);
        });
        server.route("/api/account/redFlowDetail", call -> {
            long fen = 0;
            int count = 0;
            for (Packet p : packets) {
                Share mine = p.shareOf(call.account);
                if (mine == null) continue;
                fen += mine.fen;
                count++;
            }
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("accountId", call.account.id);
            bean.put("avatar", call.account.avatar);
            bean.put("nickName", call.account.nickName);
            bean.put("receiveAmount", StubServer.yuanValue(fen));
            bean.put("receiveCount", count);
            return bean;
        });
    }

    private Packet packet(StubServer.Call call) {
        Packet p = new Packet();
        p.id = String.valueOf(nextId++);
        p.sender = call.account;
        String remark = call.string("remark");
        p.remark = remark == null || remark.trim().isEmpty() ? "恭喜发财，大吉大利" : remark.trim();
        if (p.remark.length() > 25) throw new StubServer.Failure(30015, "祝福语不能超过25个字");
        return p;
    }

    /** The packet's wallet order; it goes out when the order is paid. RedBackBean. */
    private Map<String, Object> send(Packet p, String describe) {
        p.order = server.wallet.order(p.sender, WalletApi.RED, p.fen, () -> p.sendTime = server.now());
        p.order.describe = describe;
        packets.add(p);
        Map<String, Object> bean = server.wallet.backBean(p.order);
        bean.put("amount", StubServer.yuanValue(p.fen));
        bean.put("redId", p.id);
        bean.put("id", p.id);
        return bean;
    }

    /** The next share to `account`, into its small change. RedBackBean of what it took. */
    private Map<String, Object> take(Packet p, StubServer.Account account) {
        if (p.shareOf(account) != null) throw new StubServer.Failure(ALREADY_RECEIVED, "您已领取过该红包");
        int status = receiveStatus(p);
        if (status == EXPIRED) throw new StubServer.Failure(30018, "该红包已超过" + EXPIRY_HOURS + "小时，已退还给对方");
        if (status == NONE_LEFT) throw new StubServer.Failure(30019, "手慢了，红包派完了");
        Share s = new Share();
        s.id = String.valueOf(nextShare++);
        s.receiver = account;
        s.fen = p.split.get(p.taken.size());
        s.time = server.now();
        p.taken.add(s);
        server.wallet.receive(account, s.fen, "红包", "领取红包-来自" + p.sender.nickName);
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", s.id);
        bean.put("redId", p.id);
        bean.put("amount", StubServer.yuanValue(s.fen));
        bean.put("createDateTime", StubServer.time(s.time));
        bean.put("currency", "CNY");
        bean.put("status", "success");
        bean.put("orderStatus", WalletApi.SUCCESS);
        return bean;
    }

    /** A packet that went out, else the failure the app shows. */
    private Packet sent(String id) {
        for (Packet p : packets) if (p.id.equals(id) && p.sent()) return p;
        throw new StubServer.Failure(30016, "红包不存在");
    }

    /** A packet the caller may look at: its sender, whom it is for, a member of its group, or who took from it. */
    private Packet viewable(StubServer.Call call) {
        Packet p = sent(call.string("redId"));
        StubServer.Account viewer = call.account;
        boolean mine = viewer == p.sender || viewer == p.buddy || p.shareOf(viewer) != null
                || p.group != null && p.group.member(viewer) != null;
        if (!mine) throw new StubServer.Failure(30016, "红包不存在");
        return p;
    }

    private boolean mayTake(Packet p, StubServer.Account account) {
        if (p.group == null) return account == p.buddy;
        return p.group.member(account) != null && !server.groups.prohibited(p.group.id, account.id)
                && (p.only.isEmpty() || p.only.contains(account.id));
    }

    private int receiveStatus(Packet p) {
        if (p.taken.size() >= p.count) return NONE_LEFT;
        return p.refunded >= 0 ? EXPIRED : OPEN;
    }

    private static String groupNickName(Packet p, StubServer.Account account) {
        GroupApi.Member m = p.group == null ? null : p.group.member(account);
        return m == null ? "" : m.groupNickName;
    }

    /** Packets out for EXPIRY_HOURS give what is left back to their senders. */
    private void expire() {
        long now = server.now();
        for (Packet p : packets) {
            if (!p.sent() || p.refunded >= 0 || now - p.sendTime < EXPIRY_HOURS * 3_600_000L) continue;
            p.refunded = p.fen - p.takenFen();
            if (p.refunded > 0) server.wallet.refund(p.sender, p.refunded, "红包退款-" + EXPIRY_HOURS + "小时未领完");
        }
    }

    /**
     * `fen` in `count` shares of at least 1 fen: each drawn between 1 fen and twice the mean of
     * what is left (the last takes the rest), so they sum to `fen`.
     */
    private List<Long> split(long fen, int count) {
        List<Long> shares = new ArrayList<>();
        long left = fen;
        for (int i = 0; i < count - 1; i++) {
            int after = count - i - 1;
            long max = Math.max(1, 2 * left / (after + 1) - 1);
            long share = 1 + (long) (server.random.nextDouble() * max);
            share = Math.min(share, left - after);
            shares.add(share);
            left -= share;
        }
        shares.add(left);
        return shares;
    }
}
