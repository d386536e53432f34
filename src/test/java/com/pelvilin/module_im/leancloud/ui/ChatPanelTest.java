/*
 * Drives the chat panel's keys from a friend's chat and checks messages 1 to 3 on the server. The
 * first is a poke whose notice is shown exactly once, and the second is a contact card carrying
 * the friend's id. The third is a text that was first kept from its menu and then sent back from
 * the favourites screen.
 */
package com.pelvilin.module_im.leancloud.ui;

import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.google.gson.JsonObject;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.messagetype.AVIMTouchMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.leancloud.im.v2.annotation.AVIMMessageType;

/**
 * The chat panel's poke, contact card and favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatPanelTest extends ChatScreens {
    /** A poke names the friend, once; a contact card and a kept favourite go out from the panel. */
    @Test
    public void pokeCardAndFavourite() throws Exception {
        Chat chat = openFriendChat();
        AppTest.chatKey(chat.screen, "戳一戳");
        JsonObject poke = chat.sent(1);
        // The poke's _lctype must equal the type declared on AVIMTouchMessage's annotation rather
        // than a fixed number.
        assertEquals(AVIMTouchMessage.class.getAnnotation(AVIMMessageType.class).type(), poke.get("_lctype").getAsInt());
        String notice = "你戳了一下\"" + chat.friendName + "\"";
        waitUntil(() -> findText(chat.screen.findViewById(R.id.recycler_chat), notice) != null);
        // Counting every match, not only finding one, catches a notice shown twice.
        assertEquals(1, countText(chat.screen.findViewById(R.id.recycler_chat), notice));

        Activity contacts = openKey(chat.screen, "名片");
        waitUntil(() -> findText(contacts.getWindow().getDecorView(), chat.friendName) != null);
        click(findText(contacts.getWindow().getDecorView(), chat.friendName));
        // The picked contact is handed back to the chat as the picker's result before the confirm
        // card is tapped.
        AppTest.returnResult(chat.screen, contacts);
        click(AppTest.inWindows(R.id.tv_confirm));
        JsonObject card = chat.sent(2);
        assertTrue(card.getAsJsonObject("_lcattrs").get("userDetailModel").getAsString().contains(chat.friend[0]));

        // The friend's text kept from its menu, then sent back from the panel's favourites.
        menu(chat.screen, message(chat.screen, "在吗"), "收藏");
        Activity favourites = openKey(chat.screen, "收藏");
        waitUntil(() -> findText(favourites.getWindow().getDecorView(), "在吗") != null);
        click(findText(favourites.getWindow().getDecorView(), "在吗"));
        click(AppTest.inWindows(R.id.tv_confirm));
        // Here the confirm is tapped before the result goes back, the reverse of the contact
        // card's order.
        AppTest.returnResult(chat.screen, favourites);
        assertEquals("在吗", chat.sent(3).get("_lctext").getAsString());
    }

}
