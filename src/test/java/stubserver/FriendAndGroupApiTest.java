/*
 * Checks the stand-in's friend, group, chat-setting, sticker and complaint paths over HTTP, as the
 * app sends them, and reads the answers by the field names of the app's beans (with the beans
 * themselves where they are built). Membership changes are checked
 * in the LeanCloud conversations as well.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.pelvilin.android.bean.QrResultGroupBean;
import com.pelvilin.android.bean.UserInfo;
import com.pelvilin.app.uiframework.base.PageList;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class FriendAndGroupApiTest {
    private static final Gson GSON = new Gson();
    private static final Random RANDOM = new Random();
    private static StubServer server;

    @BeforeClass
    public static void startStandIn() throws Exception {
        server = StubServer.shared();
    }

    @Test
    public void anAcceptedRequestMakesFriendsInOneConversation() throws Exception {
        Client alice = login("Alice"), bob = login("Bob");
        assertNull(alice.data("api/account/addBuddy", json("buddyAccountId", bob.id, "regards", "我是Alice", "applyType", "3")));
        assertEquals(1, bob.data("api/buddy/newApplyCount", json()).getAsInt());

        PageList<JsonObject> applies = bob.page("api/buddy/applyList", json("pageNum", 1, "pageSize", 20, "key", ""));
        JsonObject apply = only(applies.getRecords());
        assertEquals(alice.id, str(apply, "accountId"));
        assertEquals("0", str(apply, "applyStatus"));
        assertEquals("我是Alice", str(apply, "regards"));
        assertEquals(3, apply.get("applyType").getAsInt());
        assertEquals("Alice", str(apply, "nickName"));
        assertEquals(0, bob.data("api/buddy/newApplyCount", json()).getAsInt());

        bob.data("api/buddy/apply", json("id", str(apply, "id")));
        assertEquals("1", str(bob.page("api/buddy/applyList", json("pageNum", 1, "pageSize", 20, "key", "")).getRecords().get(0), "applyStatus"));
        JsonObject bobSeen = only(alice.contacts());
        JsonObject aliceSeen = only(bob.contacts());
        assertEquals(bob.id, str(bobSeen, "id"));
        assertEquals("Bob", str(bobSeen, "ni"));
        assertEquals(1, bobSeen.get("s1").getAsInt());
        assertEquals(1, bobSeen.get("s2").getAsInt());
        assertEquals(str(bobSeen, "c"), str(aliceSeen, "chatId"));
        assertEquals(new HashSet<>(Arrays.asList(alice.id, bob.id)),
                new HashSet<>(server.leanCloud().members(str(bobSeen, "chatId"))));

        UserInfo detail = alice.bean("api/buddy/detail", json("buddyAccountId", bob.id), UserInfo.class);
        assertEquals(1, detail.getStatus());
        assertEquals(1, detail.getBuddyStatus());
        assertEquals(str(bobSeen, "chatId"), detail.getChatId());
    }

    @Test
    public void remarkBlackListAndDeleteAreOneSided() throws Exception {
        Client alice = login("Alice"), bob = login("Bob");
        String chat = befriend(alice, bob);

        alice.data("api/buddy/setRemark", json("buddyAccountId", bob.id, "remarkName", "老鲍", "remarkPhone", "", "remarkDescribe", "同事"));
        assertEquals("老鲍", str(only(alice.contacts()), "ren"));
        UserInfo remarked = alice.bean("api/buddy/detail", json("buddyAccountId", bob.id), UserInfo.class);
        assertEquals("老鲍", remarked.getNickname());
        assertEquals("同事", remarked.getRemarkDescribe());

        alice.data("api/buddy/addBack", json("buddyAccountId", bob.id));
        assertEquals(2, alice.bean("api/buddy/detail", json("buddyAccountId", bob.id), UserInfo.class).getStatus());
        assertEquals(2, only(bob.contacts()).get("s2").getAsInt());
        PageList<JsonObject> blacked = alice.page("api/account/backList", json("pageNum", 1, "pageSize", 20, "key", ""));
        assertEquals(bob.id, str(only(blacked.getRecords()), "id"));
        alice.data("api/buddy/moveOutBack", json("accountIds", list(bob.id)));
        assertEquals(0, alice.page("api/account/backList", json("pageNum", 1, "pageSize", 20, "key", "")).getTotal());

        alice.data("api/buddy/delete", json("buddyAccountId", bob.id));
        assertEquals(0, alice.contacts().size());
        JsonObject stillHeld = only(bob.contacts());
        assertEquals(1, stillHeld.get("s1").getAsInt());
        assertEquals(0, stillHeld.get("s2").getAsInt());
        UserInfo deletedBy = bob.bean("api/buddy/detail", json("buddyAccountId", alice.id), UserInfo.class);
        assertEquals(1, deletedBy.getStatus());
        assertEquals(0, deletedBy.getBuddyStatus());
        assertEquals(2, server.leanCloud().members(chat).size());

        // Bob still holds Alice, so her asking again is the friendship again, in the same conversation.
        assertEquals(chat, alice.data("api/account/addBuddy", json("buddyAccountId", bob.id, "regards", "", "applyType", "0")).getAsString());
        assertEquals(1, only(bob.contacts()).get("s2").getAsInt());
    }

    @Test
    public void phoneBookAndSearchFindAccounts() throws Exception {
        Client alice = login("Alice"), bob = login("Bob"), carol = login("Carol");
        befriend(alice, bob);
        JsonArray rows = alice.data("api/buddy/phoneList", json("phones", bob.phone + ",+86 " + carol.phone + ",13000000000")).getAsJsonArray();
        assertEquals(2, rows.size());
        assertEquals(bob.phone, str(rows.get(0).getAsJsonObject(), "p"));
        assertEquals("1", str(rows.get(0).getAsJsonObject(), "s"));
        assertEquals("+86 " + carol.phone, str(rows.get(1).getAsJsonObject(), "p"));
        assertEquals("0", str(rows.get(1).getAsJsonObject(), "s"));
        JsonArray search = alice.data("api/account/accountList", form("key", carol.phone)).getAsJsonArray();
        assertEquals(carol.id, str(search.get(0).getAsJsonObject(), "id"));
    }

    @Test
    public void groupMembershipStaysInStepWithItsConversation() throws Exception {
        Client lord = login("Lord"), bob = login("Bob"), carol = login("Carol"), dave = login("Dave");
        JsonObject model = lord.data("api/group/add", json("accountIds", list(bob.id, carol.id))).getAsJsonObject();
        String group = str(model, "id");
        String chat = str(model, "groupChatId");
        assertEquals("3", str(model, "memberCount"));
        assertEquals(new HashSet<>(Arrays.asList(lord.id, bob.id, carol.id)), new HashSet<>(server.leanCloud().members(chat)));

        assertEquals(group, str(only(lord.page("api/group/list", form("pageNum", "1", "pageSize", "20", "type", "0", "key", "")).getRecords()), "id"));
        assertEquals(0, bob.page("api/group/list", form("pageNum", "1", "pageSize", "20", "type", "0", "key", "")).getTotal());
        assertEquals(group, str(only(bob.page("api/group/list", form("pageNum", "1", "pageSize", "20", "type", "2", "key", "")).getRecords()), "id"));

        bob.data("api/group/inviteAccount", json("groupId", group, "accountIds", list(dave.id)));
        assertTrue(server.leanCloud().members(chat).contains(dave.id));
        lord.data("api/group/manage/addManager", json("groupId", group, "accountIds", list(bob.id)));
        assertEquals(group, str(only(bob.page("api/group/list", form("pageNum", "1", "pageSize", "20", "type", "1", "key", "")).getRecords()), "id"));
        JsonObject seenByBob = bob.data("api/group/detail", form("groupId", group)).getAsJsonObject();
        assertEquals(2, seenByBob.get("position").getAsInt());
        assertEquals(1, seenByBob.get("status").getAsInt());
        assertEquals(4, seenByBob.get("memberCount").getAsInt());
        assertEquals(4, seenByBob.getAsJsonArray("memberList").size());
        PageList<JsonObject> managing = bob.page("api/group/manage/manageMemberList", form("pageNum", "1", "pageSize", "20", "groupId", group, "key", ""));
        assertEquals(Arrays.asList(lord.id, bob.id), accountIds(managing.getRecords()));
        assertEquals(1, bob.data("api/group/manage/baseConfig", form("groupId", group)).getAsJsonObject().get("manageMemberCount").getAsInt());

        PageList<JsonObject> firstTwo = carol.page("api/group/memberList", form("pageNum", "1", "pageSize", "2", "groupId", group, "key", ""));
        assertEquals(Arrays.asList(lord.id, bob.id), accountIds(firstTwo.getRecords()));
        assertEquals(2, firstTwo.getPages());
        assertEquals(1, firstTwo.getRecords().get(0).get("position").getAsInt());
        assertEquals(Arrays.asList(dave.id), accountIds(carol.page("api/group/memberList",
                form("pageNum", "1", "pageSize", "20", "groupId", group, "key", "Dav")).getRecords()));

        assertEquals(3011, carol.call("api/group/deleteMember", json("groupId", group, "accountIds", list(dave.id))).get("code").getAsInt());
        bob.data("api/group/deleteMember", json("groupId", group, "accountIds", list(carol.id)));
        assertFalse(server.leanCloud().members(chat).contains(carol.id));
        dave.data("api/group/outGroup", form("groupId", group));
        assertFalse(server.leanCloud().members(chat).contains(dave.id));
        List<String> contents = server.leanCloud().messageContents(chat);
        assertEquals(16, JsonParser.parseString(contents.get(contents.size() - 1)).getAsJsonObject().get("_lctype").getAsInt());

        PageList<JsonObject> removed = lord.page("api/group/manage/outMemberList", form("pageNum", "1", "pageSize", "20", "groupId", group, "key", "", "outType", "1"));
        assertEquals(carol.id, str(only(removed.getRecords()), "id"));
        assertTrue(str(only(removed.getRecords()), "outTime").matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}"));
        PageList<JsonObject> quit = lord.page("api/group/manage/outMemberList", form("pageNum", "1", "pageSize", "20", "groupId", group, "key", "", "outType", "0"));
        assertEquals(dave.id, str(only(quit.getRecords()), "id"));
        assertEquals(0, carol.data("api/group/detail", form("groupId", group)).getAsJsonObject().get("status").getAsInt());

        lord.data("api/group/manage/chooseNewLord", form("accountId", bob.id, "groupId", group));
        JsonObject handedOn = lord.data("api/group/detail", form("groupId", group)).getAsJsonObject();
        assertEquals(bob.id, str(handedOn, "nowLordId"));
        assertEquals(lord.id, str(handedOn, "oldLordId"));
        assertEquals(0, handedOn.get("position").getAsInt());
    }

    @Test
    public void aJoinRequestWaitsForTheManagers() throws Exception {
        Client lord = login("Lord"), bob = login("Bob"), carol = login("Carol"), eve = login("Eve");
        JsonObject model = lord.data("api/group/add", json("accountIds", list(bob.id, carol.id))).getAsJsonObject();
        String group = str(model, "id");
        String chat = str(model, "groupChatId");
        lord.data("api/group/manage/baseConfigSet", form("groupId", group, "forbiddenStatus", "0", "memberProtectionStatus", "1", "approveStatus", "1"));

        QrResultGroupBean qr = eve.bean("api/group/detailTwoCode", form("groupId", group), QrResultGroupBean.class);
        assertEquals(0, qr.getStatus());
        assertEquals("3", qr.getMemberCount());
        assertEquals(chat, qr.getGroupChatId());
        assertNull(eve.data("api/group/groupApply", json("groupId", group, "applyType", 3)));
        assertFalse(server.leanCloud().members(chat).contains(eve.id));
        List<String> contents = server.leanCloud().messageContents(chat);
        JsonObject request = JsonParser.parseString(contents.get(contents.size() - 1)).getAsJsonObject();
        assertEquals(14, request.get("_lctype").getAsInt());
        JsonObject attrs = request.getAsJsonObject("_lcattrs");
        assertEquals(eve.id, str(attrs, "id"));
        assertEquals("[\"" + lord.id + "\"]", str(attrs, "managerList"));

        lord.data("api/group/groupApprove", json("groupId", group, "accountId", eve.id, "approveStatus", 1));
        assertTrue(server.leanCloud().members(chat).contains(eve.id));
        assertEquals(1, eve.data("api/group/detail", form("groupId", group)).getAsJsonObject().get("status").getAsInt());

        String squeak = bob.data("api/group/generateSqueak", form("groupId", group)).getAsString();
        assertTrue(squeak.startsWith(GroupApi.SQUEAK_MARK));
        Client frank = login("Frank");
        JsonObject found = frank.data("api/group/squeakSearch", form("squeak", "看这个 " + squeak)).getAsJsonObject();
        assertEquals(group, str(found, "id"));
        assertEquals(0, found.get("status").getAsInt());
    }

    @Test
    public void chatSettingsPullTimesStickersAndComplaintsAreKept() throws Exception {
        Client alice = login("Alice"), bob = login("Bob");
        String chat = befriend(alice, bob);
        alice.data("api/private/setConfig", form("buddyAccountId", bob.id, "topStatus", "1", "disturbStatus", "1", "screenshotStatus", "0"));
        JsonObject config = alice.data("api/private/getConfig", form("buddyAccountId", bob.id)).getAsJsonObject();
        assertEquals(1, config.get("topStatus").getAsInt());
        assertEquals(1, config.get("disturbStatus").getAsInt());
        assertEquals(0, config.get("accountStatus").getAsInt());
        assertEquals(0, bob.data("api/private/getConfig", form("buddyAccountId", alice.id)).getAsJsonObject().get("topStatus").getAsInt());

        JsonObject pull = json("conversationId", chat, "pullLastTimestamp", 0);
        assertEquals(0, alice.data("conversationPull/getLastConversationPull", pull).getAsJsonObject().get("pullLastTimestamp").getAsLong());
        alice.data("conversationPull/saveLastConversationPull", json("conversationId", chat, "pullLastTimestamp", 1700000000123L));
        assertEquals(1700000000123L, alice.data("conversationPull/getLastConversationPull", pull).getAsJsonObject().get("pullLastTimestamp").getAsLong());
        assertEquals(0, bob.data("conversationPull/getLastConversationPull", pull).getAsJsonObject().get("pullLastTimestamp").getAsLong());

        PageList<JsonObject> stickers = alice.page("pub/base/getPhizList", json("pageNum", 1, "pageSize", Integer.MAX_VALUE));
        assertTrue(stickers.getRecords().size() > 0);
        HttpURLConnection gif = (HttpURLConnection) new URL(str(stickers.getRecords().get(0), "pics")).openConnection();
        try (InputStream in = gif.getInputStream()) {
            byte[] head = Arrays.copyOf(in.readAllBytes(), 6);
            assertArrayEquals("GIF89a".getBytes(StandardCharsets.US_ASCII), head);
        }

        PageList<JsonObject> reasons = alice.page("pub/base/complaintReasonList", json("pageNum", 1, "pageSize", 20, "type", "1"));
        String reason = str(reasons.getRecords().get(0), "id");
        int before = complaints().size();
        alice.data("api/account/complaint", json("complaintType", "0", "complaintReasonId", reason, "complaintContent", "骚扰",
                "beComplaintId", bob.id, "pics", "http://a/1.jpg,http://a/2.jpg"));
        ComplaintApi.Complaint kept = complaints().get(before);
        assertEquals(bob.id, kept.beComplaintId);
        assertEquals(2, kept.pics.size());
        assertEquals(4001, alice.call("api/account/complaint", json("complaintType", "1", "complaintReasonId", reason,
                "complaintContent", "", "beComplaintId", bob.id, "pics", "")).get("code").getAsInt());
    }

    @Test
    public void apiPathsNeedTheLoginToken() throws Exception {
        Client nobody = new Client();
        nobody.token = "no-such-token";
        assertEquals(401, nobody.call("api/buddy/buddyList", json()).get("code").getAsInt());
    }

    // ---------------------------------------------------------------- helpers

    private static List<ComplaintApi.Complaint> complaints() {
        synchronized (server) {
            return new ArrayList<>(server.complaints.complaints);
        }
    }

    private static String befriend(Client a, Client b) throws Exception {
        a.data("api/account/addBuddy", json("buddyAccountId", b.id, "regards", "", "applyType", "0"));
        String id = str(b.page("api/buddy/applyList", json("pageNum", 1, "pageSize", 20, "key", "")).getRecords().get(0), "id");
        b.data("api/buddy/apply", json("id", id));
        return str(only(a.contacts()), "chatId");
    }

    private static List<String> accountIds(List<JsonObject> members) {
        List<String> ids = new ArrayList<>();
        for (JsonObject m : members) ids.add(str(m, "accountId"));
        return ids;
    }

    private static String str(JsonObject object, String name) {
        return object.get(name).getAsString();
    }

    private static <T> T only(List<T> list) {
        assertEquals(String.valueOf(list), 1, list.size());
        return list.get(0);
    }

    private static List<String> list(String... values) {
        return Arrays.asList(values);
    }

    /** A JSON body as the repositories build it. */
    private static JsonObject json(Object... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) body.add((String) pairs[i], GSON.toJsonTree(pairs[i + 1]));
        return body;
    }

    /** A form body as the interceptor re-sends it: a JSON object of strings. */
    private static JsonObject form(String... pairs) {
        JsonObject body = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) body.addProperty(pairs[i], pairs[i + 1]);
        return body;
    }

    private static Client login(String nickName) throws Exception {
        Client client = new Client();
        client.phone = "13" + String.format("%09d", RANDOM.nextInt(1_000_000_000));
        client.call("pub/smsCode/send?phone=" + client.phone, json());
        JsonObject user = client.data("pub/user/loginSmsCode", json("phone", client.phone,
                "smsCode", server.smsCode(client.phone), "deviceName", "test", "cityCode", "0574")).getAsJsonObject();
        client.id = user.get("id").getAsString();
        client.token = user.get("token").getAsString();
        synchronized (server) {
            server.accountById(client.id).nickName = nickName;
        }
        return client;
    }

    static class Client {
        String id, phone, token;

        JsonObject call(String path, JsonObject body) throws Exception {
            HttpURLConnection http = (HttpURLConnection) new URL(server.baseUrl() + "sns/" + path).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            if (token != null) http.setRequestProperty("token", token);
            try (OutputStream out = http.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream();
            try (InputStream stream = in) {
                return JsonParser.parseString(new String(stream.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        }

        JsonElement data(String path, JsonObject body) throws Exception {
            JsonObject envelope = call(path, body);
            assertEquals(path + ": " + envelope, 0, envelope.get("code").getAsInt());
            assertEquals("success", envelope.get("message").getAsString());
            JsonElement data = envelope.get("data");
            return data == null || data.isJsonNull() ? null : data;
        }

        <T> T bean(String path, JsonObject body, Class<T> type) throws Exception {
            return GSON.fromJson(data(path, body), type);
        }

        /** A page read with the app's PageList; its records as they came (module_im's beans are not built yet). */
        PageList<JsonObject> page(String path, JsonObject body) throws Exception {
            return GSON.fromJson(data(path, body), new TypeToken<PageList<JsonObject>>() {}.getType());
        }

        List<JsonObject> contacts() throws Exception {
            return GSON.fromJson(data("api/buddy/buddyList?test=", new JsonObject()), new TypeToken<List<JsonObject>>() {}.getType());
        }
    }
}
