package com.pelvilin.module_im.contacts;

import static com.pelvilin.android.test.AppTest.pause;
import static com.pelvilin.android.test.AppTest.app;
import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.activity.ChooseChatActivity;
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity;
import com.pelvilin.module_im.contacts.activity.GroupChatPageActivity;
import com.pelvilin.module_im.friend.activity.NewFriendsListActivity;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.leancloud.ui.ChatActivity;
import com.pelvilin.module_personcenter.wallet.activity.AuthActivity;
import com.pelvilin.module_personcenter.wallet.activity.OpenChangeDesActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * Features that rest on the shared parts (the friend picker, the lists, realtime callbacks, the
 * server's answers): making a group, my groups, forwarding a text, accepting a friend request,
 * opening the wallet. Each from the launcher, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SharedPartsTest extends AppTest.Case {
    /** "+" → 发起群聊; one friend is refused, two make the group and its chat opens. */
    @Test
    public void theFriendPickerMakesAGroupOfTwoFriendsAndOpensItsChat() throws Exception {
        Activity home = homeWith(true);

        click(home.findViewById(com.pelvilin.app.uiframework.R.id.toolbar_right_button));
        click(popup().findViewById(R.id.tv_menu_group_chat));
        ChooseFriendsListActivity picker = next(home);
        assertEquals(picker.getString(R.string.txt_create_group_chat),
                ((TextView) picker.findViewById(R.id.title)).getText().toString());
        waitUntil(() -> find(picker.getWindow().getDecorView(), "小红") != null);

        clickText(picker.getWindow().getDecorView(), "阿明");
        click(picker.findViewById(R.id.toolbar_right_button));
        assertEquals("至少选两人", ShadowToast.getTextOfLatestToast());

        clickText(picker.getWindow().getDecorView(), "小红");
        click(picker.findViewById(R.id.toolbar_right_button));
        waitUntil(picker::isFinishing);
        ChatActivity chat = next(picker);
        String chatId = chat.getIntent().getStringExtra("conversation_id");
        assertTrue(server().leanCloud().members(chatId).containsAll(Arrays.asList(me[0], ming[0], hong[0])));
        assertEquals(1, chat.getIntent().getIntExtra("conversation_type", -1));
    }

    /** Contacts → 群聊 lists the groups I made and those I joined; a tap opens the group's chat. */
    @Test
    public void myGroupsListTheGroupsIAmInAndOpenTheirChat() throws Exception {
        Activity home = homeWith(false);
        JsonObject mine = AppTest.post("api/group/add", ids(ming[0], hong[0]), me[1]).getAsJsonObject("data");
        JsonObject joined = AppTest.post("api/group/add", ids(me[0], hong[0]), ming[1]).getAsJsonObject("data");

        click(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_contacts));
        View contacts = fragmentView(home, "home_tab_1");
        waitUntil(() -> find(contacts, "群聊") != null);
        clickText(contacts, "群聊");
        GroupChatPageActivity page = next(home);

        View made = page.getSupportFragmentManager().getFragments().get(0).getView();
        View in = page.getSupportFragmentManager().getFragments().get(2).getView();
        String mineName = mine.get("groupName").getAsString(), joinedName = joined.get("groupName").getAsString();
        waitUntil(() -> find(made, mineName) != null && find(in, joinedName) != null);
        assertEquals(null, find(made, joinedName));
        assertEquals(null, find(in, mineName));

        clickText(made, mineName);
        ChatActivity chat = next(page);
        assertEquals(mine.get("groupChatId").getAsString(), chat.getIntent().getStringExtra("conversation_id"));
        assertEquals(1, chat.getIntent().getIntExtra("conversation_type", -1));
    }

    /** Forwarding: a text, long press → 转发 → a chat of mine from ChooseChat → the text is sent there. */
    @Test
    public void aTextForwardedToAnotherChatIsSentThere() throws Exception {
        Activity home = homeWith(true);
        String withMing = chatWith(me, ming), withHong = chatWith(me, hong);
        // Texts from others count once the app knows them as friends: the contact list tells it.
        click(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_contacts));
        View contacts = fragmentView(home, "home_tab_1");
        waitUntil(() -> find(contacts, "阿明") != null && find(contacts, "小红") != null);
        click(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_message));
        View messages = fragmentView(home, "home_tab_0");
        say(withHong, hong, "小红", "在吗");
        waitUntil(() -> find(messages, "在吗") != null);
        say(withMing, ming, "阿明", "明天十点开会");
        waitUntil(() -> find(messages, "明天十点开会") != null);
        clickText(messages, "阿明");
        ChatActivity chat = next(home);
        waitUntil(() -> find(chat.findViewById(R.id.recycler_chat), "明天十点开会") != null);

        find(chat.findViewById(R.id.recycler_chat), "明天十点开会").performLongClick();
        View menu = popup();
        waitUntil(() -> find(menu, chat.getString(R.string.forward)) != null);
        clickText(menu, chat.getString(R.string.forward));
        ChooseChatActivity choose = next(chat);
        View list = choose.findViewById(R.id.recycler);
        waitUntil(() -> find(list, "小红") != null);
        assertNotNull(find(list, "阿明"));

        clickText(list, "小红");
        click(dialogView(R.id.tv_confirm));
        waitUntil(() -> server().leanCloud().messageContents(withHong).stream().anyMatch(m -> m.contains("明天十点开会")));
        waitUntil(choose::isFinishing);
    }

    /** A request accepted from Contacts → 新的朋友 makes both friends and greets in their chat. */
    @Test
    public void aFriendRequestAcceptedFromNewFriendsMakesBothFriendsAndGreets() throws Exception {
        Activity home = homeWith(false);
        AppTest.post("api/account/addBuddy", "{\"buddyAccountId\":\"" + me[0] + "\",\"regards\":\"我是阿明\",\"applyType\":0}", ming[1]);

        click(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_contacts));
        View contacts = fragmentView(home, "home_tab_1");
        waitUntil(() -> find(contacts, "新的朋友") != null);
        clickText(contacts, "新的朋友");
        NewFriendsListActivity requests = next(home);
        View row = requests.getWindow().getDecorView();
        waitUntil(() -> find(row, "阿明") != null);
        clickText(row, "通过");

        waitUntil(() -> "验证通过".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(friends(me, ming[0]));
        assertTrue(friends(ming, me[0]));
        String chat = chatWith(me, ming);
        // This side's greeting goes out a second after the friend's profile is read.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return server().leanCloud().messageContents(chat).stream().anyMatch(m -> m.contains("已经添加为好友，现在可以开始聊天了"));
        });
        requests.finish();
        click(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_message));
        View messages = fragmentView(home, "home_tab_0");
        // The chat shows in the list with the friend's greeting.
        waitUntil(() -> find(messages, "阿明") != null && find(messages, "我是阿明") != null);
    }

    /** Opening the wallet: Me → wallet, the agreement ticked, 同意并开通 → the real-name screen. */
    @Test
    public void openingTheWalletLeadsToTheRealNameScreen() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        click(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_me));
        click(fragmentView(home, "home_tab_2").findViewById(com.pelvilin.module_personcenter.R.id.ll_money));
        // The wallet's screen is chosen once the server tells the wallet's state.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null
                && shadowOf(home).peekNextStartedActivity().getComponent() != null);
        OpenChangeDesActivity open = next(home);

        click(open.findViewById(com.pelvilin.module_personcenter.R.id.tv_agree));
        assertEquals("请先阅读用户服务协议和隐私政策", ShadowToast.getTextOfLatestToast());
        ((CheckBox) open.findViewById(com.pelvilin.module_personcenter.R.id.cb)).setChecked(true);
        click(open.findViewById(com.pelvilin.module_personcenter.R.id.tv_agree));
        waitUntil(open::isFinishing);
        assertTrue(next(open) instanceof AuthActivity);
        String token = SharedpreferenceManager.Companion.getInstance().getToken();
        assertEquals(1, AppTest.post("api/account/balance", "", token).getAsJsonObject("data").get("chargeStatus").getAsInt());
    }

    /** The signed-in account and two others (阿明, 小红): id and token each. */
    private String[] me, ming, hong;

    /** A new account from the launcher to home, and two other accounts, its friends if asked. */
    private Activity homeWith(boolean friends) throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        me = new String[]{UserInfoUtils.Companion.getUserId(), SharedpreferenceManager.Companion.getInstance().getToken()};
        ming = named("阿明");
        hong = named("小红");
        if (friends) {
            AppTest.befriend(me, ming);
            AppTest.befriend(me, hong);
        }
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        return home;
    }

    /** Another device's account, with a nickname of its own. */
    private static String[] named(String nickName) throws Exception {
        String[] account = AppTest.register(LoginTest.newPhone());
        AppTest.post("api/account/modifyBaseInfo", "{\"nickName\":\"" + nickName + "\"}", account[1]);
        return account;
    }

    private static String ids(String... ids) {
        return "{\"accountIds\":[\"" + String.join("\",\"", ids) + "\"]}";
    }

    /** The conversation of `account` with a friend, as the server tells it. */
    private static String chatWith(String[] account, String[] friend) throws Exception {
        return AppTest.post("api/buddy/detail", "{\"buddyAccountId\":\"" + friend[0] + "\"}", account[1])
                .getAsJsonObject("data").get("chatId").getAsString();
    }

    private static boolean friends(String[] account, String friendId) throws Exception {
        JsonArray list = AppTest.post("api/buddy/buddyList", "", account[1]).getAsJsonArray("data");
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(friendId)) return true;
        return false;
    }

    /**
     * A text from a friend's device in their one-to-one chat, with the attributes the app sends, once
     * the conversation list can reload for it (at most once in the app's 500 ms tap window).
     */
    private static void say(String chat, String[] from, String nickName, String text) {
        pause();
        JsonObject attrs = new JsonObject();
        attrs.addProperty("conversationType", 0);
        attrs.addProperty("id", from[0]);
        attrs.addProperty("nickname", nickName);
        JsonObject content = new JsonObject();
        content.addProperty("_lctype", -1);
        content.addProperty("_lctext", text);
        content.add("_lcattrs", attrs);
        server().leanCloud().sendMessage(chat, from[0], content.toString());
    }

    private static View fragmentView(Activity home, String tag) {
        Fragment fragment = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag(tag);
        waitUntil(() -> fragment.getView() != null);
        return fragment.getView();
    }

    /** The content of the popup window shown last. */
    private static View popup() {
        PopupWindow window = shadowOf(app()).getLatestPopupWindow();
        assertNotNull("no popup shown", window);
        assertTrue(window.isShowing());
        return window.getContentView();
    }

    /** The view with that id in the dialog shown last that has one. */
    private static View dialogView(int id) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) return shown.get(i).findViewById(id);
        }
        throw new AssertionError("no dialog shows it");
    }

    /** The shown TextView under `root` with exactly that text, or null. */
    private static TextView find(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }


    /** Taps the text's nearest view that takes taps (a row, a button). */
    private static void clickText(View root, String text) {
        View view = find(root, text);
        assertNotNull("not shown: " + text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        click(view);
    }

    /** Taps wait out the app's 500 ms double-tap guard. */
    private static void click(View view) {
        pause();
        assertTrue(view.performClick());
        waitUntil(() -> true);
    }
}
