/*
 * Drives the contacts features through the real screens under Robolectric, starting from a freshly
 * registered account on the home screen. Other accounts are registered, befriended or given photos
 * through direct server calls made with their own tokens; each String[] account holds its id at
 * index 0 and its token at index 1. The tests then tap through the contacts tab, profiles and the
 * add-friend screens, and read the outcome back both from the views and from api/buddy/detail.
 * PhoneBook answers address-book queries from its static entries list, which signIn clears before
 * each test. A test fills that list, registers the provider under the contacts authority and
 * grants READ_CONTACTS, all before it opens the phone-book screen.
 */
package com.pelvilin.module_im.contacts;

import static com.pelvilin.android.test.AppTest.me;
import static com.pelvilin.android.test.AppTest.opened;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.shown;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.app.uiframework.toolbar.CommonTitleBar;
import com.pelvilin.app.uiframework.widget.CommonEditLayout;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.album.activity.SeeFriendAlbumActivity;
import com.pelvilin.module_im.friend.activity.FriendInfoActivity;
import com.pelvilin.module_im.leancloud.ui.ChatActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The contacts tab, adding friends and a friend's profile, against the server stand-in; the
 * other users are other devices' accounts.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest extends AppTest.Case {
    /**
     * Set anew before each test by signIn; contacts() and opened(home) start from it.
     */
    private Activity home;

    @Before
    public void signIn() {
        home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // entries is static and outlives a test, so rows added by an earlier test would otherwise
        // show up in this one's phone book.
        PhoneBook.entries.clear();
    }

    @Test
    public void theContactsListIndexesFriendsAndOpensAProfile() throws Exception {
        // One friend whose name starts with a Latin letter and one whose name starts with a
        // Chinese character, so the index needs both a letter section and its trailing "#"
        // section.
        AppTest.befriend(me(), AppTest.register(LoginTest.newPhone(), "Alice"));
        AppTest.befriend(me(), AppTest.register(LoginTest.newPhone(), "博文"));

        View tab = contacts();
        // Waits until both Alice's row and a text of exactly "A" are shown, which means the list
        // has loaded its friends.
        waitUntil(() -> shown(tab, "Alice") != null && shown(tab, "A") != null);
        // The index bar's last entry, "#", brings the friends whose names start with no Latin letter.
        View index = ((ViewGroup) tab.findViewById(R.id.indexableLayout)).getChildAt(1);
        assertTrue(index.getContentDescription().toString().endsWith("A #"));
        // Touching at y = height - 1 lands on the bottom of the index bar, where "#" sits; the
        // down and up at x = 1 make one complete touch.
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, index.getHeight() - 1, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, index.getHeight() - 1, 0));
        // Jumping to the "#" section brings 博文 into view.
        waitUntil(() -> shown(tab, "博文") != null);
        tap(tab, "Alice");
        FriendInfoActivity profile = opened(home);
        // The nickname is filled in only once the profile has loaded from the server, so the test
        // waits for it rather than reading it straight away.
        waitUntil(() -> "Alice".contentEquals(((TextView) profile.findViewById(R.id.tv_nick_name)).getText()));
    }

    @Test
    public void aFriendsProfileSetsARemarkShowsTheAlbumOpensTheChatBlocksAndDeletes() throws Exception {
        String[] alice = AppTest.register(LoginTest.newPhone(), "Alice");
        AppTest.befriend(me(), alice);
        // Alice adds the photo with her own token (alice[1]), so it lands in her album, not in
        // mine.
        AppTest.post("api/account/photoAdd", "{\"content\":\"http://pictures/a.png\",\"type\":0}", alice[1]);
        View tab = contacts();
        tap(tab, "Alice");
        FriendInfoActivity profile = opened(home);
        // This view is shown only when the profile treats Alice as a friend; the buttons tapped
        // below live in it.
        waitUntil(() -> profile.findViewById(R.id.ll_friend_view).isShown());

        tap(profile.findViewById(R.id.cl_set_remark));
        Activity remark = opened(profile);
        ((CommonEditLayout) remark.findViewById(R.id.cl_name)).getEditText().setText("小艾");
        tap(remark, "完成");
        // After 完成 the profile shows the remark in place of the nickname, and the server stores
        // the same value as remarkName.
        waitUntil(() -> "小艾".contentEquals(((TextView) profile.findViewById(R.id.tv_nick_name)).getText()));
        assertEquals("小艾", detail(alice).get("remarkName").getAsString());

        tap(profile.findViewById(R.id.cl_to_album));
        SeeFriendAlbumActivity album = opened(profile);
        // Exactly one item, the photo Alice posted above.
        waitUntil(() -> ((RecyclerView) album.findViewById(R.id.rv)).getAdapter().getItemCount() == 1);
        // Alice empties her album; a pull down shows it empty.
        String photo = AppTest.post("api/account/photoAlbum", "{\"pageNum\":1,\"pageSize\":40}", alice[1])
                .getAsJsonObject("data").getAsJsonArray("records").get(0).getAsJsonObject().get("id").getAsString();
        AppTest.post("api/account/deleteAlbumInfo", "{\"ids\":[\"" + photo + "\"]}", alice[1]);
        View pull = album.findViewById(R.id.sm);
        // A drag at x = 50 from y = 100 down to y = 900, which is 800 px, far enough to start the
        // refresh; without it the list would keep showing the deleted photo.
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(0, 0, step[0], 50, step[1], 0));
        }
        waitUntil(() -> ((BaseQuickAdapter<?, ?>) ((RecyclerView) album.findViewById(R.id.rv)).getAdapter()).getData().isEmpty());

        tap(profile.findViewById(R.id.ll_to_chat));
        assertTrue(opened(profile) instanceof ChatActivity);

        // Blocking is confirmed with 确定; the server then reports status 2 for Alice.
        more(profile, "加入黑名单");
        AppTest.tapInDialog("确定");
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, detail(alice).get("status").getAsInt());

        // Deleting is confirmed with 删除联系人; the profile closes and the server then reports status
        // 0.
        more(profile, "删除好友");
        AppTest.tapInDialog("删除联系人");
        waitUntil(profile::isFinishing);
        assertEquals(0, detail(alice).get("status").getAsInt());
    }

    @Test
    public void friendsAreFoundByPhoneAndInThePhoneBookThenAsked() throws Exception {
        String carolPhone = LoginTest.newPhone();
        String[] carol = AppTest.register(carolPhone, "Carol");
        String davePhone = LoginTest.newPhone();
        String[] dave = AppTest.register(davePhone, "Dave");
        View tab = contacts();
        // The toolbar's right button on the contacts tab opens the add-friend screen.
        tap(tab.findViewById(com.pelvilin.app.uiframework.R.id.toolbar_right_button));
        Activity add = opened(home);

        tap(add.findViewById(R.id.ll_hint));
        Activity search = opened(add);
        ask(search, carolPhone, "Carol");
        assertEquals("请求已发送", ShadowToast.getTextOfLatestToast());
        // Carol's own list of requests, read with her token; its first record must carry my id as
        // accountId.
        JsonArray asked = AppTest.post("api/buddy/applyList", "{\"pageNum\":1,\"pageSize\":20}", carol[1])
                .getAsJsonObject("data").getAsJsonArray("records");
        assertEquals(me()[0], asked.get(0).getAsJsonObject().get("accountId").getAsString());

        // Dave's number is stored with a "+86 " prefix. The test expects the phone-book screen to
        // still match it to Dave's account and open his profile from 查看.
        PhoneBook.entries.add(new String[]{"Dave Li", "+86 " + davePhone});
        // Registering under ContactsContract.AUTHORITY makes the app's address-book queries reach
        // PhoneBook.
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(AppTest.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(add.findViewById(R.id.ll_phone));
        Activity book = opened(add);
        tap(book, "查看");
        FriendInfoActivity daves = opened(book);
        waitUntil(() -> "Dave".contentEquals(((TextView) daves.findViewById(R.id.tv_nick_name)).getText()));
    }

    @Test
    public void anEmptySearchIsRefusedAnOpenAccountIsAddedAtOnceAndThePhoneBookMarksFriends() throws Exception {
        String frankPhone = LoginTest.newPhone();
        String[] frank = AppTest.register(frankPhone, "Frank");
        // Frank sets verificationStatus to 0. Below, asking him is accepted at once: the toast
        // reads 申请通过, the server status becomes 1 and he appears in the contacts tab, all without
        // any action from him.
        AppTest.post("api/account/modifyPrivate", "{\"verificationStatus\":0}", frank[1]);
        String ginaPhone = LoginTest.newPhone();
        AppTest.befriend(me(), AppTest.register(ginaPhone, "Gina"));
        View tab = contacts();
        tap(tab.findViewById(com.pelvilin.app.uiframework.R.id.toolbar_right_button));
        Activity add = opened(home);

        tap(add.findViewById(R.id.ll_hint));
        Activity search = opened(add);
        EditText keyword = search.findViewById(com.pelvilin.app.uiframework.R.id.et_search);
        // The search runs with the keyword still empty and is refused with a toast.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        ask(search, frankPhone, "Frank");
        assertEquals("申请通过", ShadowToast.getTextOfLatestToast());
        assertEquals(1, detail(frank).get("status").getAsInt());
        waitUntil(() -> shown(tab, "Frank") != null);

        // Gina is already a friend, so her row shows 已添加, and tapping it opens her profile. The
        // number for "Nobody" belongs to no registered account: that row is listed, but no 查看
        // button shows anywhere.
        PhoneBook.entries.add(new String[]{"Gina Wu", ginaPhone});
        PhoneBook.entries.add(new String[]{"Nobody", "13800000000"});
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(AppTest.app()).grantPermissions(Manifest.permission.READ_CONTACTS);
        tap(add.findViewById(R.id.ll_phone));
        Activity book = opened(add);
        tap(book, "已添加");
        assertTrue(opened(book) instanceof FriendInfoActivity);
        assertTrue(shown(book.getWindow().getDecorView(), "Nobody") != null);
        assertNull(shown(book.getWindow().getDecorView(), "查看"));
    }

    /** On the search screen: the account with this phone, found, opened and asked to be a friend (the greeting as offered). */
    private static void ask(Activity search, String phone, String name) {
        EditText keyword = search.findViewById(com.pelvilin.app.uiframework.R.id.et_search);
        keyword.setText(phone);
        // The editor's search action runs the query; tapping the result's name then opens its
        // profile.
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        tap(search, name);
        FriendInfoActivity profile = opened(search);
        waitUntil(() -> profile.findViewById(R.id.tv_add_friend).isShown());
        tap(profile.findViewById(R.id.tv_add_friend));
        AppTest.tapInDialog("发送");
        // The profile finishes once the request has been sent, which marks the end of the request.
        waitUntil(profile::isFinishing);
    }

    /** How I stand with another account, as the server tells it (status 1 friend, 2 blocked, 0 none). */
    private static JsonObject detail(String[] other) throws Exception {
        // Asked with my token (me()[1]) about the other account's id; only the "data" object is
        // returned.
        return AppTest.post("api/buddy/detail", "{\"buddyAccountId\":\"" + other[0] + "\"}", me()[1]).getAsJsonObject("data");
    }

    /** The profile's "more" menu, and one of its entries. */
    private static void more(FriendInfoActivity profile, String entry) {
        // The title bar's right image button opens the menu, and the named entry is then tapped in
        // the dialog it shows.
        tap(((CommonTitleBar) profile.findViewById(R.id.title)).getRightImageButton());
        AppTest.tapInDialog(entry);
    }

    /** The contacts tab, opened; its fragment's view. */
    private View contacts() {
        tap(home.findViewById(com.pelvilin.android.phoneapp.R.id.tab_contacts));
        // The tab's fragment is found by its tag home_tab_1 after the tab has been tapped.
        return ((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("home_tab_1").getView();
    }

    /** The device's address book: names and numbers. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Shared by the tests, which add rows, and by the provider instance, which reads them;
         * each row is {display name, number} in the cursor's column order.
         */
        static final List<String[]> entries = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The uri, projection, selection, arguments and sort order are all ignored; every
            // entry is returned under the two columns DISPLAY_NAME and NUMBER.
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER});
            for (String[] entry : entries) cursor.addRow(entry);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Writes change nothing: insert returns null, and delete and update report 0 rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }
}
