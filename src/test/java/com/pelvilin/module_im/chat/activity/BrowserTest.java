/*
 * Robolectric tests of the in-app browser. The first test has a friend post a share card into a
 * group; tapping the card opens the browser on the shared link. The menu's first item then floats
 * the page, and the float reopens it through the floated-pages list. The second test resolves a
 * browsable deep link to BrowserWebActivity and checks where its extra parameters land. It then
 * calls the page's script bridge for the user id and for sign-in, and shows that another site's
 * page is sent to the consent screen again.
 */
package com.pelvilin.module_im.chat.activity;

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
import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzf.easyfloat.EasyFloat;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.phoneapp.business.ThirdAuthActivity;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.android.util.UserInfoUtils;
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.leancloud.help.kit.LCChatKit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The in-app browser: links from chats and partner pages, floated pages, and the page's bridge to
 * the app.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest extends AppTest.Case {
    /**
     * Page address with no query of its own, so the deep-link test can see where the link's extra
     * parameters land.
     */
    private static final String PAGE = "https://life.yongcheng.example/market";

    @Test
    public void aSharedLinkOpensTheBrowserAndAFloatedPageReopensFromTheList() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        waitUntil(() -> LCChatKit.getInstance().getClient() != null);
        // A friend makes a group with me and a third account, then posts a share card into it.
        String[] friend = AppTest.register(LoginTest.newPhone());
        String[] third = AppTest.register(LoginTest.newPhone());
        JsonObject group = AppTest.group(friend, UserInfoUtils.Companion.getUserId(), third[0]);
        JsonObject share = new JsonObject();
        share.addProperty("title", "周末市集");
        share.addProperty("desc", "周六上午十点");
        share.addProperty("linkUrl", PAGE);
        share.addProperty("thirdAppName", "甬城生活");
        // A plain group text is reshaped into a card: its text field is removed, its type is set
        // to 19, and the share JSON is stored as the string attribute thirdShareData.
        JsonObject card = AppTest.groupText(group, friend[0], "");
        card.remove("_lctext");
        card.addProperty("_lctype", 19);
        card.getAsJsonObject("_lcattrs").addProperty("thirdShareData", share.toString());
        AppTest.pause(); // the conversation list reloads for a message 500 ms or more after the last tap
        // Sent straight into the group's chat on the test server, as the friend.
        server().leanCloud().sendMessage(group.get("groupChatId").getAsString(), friend[0], card.toString());

        RecyclerView chats = home.findViewById(R.id.recyclerChat);
        // frame() advances drawing on each poll, until the row and its clickable child exist.
        waitUntil(() -> frame() && chats.findViewHolderForAdapterPosition(0) != null
                && chats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_chatItem) != null);
        AppTest.pause();
        chats.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.linear_chatItem).performClick();
        Activity chat = AppTest.next(home);
        // The card renders with llShare; tapping it opens the browser on the shared link.
        waitUntil(() -> frame() && chat.findViewById(R.id.llShare) != null);
        chat.findViewById(R.id.llShare).performClick();
        Activity browser = AppTest.next(chat);
        // Robolectric's WebView loads nothing; its shadow records the last URL asked for.
        assertEquals(PAGE, shadowOf((WebView) browser.findViewById(R.id.webView)).getLastLoadedUrl());

        // The menu's 浮窗 floats the page and closes the browser.
        AppTest.pause();
        ((CommonTitleBar) browser.findViewById(R.id.title)).getRightImageButton().performClick();
        RecyclerView menu = (RecyclerView) AppTest.inWindows(R.id.rv);
        waitUntil(() -> frame() && menu.findViewHolderForAdapterPosition(0) != null);
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(browser.isFinishing());

        // The float lists the floated pages; one tapped opens again.
        View floated = EasyFloat.getAppFloatView("yl");
        AppTest.pause();
        floated.findViewById(R.id.fl).performClick();
        // Tapping the float opens the list of floated pages; its first row is this page.
        Activity list = AppTest.next(browser);
        RecyclerView pages = list.findViewById(R.id.rv);
        waitUntil(() -> frame() && pages.findViewHolderForAdapterPosition(0) != null);
        pages.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity again = AppTest.next(list);
        assertEquals(PAGE, shadowOf((WebView) again.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void aLinkOpensAPageWhoseBridgeGivesTheUserAndSignsItIn() throws Exception {
        LoginTest.registerAndGoHome(LoginTest.newPhone());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("pelvilin://browser?url=" + PAGE + "&from=app&v=1"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // Resolving checks that the manifest routes the browsable link to BrowserWebActivity; it
        // starts nothing, so the activity is built by hand next.
        ResolveInfo target = app().getPackageManager().resolveActivity(link, 0);
        assertEquals(BrowserWebActivity.class.getName(), target.activityInfo.name);
        Activity browser = Robolectric.buildActivity(BrowserWebActivity.class, link).setup().get();
        WebView web = browser.findViewById(R.id.webView);
        // Worked: url=PAGE followed by &from=app&v=1 loads PAGE?from=app&v=1, the extra parameters
        // joined back with ? since PAGE has no query.
        assertEquals(PAGE + "?from=app&v=1", shadowOf(web).getLastLoadedUrl());
        // Fired by hand, since the shadow WebView never finishes a load itself.
        shadowOf(web).getWebViewClient().onPageFinished(web, PAGE + "?from=app&v=1");

        // The page's script calls the app through the bridge; answers come back as script calls.
        BrowserWebActivity.JsInterface bridge = (BrowserWebActivity.JsInterface) shadowOf(web).getJavascriptInterface("android");
        bridge.yongChatFetchUserId("onUser");
        // The answer is a script call to the given callback, with my user id quoted.
        waitUntil(() -> ("javascript:onUser(\"" + UserInfoUtils.Companion.getUserId() + "\");").equals(shadowOf(web).getLastLoadedUrl()));

        bridge.yongChatAuth("{\"appId\":\"yl5f2c8e0a1d7b3946\"}", "onLogin");
        // The auth call starts one activity, which starts the next; the second one has the consent
        // button.
        Activity consent = AppTest.next(AppTest.next(browser));
        AppTest.pause();
        consent.findViewById(com.pelvilin.android.phoneapp.R.id.tv_sure).performClick();
        waitUntil(() -> shadowOf(web).getLastLoadedUrl().startsWith("javascript:onLogin("));
        // The answer JSON is passed as a quoted string, so its quotes arrive escaped, and code 200
        // is looked for in that form.
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().contains("\\\"code\\\":200"));

        // A link with the address alone opens it; that other site's page is asked again, not handed this answer.
        Intent other = new Intent(Intent.ACTION_VIEW, Uri.parse("pelvilin://browser?url=https://other.example/page"));
        Activity second = Robolectric.buildActivity(BrowserWebActivity.class, other).setup().get();
        WebView page = second.findViewById(R.id.webView);
        assertEquals("https://other.example/page", shadowOf(page).getLastLoadedUrl());
        shadowOf(page).getWebViewClient().onPageFinished(page, "https://other.example/page");
        ((BrowserWebActivity.JsInterface) shadowOf(page).getJavascriptInterface("android"))
                .yongChatAuth("{\"appId\":\"yl5f2c8e0a1d7b3946\"}", "onLogin");
        assertTrue(AppTest.next(AppTest.next(second)) instanceof ThirdAuthActivity);
    }
}
