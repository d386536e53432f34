/*
 * Stand-in server, friends: profiles, friend requests (one that is accepted makes the two accounts
 * friends and opens their LeanCloud conversation), the friend list, remarks, the black list,
 * deleting a friend, the phone-book match and the account search. The receiver's privacy settings
 * (MeApi) are honoured: the ways it may be found and added, and whether a request needs its
 * approval (verificationStatus 0: whoever asks becomes a friend at once). A request that waits for
 * approval is announced to the receiver with a contact-sync notice through LeanCloud.
 *
 * A friendship is two one-way relations, as the app reads them (Contacts s1/s2, UserInfo
 * status/buddyStatus): what A holds of B (none, 1 friend, 2 blacked) and what B holds of A.
 * Deleting a friend drops only the deleter's side; the pair keeps its conversation and both stay
 * members, since the app still sends its contact-sync message through it after the delete and
 * the other side reads "对方已将您从好友列表中删除" from the relation, not from a lost
 * conversation. Adding again reuses the pair's conversation.
 */
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FriendApi {
    static final int NONE = 0, FRIEND = 1, BLACK = 2;
    static final int PENDING = 0, ACCEPTED = 1;

    /** What one account holds of another: the relation and the remark it keeps. */
    static class Relation {
        int status = FRIEND;
        String remarkName = "";
        String remarkPhone = "";
        String remarkDescribe = "";
        final long since = System.currentTimeMillis();
    }

    /** A friend request: pending until the receiver accepts it (or the two become friends another way). */
    static class Request {
        String id;
        StubServer.Account from;
        StubServer.Account to;
        String regards;
        int applyType;
        int status = PENDING;
        /** Counted by newApplyCount until the receiver has listed it. */
        boolean seen;
        long time = System.currentTimeMillis();
    }

    private final StubServer server;
    final List<Request> requests = new ArrayList<>();
    /** Relations by owner id, then by the other account's id. */
    final Map<String, Map<String, Relation>> relations = new HashMap<>();
    /** The pair's conversation id by "idA|idB", ids in order; kept once made. */
    final Map<String, String> friendChats = new LinkedHashMap<>();
    private int nextRequestId = 1;

    FriendApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/account/baseInfo", call -> {
            String id = call.string("accountId");
            return profile(id == null || id.isEmpty() ? call.account : server.account(id), call.account);
        });
        server.route("/api/buddy/detail", call -> profile(server.account(call.string("buddyAccountId")), call.account));
        server.route("/api/account/addBuddy", call -> addBuddy(call));
        server.route("/api/buddy/newApplyCount", call -> {
            int count = 0;
            for (Request r : requests) if (r.to == call.account && r.status == PENDING && !r.seen) count++;
            return count;
        });
        server.route("/api/buddy/applyList", call -> {
            String key = call.string("key");
            List<Map<String, Object>> records = new ArrayList<>();
            for (int i = requests.size() - 1; i >= 0; i--) {
                Request r = requests.get(i);
                if (r.to != call.account || !matches(key, r.from.nickName, r.from.phone, r.from.id)) continue;
                r.seen = true;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", r.id);
                row.put("accountId", r.from.id);
                row.put("avatar", r.from.avatar);
                row.put("regards", r.regards);
                row.put("applyStatus", String.valueOf(r.status));
                row.put("nickName", r.from.nickName);
                row.put("createTime", StubServer.time(r.time));
                row.put("applyType", r.applyType);
                row.put("silentNumber", r.from.number());
                records.add(row);
            }
            return StubServer.page(records, call);
        });
        server.route("/api/buddy/apply", call -> {
            Request request = null;
            for (Request r : requests) if (r.id.equals(call.string("id")) && r.to == call.account) request = r;
            if (request == null) throw new StubServer.Failure(2003, "好友申请不存在");
            // The pair's conversation, where the app then sends its greeting.
            return request.status == PENDING ? befriend(request.to, request.from) : chatOf(request.to, request.from);
        });
        server.route("/api/buddy/buddyList", call -> {
            List<Map<String, Object>> friends = new ArrayList<>();
            for (Map.Entry<String, Relation> e : relationsOf(call.account).entrySet()) {
                StubServer.Account other = server.accountById(e.getKey());
                if (other == null) continue;
                Map<String, Object> row = contact(other, call.account);
                row.put("ren", e.getValue().remarkName);
                row.put("s1", e.getValue().status);
                row.put("s2", relation(other, call.account));
                friends.add(row);
            }
            return friends;
        });
        server.route("/api/buddy/phoneList", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (String phone : call.strings("phones")) {
                String digits = phone.replaceAll("\\D", "");
                if (digits.length() > 11 && digits.startsWith("86")) digits = digits.substring(digits.length() - 11);
                StubServer.Account other = server.accountsByPhone.get(digits);
                if (other == null || other == call.account) continue;
                Map<String, Object> row = contact(other, call.account);
                row.put("p", phone);
                row.put("s", relation(call.account, other) == NONE ? "0" : "1");
                found.add(row);
            }
            return found;
        });
        server.route("/api/account/accountList", call -> {
            String key = call.string("key") == null ? "" : call.string("key").trim();
            if (key.isEmpty()) throw new StubServer.Failure(2005, "请输入搜索关键字");
            List<Map<String, Object>> found = new ArrayList<>();
            for (StubServer.Account a : server.accountsByPhone.values()) {
                // The phone number and the user number find only those who allow it (MeApi's privacy settings).
                boolean byPhone = a.addPhoneStatus == 1 && a.phone.equals(key);
                boolean byNumber = a.addSilentStatus == 1 && a.number().equals(key);
                if (!byPhone && !byNumber && !a.nickName.contains(key)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("avatar", a.avatar);
                row.put("id", a.id);
                row.put("initials", initials(a.nickName));
                row.put("nickName", a.nickName);
                row.put("phone", a.phone);
                found.add(row);
            }
            return found;
        });
        server.route("/api/buddy/setRemark", call -> {
            Relation relation = relationOf(call.account, server.account(call.string("buddyAccountId")));
            if (relation == null) throw new StubServer.Failure(2006, "对方不是您的好友");
            if (call.string("remarkName") != null) relation.remarkName = call.string("remarkName");
            if (call.string("remarkPhone") != null) relation.remarkPhone = call.string("remarkPhone");
            if (call.string("remarkDescribe") != null) relation.remarkDescribe = call.string("remarkDescribe");
            return null;
        });
        server.route("/api/buddy/addBack", call -> {
            Relation relation = relationOf(call.account, server.account(call.string("buddyAccountId")));
            if (relation == null) throw new StubServer.Failure(2006, "对方不是您的好友");
            relation.status = BLACK;
            return null;
        });
        server.route("/api/buddy/moveOutBack", call -> {
            for (String id : call.strings("accountIds")) {
                Relation relation = relationOf(call.account, server.account(id));
                if (relation != null && relation.status == BLACK) relation.status = FRIEND;
            }
            return null;
        });
        server.route("/api/account/backList", call -> {
            String key = call.string("key");
            List<Map<String, Object>> blacked = new ArrayList<>();
            for (Map.Entry<String, Relation> e : relationsOf(call.account).entrySet()) {
                StubServer.Account other = server.accountById(e.getKey());
                if (other == null || e.getValue().status != BLACK) continue;
                if (!matches(key, other.nickName, other.phone, e.getValue().remarkName)) continue;
                blacked.add(memberInfo(other, call.account));
            }
            return StubServer.page(blacked, call);
        });
        server.route("/api/buddy/delete", call -> {
            StubServer.Account other = server.account(call.string("buddyAccountId"));
            if (relationsOf(call.account).remove(other.id) == null) throw new StubServer.Failure(2006, "对方不是您的好友");
            return null;
        });
    }

    /**
     * A request, or at once the friendship when the other side still holds this account as a
     * friend or has itself asked: then the answer is the pair's conversation id, else null.
     */
    private Object addBuddy(StubServer.Call call) {
        StubServer.Account from = call.account;
        StubServer.Account to = server.account(call.string("buddyAccountId"));
        if (to == from) throw new StubServer.Failure(2001, "不能添加自己为好友");
        // One who was deleted still holds the other: asking again is the verification the app sends.
        if (relation(from, to) != NONE && relation(to, from) != NONE) throw new StubServer.Failure(2002, "对方已是您的好友");
        boolean askedBack = false;
        for (Request r : requests) if (r.from == to && r.to == from && r.status == PENDING) askedBack = true;
        if (relation(to, from) == FRIEND || askedBack) return befriend(from, to);
        int applyType = (int) call.number("applyType", 0);
        // The receiver's privacy settings: the ways it may be added, and whether it approves requests.
        if (addStatus(to, applyType) == 0) {
            throw new StubServer.Failure(2007, "对方已关闭通过" + WAYS[applyType < WAYS.length ? applyType : 0] + "添加好友");
        }
        if (to.verificationStatus == 0) return befriend(from, to);
        Request request = null;
        for (Request r : requests) if (r.from == from && r.to == to && r.status == PENDING) request = r;
        if (request == null) {
            request = new Request();
            request.id = String.valueOf(nextRequestId++);
            request.from = from;
            request.to = to;
            requests.add(request);
        }
        request.regards = call.string("regards") == null ? "" : call.string("regards");
        request.applyType = applyType;
        request.time = System.currentTimeMillis();
        request.seen = false;
        server.leanCloud().sendNotice(to.id, from.id, syncContacts(from, to));
        return null;
    }

    /** The contact-sync message (the app's type 7) that tells the receiver its requests changed. */
    private static String syncContacts(StubServer.Account from, StubServer.Account to) {
        Map<String, Object> attrs = new LinkedHashMap<>();
        attrs.put("id", from.id);
        attrs.put("nickname", from.nickName);
        attrs.put("receiveId", to.id);
        attrs.put("conversationType", 0);
        Map<String, Object> content = new LinkedHashMap<>();
        content.put("_lctype", 7);
        content.put("_lcattrs", attrs);
        return LeanCloudStorage.GSON.toJson(content);
    }

    /** The ways a request may come (applyType 0 phone, 1 user number, 2 group, 3 QR code, 4 card). */
    private static final String[] WAYS = {"手机号", "甬聊号", "群聊", "二维码", "名片"};

    /** Whether `account` lets others add it the way `applyType` names (1) or not (0). */
    private static int addStatus(StubServer.Account account, int applyType) {
        switch (applyType) {
            case 1: return account.addSilentStatus;
            case 2: return account.addGroupStatus;
            case 3: return account.addCodeStatus;
            case 4: return account.addCardStatus;
            default: return account.addPhoneStatus;
        }
    }

    /** An account that is gone (cancelled): out of every friend list, its requests with it. */
    void drop(StubServer.Account account) {
        relations.remove(account.id);
        for (Map<String, Relation> held : relations.values()) held.remove(account.id);
        requests.removeIf(r -> r.from == account || r.to == account);
    }

    /** Both sides hold each other (a side that blacked the other keeps that), pending requests between them are done. */
    private String befriend(StubServer.Account a, StubServer.Account b) {
        if (relation(a, b) == NONE) relationsOf(a).put(b.id, new Relation());
        if (relation(b, a) == NONE) relationsOf(b).put(a.id, new Relation());
        for (Request r : requests) {
            if (r.status == PENDING && (r.from == a && r.to == b || r.from == b && r.to == a)) r.status = ACCEPTED;
        }
        String chat = friendChats.get(pair(a, b));
        if (chat == null) {
            chat = server.leanCloud().createConversation(a.id, "", Arrays.asList(a.id, b.id), new LinkedHashMap<>());
            friendChats.put(pair(a, b), chat);
        } else {
            server.leanCloud().addMembers(chat, Arrays.asList(a.id, b.id));
        }
        return chat;
    }

    private Map<String, Relation> relationsOf(StubServer.Account owner) {
        return relations.computeIfAbsent(owner.id, k -> new LinkedHashMap<>());
    }

    /** What `owner` holds of `other`, or null. */
    Relation relationOf(StubServer.Account owner, StubServer.Account other) {
        Map<String, Relation> held = relations.get(owner.id);
        return held == null ? null : held.get(other.id);
    }

    /** NONE, FRIEND or BLACK: what `owner` holds of `other`. */
    int relation(StubServer.Account owner, StubServer.Account other) {
        Relation r = relationOf(owner, other);
        return r == null ? NONE : r.status;
    }

    /** The remark `owner` keeps for `other`, "" if none. */
    String remark(StubServer.Account owner, StubServer.Account other) {
        Relation r = relationOf(owner, other);
        return r == null ? "" : r.remarkName;
    }

    private static String pair(StubServer.Account a, StubServer.Account b) {
        return a.id.compareTo(b.id) < 0 ? a.id + "|" + b.id : b.id + "|" + a.id;
    }

    /** The pair's conversation, made when they first became friends; null if they never were. */
    String chatOf(StubServer.Account a, StubServer.Account b) {
        return friendChats.get(pair(a, b));
    }

    /** The profile another account sees: relation both ways, the viewer's remark, the pair's chat id. */
    Map<String, Object> profile(StubServer.Account account, StubServer.Account viewer) {
        Map<String, Object> info = LoginApi.userInfo(account);
        if (account != viewer) {
            for (String own : new String[]{"token", "name", "idCard", "losseCharge", "newMessageStatus", "closeStatus",
                    "videoStatus", "shockStatus"}) {
                info.remove(own);
            }
            String chat = chatOf(account, viewer);
            Relation mine = relationOf(viewer, account);
            info.put("chatId", chat == null ? "" : chat);
            info.put("status", mine == null ? NONE : mine.status);
            info.put("buddyStatus", relation(account, viewer));
            info.put("remarkName", mine == null ? "" : mine.remarkName);
            info.put("remarkPhone", mine == null ? "" : mine.remarkPhone);
            info.put("remarkDescribe", mine == null ? "" : mine.remarkDescribe);
        }
        return info;
    }

    /** A Contacts row (both its short and long field names) as `viewer` sees `other`. */
    Map<String, Object> contact(StubServer.Account other, StubServer.Account viewer) {
        String chat = chatOf(other, viewer);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", other.id);
        row.put("p", other.phone);
        row.put("ni", other.nickName);
        row.put("nickName", other.nickName);
        row.put("a", other.avatar);
        row.put("avatar", other.avatar);
        row.put("c", chat == null ? "" : chat);
        row.put("chatId", chat == null ? "" : chat);
        row.put("sli", other.number());
        return row;
    }

    /** A MemberInfo row: `other` as `viewer` sees it (remark, the pair's chat), no group role. */
    Map<String, Object> memberInfo(StubServer.Account other, StubServer.Account viewer) {
        String chat = chatOf(other, viewer);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("id", other.id);
        row.put("accountId", other.id);
        row.put("phone", other.phone);
        row.put("nickName", other.nickName);
        row.put("avatar", other.avatar);
        row.put("initials", initials(other.nickName));
        row.put("sex", String.valueOf(other.sex));
        row.put("chatId", chat == null ? "" : chat);
        row.put("remarkName", remark(viewer, other));
        row.put("groupNickName", "");
        row.put("position", 0);
        return row;
    }

    /** The index letter of a name: its first Latin letter upper-cased, else "#". */
    static String initials(String name) {
        if (name != null && !name.isEmpty() && Character.isLetter(name.charAt(0)) && name.charAt(0) < 128) {
            return String.valueOf(Character.toUpperCase(name.charAt(0)));
        }
        return "#";
    }

    /** A blank key matches all; else any of the texts containing it. */
    static boolean matches(String key, String... texts) {
        if (key == null || key.trim().isEmpty()) return true;
        for (String text : texts) if (text != null && text.contains(key.trim())) return true;
        return false;
    }
}
