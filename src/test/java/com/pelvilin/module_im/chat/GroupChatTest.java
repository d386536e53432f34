package com.pelvilin.module_im.chat;

import static com.pelvilin.android.test.AppTest.newProcess;
import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.activity.ChatP2GDetailsActivity;
import com.pelvilin.module_im.chat.activity.QueryChatHistoryActivity;
import com.pelvilin.module_im.chat.activity.QueryChatHistoryByMemeberActivity;
import com.pelvilin.module_im.chat.adapter.ChatAdapter;
import com.pelvilin.module_im.chat.adapter.ChatSearchAdapter;
import com.pelvilin.module_im.contacts.activity.ChooseFriendsListActivity;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.leancloud.ui.ChatActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A group's settings, management and search, from the conversation list: another user makes the
 * group with me in it and writes in it.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupChatTest {
    @BeforeClass
    public static void startServer() {
        server();
    }

    private Activity home;
    private String[] owner;
    private String[] third;
    private String groupId;
    private String chatId;

    @Before
    public void setUp() throws Exception {
        newProcess();
        home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        owner = AppTest.register(LoginTest.newPhone(), "群主");
        third = AppTest.register(LoginTest.newPhone(), "老三");
        JsonObject group = AppTest.post("api/group/add",
                "{\"accountIds\":[\"" + UserInfoUtils.Companion.getUserId() + "\",\"" + third[0] + "\"]}", owner[1])
                .getAsJsonObject("data");
        groupId = group.get("id").getAsString();
        chatId = group.get("groupChatId").getAsString();
    }

    @Test
    public void findsContentInTheGroupAndAMembersMessages() {
        say(owner, "周末去爬山");
        Activity chat = openChat();
        EditText input = chat.findViewById(R.id.edit_chat);
        input.setText("周末我有空");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitUntil(() -> ((RecyclerView) chat.findViewById(R.id.recycler_chat)).getAdapter().getItemCount() >= 2);

        Activity details = details(chat);
        tap(details, "查找聊天内容");
        QueryChatHistoryActivity search = next(details);
        ((EditText) search.findViewById(R.id.et_search)).setText("周末");
        ChatSearchAdapter found = (ChatSearchAdapter) ((RecyclerView) search.findViewById(R.id.recycler)).getAdapter();
        waitUntil(() -> found.getData().size() == 2);

        ((EditText) search.findViewById(R.id.et_search)).setText("");
        tap(search, "群成员");
        ChooseFriendsListActivity members = next(search);
        tap(members, "群主");
        QueryChatHistoryByMemeberActivity theirs = next(members);
        ChatSearchAdapter rows = (ChatSearchAdapter) ((RecyclerView) theirs.findViewById(R.id.recycler)).getAdapter();
        waitUntil(() -> rows.getData().size() == 1);
        assertEquals("周末去爬山", rows.getData().get(0).getPreContent().get());
    }

    /** Another member writes in the group. */
    private void say(String[] from, String text) {
        JsonObject attrs = new JsonObject();
        attrs.addProperty("conversationType", 1);
        attrs.addProperty("receiveId", groupId);
        attrs.addProperty("id", from[0]);
        attrs.addProperty("nickname", "群主");
        JsonObject content = new JsonObject();
        content.addProperty("_lctype", -1);
        content.addProperty("_lctext", text);
        content.add("_lcattrs", attrs);
        server().leanCloud().sendMessage(chatId, from[0], content.toString());
    }

    /** The group's row in the conversation list, tapped. */
    private Activity openChat() {
        RecyclerView list = home.findViewById(R.id.recyclerChat);
        waitUntil(() -> ((ChatAdapter) list.getAdapter()).getData().size() == 1);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_chatItem));
        return next(home);
    }

    /** The chat's "more" icon, at the end of its title bar. */
    private static Activity details(Activity chat) {
        ViewGroup bar = (ViewGroup) chat.findViewById(R.id.btn_back).getParent();
        tap(bar.getChildAt(bar.getChildCount() - 1));
        return next(chat);
    }
}
