package com.pelvilin.module_im.leancloud.ui;

import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * What a message's menu and multi-select do in the chat screen: copy, recall, forward one
 * by one and merged (the merged record opens), move pictures to the album or keep them, delete.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActionsTest extends ChatScreens {
    @Test
    public void copyRecallForwardKeepAndDelete() throws Exception {
        Chat chat = openFriendChat();
        String[] third = AppTest.register(LoginTest.newPhone());
        JsonObject group = AppTest.group(chat.friend, chat.me[0], third[0]);
        String groupChat = group.get("groupChatId").getAsString();
        say(groupChat, chat.friend[0], chat.friendName, group.get("id").getAsString(), 1, "群里好");
        send(chat.screen, "第一句");
        send(chat.screen, "第二句");
        AppTest.galleryPicture("c.png", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        pick(chat.screen, 1, 1);
        waitUntil(() -> urls(chat.id, -2).size() == 1);
        String picture = urls(chat.id, -2).get(0);

        menu(chat.screen, message(chat.screen, "第一句"), "复制");
        ClipboardManager clipboard = (ClipboardManager) AppTest.app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("第一句", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A recall tells the other side which message to take back (the first time, after a notice).
        String second = message(chat.screen, "第二句").getMessageId();
        menu(chat.screen, message(chat.screen, "第二句"), "撤回");
        click(AppTest.inWindows(R.id.tv_confirm));
        JsonObject recall = chat.sent(4);
        assertEquals(second, recall.getAsJsonObject("_lcattrs").get("messageId").getAsString());
        assertEquals(0, rowsWithText(chat.screen, "第二句"));

        // Texts forwarded into the group, merged into one record (sent after its card was put away
        // once: the texts in it are still encoded once, a "+" kept), then one by one.
        send(chat.screen, "1+1=2");
        multiSelect(chat.screen, "在吗", "第一句", "1+1=2");
        click(findText(chat.screen.getWindow().getDecorView(), "转发"));
        AppTest.choose("合并转发");
        forwardTo(chat.screen, group.get("groupName").getAsString(), true);
        JsonObject record = waitForMessage(groupChat, 1);
        String records = record.getAsJsonObject("_lcattrs").get("chatRecordsData").getAsString();
        assertTrue(records, JsonParser.parseString(records).getAsJsonObject().get("forwardContents").getAsString().contains(":1+1=2"));
        multiSelect(chat.screen, "在吗", "第一句");
        click(findText(chat.screen.getWindow().getDecorView(), "转发"));
        AppTest.choose("逐条转发");
        forwardTo(chat.screen, group.get("groupName").getAsString(), false);
        assertEquals("在吗", waitForMessage(groupChat, 2).get("_lctext").getAsString());
        assertEquals("第一句", waitForMessage(groupChat, 3).get("_lctext").getAsString());

        // The middle key moves the chosen pictures to the album (other kinds are left out), or keeps them.
        multiSelect(chat.screen, "第一句");
        tick(chat.screen, picture(chat.screen));
        click(findText(chat.screen.getWindow().getDecorView(), "收藏"));
        click(AppTest.inWindows(R.id.tv_confirm));
        waitUntil(() -> holds("api/account/photoAlbum", chat.me[1], picture));
        multiSelect(chat.screen, "第一句");
        tick(chat.screen, picture(chat.screen));
        click(findText(chat.screen.getWindow().getDecorView(), "收藏"));
        click(AppTest.inWindows(R.id.tv_cancel));
        waitUntil(() -> holds("api/account/collectList", chat.me[1], picture));

        multiSelect(chat.screen, "第一句");
        click(findText(chat.screen.getWindow().getDecorView(), "删除"));
        assertEquals(0, rowsWithText(chat.screen, "第一句"));

        // The record, opened in the group's chat, shows the two texts.
        chat.screen.finish();
        ChatActivity groupScreen = openFromList(chat.home, groupChat);
        waitUntil(() -> record(groupScreen) != null);
        click(row(groupScreen, record(groupScreen)).findViewById(R.id.llRecord));
        Activity detail = AppTest.next(groupScreen);
        waitUntil(() -> findText(detail.getWindow().getDecorView(), "第一句") != null);
        assertTrue(findText(detail.getWindow().getDecorView(), "在吗") != null);
    }

    private static ChatMsgItemViewModel picture(ChatActivity screen) {
        for (ChatMsgItemViewModel m : messages(screen)) if (m.getPicUrl().get() != null) return m;
        throw new AssertionError("no picture");
    }

    /** Whether the list the server gives the account at that path holds the text. */
    private static boolean holds(String path, String token, String text) {
        try {
            return AppTest.post(path, "{\"pageNum\":1,\"pageSize\":50}", token).toString().contains(text);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static ChatMsgItemViewModel record(ChatActivity screen) {
        for (ChatMsgItemViewModel m : messages(screen)) if (m.getRecordForwardModel().get() != null) return m;
        return null;
    }

    private static void send(ChatActivity screen, String text) {
        EditText edit = screen.findViewById(R.id.edit_chat);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> message(screen, text).getMessageId() != null);
    }

    /** Multi-select from the first message's menu, the others ticked. */
    private static void multiSelect(ChatActivity screen, String first, String... others) {
        menu(screen, message(screen, first), "多选");
        for (String other : others) tick(screen, message(screen, other));
    }

    /** A tap on a message while multi-selecting (its row's cover) ticks it. */
    private static void tick(ChatActivity screen, ChatMsgItemViewModel message) {
        ViewGroup row = (ViewGroup) row(screen, message);
        click(row.getChildAt(row.getChildCount() - 1));
    }

    /**
     * In the chat picker: the chat of that name, and 发送 on the card that shows what goes (if
     * `putAwayFirst`, the first card is cancelled and the chat tapped again).
     */
    private static void forwardTo(ChatActivity screen, String chatName, boolean putAwayFirst) {
        Activity choose = AppTest.next(screen);
        waitUntil(() -> findText(choose.getWindow().getDecorView(), chatName) != null);
        if (putAwayFirst) {
            click(findText(choose.getWindow().getDecorView(), chatName));
            click(AppTest.inWindows(R.id.tv_cancel));
        }
        click(findText(choose.getWindow().getDecorView(), chatName));
        click(AppTest.inWindows(R.id.tv_confirm));
    }
}
