package com.pelvilin.module_im.leancloud.ui;

import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.phoneapp.business.leancloud.ui.ChatMultiMsgAdapter;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.adapter.ChatAdapter;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;
import com.pelvilin.module_im.leancloud.help.db.LCChatProfileCacheHelp;
import com.pelvilin.module_im.leancloud.help.db.LCChatProfilesCallBack;
import com.pelvilin.module_im.leancloud.helper.db.IMUser;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Predicate;

/**
 * What the chat screen's tests share: the server stand-in, a new process per test, and a chat
 * opened from the conversation list of a user who came in through the launcher; the other side is
 * another device that writes through the stand-in. One test per class: the IM client and its
 * handlers live as long as the process.
 */
public abstract class ChatScreens extends AppTest.Case {
    /** Me (from the launcher) and a friend; the friend's chat as opened from my conversation list. */
    static final class Chat {
        Activity home;
        ChatActivity screen;
        String[] me;
        String[] friend;
        String friendName;
        String id;
        /** Where the friend's "在吗" is among the conversation's messages on the server. */
        int first;

        /** The conversation's message n after the friend's "在吗", once the server has it. */
        JsonObject sent(int n) {
            return waitForMessage(id, first + n);
        }
    }

    /**
     * Two accounts made friends (as their requests would), then I come in through the launcher; the
     * friend writes "在吗" and I open the chat from the conversation list.
     */
    static Chat openFriendChat() throws Exception {
        return openFriendChat(chat -> { });
    }

    /** The same, with something done to the two accounts (as a server would) before I come in. */
    static Chat openFriendChat(Consumer<Chat> beforeLogin) throws Exception {
        Chat chat = new Chat();
        String phone = LoginTest.newPhone();
        chat.me = AppTest.register(phone);
        chat.friend = AppTest.register(LoginTest.newPhone());
        AppTest.befriend(chat.me, chat.friend);
        beforeLogin.accept(chat);
        // The device's microphone, camera and storage are allowed, as the user would allow them.
        shadowOf(AppTest.app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        chat.home = LoginTest.registerAndGoHome(phone);
        chat.me[1] = SharedpreferenceManager.Companion.getInstance().getToken();
        JsonObject friend = profile(chat.me[1], chat.friend[0]);
        chat.friendName = friend.get("nickName").getAsString();
        chat.id = friend.get("chatId").getAsString();
        // One-to-one messages from accounts the app does not hold as friends are dropped: home
        // fetches the friends first.
        boolean[] known = new boolean[1];
        waitUntil(() -> {
            LCChatProfileCacheHelp.getInstance().queryUser(chat.friend[0], new LCChatProfilesCallBack() {
                @Override
                public void done(IMUser user, Exception e) {
                    known[0] = user != null;
                }
            });
            return known[0];
        });
        say(chat.id, chat.friend[0], chat.friendName, chat.me[0], 0, "在吗");
        chat.first = server().leanCloud().messageContents(chat.id).size() - 1;
        chat.screen = openFromList(chat.home, chat.id);
        return chat;
    }

    static JsonObject profile(String token, String id) throws Exception {
        return AppTest.post("api/buddy/detail", "{\"buddyAccountId\":\"" + id + "\"}", token).getAsJsonObject("data");
    }

    /**
     * Another device sends a text as the app writes it (conversationType 0: one-to-one, 1: group),
     * once the conversation list can reload for it (at most once in the app's 500 ms tap window).
     */
    static void say(String conversation, String from, String nickname, String receiveId, int type, String text)
            throws InterruptedException {
        say(conversation, from, nickname, receiveId, type, text, new JsonObject());
    }

    static void say(String conversation, String from, String nickname, String receiveId, int type, String text,
                    JsonObject attrs) throws InterruptedException {
        AppTest.pause();
        attrs.addProperty("conversationType", type);
        attrs.addProperty("receiveId", receiveId);
        attrs.addProperty("id", from);
        attrs.addProperty("nickname", nickname);
        JsonObject content = new JsonObject();
        content.addProperty("_lctype", -1);
        content.addProperty("_lctext", text);
        content.add("_lcattrs", attrs);
        server().leanCloud().sendMessage(conversation, from, content.toString());
    }

    /** Taps the conversation's row in the home list once it is there; the chat it opens. */
    static ChatActivity openFromList(Activity home, String conversation) {
        RecyclerView list = home.findViewById(R.id.recyclerChat);
        ChatAdapter adapter = (ChatAdapter) list.getAdapter();
        waitUntil(() -> position(adapter, conversation) >= 0);
        waitUntil(() -> list.findViewHolderForAdapterPosition(position(adapter, conversation)) != null);
        click(list.findViewHolderForAdapterPosition(position(adapter, conversation)).itemView.findViewById(R.id.linear_chatItem));
        ChatActivity screen = AppTest.next(home);
        waitUntil(() -> messages(screen).size() > 0);
        return screen;
    }

    private static int position(ChatAdapter adapter, String conversation) {
        List<ChatItemViewModel> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) if (conversation.equals(rows.get(i).getConversationId())) return i;
        return -1;
    }

