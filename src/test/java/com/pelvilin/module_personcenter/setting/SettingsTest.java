/*
 * Drives the settings screens reached from the me tab, each test starting from a freshly
 * registered user. The first test turns off two switches and checks each on the server, then takes
 * a blacked friend off the black list. It then sees the update check report no update and offer
 * one once a release is added, reads the update log, clears the cache and logs out. The second
 * test checks the about screen and sets a font size. It checks that the chat text takes that size,
 * then clears the chats and checks both the list and the local store. The third changes the phone
 * number with an SMS code and deletes the account once the small change is withdrawn. The me(path)
 * helper reads the server's data object for the current user.
 */
package com.pelvilin.module_personcenter.setting;

import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ch.ielse.view.SwitchView;

import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.login.activity.CodeLoginActivity;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.app.uiframework.dialog.ConfirmDialog;
import com.pelvilin.app.uiframework.widget.CommonEditLayout;
import com.pelvilin.module_im.chat.adapter.ChatAdapter;
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;
import com.pelvilin.module_personcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The settings from the me tab: notices and privacy kept on the server, the black list, the
 * update check and log, the cache, about, the chat's font size, clearing the chats, and logging out.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends AppTest.Case {
    @Test
    public void noticesAndPrivacyAreKeptTheUpdateIsOfferedAndLogoutEndsTheLogin() throws Exception {
        // The second account is registered with the nickname "小黑", befriended, and then put on my
        // black list by addBack.
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        String[] blacked = AppTest.register(LoginTest.newPhone(), "小黑");
        AppTest.befriend(AppTest.me(), blacked);
        AppTest.post("api/buddy/addBack", "{\"buddyAccountId\":\"" + blacked[0] + "\"}", AppTest.me()[1]);
        tap(home, com.pelvilin.android.phoneapp.R.id.tab_me);
        tap(home, R.id.ll_setting);
        Activity settings = next(home);

        tap(settings, R.id.ll_message_notice);
        Activity notices = next(settings);
        SwitchView newMessages = notices.findViewById(R.id.sv_new_message);
        // The new-message switch starts on; the tap turns it off, and the server's
        // newMessageStatus drops to 0.
        waitUntil(newMessages::isOpened);
        tap(newMessages);
        // This flag is read from getBaseConfigInfo, whereas the phone-search flag below comes from
        // baseInfo.
        waitUntil(() -> me("api/account/getBaseConfigInfo").get("newMessageStatus").getAsInt() == 0);
        notices.finish();

        tap(settings, R.id.ll_privacy);
        Activity privacy = next(settings);
        SwitchView byPhone = privacy.findViewById(R.id.sv_mobile);
        // Finding me by phone is on at first; one tap turns it off, so addPhoneStatus becomes 0.
        waitUntil(byPhone::isOpened);
        tap(byPhone);
        waitUntil(() -> me("api/account/baseInfo").get("addPhoneStatus").getAsInt() == 0);
        // The friend I blacked is on the black list, and taken off it there.
        tap(privacy, R.id.cl_blacklist);
        Activity blackList = next(privacy);
        // The black list loads from the server, so the test waits until the friend's name is
        // shown.
        waitUntil(() -> AppTest.shown(blackList.getWindow().getDecorView(), "小黑") != null);
        // The toolbar button starts selection; the name is then chosen and deleted, which closes
        // the list.
        tap(blackList, com.pelvilin.module_im.R.id.toolbar_right_button);
        tap(blackList, "小黑");
        tap(blackList, com.pelvilin.module_im.R.id.tv_choose_delete);
        waitUntil(blackList::isFinishing);
        // The friend's status on the server reads 1 once they are off the black list.
        assertEquals(1, AppTest.call("api/buddy/detail", "{\"buddyAccountId\":\"" + blacked[0] + "\"}", AppTest.me()[1]).get("status").getAsInt());
        privacy.finish();

        tap(settings, R.id.ll_version_updata);
        // With no release on the server the check only shows a toast.
        waitUntil(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        // Publishing version 99999 makes the next check find a newer release, so it opens the
        // update dialog instead of a toast.
        server().release(99999, "9.9.9", "消息可以置顶了", false);
        tap(settings, R.id.ll_version_updata);
        ConfirmDialog update = AppTest.dialog(ConfirmDialog.class);
        assertEquals("版本更新", ((TextView) update.findViewById(com.pelvilin.app.uiframework.R.id.tv_title)).getText().toString());
        update.dismiss();

        tap(settings, R.id.ll_updata_info);
        Activity log = next(settings);
        RecyclerView releases = log.findViewById(R.id.rv);
        // The log holds two releases, and the one just published is first.
        waitUntil(() -> releases.getAdapter().getItemCount() == 2 && releases.findViewHolderForAdapterPosition(0) != null);
        assertTrue(AppTest.find(releases.findViewHolderForAdapterPosition(0).itemView, TextView.class, "V99999 9.9.9") != null);
        log.finish();

        tap(settings, R.id.ll_clear_cache);
        // Clearing the cache asks for confirmation in a separate window, so the confirm button is
        // looked up across windows.
        tap(AppTest.inWindows(com.pelvilin.app.uiframework.R.id.tv_confirm));
        assertEquals("清除缓存成功", ShadowToast.getTextOfLatestToast());

        tap(settings, R.id.tv_logout);
        tap(AppTest.inWindows(com.pelvilin.app.uiframework.R.id.tv_confirm));
        // Logging out finishes the home screen and opens the code login screen.
        waitUntil(home::isFinishing);
        Activity login = next(home);
        assertTrue(login instanceof CodeLoginActivity);
    }

    @Test
    public void aboutShowsTheAppTheChatTakesTheFontSizeAndClearingEmptiesTheConversations() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // The chat client must exist before the chat below is opened.
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        tap(home, com.pelvilin.android.phoneapp.R.id.tab_me);
        tap(home, R.id.ll_setting);
        Activity settings = next(home);

        tap(settings, R.id.ll_about);
        Activity about = next(settings);
        // The about screen must show version "1.0", the app's name and the hotline.
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_version_code)).getText().toString());
        assertEquals(about.getString(com.pelvilin.android.phoneapp.R.string.app_name), ((TextView) about.findViewById(R.id.tv_app_name)).getText().toString());
        waitUntil(() -> AppTest.shown(about.getWindow().getDecorView(), "客服热线：0574-87351234") != null);
        about.finish();

        tap(settings, R.id.ll_basic);
        Activity common = next(settings);
        tap(common, R.id.cl_font_size);
        Activity font = next(common);
        View slider = font.findViewById(R.id.font_resize_view);
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A press and release at the right edge, 65% down the slider, picks a font size; the
            // chat text is later expected at 21sp.
            slider.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, slider.getWidth(), slider.getHeight() * 0.65f, 0));
        }
        tap(font, "完成");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        font.finish();
        Activity chat = AppTest.chatWithNewFriend(home, AppTest.register(LoginTest.newPhone()));
        AppTest.pause(); // the conversation list reloads for a message 500 ms or more after the last tap
        AppTest.send(chat, "字大了");
        waitUntil(() -> AppTest.shown(chat.getWindow().getDecorView(), "字大了") != null);
        // The expected size is 21sp turned into pixels with scaledDensity, within 0.01 px.
        assertEquals(21 * chat.getResources().getDisplayMetrics().scaledDensity,
                AppTest.shown(chat.getWindow().getDecorView(), "字大了").getTextSize(), 0.01);
        chat.finish();

        // The home screen's conversation list is read through its adapter; the chat just used
        // should be its only entry.
        ChatAdapter conversations = (ChatAdapter) ((RecyclerView) home.findViewById(com.pelvilin.module_im.R.id.recyclerChat)).getAdapter();
        waitUntil(() -> conversations.getData().size() == 1);
        // The common settings screen is still open, so clearing the chat records starts there and
        // is confirmed in its dialog.
        tap(common, R.id.cl_clear_chat_record);
        tap(AppTest.inWindows(com.pelvilin.app.uiframework.R.id.tv_confirm));
        assertEquals("清空成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, conversations.getData().size());
        // A one-element array holds the callback's result; it starts at -1, so the assertion fails
        // if the callback never writes it.
        int[] stored = {-1};
        LCChatLastConversationHelp.getInstance(home).queryMessageConversation(rows -> stored[0] = rows.size());
        assertEquals(0, stored[0]);
    }

    @Test
    public void aNewPhoneNeedsItsCodeAndTheAccountIsDeletedOnlyWithoutSmallChange() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // The old account id and credential are kept so the later checks can compare with the
        // account after deletion.
        String[] me = AppTest.me();
        tap(home, com.pelvilin.android.phoneapp.R.id.tab_me);
        tap(home, R.id.ll_setting);
        Activity settings = next(home);
        tap(settings, R.id.ll_safe);
        Activity safety = next(settings);

        tap(safety, R.id.ll_mobile);
        Activity mobile = next(safety);
        String phone = LoginTest.newPhone();
        CommonEditLayout newPhone = mobile.findViewById(R.id.celPhone);
        CommonEditLayout code = mobile.findViewById(R.id.celSmsCode);
        newPhone.getEditText().setText(phone);
        tap(code.getRightText());
        waitUntil(() -> server().smsCode(phone) != null);
        // A code that surely differs from the real one: "111111" if the sent code is "000000",
        // else "000000".
        code.getEditText().setText(server().smsCode(phone).equals("000000") ? "111111" : "000000");
        tap(mobile, R.id.tv_sure);
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // The real code is then accepted; the screen closes and the server's phone number becomes
        // the new one.
        code.getEditText().setText(server().smsCode(phone));
        tap(mobile, R.id.tv_sure);
        waitUntil(mobile::isFinishing);
        assertEquals(phone, me("api/account/baseInfo").get("phone").getAsString());

        // Small change left in the wallet stops the deletion until it is withdrawn.
        AppTest.fund(me, 1);
        tap(safety, R.id.ll_safe);
        Activity center = next(safety);
        tap(center, R.id.rll_cancel_account);
        Activity cancel = next(center);
        // The main looper's clock moves 16 seconds, so work the cancel screen delays runs before
        // submit is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        tap(cancel, R.id.tv_submit);
        // The refusal toast gives the 10.00 yuan balance that fund(me, 1) left.
        waitUntil(() -> "您的零钱还有10.00元，请先提现后再注销账号".equals(ShadowToast.getTextOfLatestToast()));
        // A real name is set before the withdrawal request, and the full 10 yuan is withdrawn;
        // payOrder must then report SUCCESS.
        AppTest.post("api/account/real", "{\"name\":\"王五\",\"idCard\":\"11010519491231002X\"}", me[1]);
        AppTest.post("api/account/withdrawalOrder", "{\"withdrawAmount\":\"10\"}", me[1]);
        assertEquals("SUCCESS", AppTest.payOrder(me[0]));
        tap(cancel, R.id.tv_submit);
        // With no balance left the deletion goes through, and the app returns to the code login
        // screen.
        waitUntil(home::isFinishing);
        assertTrue(next(home) instanceof CodeLoginActivity);
        // The phone now signs up a new account.
        assertNotEquals(me[0], AppTest.register(phone)[0]);
    }

    /**
     * Posts an empty JSON body to the path with the current user's credential and returns the
     * response's data object; failures become AssertionErrors.
     */
    private static JsonObject me(String path) {
        try {
            return AppTest.post(path, "{}", AppTest.me()[1]).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
