/*
 * Drives the app through keeping two chat messages as favourites and deleting one from the me
 * tab's list. The test registers a user, opens a chat with a newly registered friend, and sends
 * each message through the input's send action. It long-presses each message and picks the menu
 * entry, then checks the server before leaving the chat. Next it opens the favourites list from
 * the me tab, checks the order, and deletes the newest entry in edit mode. The server's list and
 * the screen's row count must both fall to one.
 */
package com.pelvilin.module_personcenter;

import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Messages kept as favourites from a chat, listed from the me tab, and deleted there.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends AppTest.Case {
    @Test
    public void twoMessagesKeptFromAChatAreListedAndOneIsDeleted() throws Exception {
        // The chat client must be connected before a chat is opened, so the test waits until it
        // exists.
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        Activity chat = AppTest.chatWithNewFriend(home, AppTest.register(LoginTest.newPhone()));
        RecyclerView messages = chat.findViewById(com.pelvilin.module_im.R.id.recycler_chat);
        for (String text : new String[]{"明天见", "记得带伞"}) {
            // The count is taken before sending, so the wait below ends only when this message's
            // row has been added.
            int before = messages.getAdapter().getItemCount();
            EditText input = chat.findViewById(com.pelvilin.module_im.R.id.edit_chat);
            input.setText(text);
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            waitUntil(() -> messages.getAdapter().getItemCount() > before);
            // The row just added is the last one; scrolling to it makes it bind, and its view
            // holder stays null until then.
            int last = messages.getAdapter().getItemCount() - 1;
            messages.scrollToPosition(last);
            waitUntil(() -> messages.findViewHolderForAdapterPosition(last) != null);
            // The long press goes to the bubble text that matches this message, not to the whole
            // row, so it opens the message's menu.
            AppTest.find(messages.findViewHolderForAdapterPosition(last).itemView, TextView.class, text)
                    .performLongClick();
            AppTest.choose("收藏");
        }
        // Both favourites must reach the server before the chat closes, or the list opened next
        // could be short.
        waitUntil(() -> favourites().size() == 2);
        chat.finish();

        tap(home, com.pelvilin.android.phoneapp.R.id.tab_me);
        tap(home, R.id.ll_collection);
        Activity list = next(home);
        RecyclerView rows = list.findViewById(R.id.rv);
        // Waiting for a bound holder at position 1 as well as a count of 2 makes sure both rows
        // are laid out before row 0 is read.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(1) != null);
        // Newest first.
        assertEquals("记得带伞", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_text)).getText().toString());

        // The toolbar's right button puts the list in edit mode, which shows the row checkboxes;
        // row 0 is the newest, "记得带伞".
        tap(list, com.pelvilin.app.uiframework.R.id.toolbar_rightLayout);
        tap(rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb));
        tap(list, R.id.fl_delete);
        waitUntil(() -> favourites().size() == 1);
        waitUntil(() -> rows.getAdapter().getItemCount() == 1);
        // The server keeps content URL-encoded, so it is decoded as UTF-8; only the older message
        // should be left.
        assertEquals("明天见", java.net.URLDecoder.decode(favourites().get(0).getAsJsonObject().get("collectionContent").getAsString(), "UTF-8"));
    }

    /**
     * Reads the first page of the current user's favourites from the server; a page size of 20
     * covers the two this test makes.
     */
    private static com.google.gson.JsonArray favourites() {
        try {
            return AppTest.post("api/account/collectList", "{\"pageNum\":1,\"pageSize\":20}", AppTest.me()[1])
                    .getAsJsonObject("data").getAsJsonArray("records");
        } catch (Exception e) {
            // A failed request becomes an AssertionError, so the helper declares no checked
            // exception and can be called from the waitUntil lambdas.
            throw new AssertionError(e);
        }
    }
}
