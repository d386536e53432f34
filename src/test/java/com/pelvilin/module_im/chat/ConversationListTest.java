/*
 * Checks the conversation list on the home screen's first tab. A user registers and reaches home,
 * then two more accounts register. One of them creates a group with the user and the third
 * account, and sends a text into the group's chat through the server's chat channel. The test then
 * follows one row view model, row, through several steps: its id, preview text and unread count
 * with the home badge, the draft preview after unsent text is left behind, pin and mute from the
 * group details, and deletion clearing the badge. Because row is the adapter's own object, later
 * waits observe the updates the screen makes.
 */
package com.pelvilin.module_im.chat;

import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.login.activity.CodeLoginActivity;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.app.uiframework.dialog.ConfirmDialog;
import com.pelvilin.android.phoneapp.HomeActivity;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.app.uiframework.widget.BadgeView;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.activity.ChatP2GDetailsActivity;
import com.pelvilin.module_im.chat.adapter.ChatAdapter;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * The conversation list, the home screen's first tab, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ConversationListTest extends AppTest.Case {
    @Test
    public void aMessageFromAnotherUserShowsInTheListWithTheHomeBadge() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        assertTrue(home instanceof HomeActivity);
        // The user's chat client must be connected, or the group message would have no client to
        // reach.
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        String me = UserInfoUtils.Companion.getUserId();

        String[] sender = AppTest.register(LoginTest.newPhone());
        String[] third = AppTest.register(LoginTest.newPhone());
        // The sender creates the group with its own credential. The response's data supplies the
        // group id, its chat id and its name, which are used below.
        JsonObject group = AppTest.post("api/group/add", "{\"accountIds\":[\"" + me + "\",\"" + third[0] + "\"]}", sender[1])
                .getAsJsonObject("data");
        String chat = group.get("groupChatId").getAsString();

        // The message carries the group as receiver and the sender's id and nickname as
        // attributes, alongside the typed content fields.
        JsonObject attrs = new JsonObject();
        attrs.addProperty("conversationType", 1);
        attrs.addProperty("receiveId", group.get("id").getAsString());
        attrs.addProperty("receiveNickName", group.get("groupName").getAsString());
        attrs.addProperty("id", sender[0]);
        attrs.addProperty("nickname", "发送者");
        JsonObject content = new JsonObject();
        content.addProperty("_lctype", -1);
        content.addProperty("_lctext", "周末一起吃饭吧");
        content.add("_lcattrs", attrs);
        AppTest.pause(); // the conversation list reloads for a message 500 ms or more after the last tap
        server().leanCloud().sendMessage(chat, sender[0], content.toString());

        RecyclerView list = home.findViewById(R.id.recyclerChat);
        // Exactly one row is expected, for the single conversation just messaged.
        waitUntil(() -> ((ChatAdapter) list.getAdapter()).getData().size() == 1);
        ChatItemViewModel row = ((ChatAdapter) list.getAdapter()).getData().get(0);
        assertEquals(chat, row.getConversationId());
        assertEquals("周末一起吃饭吧", row.getPreContent().get());
        // One incoming message gives an unread count of 1, which also turns on the home tab's
        // badge.
        assertEquals(1, row.getUnreadCount().get());
        BadgeView badge = home.findViewById(com.pelvilin.android.phoneapp.R.id.badge_message);
        assertTrue(badge.isShow());

        // Opened and left with an unsent text, the conversation shows it as its draft.
        AppTest.pause();
        // The click goes to the row's inner layout, since the chat opens from linear_chatItem.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_chatItem).performClick();
        Activity chatScreen = AppTest.next(home);
        ((android.widget.EditText) chatScreen.findViewById(R.id.edit_chat)).setText("还没发出去");
        // The draft is taken when the chat screen is left, so the text is set before finish.
        chatScreen.finish();
        // The wait matches only the ending, because the preview gains a prefix.
        waitUntil(() -> row.getPreContent().get() != null && row.getPreContent().get().endsWith("还没发出去"));
        // "[草稿]" is the draft prefix shown before the unsent text.
        assertEquals("[草稿]还没发出去", row.getPreContent().get());

        // The group's details pin and mute it.
        ChatP2GDetailsActivity.Companion.start(home, group.get("id").getAsString(), chat);
        Activity details = AppTest.next(home);
        details.findViewById(R.id.sv_top_chat).performClick();
        details.findViewById(R.id.sv_disturb).performClick();
        // A status of 1 means the switch is on. Both switches must land on the same row object.
        waitUntil(() -> row.getTopStatus().get() == 1 && row.getDisturbStatus().get() == 1);

        // Swiped open, the row's delete removes the conversation and its unread count.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_delete).performClick();
        waitUntil(() -> ((ChatAdapter) list.getAdapter()).getData().isEmpty());
        // With its only conversation gone, the unread badge hides.
        assertFalse(badge.isShow());
    }
}
