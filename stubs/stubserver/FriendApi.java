/*
 * Stand-in server, friends and groups: profiles, friend requests (a request that is accepted makes
 * the two accounts friends and opens their LeanCloud conversation), the friend list, and group
 * creation (which opens the group's conversation). The app never creates conversations itself.
 */
package stubserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class FriendApi {
    /** A friend request, kept until it is accepted. */
    static class Request {
        String id;
        StubServer.Account from;
        StubServer.Account to;
        String regards;
        int applyType;
        boolean accepted;
        long time = System.currentTimeMillis();
    }

    private final StubServer server;
    final List<Request> requests = new ArrayList<>();
    /** Friends: the pair's conversation id by "idA|idB", ids in order. */
    final Map<String, String> friendChats = new LinkedHashMap<>();
    private int nextRequestId = 1;
    private int nextGroupId = 1;

    FriendApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/account/baseInfo", call -> {
            String id = call.string("accountId");
            return profile(id == null || id.isEmpty() ? call.account : account(id), call.account);
        });
        server.route("/api/buddy/detail", call -> profile(account(call.string("buddyAccountId")), call.account));
        server.route("/api/account/addBuddy", call -> {
            StubServer.Account to = account(call.string("buddyAccountId"));
            if (to == call.account) throw new StubServer.Failure(2001, "不能添加自己为好友");
            if (chatOf(call.account, to) != null) throw new StubServer.Failure(2002, "对方已是您的好友");
            Request request = new Request();
            request.id = String.valueOf(nextRequestId++);
            request.from = call.account;
            request.to = to;
            request.regards = call.string("regards");
            String type = call.string("applyType");
            request.applyType = type == null || type.isEmpty() ? 0 : Integer.parseInt(type);
            requests.add(request);
            return null;
        });
        server.route("/api/buddy/newApplyCount", call -> {
            int count = 0;
            for (Request r : requests) if (r.to == call.account && !r.accepted) count++;
            return count;
        });
        server.route("/api/buddy/applyList", call -> {
            List<Map<String, Object>> records = new ArrayList<>();
            for (Request r : requests) {
                if (r.to != call.account) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", r.id);
                row.put("accountId", r.from.id);
                row.put("avatar", r.from.avatar);
                row.put("nickName", r.from.nickName);
                row.put("regards", r.regards);
                row.put("applyStatus", r.accepted ? "1" : "0");
                row.put("applyType", r.applyType);
                row.put("silentNumber", r.from.id);
                row.put("createTime", String.valueOf(r.time));
                records.add(row);
            }
            return page(records);
        });
        server.route("/api/buddy/apply", call -> {
            Request request = null;
            for (Request r : requests) if (r.id.equals(call.string("id")) && r.to == call.account) request = r;
            if (request == null) throw new StubServer.Failure(2003, "好友申请不存在");
            if (!request.accepted) {
                request.accepted = true;
                if (chatOf(request.from, request.to) == null) {
                    String chat = server.leanCloud().createConversation(request.to.id, "",
                            Arrays.asList(request.from.id, request.to.id), new LinkedHashMap<>());
                    friendChats.put(pair(request.from, request.to), chat);
                }
            }
            return null;
        });
        server.route("/api/buddy/buddyList", call -> {
            List<Map<String, Object>> friends = new ArrayList<>();
            for (StubServer.Account other : server.accountsByPhone.values()) {
                String chat = chatOf(call.account, other);
                if (chat == null) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", other.id);
                row.put("phone", other.phone);
                row.put("nickName", other.nickName);
                row.put("avatar", other.avatar);
                row.put("chatId", chat);
                friends.add(row);
            }
            return friends;
        });
        server.route("/api/group/add", call -> {
            List<String> members = new ArrayList<>();
            members.add(call.account.id);
            JsonElement ids = call.body.get("accountIds");
            if (ids != null && ids.isJsonArray()) {
                for (JsonElement id : ids.getAsJsonArray()) {
                    if (!members.contains(account(id.getAsString()).id)) members.add(id.getAsString());
                }
            }
            if (members.size() < 3) throw new StubServer.Failure(2004, "至少选择两位好友才能建群");
            StringBuilder name = new StringBuilder();
            for (String id : members) {
                if (name.length() > 0) name.append("、");
                name.append(account(id).nickName);
            }
            String chat = server.leanCloud().createConversation(call.account.id, name.toString(), members, new LinkedHashMap<>());
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("id", String.valueOf(nextGroupId++));
            group.put("groupName", name.toString());
            group.put("groupAvatar", "");
            group.put("lordId", call.account.id);
            group.put("nowLordId", call.account.id);
            group.put("lordNickName", call.account.nickName);
            group.put("groupChatId", chat);
            group.put("groupStatus", 0);
            return group;
        });
    }

    private StubServer.Account account(String id) {
        for (StubServer.Account a : server.accountsByPhone.values()) if (a.id.equals(id)) return a;
        throw new StubServer.Failure(2000, "用户不存在");
    }

    private static String pair(StubServer.Account a, StubServer.Account b) {
        return a.id.compareTo(b.id) < 0 ? a.id + "|" + b.id : b.id + "|" + a.id;
    }

    String chatOf(StubServer.Account a, StubServer.Account b) {
        return friendChats.get(pair(a, b));
    }

    /** The profile another account sees: a friend's has the chat id of their conversation. */
    private Map<String, Object> profile(StubServer.Account account, StubServer.Account viewer) {
        Map<String, Object> info = LoginApi.userInfo(account);
        if (account != viewer) {
            info.remove("token");
            String chat = chatOf(account, viewer);
            info.put("chatId", chat == null ? "" : chat);
            info.put("buddyStatus", chat == null ? 0 : 1);
        }
        return info;
    }

    private static Map<String, Object> page(List<?> records) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("records", records);
        page.put("all", records.size());
        page.put("pages", 1);
        page.put("size", records.size());
        page.put("total", records.size());
        page.put("current", 1);
        return page;
    }
}
