/*
 * Robolectric tests drive a group chat through the app's screens, while the other members act only
 * through server calls made with their own accounts. signIn registers me and goes home, waits for
 * the IM client, registers the owner and a third member, and has the owner create the group with
 * both of us in it. Tests then tap through the details, management, search and join screens. They
 * check each outcome by reading the group back from the server with group, members and position.
 * Owner-only steps call handedToMe first, and openChat relies on the owner's greeting making this
 * group the conversation list's single row.
 */
package com.pelvilin.module_im.chat;

import static com.pelvilin.android.test.AppTest.me;
import static com.pelvilin.android.test.AppTest.opened;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.shown;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvilin.android.activity.ScannerActivity;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.activity.AddGroupApplyActivity;
import com.pelvilin.module_im.chat.activity.AddGroupCheckActivity;
import com.pelvilin.module_im.chat.activity.ChatGroupManagerActivity;
import com.pelvilin.module_im.chat.activity.ChatP2GDetailsActivity;
import com.pelvilin.module_im.chat.activity.ModifyNameActivity;
import com.pelvilin.module_im.chat.activity.QueryChatHistoryActivity;
import com.pelvilin.module_im.chat.activity.QueryChatHistoryByMemeberActivity;
import com.pelvilin.module_im.chat.adapter.ChatAdapter;
import com.pelvilin.module_im.chat.adapter.ChatSearchAdapter;
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.leancloud.ui.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * A group's settings, management, joining and search, from the conversation list: another user
 * (the owner, on another device) makes the group with me and a third member in it and writes in it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest extends AppTest.Case {
    /**
     * Home screen reached after my registration; its tabs and its conversation list are where the
     * chats, contacts and add-friends flows start.
     */
    private Activity home;
    /**
     * Accounts come from AppTest.register: entry 0 is the account id compared against member and
     * owner ids, and entry 1 is what server calls are made as. The same holds for third and eve.
     */
    private String[] owner;
    private String[] third;
    /**
     * Set only by eveAsksToJoin, so it stays null in tests that never call it.
     */
    private String[] eve;
    /**
     * Server's answer when the group was made; its id becomes groupId, and the whole object is
     * what AppTest.say is handed when the owner writes.
     */
    private JsonObject group;
    private String groupId;

    @Before
    public void signIn() throws Exception {
        home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // Blocks until the IM kit has a client; only after that are the other accounts and the
        // group made.
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        owner = AppTest.register(LoginTest.newPhone(), "群主");
        third = AppTest.register(LoginTest.newPhone(), "老三");
        // The owner makes the group and names me (me()[0]) and the third member; the owner is a
        // member too, since the member picker in the first test lists 群主.
        group = AppTest.group(owner, me()[0], third[0]);
        groupId = group.get("id").getAsString();
    }

    @Test
    public void findsContentInTheGroupAndAMembersMessages() throws Exception {
        // The owner's line matches the search word; openChat adds the owner's 大家好, which does not.
        say("周末去爬山");
        Activity chat = openChat();
        // My own message, the second one holding 周末.
        AppTest.send(chat, "周末我有空");
        waitUntil(() -> shown(chat.findViewById(R.id.recycler_chat), "周末我有空") != null);

        Activity details = AppTest.details(chat);
        tap(details, "查找聊天内容");
        QueryChatHistoryActivity search = opened(details);
        ((EditText) search.findViewById(R.id.et_search)).setText("周末");
        ChatSearchAdapter found = (ChatSearchAdapter) ((RecyclerView) search.findViewById(R.id.recycler)).getAdapter();
        // Worked count: 周末去爬山 from the owner and 周末我有空 from me make 2 hits, while 大家好 has no 周末.
        waitUntil(() -> found.getData().size() == 2);

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        tap(search, "群成员");
        ChooseFriendsListActivity members = opened(search);
        tap(members, "群主");
        QueryChatHistoryByMemeberActivity theirs = opened(members);
        ChatSearchAdapter rows = (ChatSearchAdapter) ((RecyclerView) theirs.findViewById(R.id.recycler)).getAdapter();
        waitUntil(() -> rows.getData().size() == 2);
        assertTrue(shown(theirs.getWindow().getDecorView(), "周末去爬山") != null && shown(theirs.getWindow().getDecorView(), "大家好") != null);

        // My groups, searched by a word of the group's name.
        tap(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_contacts));
        // The contacts tab's fragment, tagged home_tab_1, holds the 群聊 entry that opens my group
        // list.
        tap(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("home_tab_1").getView(), "群聊");
        Activity groups = opened(home);
        tap(groups.findViewById(R.id.holder_search));
        Activity byName = opened(groups);
        EditText word = byName.findViewById(R.id.et_search);
        // 老三 is one of the members' nicknames; the row tapped next is the group name the server
        // reports, so the search must return this group for that word.
        word.setText("老三");
        word.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(byName, group(owner).get("groupName").getAsString());
        assertTrue(opened(byName) instanceof ChatActivity);
    }

    @Test
    public void theGroupsSettingsInviteRemoveRenameNoticeQrCodePassphraseAndQuit() throws Exception {
        // Dana is my friend but not in the group, so she is the one to invite; later she looks the
        // group up by passphrase as an outsider.
        String[] dana = AppTest.register(LoginTest.newPhone(), "Dana");
        AppTest.befriend(me(), dana);
        // Made owner first, because the steps below edit the group as its owner.
        handedToMe();
        ChatP2GDetailsActivity details = AppTest.details(openChat());

        // pick adds Dana through the picker; members() holds both nicknames and ids, so contains
        // works with either.
        pick(details, "+", "Dana");
        waitUntil(() -> members().contains("Dana"));
        // The sign here is the minus character U+2212, not an ASCII hyphen.
        pick(details, "−", "老三");
        waitUntil(() -> !members().contains("老三"));

        tap(details, "群聊名称");
        ModifyNameActivity name = opened(details);
        ((EditText) name.findViewById(R.id.et_name)).setText("周末爬山群");
        tap(name, "完成");
        // The name is read back through the owner's view of the group, so the change must have
        // reached the server.
        waitUntil(() -> "周末爬山群".equals(group(owner).get("groupName").getAsString()));
        // "&" and "=" stay in the name when the form post is turned into JSON.
        tap(details, "群聊名称");
        ModifyNameActivity rename = opened(details);
        ((EditText) rename.findViewById(R.id.et_name)).setText("吃&喝=玩");
        tap(rename, "完成");
        waitUntil(() -> "吃&喝=玩".equals(group(owner).get("groupName").getAsString()));
        tap(details, "我在本群的昵称");
        ModifyNameActivity nickName = opened(details);
        ((EditText) nickName.findViewById(R.id.et_name)).setText("小王");
        tap(nickName, "完成");
        // The nickname is kept per member, so it is read through my own view of the group, not the
        // owner's.
        waitUntil(() -> "小王".equals(group(me()).get("groupNickName").getAsString()));
        tap(details, "群公告");
        ModifyNameActivity notice = opened(details);
        // The notice page's box is found by its hint through box, not by the et_name id that the
        // name pages use.
        box(notice.getWindow().getDecorView(), "请输入群公告").setText("周六八点集合");
        tap(notice, "发布");
        waitUntil(() -> "周六八点集合".equals(group(owner).get("groupBulletin").getAsString()));

        tap(details, "群二维码");
        Activity card = opened(details);
        ImageView code = card.findViewById(R.id.iv_qrcode);
        // The member avatars are drawn into the logo 100 ms after they arrive: the clock moves on.
        waitUntil(() -> AppTest.frame() && code.getDrawable() instanceof BitmapDrawable);
        // The QR bitmap is decoded back to text; it must have the shape qrCode builds, type 3 with
        // info.id set to this group's id.
        JsonObject scanned = JsonParser.parseString(AppTest.qrText(((BitmapDrawable) code.getDrawable()).getBitmap())).getAsJsonObject();
        assertEquals(3, scanned.get("type").getAsInt());
        assertEquals(groupId, scanned.getAsJsonObject("info").get("id").getAsString());
        // The passphrase is on the clipboard once the dialog is closed with 知道了.
        tap(details, "群口令");
        AppTest.tapInDialog("知道了");
        ClipboardManager clipboard = (ClipboardManager) AppTest.app().getSystemService(Context.CLIPBOARD_SERVICE);
        String passphrase = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        JsonObject byPassphrase = new JsonObject();
        byPassphrase.addProperty("squeak", passphrase);
        // Dana is not a member, yet her search by passphrase returns this group's id.
        assertEquals(groupId, AppTest.call("api/group/squeakSearch", byPassphrase.toString(), dana[1]).get("id").getAsString());

        tap(details, "删除并退出");
        AppTest.tapInDialog("确定");
        waitUntil(details::isFinishing);
        // members() reads the list with the creator's token, and the creator is still in the group
        // after handing it to me.
        assertFalse(members().contains(me()[0]));
    }

    @Test
    public void theOwnerMutesAllProtectsMembersAsksApprovalBarsRedPacketsAndHandsOnToANewManager() throws Exception {
        // handedToMe makes me owner before 群管理 is opened.
        handedToMe();
        ChatP2GDetailsActivity details = AppTest.details(openChat());
        tap(details, "群管理");
        ChatGroupManagerActivity manage = opened(details);
        // Each switch takes a single tap; all three flags must then read back as 1 from the
        // server.
        tap(manage.findViewById(R.id.sv_all_forbidden));
        tap(manage.findViewById(R.id.sv_member_protection));
        tap(manage.findViewById(R.id.sv_group_approve));
        waitUntil(() -> group(owner).get("forbiddenStatus").getAsInt() == 1
                && group(owner).get("memberProtectionStatus").getAsInt() == 1 && group(owner).get("approveStatus").getAsInt() == 1);

        // The manager count shows 1人 before 老三 is added, and 2人 after the managers screen hands
        // its result back.
        waitUntil(() -> shown(manage.getWindow().getDecorView(), "1人") != null);
        tap(manage, "设置管理员");
        Activity managers = opened(manage);
        pick(managers, "+", "老三");
        // position 2 means manager, on the helper's scale.
        waitUntil(() -> position(third) == 2);
        tap(managers, "权限说明");
        opened(managers);
        // Back out of the explanation page, then the managers screen's result is delivered to
        // manage so its count can change.
        managers.onBackPressed();
        AppTest.returnResult(manage, managers);
        waitUntil(() -> shown(manage.getWindow().getDecorView(), "2人") != null);

        tap(manage, "禁止群成员领取红包");
        Activity barred = opened(manage);
        // The original owner is the one barred, and the barred list then shows 群主.
        pick(barred, "+", "群主");
        waitUntil(() -> shown(barred.getWindow().getDecorView(), "群主") != null);

        tap(manage, "不活跃群成员");
        Activity idle = opened(manage);
        // Choosing the three-day range opens a member picker.
        tap(idle.findViewById(R.id.cll_three_day));
        assertTrue(opened(idle) instanceof ChooseFriendsListActivity);
        // 快速查找群成员 is only checked to open a screen.
        tap(manage, "快速查找群成员");
        opened(manage);

        tap(manage, "群主管理权转让");
        ChooseFriendsListActivity heir = opened(manage);
        // Choosing 老三 in the heir picker hands the group over with no confirm tap; both the toast
        // and lordId bear it out.
        tap(heir, "老三");
        waitUntil(() -> "转让成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(third[0], group(owner).get("lordId").getAsString());
    }

    @Test
    public void aScannedGroupQrCodeAsksToJoinAGroupThatWantsApproval() throws Exception {
        String[] eve = AppTest.register(LoginTest.newPhone(), "Eve");
        String other = AppTest.group(owner, third[0], eve[0]).get("id").getAsString();
        AppTest.post("api/group/manage/baseConfigSet", "{\"groupId\":\"" + other + "\",\"approveStatus\":1}", owner[1]);

        AddGroupApplyActivity apply = scan(other);
        // The apply screen's name shows the three nicknames joined with 、, in the order the group
        // was made with.
        waitUntil(() -> "群主、老三、Eve".contentEquals(((TextView) apply.findViewById(R.id.tv_name)).getText()));
        tap(apply, "加入该群聊");
        AppTest.tapInDialog("知道了");
        waitUntil(apply::isFinishing);
        // The owner approves the request that is waiting.
        AppTest.post("api/group/groupApprove", "{\"groupId\":\"" + other + "\",\"accountId\":\"" + me()[0] + "\",\"approveStatus\":1}", owner[1]);
        // After approval, my detail call on that group returns status 1, the same value the last
        // test gets from joining a group without approval.
        assertEquals(1, AppTest.call("api/group/detail", "{\"groupId\":\"" + other + "\"}", me()[1]).get("status").getAsInt());
    }

    @Test
    public void aManagerApprovesAJoinRequestFromTheChat() throws Exception {
        // eveAsksToJoin leaves me as owner of a group that asks for approval, with Eve's request
        // open.
        AddGroupCheckActivity check = eveAsksToJoin();
        // tv_submit approves; Eve then appears among the members the server lists.
        tap(check.findViewById(R.id.tv_submit));
        waitUntil(check::isFinishing);
        assertTrue(members().contains("Eve"));
    }

    @Test
    public void emptyNamesAndNoticesAreRefusedAndThePickerFinishesOnlyWithAChoice() throws Exception {
        handedToMe();
        ChatP2GDetailsActivity details = AppTest.details(openChat());
        String name = group(owner).get("groupName").getAsString();
        // Each row holds the entry tapped on details, the page's confirm button, and the toast
        // expected when the box is left empty.
        String[][] pages = {{"群聊名称", "完成", "请先输入群昵称"}, {"我在本群的昵称", "完成", "请先输入我在本群昵称"},
                {"群公告", "发布", "请先输入群公告"}};
        for (String[] page : pages) {
            tap(details, page[0]);
            ModifyNameActivity edit = opened(details);
            tap(edit, page[1]);
            // Empty input gives that row's toast, and the page stays open.
            assertEquals(page[2], ShadowToast.getTextOfLatestToast());
            assertFalse(edit.isFinishing());
        }
        // The group name read before and after is the same, so the empty name never reached the
        // server.
        assertEquals(name, group(owner).get("groupName").getAsString());

        tap(details, "−");
        ChooseFriendsListActivity remove = opened(details);
        // The picker's confirm button stays off until a member is chosen, so pick's last tap needs
        // a choice first.
        assertFalse(remove.findViewById(R.id.toolbar_right_button).isEnabled());
        tap(remove, "老三");
        assertTrue(remove.findViewById(R.id.toolbar_right_button).isEnabled());
    }

    @Test
    public void withMemberProtectionAPlainMemberOpensNoOtherProfileAndManagesNothing() throws Exception {
        AppTest.post("api/group/manage/baseConfigSet", "{\"groupId\":\"" + groupId + "\",\"memberProtectionStatus\":1}", owner[1]);
        ChatP2GDetailsActivity details = AppTest.details(openChat());
        // Tapping another member shows the protection tip toast, not a profile.
        tap(details, "老三");
        waitUntil(() -> details.getString(R.string.str_member_protect_tip).equals(ShadowToast.getTextOfLatestToast()));
        tap(details, "群聊名称");
        // Drains every activity start recorded so far; any start with a component would be a
        // screen opened, so neither tap opened one for a plain member.
        for (Intent started; (started = shadowOf(AppTest.app()).getNextStartedActivity()) != null; ) {
            assertNull("only the system's permission requests", started.getComponent());
        }
        // A plain member sees no 群管理 entry.
        assertNull(shown(details.getWindow().getDecorView(), "群管理"));
    }

    @Test
    public void aRefusedRequestStaysOutAndAGroupWithoutApprovalLetsAScanIn() throws Exception {
        AddGroupCheckActivity check = eveAsksToJoin();
        // tv_refuse turns Eve's request down.
        tap(check.findViewById(R.id.tv_refuse));
        waitUntil(check::isFinishing);
        assertFalse(members().contains("Eve"));

        String open = AppTest.group(owner, third[0], eve[0]).get("id").getAsString();
        AddGroupApplyActivity apply = scan(open);
        tap(apply, "加入该群聊");
        // Without approval, the join opens the chat directly.
        assertTrue(opened(apply) instanceof ChatActivity);
        assertEquals(1, AppTest.call("api/group/detail", "{\"groupId\":\"" + open + "\"}", me()[1]).get("status").getAsInt());
    }

    /** I own the group, which asks for approval; Eve asks to join, and I open her request from the chat. */
    private AddGroupCheckActivity eveAsksToJoin() throws Exception {
        // handedToMe comes first because the approval setting below is posted with my own token,
        // not the owner's.
        handedToMe();
        AppTest.post("api/group/manage/baseConfigSet", "{\"groupId\":\"" + groupId + "\",\"approveStatus\":1}", me()[1]);
        eve = AppTest.register(LoginTest.newPhone(), "Eve");
        AppTest.post("api/group/groupApply", "{\"groupId\":\"" + groupId + "\",\"applyType\":3}", eve[1]);
        // openChat's greeting brings the group's row up; the chat then offers 去确认 for the waiting
        // request.
        Activity chat = openChat();
        tap(chat, "去确认");
        return opened(chat);
    }

    /** The screen's "+" or "−" opens the member picker, where one member is chosen and the choice confirmed. */
    private static void pick(Activity screen, String sign, String member) {
        tap(screen, sign);
        ChooseFriendsListActivity picker = opened(screen);
        tap(picker, member);
        // The confirm button is enabled once a member is chosen (see the empty-input test).
        tap(picker.findViewById(R.id.toolbar_right_button));
    }

    /** Contacts, "add friends", scan: the camera sees a group's QR code, as a member's phone shows it. */
    private AddGroupApplyActivity scan(String group) {
        tap(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_contacts));
        View contacts = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("home_tab_1").getView();
        // Add-friends opens from the contacts toolbar's right button.
        tap(contacts.findViewById(com.pelvilin.app.uiframework.R.id.toolbar_right_button));
        Activity add = opened(home);
        tap(add.findViewById(R.id.ll_scan));
        ScannerActivity scanner = opened(add);
        // The scanner is handed the QR text directly; its result then goes to the add screen,
        // which opens the apply screen.
        scanner.onScanQRCodeSuccess(qrCode(group));
        AppTest.returnResult(add, scanner);
        return opened(add);
    }

    /** The one who made the group hands it to me, on another device. */
    private void handedToMe() throws Exception {
        // Posted as the creator; from here on, lordId is my account id.
        AppTest.post("api/group/manage/chooseNewLord", "{\"groupId\":\"" + groupId + "\",\"accountId\":\"" + me()[0] + "\"}", owner[1]);
    }

    /** The group as the server shows it to one of its members. */
    private JsonObject group(String[] member) {
        // Fields that depend on the viewer, such as groupNickName and position, come from the
        // member whose token is used.
        return AppTest.call("api/group/detail", "{\"groupId\":\"" + groupId + "\"}", member[1]);
    }

    /** The members' names and ids, as the server keeps them. */
    private List<String> members() {
        List<String> members = new ArrayList<>();
        // Only page 1, of up to 50 rows, is read; the groups here hold at most four members.
        for (JsonElement m : AppTest.call("api/group/memberList", "{\"groupId\":\"" + groupId + "\",\"pageNum\":1,\"pageSize\":50}", owner[1])
                .getAsJsonArray("records")) {
            // Nickname and id go into one flat list, so contains matches either a name or an
            // account id.
            members.add(m.getAsJsonObject().get("nickName").getAsString());
            members.add(m.getAsJsonObject().get("accountId").getAsString());
        }
        return members;
    }

    /** A member's role: 1 owner, 2 manager, 0 member. */
    private int position(String[] member) {
        return group(member).get("position").getAsInt();
    }

    /** The group's owner writes in it. */
    private void say(String text) {
        AppTest.say(group, owner[0], text);
    }

    /**
     * The group's row in the conversation list, tapped; the owner's message brings it (the list
     * reloads for a message that comes 500 ms or more after the last tap).
     */
    private Activity openChat() throws InterruptedException {
        AppTest.pause();
        say("大家好");
        RecyclerView list = home.findViewById(R.id.recyclerChat);
        // A new account's list holds one row, this group, once the greeting arrives; row 0 is then
        // tapped.
        waitUntil(() -> ((ChatAdapter) list.getAdapter()).getData().size() == 1);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_chatItem));
        // Returns the chat activity started from home.
        return opened(home);
    }

    /** What a group's QR code holds. */
    private static String qrCode(String groupId) {
        // The same shape the QR test decodes from the group's card: type 3 and info.id.
        return "{\"type\":3,\"info\":{\"id\":\"" + groupId + "\"}}";
    }

    /** The text box under root with this hint, or null. */
    private static EditText box(View root, String hint) {
        // Depth first, with children in order, so the first match wins; views with no hint never
        // match, and contentEquals compares against the hint's CharSequence.
        if (root instanceof EditText && ((EditText) root).getHint() != null && hint.contentEquals(((EditText) root).getHint())) return (EditText) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = box(((ViewGroup) root).getChildAt(i), hint);
                if (found != null) return found;
            }
        }
        return null;
    }
}
