/*
 * Checks home's tab badges and conversation list, using accounts made through the test server's
 * HTTP API. The signed-in account comes from LoginTest; the other accounts come from
 * AppTest.register. Their requests and group messages reach the app through the server and the
 * main looper. Each step waits on views or list data rather than on time, and pauses first
 * wherever the app's 500 ms guard could drop a tap or a reload. rows reads the list's adapter
 * data, and rowWithText walks the view tree to the row a tap has to hit.
 */
package com.pelvilin.android.phoneapp;

import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.app.uiframework.widget.BadgeView;
import com.pelvilin.module_im.chat.activity.ChatP2GDetailsActivity;
import com.pelvilin.module_im.friend.activity.NewFriendsListActivity;
import com.pelvilin.module_im.chat.adapter.ChatAdapter;
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * Home: its tabs' badges and the conversation list's title and settings, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest.Case {
    @Test
    public void aFriendRequestRaisesTheContactsBadgeUntilTheNewFriendsAreOpened() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        String[] stranger = AppTest.register(LoginTest.newPhone());
        // The stranger's token sends a friend request to the signed-in account, whose id is read
        // from the app's stored user.
        AppTest.post("api/account/addBuddy", "{\"buddyAccountId\":\"" + UserInfoUtils.Companion.getUserId()
                + "\",\"applyType\":0,\"regards\":\"我是小王\"}", stranger[1]);

        // The contacts tab was never opened, yet its badge counts the request.
        BadgeView badge = home.findViewById(R.id.badge_contacts);
        // The request reaches the app asynchronously, so the badge is polled.
        waitUntil(badge::isShow);

        home.findViewById(R.id.tab_contacts).performClick();
        // The contacts fragment is looked up by its tag after the tab click adds it.
        View contacts = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("home_tab_1").requireView();
        waitUntil(() -> rowWithText(contacts, "新的朋友") != null);
        // Lets the 500 ms guard pass so the row click counts.
        AppTest.pause();
        rowWithText(contacts, "新的朋友").performClick();
        assertTrue(AppTest.next(home) instanceof NewFriendsListActivity);
        // Opening the new-friends list clears the badge on home.
        waitUntil(() -> !badge.isShow());
    }

    @Test
    public void theTitleShowsTheConnectionAndPinAndMuteLastAReload() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        View messages = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("home_tab_0").requireView();
        // The title is the toolbar's left title inside the second child of the messages tab's root
        // layout.
        TextView title = ((ViewGroup) messages.findViewById(com.pelvilin.module_im.R.id.root)).getChildAt(1)
                .findViewById(com.pelvilin.app.uiframework.R.id.toolbar_leftTitle);
        // Waits until the title settles on its expected text.
        waitUntil(() -> "消息".equals(title.getText().toString()));

        String me = UserInfoUtils.Companion.getUserId();
        String[] sender = AppTest.register(LoginTest.newPhone());
        String[] third = AppTest.register(LoginTest.newPhone());
        // Two groups with the same members, so each one gets its own conversation and its own row.
        JsonObject older = AppTest.group(sender, me, third[0]);
        JsonObject newer = AppTest.group(sender, me, third[0]);
        RecyclerView list = home.findViewById(com.pelvilin.module_im.R.id.recyclerChat);
        // The list reloads for a new message at most once in 500 ms, a window that the last tap opened.
        AppTest.pause();
        AppTest.say(older, sender[0], "早上好");
        // One message produces one row.
        waitUntil(() -> rows(list).size() == 1);
        AppTest.pause();
        AppTest.say(newer, sender[0], "晚上好");
        // The second group's message adds a row, and the newest message sorts it first.
        waitUntil(() -> rows(list).size() == 2 && "晚上好".equals(rows(list).get(0).getPreContent().get()));

        ChatP2GDetailsActivity.Companion.start(home, older.get("id").getAsString(), older.get("groupChatId").getAsString());
        Activity details = AppTest.next(home);
        // On the older group's details screen these two switches set its pin and mute; finishing
        // the screen returns to home.
        details.findViewById(com.pelvilin.module_im.R.id.sv_top_chat).performClick();
        details.findViewById(com.pelvilin.module_im.R.id.sv_disturb).performClick();
        details.finish();

        // A new message in the other group reloads the list from the store.
        AppTest.pause();
        AppTest.say(newer, sender[0], "明天见");
        // After the reload the newer group drops to second despite its newer message, because the
        // pinned group sorts first.
        waitUntil(() -> rows(list).size() == 2 && "明天见".equals(rows(list).get(1).getPreContent().get()));
        ChatItemViewModel pinned = rows(list).get(0);
        assertEquals(older.get("groupChatId").getAsString(), pinned.getConversationId());
        // The pin and mute states read back as 1 on the reloaded row.
        assertEquals(1, pinned.getTopStatus().get());
        assertEquals(1, pinned.getDisturbStatus().get());
    }

    private static List<ChatItemViewModel> rows(RecyclerView list) {
        // The adapter's data list, indexed like the rows.
        return ((ChatAdapter) list.getAdapter()).getData();
    }

    /** The list row (the child of a RecyclerView) that shows the text. */
    private static View rowWithText(View view, String text) {
        // On a match, climbs the parents up to the RecyclerView's direct child, which is the view
        // that takes the tap.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View row = view;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            return row;
        }
        // Depth-first over the children, returning the first match found.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = rowWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
