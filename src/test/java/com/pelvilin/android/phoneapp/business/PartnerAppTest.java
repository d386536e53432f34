/*
 * Drives the partner deep links. open wraps JSON in a custom-scheme VIEW intent, checks that
 * Android resolves it to ThirdStatusActivity, and launches that activity; the JSON's type selects
 * sign-in (3) or share (2). Sign-in output is read back with posted from the broadcasts the app
 * sends through MagicMessenger. Shares are checked in the conversation messages the test server
 * stores and in the chooser's intent. The first test needs a group with a message in it, so the
 * chooser has a recent chat to pick.
 */
package com.pelvilin.android.phoneapp.business;

import static com.pelvilin.android.test.AppTest.app;
import static com.pelvilin.android.test.AppTest.frame;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvilin.android.bean.ThirdIntentBean;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.phoneapp.R;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.module_im.chat.activity.ChooseChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.leo.messenger.MagicMessenger;

/**
 * A partner app's links: signing in to it with this account, and sharing its page into a chat.
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerAppTest extends AppTest.Case {
    /** The partner app the server stand-in knows from the start. */
    static final String APP_ID = "yl5f2c8e0a1d7b3946";
    /**
     * Sent as appSecret together with APP_ID in the sign-in link's JSON.
     */
    private static final String SECRET = "9c7d9770a5e3b6172aa73f78dfd6ea0d";

    @Test
    public void aPartnersLinkSignsInWithConsentAndSharesIntoAChosenChat() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        String[] friend = AppTest.register(LoginTest.newPhone());
        String[] third = AppTest.register(LoginTest.newPhone());
        JsonObject group = AppTest.group(friend, UserInfoUtils.Companion.getUserId(), third[0]);
        AppTest.pause(); // the conversation list reloads for a message 500 ms or more after the last tap
        AppTest.say(group, friend[0], "有空看看这个");
        RecyclerView chats = home.findViewById(com.pelvilin.module_im.R.id.recyclerChat);
        // One row shows the group's conversation exists, so the chooser can later list it.
        waitUntil(() -> chats.getAdapter().getItemCount() == 1);

        // Sign in: the consent page names the app; agreeing hands the partner this account's profile.
        Activity consent = AppTest.next(open("{\"type\":3,\"appId\":\"" + APP_ID + "\",\"appSecret\":\"" + SECRET
                + "\",\"packageName\":\"com.partner.app\"}"));
        // Waits for the partner's name to load before agreeing.
        waitUntil(() -> "甬城生活".equals(((TextView) consent.findViewById(R.id.app_name)).getText().toString()));
        AppTest.pause();
        consent.findViewById(R.id.tv_sure).performClick();
        waitUntil(() -> posted("login") != null);
        // The profile arrives as a JSON string under the login key of the broadcast's data bundle.
        JsonObject profile = JsonParser.parseString(posted("login").getString("login")).getAsJsonObject();
        assertEquals(UserInfoUtils.Companion.getUserNickName(), profile.get("nickName").getAsString());
        // Only checks that an openId longer than one character was issued.
        assertTrue(profile.get("openId").getAsString().length() > 1);

        // Share: the partner's page goes into the chat chosen from the recent ones.
        Activity status = open("{\"type\":2,\"appId\":\"" + APP_ID + "\",\"title\":\"周末市集\",\"desc\":\"周六上午十点\","
                + "\"linkUrl\":\"https://life.yongcheng.example/market\",\"linkThumbImg\":\"\",\"packageName\":\"com.partner.app\"}");
        // The share status screen finishes after starting the chooser.
        waitUntil(status::isFinishing);
        Activity choose = AppTest.next(status);
        assertTrue(choose instanceof ChooseChatActivity);
        RecyclerView recent = choose.findViewById(com.pelvilin.module_im.R.id.recycler);
        // frame advances the looper clock 20 ms on each poll so the list lays out; position 1 has
        // to be bound before it can be clicked.
        waitUntil(() -> frame() && recent.findViewHolderForAdapterPosition(1) != null);
        AppTest.pause();
        recent.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppTest.pause();
        // The confirm button sits in a separate window, so it is searched for through the window
        // roots.
        AppTest.inWindows(com.pelvilin.module_im.R.id.tv_confirm).performClick();
        String chat = group.get("groupChatId").getAsString();
        // The group then holds two messages: the friend's text and the shared page.
        waitUntil(() -> server().leanCloud().messageContents(chat).size() == 2);
        JsonObject sent = JsonParser.parseString(server().leanCloud().messageContents(chat).get(1)).getAsJsonObject();
        // The share's data is itself a JSON string inside the message attributes, so it is parsed
        // a second time.
        JsonObject shared = JsonParser.parseString(sent.getAsJsonObject("_lcattrs").get("thirdShareData").getAsString())
                .getAsJsonObject();
        assertEquals("https://life.yongcheng.example/market", shared.get("linkUrl").getAsString());
        assertEquals("甬城生活", shared.get("thirdAppName").getAsString());
        // The success notice appears in a dialog.
        waitUntil(() -> AppTest.inDialog("分享成功") != null);
    }

    @Test
    public void aSharedPageWhoseLinkHasAQueryKeepsItWholeInTheChooser() {
        LoginTest.registerAndGoHome(LoginTest.newPhone());
        Activity status = open("{\"type\":2,\"appId\":\"" + APP_ID + "\",\"title\":\"周末市集\",\"desc\":\"周六上午十点\","
                + "\"linkUrl\":\"https://life.yongcheng.example/market?day=6\",\"linkThumbImg\":\"\",\"packageName\":\"com.partner.app\"}");
        waitUntil(status::isFinishing);
        Activity choose = AppTest.next(status);
        assertTrue(choose instanceof ChooseChatActivity);
        ThirdIntentBean shared = choose.getIntent().getParcelableExtra("thirdBean");
        // The link's query string reaches the chooser unchanged inside the parcelled bean.
        assertEquals("https://life.yongcheng.example/market?day=6", shared.getLinkUrl());
    }

    /** The partner's link, as Android resolves it and starts the activity it names. */
    private static Activity open(String json) {
        // The JSON is URL-encoded as the json query parameter, so quotes, colons and an inner
        // query survive the URI.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelvilin://third?json=" + Uri.encode(json)));
        // BROWSABLE makes resolution match a link opened from a browser, so the intent filter has
        // to accept that category.
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo target = app().getPackageManager().resolveActivity(link, 0);
        // Fails if the manifest no longer routes the link to ThirdStatusActivity.
        assertEquals(ThirdStatusActivity.class.getName(), target.activityInfo.name);
        return Robolectric.buildActivity(ThirdStatusActivity.class, link).setup().get();
    }

    /** What the app last posted to the partner app under the key. */
    private static Bundle posted(String key) {
        Bundle found = null;
        // Scans every broadcast and keeps the last match, so a later message under the same key
        // wins; returns null if none matches.
        for (Intent intent : shadowOf(app()).getBroadcastIntents()) {
            if (MagicMessenger.ACTION_MESSAGE.equals(intent.getAction()) && key.equals(intent.getStringExtra(MagicMessenger.EXTRA_KEY))) {
                found = intent.getBundleExtra(MagicMessenger.EXTRA_DATA);
            }
        }
        return found;
    }
}