    static List<ChatMsgItemViewModel> messages(ChatActivity screen) {
        return ((ChatMultiMsgAdapter) ((RecyclerView) screen.findViewById(R.id.recycler_chat)).getAdapter()).getData();
    }

    static int rowsWithText(ChatActivity screen, String text) {
        int n = 0;
        for (ChatMsgItemViewModel m : messages(screen)) if (text.equals(m.getText().get())) n++;
        return n;
    }

    /** The conversation's message at index (oldest first) on the server, once it is there. */
    static JsonObject waitForMessage(String conversation, int index) {
        waitUntil(() -> server().leanCloud().messageContents(conversation).size() > index);
        return JsonParser.parseString(server().leanCloud().messageContents(conversation).get(index)).getAsJsonObject();
    }

    /** Taps a view (or the nearest ancestor that takes taps), after the app's double-tap guard. */
    static void click(View view) {
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        assertNotNull("nothing to tap", view);
        AppTest.tap(view);
    }

    /** Every view under a view (itself included) that passes the test, in layout order. */
    static List<View> views(View view, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        if (test.test(view)) found.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) found.addAll(views(group.getChildAt(i), test));
        }
        return found;
    }

    static View first(View view, Predicate<View> test) {
        List<View> found = views(view, test);
        return found.isEmpty() ? null : found.get(0);
    }

    static View findText(View view, String text) {
        return first(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString()));
    }

    static int countText(View view, String text) {
        return views(view, v -> v instanceof TextView && text.equals(((TextView) v).getText().toString())).size();
    }

    static View firstClickable(View view) {
        return first(view, View::hasOnClickListeners);
    }

    static RecyclerView findRecycler(View view) {
        return (RecyclerView) first(view, v -> v instanceof RecyclerView);
    }

    /** The bubble: a long-pressed avatar names its sender in a group instead. */
    private static View longClickable(View view) {
        return first(view, v -> v.isLongClickable() && (v.getId() == View.NO_ID
                || !v.getResources().getResourceEntryName(v.getId()).equals("ivAvatar")));
    }

    /**
     * The row at a position, scrolled into view and laid out (a list not shown yet gets a phone's
     * size); scrolled again while the screen moves the list itself.
     */
    static View row(RecyclerView list, int position) {
        waitUntil(() -> {
            list.scrollToPosition(position);
            int width = list.getWidth() > 0 ? list.getWidth() : 480;
            int height = list.getHeight() > 0 ? list.getHeight() : 800;
            list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the panel's key with this name; the screen it starts. */
    static Activity openKey(ChatActivity screen, String key) {
        AppTest.chatKey(screen, key);
        return AppTest.next(screen);
    }

    /**
     * The panel's 照片: the picker lists the device's media (newest first, after its camera cell);
     * the items at these rows go out.
     */
    static void pick(ChatActivity screen, int media, int... rows) {
        Activity picker = openKey(screen, "照片");
        RecyclerView grid = findRecycler(picker.getWindow().getDecorView());
        waitUntil(() -> grid.getAdapter().getItemCount() == media + 1);
        for (int row : rows) click(row(grid, row));
        click(findText(picker.getWindow().getDecorView(), "完成(" + rows.length + "/9)"));
        AppTest.returnResult(screen, picker);
    }

    /** Long-presses a message's bubble and picks an item of its menu. */
    static void menu(ChatActivity screen, ChatMsgItemViewModel message, String item) {
        longClickable(row(screen, message)).performLongClick();
        AppTest.choose(item);
    }

    /** The first message with this text. */
    static ChatMsgItemViewModel message(ChatActivity screen, String text) {
        for (ChatMsgItemViewModel m : messages(screen)) if (text.equals(m.getText().get())) return m;
        throw new AssertionError("no message " + text);
    }

    /** A message's row, scrolled into view. */
    static View row(ChatActivity screen, ChatMsgItemViewModel message) {
        RecyclerView list = screen.findViewById(R.id.recycler_chat);
        ChatMultiMsgAdapter adapter = (ChatMultiMsgAdapter) list.getAdapter();
        // after the list's header
        int position = adapter.getData().indexOf(message) + adapter.getItemCount() - adapter.getData().size();
        return row(list, position);
    }

    static List<String> urls(String conversation, int type) {
        List<String> urls = new ArrayList<>();
        for (String content : server().leanCloud().messageContents(conversation)) {
            JsonObject message = JsonParser.parseString(content).getAsJsonObject();
            if (message.get("_lctype").getAsInt() == type) urls.add(message.getAsJsonObject("_lcfile").get("url").getAsString());
        }
        return urls;
    }
}
