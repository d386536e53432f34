/*
 * Stand-in server, groups: creation (which opens the group's LeanCloud conversation), the group
 * lists by role, details, each member's chat settings, names, avatar, bulletin, in-group
 * nicknames, roles (lord 1, manager 2, member 0, as MemberInfo.position and GroupInfoBean.position
 * read them), the base settings (all muted, member protection, join approval), members barred
 * from red packets, invitations, removals and quitting (kept as the out list: outType 0 quit,
 * 1 removed), join requests by passphrase or QR code with their approval, and the passphrase.
 * Every change of membership is made in the LeanCloud conversation too. Notices the app expects
 * from the server (a join request to the managers, a member who quit, all-muted on/off, a new
 * in-group nickname) are sent into the conversation as its custom message types.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class GroupApi {
    static final int MEMBER = 0, LORD = 1, MANAGER = 2;
    static final int QUIT = 0, REMOVED = 1;
    static final int APPLY_PENDING = 0, APPLY_AGREED = 1, APPLY_REFUSED = 2;
    /** The passphrase's marker, the one the app looks for on the clipboard. */
    static final String SQUEAK_MARK = "#甬聊群口令#";
    /** LeanCloud custom message types (Constant.LCIM_CUSTOM_AVIM_TYPE_*) the server sends. */
    private static final int APPLY_TO_GROUP = 14, QUIT_GROUP = 16, GROUP_BANNED_STATE = 20, UPDATE_GROUP_IN_NICKNAME = 21;

    static class Member {
        final StubServer.Account account;
        int position = MEMBER;
        String groupNickName = "";
        final long joined = System.currentTimeMillis();
        int topStatus, disturbStatus, screenshotStatus;

        Member(StubServer.Account account) {
            this.account = account;
        }
    }

    /** One who left: by quitting (QUIT) or removed (REMOVED). */
    static class Out {
        StubServer.Account account;
        int outType;
        long time = System.currentTimeMillis();
    }

    /** A request to join, when the group asks for approval. */
    static class Apply {
        StubServer.Account account;
        int applyType;
        int status = APPLY_PENDING;
        long time = System.currentTimeMillis();
    }

    static class Group {
        String id;
        String name;
        String avatar = "";
        String chatId;
        String bulletin = "";
        String squeak;
        StubServer.Account creator;
        String lordId;
        String oldLordId = "";
        long createTime = System.currentTimeMillis();
        long modifyTime = createTime;
        String modifyUserId = "";
        String modifyUserName = "";
        /** 1 when the platform has banned the group. */
        int groupStatus;
        int forbiddenStatus, memberProtectionStatus, approveStatus;
        final List<Member> members = new ArrayList<>();
        final List<Out> outs = new ArrayList<>();
        final List<Apply> applies = new ArrayList<>();
        /** Members barred from taking the group's red packets. */
        final Set<String> prohibited = new LinkedHashSet<>();

        Member member(StubServer.Account account) {
            for (Member m : members) if (m.account == account) return m;
            return null;
        }

        /** Lord first, then managers, then members, each by when they joined. */
        List<Member> ordered() {
            List<Member> ordered = new ArrayList<>();
            for (int position : new int[]{LORD, MANAGER, MEMBER}) {
                for (Member m : members) if (m.position == position) ordered.add(m);
            }
            return ordered;
        }

        List<String> memberIds() {
            List<String> ids = new ArrayList<>();
            for (Member m : members) ids.add(m.account.id);
            return ids;
        }
    }

    private final StubServer server;
    private final Gson gson = new Gson();
    final Map<String, Group> groups = new LinkedHashMap<>();
    private int nextGroupId = 50001;

    GroupApi(StubServer server) {
        this.server = server;
    }

    void register() {
        server.route("/api/group/add", call -> {
            List<StubServer.Account> chosen = new ArrayList<>();
            chosen.add(call.account);
            for (String id : call.strings("accountIds")) {
                StubServer.Account a = server.account(id);
                if (!chosen.contains(a)) chosen.add(a);
            }
            if (chosen.size() < 3) throw new StubServer.Failure(3001, "至少选择两位好友才能建群");
            StringBuilder name = new StringBuilder();
            for (StubServer.Account a : chosen) {
                if (name.length() > 0) name.append("、");
                name.append(a.nickName);
            }
            Group group = new Group();
            group.id = String.valueOf(nextGroupId++);
            group.name = name.toString();
            group.creator = call.account;
            group.lordId = call.account.id;
            for (StubServer.Account a : chosen) {
                Member m = new Member(a);
                if (a == call.account) m.position = LORD;
                group.members.add(m);
            }
            group.chatId = server.leanCloud().createConversation(call.account.id, group.name, group.memberIds(),
                    new LinkedHashMap<>());
            groups.put(group.id, group);
            return groupModel(group);
        });
        server.route("/api/group/list", call -> {
            String type = call.string("type");
            String key = call.string("key");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Group g : groups.values()) {
                Member me = g.member(call.account);
                if (me == null || !FriendApi.matches(key, g.name)) continue;
                if ("0".equals(type) && me.position != LORD) continue;
                if ("1".equals(type) && me.position != MANAGER) continue;
                if ("2".equals(type) && me.position != MEMBER) continue;
                list.add(info(g, call.account));
            }
            return StubServer.page(list, call);
        });
        server.route("/api/group/detail", call -> info(group(call), call.account));
        server.route("/api/group/getConfig", call -> {
            Member me = member(group(call), call.account);
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("topStatus", me.topStatus);
            config.put("disturbStatus", me.disturbStatus);
            config.put("screenshotStatus", me.screenshotStatus);
            config.put("accountStatus", call.account.accountStatus);
            return config;
        });
        server.route("/api/group/setConfig", call -> {
            Member me = member(group(call), call.account);
            me.topStatus = (int) call.number("topStatus", me.topStatus);
            me.disturbStatus = (int) call.number("disturbStatus", me.disturbStatus);
            me.screenshotStatus = (int) call.number("screenshotStatus", me.screenshotStatus);
            return null;
        });
        server.route("/api/group/modifyGroupName", call -> {
            Group g = group(call);
            manager(g, call.account);
            String name = call.string("groupName") == null ? "" : call.string("groupName").trim();
            if (name.isEmpty()) throw new StubServer.Failure(3002, "群名称不能为空");
            g.name = name;
            synchronized (server.leanCloud()) {
                server.leanCloud().conversation(g.chatId).name = name;
            }
            modified(g, call.account);
            return null;
        });
        server.route("/api/group/modifyAvatar", call -> {
            Group g = group(call);
            manager(g, call.account);
            g.avatar = call.string("avatar") == null ? "" : call.string("avatar");
            modified(g, call.account);
            return null;
        });
        server.route("/api/group/modifyGroupInName", call -> {
            Group g = group(call);
            Member me = member(g, call.account);
            me.groupNickName = call.string("nickName") == null ? "" : call.string("nickName").trim();
            Map<String, Object> attrs = attrs(call.account, g);
            attrs.put("groupNickName", me.groupNickName);
            notice(g, call.account.id, UPDATE_GROUP_IN_NICKNAME, "", attrs);
            return null;
        });
        server.route("/api/group/sendBulletin", call -> {
            Group g = group(call);
            manager(g, call.account);
            g.bulletin = call.string("content") == null ? "" : call.string("content");
            modified(g, call.account);
            return null;
        });
        server.route("/api/group/manage/addManager", call -> {
            Group g = group(call);
            lord(g, call.account);
            for (Member m : members(g, call)) if (m.position == MEMBER) m.position = MANAGER;
            return null;
        });
        server.route("/api/group/manage/deleteManager", call -> {
            Group g = group(call);
            lord(g, call.account);
            for (Member m : members(g, call)) if (m.position == MANAGER) m.position = MEMBER;
            return null;
        });
        server.route("/api/group/manage/addProhibitMember", call -> {
            Group g = group(call);
            manager(g, call.account);
            for (Member m : members(g, call)) g.prohibited.add(m.account.id);
            return null;
        });
        server.route("/api/group/manage/deleteProhibitMember", call -> {
            Group g = group(call);
            manager(g, call.account);
            for (String id : call.strings("accountIds")) g.prohibited.remove(id);
            return null;
        });
        server.route("/api/group/manage/chooseNewLord", call -> {
            Group g = group(call);
            Member lord = lord(g, call.account);
            Member next = member(g, server.account(call.string("accountId")));
            if (next == lord) throw new StubServer.Failure(3003, "您已是群主");
            lord.position = MEMBER;
            next.position = LORD;
            g.oldLordId = lord.account.id;
            g.lordId = next.account.id;
            modified(g, call.account);
            return null;
        });
        server.route("/api/group/inviteAccount", call -> {
            Group g = group(call);
            member(g, call.account);
            List<StubServer.Account> invited = new ArrayList<>();
            for (String id : call.strings("accountIds")) {
                StubServer.Account a = server.account(id);
                if (g.member(a) == null && !invited.contains(a)) invited.add(a);
            }
            if (invited.isEmpty()) throw new StubServer.Failure(3004, "所选好友已在群聊中");
            join(g, invited);
            return null;
        });
        server.route("/api/group/manage/baseConfig", call -> {
            Group g = group(call);
            Member me = member(g, call.account);
            // Those who manage the group (its lord and managers), as manageMemberList lists them.
            int managers = 0;
            for (Member m : g.members) if (m.position != MEMBER) managers++;
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("forbiddenStatus", g.forbiddenStatus);
            config.put("memberProtectionStatus", g.memberProtectionStatus);
            config.put("screenshotStatus", me.screenshotStatus);
            config.put("manageMemberCount", managers);
            config.put("approveStatus", g.approveStatus);
            return config;
        });
        server.route("/api/group/manage/baseConfigSet", call -> {
            Group g = group(call);
            manager(g, call.account);
            int forbidden = (int) call.number("forbiddenStatus", g.forbiddenStatus);
            g.memberProtectionStatus = (int) call.number("memberProtectionStatus", g.memberProtectionStatus);
            g.approveStatus = (int) call.number("approveStatus", g.approveStatus);
            if (forbidden != g.forbiddenStatus) {
                g.forbiddenStatus = forbidden;
                notice(g, call.account.id, GROUP_BANNED_STATE,
                        forbidden == 1 ? "已开启全员禁言" : "已关闭全员禁言", attrs(call.account, g));
            }
            modified(g, call.account);
            return null;
        });
        server.route("/api/group/memberList", call -> {
            Group g = group(call);
            member(g, call.account);
            return StubServer.page(memberRows(g, g.ordered(), call), call);
        });
        server.route("/api/group/manage/manageMemberList", call -> {
            Group g = group(call);
            member(g, call.account);
            List<Member> managing = new ArrayList<>();
            for (Member m : g.ordered()) if (m.position != MEMBER) managing.add(m);
            return StubServer.page(memberRows(g, managing, call), call);
        });
        server.route("/api/group/manage/prohibitMemberList", call -> {
            Group g = group(call);
            member(g, call.account);
            List<Member> barred = new ArrayList<>();
            for (Member m : g.ordered()) if (g.prohibited.contains(m.account.id)) barred.add(m);
            return StubServer.page(memberRows(g, barred, call), call);
        });
        server.route("/api/group/manage/noActiveMemberList", call -> {
            Group g = group(call);
            member(g, call.account);
            long since = System.currentTimeMillis() - Math.max(0, call.number("days", 0)) * 24L * 3600 * 1000;
            List<Member> idle = new ArrayList<>();
            for (Member m : g.ordered()) {
                long last = Math.max(m.joined, server.leanCloud().lastMessageTime(g.chatId, m.account.id));
                if (last <= since) idle.add(m);
            }
            return StubServer.page(memberRows(g, idle, call), call);
        });
        server.route("/api/group/manage/outMemberList", call -> {
            Group g = group(call);
            member(g, call.account);
            int outType = (int) call.number("outType", QUIT);
            String key = call.string("key");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int i = g.outs.size() - 1; i >= 0; i--) {
                Out out = g.outs.get(i);
                if (out.outType != outType || !FriendApi.matches(key, out.account.nickName, out.account.phone)) continue;
                Map<String, Object> row = server.friends.contact(out.account, call.account);
                row.put("ren", server.friends.remark(call.account, out.account));
                row.put("outTime", StubServer.time(out.time));
                rows.add(row);
            }
            return StubServer.page(rows, call);
        });
        server.route("/api/group/deleteMember", call -> {
            Group g = group(call);
            Member me = manager(g, call.account);
            List<Member> removed = members(g, call);
            for (Member m : removed) {
                if (m == me) throw new StubServer.Failure(3005, "不能移除自己");
                if (m.position == LORD || m.position == MANAGER && me.position != LORD) {
                    throw new StubServer.Failure(3006, "没有权限移除" + m.account.nickName);
                }
            }
            leave(g, removed, REMOVED);
            return null;
        });
        server.route("/api/group/outGroup", call -> {
            Group g = group(call);
            Member me = member(g, call.account);
            notice(g, call.account.id, QUIT_GROUP, null, null);
            leave(g, Collections.singletonList(me), QUIT);
            return null;
        });
        server.route("/api/group/groupApply", call -> {
            Group g = group(call);
            if (g.member(call.account) != null) return info(g, call.account);
            if (g.groupStatus == 1) throw new StubServer.Failure(3007, "该群已被封禁");
            int applyType = (int) call.number("applyType", 3);
            if (g.approveStatus != 1) {
                join(g, Collections.singletonList(call.account));
                return info(g, call.account);
            }
            Apply apply = null;
            for (Apply a : g.applies) if (a.account == call.account && a.status == APPLY_PENDING) apply = a;
            if (apply == null) {
                apply = new Apply();
                apply.account = call.account;
                g.applies.add(apply);
            }
            apply.applyType = applyType;
            apply.time = System.currentTimeMillis();
            List<String> managers = new ArrayList<>();
            for (Member m : g.ordered()) if (m.position != MEMBER) managers.add(m.account.id);
            Map<String, Object> attrs = attrs(call.account, g);
            attrs.put("managerList", gson.toJson(managers));
            notice(g, call.account.id, APPLY_TO_GROUP, call.account.nickName
                    + (applyType == 2 ? "通过群口令申请加入群聊" : "通过扫描二维码申请加入群聊"), attrs);
            return null;
        });
        server.route("/api/group/groupApprove", call -> {
            Group g = group(call);
            manager(g, call.account);
            StubServer.Account applicant = server.account(call.string("accountId"));
            Apply apply = null;
            for (Apply a : g.applies) if (a.account == applicant && a.status == APPLY_PENDING) apply = a;
            if (apply == null) {
                if (g.member(applicant) != null) return null;
                throw new StubServer.Failure(3008, "该申请已处理");
            }
            int status = (int) call.number("approveStatus", APPLY_AGREED);
            if (status != APPLY_AGREED && status != APPLY_REFUSED) throw new StubServer.Failure(400, "参数错误: approveStatus");
            apply.status = status;
            if (status == APPLY_AGREED && g.member(applicant) == null) join(g, Collections.singletonList(applicant));
            return null;
        });
        server.route("/api/group/generateSqueak", call -> {
            Group g = group(call);
            member(g, call.account);
            String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            StringBuilder code = new StringBuilder();
            for (int i = 0; i < 8; i++) code.append(alphabet.charAt(server.random.nextInt(alphabet.length())));
            g.squeak = code.toString();
            return SQUEAK_MARK + g.squeak + " 复制这段口令，打开甬聊即可申请加入群聊「" + g.name + "」";
        });
        server.route("/api/group/squeakSearch", call -> {
            String text = call.string("squeak") == null ? "" : call.string("squeak");
            int mark = text.indexOf(SQUEAK_MARK);
            if (mark >= 0) {
                String rest = text.substring(mark + SQUEAK_MARK.length());
                for (Group g : groups.values()) {
                    if (g.squeak != null && rest.startsWith(g.squeak)) return info(g, call.account);
                }
            }
            throw new StubServer.Failure(3009, "群口令已失效");
        });
        server.route("/api/group/detailTwoCode", call -> {
            Group g = group(call);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("groupId", g.id);
            bean.put("groupAvatar", g.avatar);
            bean.put("memberCount", String.valueOf(g.members.size()));
            bean.put("groupName", g.name);
            bean.put("status", g.member(call.account) == null ? 0 : 1);
            bean.put("groupChatId", g.chatId);
            return bean;
        });
    }

    /** The group of the call's groupId. */
    private Group group(StubServer.Call call) {
        Group g = groups.get(call.string("groupId"));
        if (g == null) throw new StubServer.Failure(3000, "群聊不存在");
        return g;
    }

    Group group(String id) {
        return groups.get(id);
    }

    /** The group of a LeanCloud conversation, or null. */
    Group groupOfChat(String chatId) {
        for (Group g : groups.values()) if (g.chatId.equals(chatId)) return g;
        return null;
    }

    /** An account that is gone (cancelled) quits every group it was in. */
    void drop(StubServer.Account account) {
        for (Group g : new ArrayList<>(groups.values())) {
            Member m = g.member(account);
            if (m != null) leave(g, Collections.singletonList(m), QUIT);
            g.applies.removeIf(a -> a.account == account);
        }
    }

    /** True when the group's managers barred the account from its red packets. */
    boolean prohibited(String groupId, String accountId) {
        Group g = groups.get(groupId);
        return g != null && g.prohibited.contains(accountId);
    }

    private static Member member(Group g, StubServer.Account account) {
        Member m = g.member(account);
        if (m == null) throw new StubServer.Failure(3010, "您不在该群聊中");
        return m;
    }

    private static Member manager(Group g, StubServer.Account account) {
        Member m = member(g, account);
        if (m.position == MEMBER) throw new StubServer.Failure(3011, "只有群主和管理员可以操作");
        return m;
    }

    private static Member lord(Group g, StubServer.Account account) {
        Member m = member(g, account);
        if (m.position != LORD) throw new StubServer.Failure(3012, "只有群主可以操作");
        return m;
    }

    /** The members named by the call's accountIds. */
    private List<Member> members(Group g, StubServer.Call call) {
        List<Member> named = new ArrayList<>();
        for (String id : call.strings("accountIds")) {
            Member m = member(g, server.account(id));
            if (!named.contains(m)) named.add(m);
        }
        if (named.isEmpty()) throw new StubServer.Failure(3013, "请选择群成员");
        return named;
    }

    private void join(Group g, List<StubServer.Account> accounts) {
        List<String> ids = new ArrayList<>();
        for (StubServer.Account a : accounts) {
            g.members.add(new Member(a));
            ids.add(a.id);
        }
        server.leanCloud().addMembers(g.chatId, ids);
    }

    /** Members out of the group and its conversation; a lord who quits hands the group on. */
    private void leave(Group g, List<Member> leaving, int outType) {
        List<String> ids = new ArrayList<>();
        for (Member m : leaving) {
            g.members.remove(m);
            g.prohibited.remove(m.account.id);
            Out out = new Out();
            out.account = m.account;
            out.outType = outType;
            g.outs.add(out);
            ids.add(m.account.id);
            if (m.position == LORD && !g.members.isEmpty()) {
                Member next = g.ordered().get(0);
                next.position = LORD;
                g.oldLordId = m.account.id;
                g.lordId = next.account.id;
            }
        }
        server.leanCloud().removeMembers(g.chatId, ids);
    }

    private static void modified(Group g, StubServer.Account by) {
        g.modifyTime = System.currentTimeMillis();
        g.modifyUserId = by.id;
        g.modifyUserName = by.nickName;
    }

    /** The attributes the app's group messages carry: the sender, and the group as receiver. */
    private static Map<String, Object> attrs(StubServer.Account from, Group g) {
        Member m = g.member(from);
        Map<String, Object> attrs = new LinkedHashMap<>();
        attrs.put("id", from.id);
        attrs.put("nickname", from.nickName);
        attrs.put("avatar", from.avatar);
        attrs.put("groupNickName", m == null ? "" : m.groupNickName);
        attrs.put("receiveId", g.id);
        attrs.put("receiveNickName", g.name);
        attrs.put("receiveAvatar", g.avatar);
        attrs.put("conversationType", 1);
        attrs.put("UUID", UUID.randomUUID().toString());
        return attrs;
    }

    /** A custom-typed message into the group's conversation, as the app's servers send it. */
    private void notice(Group g, String from, int type, String text, Map<String, Object> attrs) {
        JsonObject content = new JsonObject();
        content.addProperty("_lctype", type);
        if (text != null) content.addProperty("_lctext", text);
        if (attrs != null) content.add("_lcattrs", gson.toJsonTree(attrs));
        server.leanCloud().sendServerMessage(g.chatId, from, content.toString());
    }

    /** MemberInfo rows of `members` as the caller sees them, filtered by the call's key, with their group role. */
    private List<Map<String, Object>> memberRows(Group g, List<Member> members, StubServer.Call call) {
        String key = call.string("key");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Member m : members) {
            String remark = server.friends.remark(call.account, m.account);
            if (!FriendApi.matches(key, m.account.nickName, m.groupNickName, remark, m.account.phone)) continue;
            rows.add(memberRow(m, call.account));
        }
        return rows;
    }

    private Map<String, Object> memberRow(Member m, StubServer.Account viewer) {
        Map<String, Object> row = server.friends.memberInfo(m.account, viewer);
        row.put("groupNickName", m.groupNickName);
        row.put("position", m.position);
        return row;
    }

    /** GroupInfoBean as `viewer` sees it: its role, its in-group nickname and its chat settings. */
    private Map<String, Object> info(Group g, StubServer.Account viewer) {
        Member me = g.member(viewer);
        StubServer.Account lord = server.accountById(g.lordId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", g.id);
        info.put("groupId", g.id);
        info.put("groupName", g.name);
        info.put("groupAvatar", g.avatar);
        info.put("nowLordId", g.lordId);
        info.put("oldLordId", g.oldLordId);
        info.put("lordId", g.lordId);
        info.put("lordNickName", lord == null ? "" : lord.nickName);
        info.put("groupNickName", me == null ? "" : me.groupNickName);
        info.put("groupBulletin", g.bulletin);
        info.put("groupChatId", g.chatId);
        info.put("groupQrCode", qrCode(g));
        info.put("modifyTime", StubServer.time(g.modifyTime));
        info.put("modifyUserId", g.modifyUserId);
        info.put("modifyUserName", g.modifyUserName);
        info.put("groupStatus", g.groupStatus);
        info.put("status", me == null ? 0 : 1);
        info.put("position", me == null ? MEMBER : me.position);
        info.put("createTime", StubServer.time(g.createTime));
        info.put("createUserId", g.creator.id);
        info.put("createUserName", g.creator.nickName);
        info.put("memberCount", g.members.size());
        info.put("approveStatus", g.approveStatus);
        info.put("forbiddenStatus", g.forbiddenStatus);
        info.put("topStatus", me == null ? 0 : me.topStatus);
        info.put("disturbStatus", me == null ? 0 : me.disturbStatus);
        info.put("screenshotStatus", me == null ? 0 : me.screenshotStatus);
        info.put("memberProtectionStatus", g.memberProtectionStatus);
        List<Map<String, Object>> shown = new ArrayList<>();
        for (Member m : g.ordered()) {
            if (shown.size() == 9) break;
            shown.add(memberRow(m, viewer));
        }
        info.put("memberList", shown);
        return info;
    }

    /** GroupModel, the answer to a creation. */
    private Map<String, Object> groupModel(Group g) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", g.id);
        model.put("groupId", g.id);
        model.put("groupName", g.name);
        model.put("groupAvatar", g.avatar);
        model.put("nowLordId", g.lordId);
        model.put("oldLordId", g.oldLordId);
        model.put("lordId", g.lordId);
        model.put("lordNickName", g.creator.nickName);
        model.put("groupNickName", "");
        model.put("groupBulletin", g.bulletin);
        model.put("groupChatId", g.chatId);
        model.put("groupQrCode", qrCode(g));
        model.put("modifyTime", StubServer.time(g.modifyTime));
        model.put("modifyUserId", g.modifyUserId);
        model.put("modifyUserName", g.modifyUserName);
        model.put("groupStatus", g.groupStatus);
        model.put("createTime", StubServer.time(g.createTime));
        model.put("createUserId", g.creator.id);
        model.put("createUserName", g.creator.nickName);
        model.put("memberCount", String.valueOf(g.members.size()));
        model.put("approveStatus", g.approveStatus);
        model.put("forbiddenStatus", g.forbiddenStatus);
        model.put("screenshotStatus", 0);
        model.put("memberProtectionStatus", g.memberProtectionStatus);
        return model;
    }

    /** What the group's QR code holds, as the app's scanner reads it (QRCodeBean, type 3 = join a group). */
    private String qrCode(Group g) {
        JsonObject info = new JsonObject();
        info.addProperty("id", g.id);
        JsonObject code = new JsonObject();
        code.addProperty("type", 3);
        code.add("info", info);
        return code.toString();
    }
}
