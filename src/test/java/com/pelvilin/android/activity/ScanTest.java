/*
 * End-to-end Robolectric tests of QR scanning. Each code is generated with ZXing, saved to the
 * picture folder, and picked in the album picker opened from the scanner. The result is then
 * followed to the screen it opens. Helpers chain in order: signIn registers and grants
 * permissions, pickCode opens the scanner from the conversation list, readCode feeds it the
 * picture, and scan returns the scanner's result to home to get the next opened screen. Users and
 * a group are created on the test server through AppTest.
 */
package com.pelvilin.android.activity;

import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.chat.activity.AddGroupApplyActivity;
import com.pelvilin.module_im.friend.activity.FriendInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * A QR code scanned from a picture in the phone's album, from the "+" menu of the
 * conversation list, and what each kind of code opens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanTest extends AppTest.Case {
    @Test
    public void aFriendCodeScannedFromAPictureOpensTheirProfile() throws Exception {
        // Each test registers a fresh phone number, so the accounts do not collide across tests.
        Activity home = signIn();
        String[] other = AppTest.register(LoginTest.newPhone());
        // A type 2 JSON payload whose info.id is the other user's account id.
        Activity opened = scan(home, "{\"type\":2,\"info\":{\"id\":\"" + other[0] + "\"}}");
        assertTrue(opened instanceof FriendInfoActivity);
        // The account id is polled with waitUntil rather than read once.
        waitUntil(() -> other[0].equals(opened.getIntent().getStringExtra("accountId")));
    }

    @Test
    public void aGroupCodeOpensItsJoinRequestPlainTextItsResultAndDigitsAreRefused() throws Exception {
        Activity home = signIn();
        String[] owner = AppTest.register(LoginTest.newPhone());
        String[] member = AppTest.register(LoginTest.newPhone());
        String[] another = AppTest.register(LoginTest.newPhone());
        // The owner creates a group with two other members, and the new group's id is read from
        // data.id in the response.
        String group = AppTest.post("api/group/add", "{\"accountIds\":[\"" + member[0] + "\",\"" + another[0] + "\"]}", owner[1])
                .getAsJsonObject("data").get("id").getAsString();
        // A type 3 payload carries a group id and opens the join request.
        Activity join = scan(home, "{\"type\":3,\"info\":{\"id\":\"" + group + "\"}}");
        assertTrue(join instanceof AddGroupApplyActivity);

        // Text that is not such a payload is shown on the result screen.
        Activity result = scan(home, "见面地点：西湖边");
        assertTrue(result instanceof ScanErrorActivity);
        assertEquals("见面地点：西湖边", ((TextView) result.findViewById(com.pelvilin.app.common.R.id.tv_content)).getText().toString());

        // This uses pickCode rather than scan because the scanner closes itself with a toast and
        // has no result to give home.
        Activity scanner = pickCode(home, "20240101");
        waitUntil(scanner::isFinishing);
        assertEquals("无效的二维码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWebLinkScannedFromAddFriendsOrFromMeLeavesTheScreenAsItIs() throws Exception {
        Activity home = signIn();
        tap(home, com.pelvilin.android.phoneapp.R.id.tab_contacts);
        // The contacts tab's fragment is found by its tag, and its toolbar button opens the
        // add-friends screen.
        tap(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("home_tab_1")
                .requireView().findViewById(com.pelvilin.app.uiframework.R.id.toolbar_right_button));
        Activity add = AppTest.opened(home);
        tap(add, com.pelvilin.module_im.R.id.ll_scan);
        // The scanner's result goes back to the add-friends screen, the one that started it.
        AppTest.returnResult(add, readCode(next(add), "https://www.example.com/"));
        // No screen of the app opens (the system's permission requests may come).
        for (Intent started; (started = shadowOf(add).getNextStartedActivity()) != null; ) assertNull(started.getComponent());
        // The add-friends screen stays open after the web link.
        assertFalse(add.isFinishing());

        tap(home, com.pelvilin.android.phoneapp.R.id.tab_me);
        // The Me tab has its own scan entry, and home receives its result directly.
        tap(home, com.pelvilin.module_personcenter.R.id.ll_scan);
        AppTest.returnResult(home, readCode(next(home), "https://www.example.com/"));
        // The same check as above: any intent started here must be one without a component.
        for (Intent started; (started = shadowOf(home).getNextStartedActivity()) != null; ) assertNull(started.getComponent());
    }

    private static Activity signIn() {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // Granting camera and storage up front keeps the scanner and the album from stopping at a
        // permission request.
        shadowOf(AppTest.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return home;
    }

    /** "+" → 扫一扫 → 相册: the picture of that code picked, and the screen its result opens. */
    private static Activity scan(Activity home, String text) throws Exception {
        // Returns the scanner that has already read the picture.
        Activity scanner = pickCode(home, text);
        // The scanner's result goes back to home, which then opens a screen based on it.
        AppTest.returnResult(home, scanner);
        // That opened screen is the one each test checks.
        return next(home);
    }

    /** "+" → 扫一扫: the scanner, having read the picture of that code from the album. */
    private static Activity pickCode(Activity home, String text) throws Exception {
        // The conversation list's fragment is tagged home_tab_0, and its toolbar right button
        // opens the "+" menu.
        tap(((FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("home_tab_0")
                .requireView().findViewById(com.pelvilin.app.uiframework.R.id.toolbar_right_button));
        // The menu is shown in a separate window, so its scan item is looked up through inWindows.
        tap(AppTest.inWindows(com.pelvilin.module_im.R.id.tv_menu_scan));
        return readCode(next(home), text);
    }

    /** The scanner that a screen opened, having read the picture of that code from the album. */
    private static Activity readCode(Activity scanner, String text) throws Exception {
        // UTF-8 is set as the character set so that Chinese text decodes back unchanged; the code
        // is 300 by 300 modules.
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300,
                java.util.Collections.singletonMap(com.google.zxing.EncodeHintType.CHARACTER_SET, "UTF-8"));
        Bitmap picture = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            // Each set module becomes a black pixel and each unset one a white pixel, one to one,
            // giving a 300 by 300 picture.
            for (int y = 0; y < 300; y++) picture.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        File dir = android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_PICTURES);
        File[] old = dir.listFiles();
        // Pictures left by earlier runs are removed, so the last item in the picker list is this
        // code.
        if (old != null) for (File f : old) f.delete();
        AppTest.galleryPicture("code.png", picture);

        // The scanner's toolbar right side opens the album picker.
        tap(scanner, com.pelvilin.app.uiframework.R.id.toolbar_rightLayout);
        Activity picker = next(scanner);
        RecyclerView gallery = AppTest.find(picker.getWindow().getDecorView(), RecyclerView.class, null);
        // The list fills in asynchronously, so the test waits until the last item has a view
        // holder before tapping it.
        waitUntil(() -> gallery.findViewHolderForAdapterPosition(gallery.getAdapter().getItemCount() - 1) != null);
        tap(gallery.findViewHolderForAdapterPosition(gallery.getAdapter().getItemCount() - 1).itemView);
        // Pressing the 完成 button confirms the picked picture.
        tap(AppTest.find(picker.getWindow().getDecorView(), TextView.class, "完成"));
        // The picker's result is passed to the scanner, which then decodes the picture.
        AppTest.returnResult(scanner, picker);
        // The scanner finishes once it has read the code, whether or not the code was usable.
        waitUntil(scanner::isFinishing);
        return scanner;
    }
}
