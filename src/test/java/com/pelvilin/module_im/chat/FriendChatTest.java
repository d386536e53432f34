/*
 * Tests a one-to-one chat's settings, search and complaint flow. Before each test, signIn
 * registers a user and a second account named "Alice", makes them friends, and opens the chat
 * through the contacts tab and the friend's profile. It then sends "你好" and injects "你好呀" from the
 * friend through the server's chat channel, waiting until both messages show. The tests share the
 * home, alice and chat fields that signIn sets. config reads the chat's settings back from the
 * server, and turn drags a wheel picker step by step until it reaches a position.
 */
package com.pelvilin.module_im.chat;

import static com.pelvilin.android.test.AppTest.me;
import static com.pelvilin.android.test.AppTest.opened;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.shown;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.aigestudio.wheelpicker.WheelPicker;
import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.chat.activity.ChatP2PDetailsActivity;
import com.pelvilin.module_im.chat.activity.ComplainReasonListActivity;
import com.pelvilin.module_im.chat.activity.QueryChatHistoryActivity;
import com.pelvilin.module_im.chat.activity.QueryCompositeActivity;
import com.pelvilin.module_im.chat.activity.QueryImgVideoActivity;
import com.pelvilin.module_im.chat.adapter.ChatSearchAdapter;
import com.pelvilin.module_im.friend.activity.FriendInfoActivity;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_im.leancloud.ui.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

