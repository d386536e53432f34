package com.pelvilin.module_im.leancloud.ui;

import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Texts in the chat screen: received, sent, with emoji and stickers, and @ in a group.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatTextTest extends ChatScreens {
    /** A friend's text arrives once, a reply, an emoji and a sticker go out; in a group, @ names a member. */
    @Test
    public void textsEmojiStickersAndMentions() throws Exception {
        Chat chat = openFriendChat();
        assertEquals(1, rowsWithText(chat.screen, "在吗"));

        EditText edit = chat.screen.findViewById(R.id.edit_chat);
        edit.setText("你好");
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        JsonObject reply = chat.sent(1);
        assertEquals("你好", reply.get("_lctext").getAsString());
        assertEquals(chat.friend[0], reply.getAsJsonObject("_lcattrs").get("receiveId").getAsString());
        assertEquals("", edit.getText().toString());

        // The panel's emoji goes into the text; its sticker goes out at once.
        click(chat.screen.findViewById(R.id.img_emoji));
        View emojiPanel = chat.screen.findViewById(R.id.layout_emojis);
        click(firstClickable(emojiPanel.findViewById(R.id.pagerEmoji)));
        assertTrue(edit.getText().length() > 0);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        chat.sent(2);
        click(emojiPanel.findViewById(R.id.img_gif));
        RecyclerView gifs = emojiPanel.findViewById(R.id.recycler_gif);
        waitUntil(() -> gifs.getAdapter().getItemCount() > 0);
        click(row(gifs, 0));
        JsonObject sticker = chat.sent(3);
        assertTrue(sticker.getAsJsonObject("_lcattrs").get("stickerUrl").getAsString().startsWith("http"));

        // A group with a third member: "@" opens the member list and the chosen one is named.
        String[] third = AppTest.register(LoginTest.newPhone());
        JsonObject group = AppTest.group(chat.friend, chat.me[0], third[0]);
        String groupChat = group.get("groupChatId").getAsString();
        chat.screen.finish();
        // The chat's offline sync has ended: the sync time it saved on the server stays.
        waitUntil(() -> pulled(chat) > 0);
        long pulled = pulled(chat);
        long later = System.currentTimeMillis() + 2000;
        waitUntil(() -> System.currentTimeMillis() > later);
        assertEquals(pulled, pulled(chat));
        say(groupChat, chat.friend[0], chat.friendName, group.get("id").getAsString(), 1, "大家好");
        ChatActivity groupScreen = openFromList(chat.home, groupChat);
        EditText groupEdit = groupScreen.findViewById(R.id.edit_chat);
        groupEdit.setText("@");
        Activity members = AppTest.next(groupScreen);
        String thirdName = profile(chat.me[1], third[0]).get("nickName").getAsString();
        waitUntil(() -> findText(members.getWindow().getDecorView(), thirdName) != null);
        click(findText(members.getWindow().getDecorView(), thirdName));
        AppTest.returnResult(groupScreen, members);
        assertEquals("@" + thirdName + "\u200B ", groupEdit.getText().toString());
        groupEdit.append("看这里");
        groupEdit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        JsonObject mention = waitForMessage(groupChat, 1).getAsJsonObject("_lcattrs");
        assertEquals(1, mention.get("isAtMessageEnable").getAsInt());
        assertTrue(mention.get("atMemberData").getAsString().contains(third[0]));

        // A message that arrives while the chat is open shows once.
        say(groupChat, third[0], thirdName, group.get("id").getAsString(), 1, "收到");
        waitUntil(() -> rowsWithText(groupScreen, "收到") == 1);
        Thread.sleep(1000);
        waitUntil(() -> true);
        assertEquals(1, rowsWithText(groupScreen, "收到"));
    }


    /** When the server last saw this device sync the friend's chat (0: never). */
    private static long pulled(Chat chat) {
        try {
            return AppTest.post("conversationPull/getLastConversationPull", "{\"conversationId\":\"" + chat.id + "\"}",
                    chat.me[1]).getAsJsonObject("data").get("pullLastTimestamp").getAsLong();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
