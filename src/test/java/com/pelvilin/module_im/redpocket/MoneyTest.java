/*
 * Four Robolectric tests drive the app's money screens against the test server: a one-to-one red
 * packet sent and one received, a group red packet checked against the member count, a transfer,
 * and the amount rules together with an unpaid attempt. Each test registers users, funds the
 * wallet through AppTest, and checks both the server's balances and the LeanCloud message contents
 * it stored. Sends that should be paid call walletPays(true) before the send tap and read the
 * order state with payOrder afterwards. The back helper presses and releases the back key; the
 * type helper enters characters one at a time, so the amount fields' input rules apply as they
 * would to a user.
 */
package com.pelvilin.module_im.redpocket;

import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.adapter.ChatAdapter;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.redpocket.activity.RedPocketDetailsActivity;
import com.pelvilin.module_im.redpocket.activity.SendRedPocketGroupActivity;
import com.pelvilin.module_im.redpocket.activity.SendRedPocketP2PActivity;
import com.pelvilin.module_im.redpocket.activity.SendTransferActivity;
import com.pelvilin.module_im.redpocket.bean.RedType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Red packets and transfers in a chat with a friend, a red packet in a group, paid
 * out of small change through the wallet, and the receive-money code.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest extends AppTest.Case {
    @Test
    public void aRedPacketGoesToAFriendAndOneFromTheFriendIsOpenedWithItsDetails() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // The IM client must exist before the chat opens, since the sent packet's message goes
        // through it.
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        String[] me = AppTest.me();
        String[] friend = AppTest.register(LoginTest.newPhone());
        Activity chat = AppTest.chatWithNewFriend(home, friend);
        // The conversation id comes from the chat screen's intent extra and is used to read the
        // server's stored messages.
        String conversation = chat.getIntent().getStringExtra("conversation_id");
        AppTest.fund(me, 1);

        AppTest.chatKey(chat, "红包");
        Activity send = next(chat);
        assertTrue(send instanceof SendRedPocketP2PActivity);
        ((EditText) send.findViewById(R.id.et_amount)).setText("6.66");
        AppTest.walletPays(true);
        tap(send, R.id.tv_send);
        // The order of this user's payment must be in state "SEND" once the send button is tapped.
        assertEquals("SEND", AppTest.payOrder(me[0]));
        AppTest.returnResult(chat, send);
        waitUntil(() -> server().leanCloud().messageContents(conversation).stream().anyMatch(m -> m.contains("6.66")));
        // 3.34 is what remains when 6.66 leaves a balance of 10, the amount the last test shows
        // fund(me, 1) gives.
        assertEquals(3.34, server().balance(me[0]), 0.001);

        // The friend's phone sends one back: paid, then its message in the chat.
        AppTest.fund(friend, 1);
        // The friend's own token sends the packet through the API directly, and the response's
        // redId identifies it in the message below.
        String packet = AppTest.post("api/red/sendSingle", "{\"buddyAccountId\":\"" + me[0] + "\",\"amount\":\"5.20\",\"remark\":\"还你的\"}",
                friend[1]).getAsJsonObject("data").get("redId").getAsString();
        // The friend's order is paid on the server before the message announcing the packet
        // arrives.
        AppTest.payOrder(friend[0]);
        JsonObject detail = new JsonObject();
        detail.addProperty("pocketId", packet);
        detail.addProperty("senderId", friend[0]);
        detail.addProperty("senderName", "朋友");
        detail.addProperty("title", "还你的");
        detail.addProperty("pocketAmount", 5.20);
        JsonObject attrs = new JsonObject();
        attrs.addProperty("conversationType", 0);
        attrs.addProperty("receiveId", me[0]);
        attrs.addProperty("id", friend[0]);
        attrs.addProperty("nickname", "朋友");
        // The packet details are stored in the attributes as a JSON string, not as a nested
        // object.
        attrs.addProperty("redPocketDetail", detail.toString());
        JsonObject content = new JsonObject();
        content.addProperty("_lctype", 1);
        content.add("_lcattrs", attrs);
        RecyclerView messages = chat.findViewById(R.id.recycler_chat);
        int before = messages.getAdapter().getItemCount();
        server().leanCloud().sendMessage(conversation, friend[0], content.toString());
        // Waits for the adapter to grow past its earlier count, so the new last row is the
        // friend's packet.
        waitUntil(() -> messages.getAdapter().getItemCount() > before);
        int last = messages.getAdapter().getItemCount() - 1;
        messages.scrollToPosition(last);
        // The wait also requires the row's avatar view, so the tap below lands on a fully bound
        // row.
        waitUntil(() -> messages.findViewHolderForAdapterPosition(last) != null
                && messages.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.ivAvatar) != null);
        tap(messages.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.llRedPacket));
        // The open button sits in a popup window, so it is searched for across windows.
        tap(AppTest.inWindows(R.id.iv_open));
        Activity details = AppTest.opened(chat);
        assertTrue(details instanceof RedPocketDetailsActivity);
        TextView summary = details.findViewById(R.id.tv_red_count);
        waitUntil(() -> summary.getText().toString().endsWith("已领取"));
        // The amount 5.20 is shown as 5.2, and "已领取" says this single packet has been taken.
        assertEquals("1个红包共5.2元，已领取", summary.getText().toString());
        // Opening the packet adds its 5.20 to the 3.34 left after sending.
        assertEquals(3.34 + 5.20, server().balance(me[0]), 0.001);
    }

    @Test
    public void aGroupRedPacketHasNoMoreSharesThanMembersAndIsOpenedWithItsDetails() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        String[] me = AppTest.me();
        // The second argument gives each user a nickname.
        String[] owner = AppTest.register(LoginTest.newPhone(), "群主");
        String[] third = AppTest.register(LoginTest.newPhone(), "老三");
        // The owner, me and the third user make the group's three members.
        JsonObject group = AppTest.group(owner, me[0], third[0]);
        AppTest.fund(me, 1);
        AppTest.pause();
        // The owner's message makes the group conversation appear in my chat list, which the wait
        // below needs as its only row.
        AppTest.say(group, owner[0], "大家好");
        RecyclerView list = home.findViewById(R.id.recyclerChat);
        waitUntil(() -> ((ChatAdapter) list.getAdapter()).getData().size() == 1 && list.findViewHolderForAdapterPosition(0) != null);
        tap(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_chatItem));
        Activity chat = AppTest.opened(home);

        AppTest.chatKey(chat, "红包");
        Activity send = next(chat);
        assertTrue(send instanceof SendRedPocketGroupActivity);
        android.view.View random = ((androidx.fragment.app.FragmentActivity) send).getSupportFragmentManager().getFragments().get(0).getView();
        // "本群共3人" is the member count shown by the random tab, 3 here, which is the limit for the
        // share count.
        waitUntil(() -> "本群共3人".contentEquals(((TextView) random.findViewById(R.id.tv_group_members)).getText()));
        // The fixed tab: 0.1 each for 3 is 0.3 in all.
        tap(send, "固定红包");
        android.view.View fixed = ((androidx.fragment.app.FragmentActivity) send).getSupportFragmentManager().getFragments().get(1).getView();
        type(fixed.findViewById(R.id.et_amount), "0.1");
        type(fixed.findViewById(R.id.et_redpocket_count), "3");
        // 0.1 per share times 3 shares shows a total of 0.3.
        assertEquals("0.3", ((TextView) fixed.findViewById(R.id.tv_income_amount)).getText().toString());
        tap(send, RedType.RANDOM.getDesc());
        type(random.findViewById(R.id.et_amount), "1");
        // 4 shares is more than the 3 members, so the send below is refused with a toast and no
        // payment.
        type(random.findViewById(R.id.et_redpocket_count), "4");
        tap(random.findViewById(R.id.tv_send));
        waitUntil(() -> "红包个数不能超过当前群聊人数".equals(ShadowToast.getTextOfLatestToast()));
        // 2 shares is within the member limit, so this send goes through to payment.
        type(random.findViewById(R.id.et_redpocket_count), "2");
        AppTest.walletPays(true);
        tap(random.findViewById(R.id.tv_send));
        assertEquals("SEND", AppTest.payOrder(me[0]));
        AppTest.returnResult(chat, send);
        waitUntil(() -> server().leanCloud().messageContents(group.get("groupChatId").getAsString()).stream().anyMatch(m -> m.contains("redPocketDetail")));

        // Another member takes a share on their phone; then I open the packet from the chat.
        String packet = AppTest.call("api/group/noFinishRed", "{\"groupId\":\"" + group.get("id").getAsString() + "\"}", third[1])
                .getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString();
        AppTest.post("api/red/groupReceive", "{\"redId\":\"" + packet + "\"}", third[1]);
        RecyclerView messages = chat.findViewById(R.id.recycler_chat);
        // The last row is read without waiting for a new message, since the packet's message was
        // already stored when the wait above was met.
        int last = messages.getAdapter().getItemCount() - 1;
        waitUntil(() -> messages.findViewHolderForAdapterPosition(last) != null);
        tap(messages.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.llRedPacket));
        tap(AppTest.inWindows(R.id.iv_open));
        Activity details = AppTest.opened(chat);
        assertTrue(details instanceof RedPocketDetailsActivity);
        TextView summary = details.findViewById(R.id.tv_red_count);
        waitUntil(() -> summary.getText().toString().endsWith("已领完"));
        // Two shares with 1.0 in all, and "已领完" says both have been taken: one by the third member
        // and one by me.
        assertEquals("2个红包共1.0元，已领完", summary.getText().toString());
        waitUntil(() -> ((RecyclerView) details.findViewById(R.id.rv)).getAdapter().getItemCount() == 2);
        assertEquals(10, server().balance(me[0]) + server().balance(third[0]), 0.001);
    }

    @Test
    public void aTransferGoesToAFriendFromTheChat() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        String[] me = AppTest.me();
        String[] friend = AppTest.register(LoginTest.newPhone());
        Activity chat = AppTest.chatWithNewFriend(home, friend);
        String conversation = chat.getIntent().getStringExtra("conversation_id");
        // With this funding the test expects a balance of 30 before the transfer.
        AppTest.fund(me, 2);

        AppTest.chatKey(chat, "转账");
        Activity transfer = next(chat);
        assertTrue(transfer instanceof SendTransferActivity);
        assertEquals("转账", ((TextView) transfer.findViewById(com.pelvilin.app.uiframework.R.id.toolbar_title)).getText().toString());
        ((EditText) transfer.findViewById(R.id.et_amount)).setText("12.5");
        AppTest.walletPays(true);
        // The confirm button is found by its text, which is the same as the screen's title, "转账".
        tap(AppTest.button(transfer, "转账"));
        assertEquals("SEND", AppTest.payOrder(me[0]));
        AppTest.returnResult(chat, transfer);
        waitUntil(() -> server().leanCloud().messageContents(conversation).stream().anyMatch(m -> m.contains("12.5")));
        // 30 less the 12.5 transferred leaves 17.5.
        assertEquals(30 - 12.5, server().balance(me[0]), 0.001);
    }

    @Test
    public void redPacketAmountsFollowTheirRulesAndAnUnpaidOneIsNotSent() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        String[] me = AppTest.me();
        String[] friend = AppTest.register(LoginTest.newPhone());
        // The two users are made friends through the server, and no chat is opened; the send
        // screen is started directly below.
        AppTest.befriend(me, friend);
        AppTest.fund(me, 1);

        SendRedPocketP2PActivity.Companion.start(home, friend[0]);
        Activity send = next(home);
        EditText amount = send.findViewById(R.id.et_amount);
        // The send button stays disabled while no amount is entered.
        assertFalse(send.findViewById(R.id.tv_send).isEnabled());
        type(amount, "3.145");
        // Typing "3.145" keeps two decimals: the fifth character is dropped, leaving 3.14.
        assertEquals("3.14", amount.getText().toString());
        type(amount, "12345678");
        // Of the eight digits typed, only the first seven stay.
        assertEquals("1234567", amount.getText().toString());
        type(amount, "0");
        tap(send, R.id.tv_send);
        // An amount of 0 is refused with the minimum of 0.01.
        waitUntil(() -> "单个红包金额不能低于0.01元".equals(ShadowToast.getTextOfLatestToast()));
        type(amount, "200.01");
        tap(send, R.id.tv_send);
        // 200.01 is over the 200.00 limit per packet and is refused.
        waitUntil(() -> "单个红包金额不能超过200.00元".equals(ShadowToast.getTextOfLatestToast()));

        // The wallet leaves it unpaid: nothing is paid or sent, and the user may leave.
        type(amount, "1");
        tap(send, R.id.tv_send);
        // With no walletPays(true) in this test, the wallet does not complete the payment and the
        // screen shows a toast.
        waitUntil(() -> "钱包服务暂不可用".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, server().openOrders(me[0]).size());
        // The order stays open and the balance stays at the funded 10, so nothing was paid.
        assertEquals(10, server().balance(me[0]), 0.001);
        back(send);
        // The user can leave after the failed payment; the back key finishes the screen.
        assertTrue(send.isFinishing());

        // The transfer screen has its title bar, refuses a lone "." (no order), and lets the user leave before paying.
        SendTransferActivity.Companion.start(home, friend[0], 0.0, 0);
        Activity transfer = next(home);
        assertEquals("转账", ((TextView) transfer.findViewById(com.pelvilin.app.uiframework.R.id.toolbar_title)).getText().toString());
        ((EditText) transfer.findViewById(R.id.et_amount)).setText(".");
        tap(AppTest.button(transfer, "转账"));
        waitUntil(() -> "转账金额不能低于0.01元".equals(ShadowToast.getTextOfLatestToast()));
        // The count of open orders is still the one left by the red packet, so the refused "."
        // made no new order.
        assertEquals(1, server().openOrders(me[0]).size());
        back(transfer);
        assertTrue(transfer.isFinishing());
    }

    /** The back key, pressed and let go. */
    private static void back(Activity activity) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        waitUntil(() -> true);
    }

    /** Typed from an empty field, one character at a time at the cursor. */
    private static void type(EditText field, String text) {
        // Clearing first and putting the cursor at 0 means every call starts from an empty field.
        field.setText("");
        field.setSelection(0);
        // Each character goes in at the current cursor position as a separate edit, so the field's
        // rules can reject one character at a time, as the 3.14 and 1234567 checks above rely on.
        for (char c : text.toCharArray()) field.getText().insert(field.getSelectionStart(), String.valueOf(c));
    }
}