/**
 * A one-to-one chat's settings, search and complaints, reached from the contacts tab: a friend
 * on another device, and a chat with a message each way.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendChatTest extends AppTest.Case {
    /**
     * Kept so tests can switch home's bottom tabs.
     */
    private Activity home;
    /**
     * alice[0] is the friend's account id and alice[1] is the credential used when acting as the
     * friend.
     */
    private String[] alice;
    /**
     * The open chat screen, the starting point for the details, search and complaint screens.
     */
    private Activity chat;

    @Before
    public void signIn() throws Exception {
        home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // The client must be connected so the friend's reply can be delivered to this device.
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        alice = AppTest.register(LoginTest.newPhone(), "Alice");
        AppTest.befriend(me(), alice);

        tap(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_contacts));
        // The contacts tab's fragment is found by its tag, and its view is searched for the
        // friend's name.
        View contacts = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("home_tab_1").getView();
        tap(contacts, "Alice");
        FriendInfoActivity profile = opened(home);
        // The chat button appears only once the profile has loaded the friendship.
        waitUntil(() -> profile.findViewById(R.id.ll_to_chat).isShown());
        tap(profile.findViewById(R.id.ll_to_chat));
        chat = opened(profile);
        AppTest.send(chat, "你好");
        // The chat id is read from the friend's side, with the friend's credential and this user
        // named as the buddy, so the reply goes to the same chat.
        String chatId = AppTest.post("api/buddy/detail", "{\"buddyAccountId\":\"" + me()[0] + "\"}", alice[1])
                .getAsJsonObject("data").get("chatId").getAsString();
        server().leanCloud().sendMessage(chatId, alice[0], AppTest.text(0, me()[0], "", alice[0], "你好呀").toString());
        RecyclerView messages = chat.findViewById(R.id.recycler_chat);
        // Both messages, one from each side, must be visible before any test starts.
        waitUntil(() -> shown(messages, "你好") != null && shown(messages, "你好呀") != null);
    }

    @Test
    public void theChatsSettingsPinMuteTimeTheClearingAndClearTheHistory() throws Exception {
        ChatP2PDetailsActivity details = AppTest.details(chat);
        tap(details.findViewById(R.id.sv_top_chat));
        tap(details.findViewById(R.id.sv_disturb));
        // Both switches are confirmed by the server, not the screen. config is requested afresh on
        // each poll.
        waitUntil(() -> config().get("topStatus").getAsInt() == 1 && config().get("disturbStatus").getAsInt() == 1);

        // The wheel of clearing times, turned two rows down from "关闭", to "10秒"; screenshots are then noticed too.
        tap(details, "定时清除聊天记录");
        // inWindows finds the wheel in the dialog's window, not in the details activity's.
        turn((WheelPicker) AppTest.inWindows(R.id.wheel_picker), 2);
        AppTest.tapInDialog("完成");
        waitUntil(() -> shown(details.getWindow().getDecorView(), "10秒") != null);
        waitUntil(() -> config().get("screenshotStatus").getAsInt() == 1);

        // The friend card is the first child of the root. Its first child's first child is the
        // element that opens the friend's profile.
        ViewGroup friendCard = (ViewGroup) ((ViewGroup) details.findViewById(R.id.root)).getChildAt(0);
        AppTest.touch(((ViewGroup) friendCard.getChildAt(0)).getChildAt(0));
        assertTrue(opened(details) instanceof FriendInfoActivity);
        tap(details, "查看聊天图片");
        assertTrue(opened(details) instanceof QueryImgVideoActivity);

        tap(details, "清空聊天记录");
        AppTest.tapInDialog("确定");
        // One second of main-looper time lets the clear request finish and its toast post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "删除成功" means "deleted successfully".
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        tap(details, "查找聊天内容");
        QueryChatHistoryActivity search = opened(details);
        ((EditText) search.findViewById(R.id.et_search)).setText("你好");
        // The wait for the results list keeps an empty result from being just a search that has
        // not run yet.
        waitUntil(() -> search.findViewById(R.id.recycler).isShown());
        // After clearing, searching for "你好" must find none of the earlier messages.
        assertEquals(0, ((ChatSearchAdapter) ((RecyclerView) search.findViewById(R.id.recycler)).getAdapter()).getData().size());

        tap(details, "投诉");
        assertTrue(opened(details) instanceof ComplainReasonListActivity);
    }

    @Test
    public void searchFindsBothSidesMessagesInTheChatByTextAndDateAndEverywhere() {
        tap(AppTest.details(chat), "查找聊天内容");
        QueryChatHistoryActivity search = opened(chat);
        EditText keyword = search.findViewById(R.id.et_search);
        keyword.setText("你好");
        ChatSearchAdapter found = (ChatSearchAdapter) ((RecyclerView) search.findViewById(R.id.recycler)).getAdapter();
        // Both "你好" and "你好呀" contain "你好", so one message from each side gives two results.
        waitUntil(() -> found.getData().size() == 2);

        // The keyword is cleared so the date search stands on its own.
        keyword.setText("");
        tap(search, "日期");
        Activity dates = opened(search);
        // Today's day of the month is tapped because both messages were sent today. On the 7th,
        // for example, the cell "7" is tapped.
        tap(dates, String.valueOf(Calendar.getInstance().get(Calendar.DAY_OF_MONTH)));
        AppTest.returnResult(search, dates);
        // Returning a date opens the chat at that date.
        assertTrue(opened(search) instanceof ChatActivity);

        tap(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_message));
        // The search bar, the second bar under the title.
        View messages = ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("home_tab_0").getView();
        // Child 2 of the message tab's root holds the search bar whose field is tapped.
        tap(((ViewGroup) messages.findViewById(R.id.root)).getChildAt(2).findViewById(R.id.et_search));
        QueryCompositeActivity everywhere = opened(home);
        EditText words = everywhere.findViewById(R.id.et_search);
        // A partial name, "Ali", must still find the friend in the global search.
        words.setText("Ali");
        waitUntil(() -> shown(everywhere.getWindow().getDecorView(), "Alice") != null);
        words.setText("你好呀");
        // Tapping the matching message result opens its chat.
        tap(everywhere, "你好呀");
        assertTrue(opened(everywhere) instanceof ChatActivity);
    }

    @Test
    public void aComplaintAboutTheFriendTakesAReasonATextAndTwoPictures() throws Exception {
        for (String name : new String[]{"chat1.png", "chat2.png"}) {
            // Two blank 40 by 40 pictures are enough to fill two slots.
            AppTest.galleryPicture(name, Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        }
        tap(AppTest.details(chat), "投诉");
        Activity reasons = opened(chat);
        tap(reasons, "冒充他人");
        Activity complaint = opened(reasons);
        ((EditText) complaint.findViewById(R.id.et_content)).setText("冒充我的同事借钱");

        RecyclerView slots = complaint.findViewById(R.id.rv);
        // Slot 0 of the picture list opens the gallery picker.
        tap(slots.findViewHolderForAdapterPosition(0).itemView);
        Activity picker = opened(complaint);
        RecyclerView grid = AppTest.find(picker.getWindow().getDecorView(), RecyclerView.class, null);
        waitUntil(() -> grid.getAdapter().getItemCount() >= 2);
        int count = grid.getAdapter().getItemCount();
        // The two newest gallery cells, last and second to last, are the pictures added above.
        tap(grid.findViewHolderForAdapterPosition(count - 1).itemView);
        tap(grid.findViewHolderForAdapterPosition(count - 2).itemView);
        // The Done button's label, "完成(2/9)", shows two of at most nine pictures chosen.
        tap(picker, "完成(2/9)");
        AppTest.returnResult(complaint, picker);
        assertEquals("2 张", ((TextView) complaint.findViewById(R.id.tv_pic_nums)).getText().toString());

        tap(complaint.findViewById(R.id.tv_submit));
        // The complaint screen closes itself once the server accepts the complaint.
        waitUntil(complaint::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // The server records each complaint as its reason, its text and its picture count.
        assertEquals("[冒充他人: 冒充我的同事借钱 (2 pictures)]", server().complaints(me()[0]).toString());
    }

    /** A slow drag up the wheel, watching it, until it shows the item at this position; then it settles there. */
    private static void turn(WheelPicker wheel, int position) {
        // The drag starts at the wheel's centre.
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        // The touch moves up 1 px every 100 ms, slowly enough that it does not fling. It stops at
        // the target position or at the top edge. On a 300 px tall wheel that is at most 150 moves
        // from y = 150.
        while (wheel.getCurrentItemPosition() < position && y > 0) {
            y -= 1;
            time += 100;
            wheel.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        // Releasing at the last point lets the wheel settle on the row it was showing.
        wheel.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, x, y, 0));
        // 500 frames are run so the settle animation finishes before the position is checked.
        AppTest.frames(wheel.getRootView(), 500);
        assertEquals(position, wheel.getCurrentItemPosition());
    }

    /** This chat's settings as the server keeps them for me. */
    private JsonObject config() {
        // The settings are looked up by the friend's account id, with this user's credential.
        return AppTest.call("api/private/getConfig", "{\"buddyAccountId\":\"" + alice[0] + "\"}", me()[1]);
    }
}
