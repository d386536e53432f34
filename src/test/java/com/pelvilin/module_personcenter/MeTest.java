/*
 * Drives the me tab through a nickname change, an avatar upload from the album and the QR code
 * screen. A green 64×64 picture goes into the album first, then a new user registers and the
 * camera and storage permissions are granted. The nickname editor must refuse blanks and accept a
 * real name. Each change is checked on the server through account() and again on the me tab. The
 * QR code is decoded twice: from the image on screen, and from the file written by the second
 * save.
 */
package com.pelvilin.module_personcenter;

import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The me tab, my profile (nickname, avatar) and my QR code.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTest extends AppTest.Case {
    @Test
    public void myNicknameAndAvatarChangeFromTheProfileAndMyQrCodeNamesMe() throws Exception {
        // A plain 64×64 picture is enough to upload; its content is not checked later.
        Bitmap face = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        face.eraseColor(Color.GREEN);
        AppTest.galleryPicture("face.png", face);
        String phone = LoginTest.newPhone();
        Activity home = LoginTest.registerAndGoHome(phone);
        // Granting these ahead of time means the album picker and image saving run without a
        // permission prompt.
        shadowOf(AppTest.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(home, com.pelvilin.android.phoneapp.R.id.tab_me);
        TextView name = home.findViewById(R.id.tv_user_name);
        // The default nickname is "用户" plus phone.substring(7), which is the last four digits of
        // an 11-digit number.
        waitUntil(() -> ("用户" + phone.substring(7)).contentEquals(name.getText()));

        tap(home, R.id.iv_head_pic);
        Activity profile = next(home);
        tap(profile, R.id.cl_nickname);
        Activity edit = next(profile);
        EditText field = edit.findViewById(R.id.et_name);
        // The editor is filled with the current name once it loads; typing before that could be
        // overwritten.
        waitUntil(() -> field.length() > 0);
        // Two spaces count as no nickname: the save shows a toast and the editor stays open.
        field.setText("  ");
        tap(edit, com.pelvilin.app.uiframework.R.id.toolbar_rightLayout);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        field.setText("小明");
        tap(edit, com.pelvilin.app.uiframework.R.id.toolbar_rightLayout);
        // A valid name closes the editor; after that the server and the me tab must both show it.
        waitUntil(edit::isFinishing);
        assertEquals("小明", account().get("nickName").getAsString());
        waitUntil(() -> "小明".contentEquals(name.getText()));

        // No avatar yet: a picture from the phone's album goes up and becomes it.
        tap(profile, R.id.cl_head_pic);
        AppTest.choose("从手机相册选择");
        Activity picker = next(profile);
        androidx.recyclerview.widget.RecyclerView gallery =
                AppTest.find(picker.getWindow().getDecorView(), androidx.recyclerview.widget.RecyclerView.class, null);
        // The last cell of the picker grid is the one tapped; the wait makes sure it is bound
        // before the tap.
        waitUntil(() -> gallery.findViewHolderForAdapterPosition(gallery.getAdapter().getItemCount() - 1) != null);
        tap(gallery.findViewHolderForAdapterPosition(gallery.getAdapter().getItemCount() - 1).itemView);
        // The picker's result is delivered to the profile screen, which uploads it; the avatar
        // field turns non-empty once the upload is stored.
        AppTest.returnResult(profile, picker);
        waitUntil(() -> !account().get("avatar").getAsString().isEmpty());

        tap(profile, R.id.cl_qrcode);
        Activity code = next(profile);
        // Saved once before the code is drawn, and again after: the second picture holds the code.
        tap(code, R.id.tv_save_image);
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功至/"));
        // The first toast is kept so the wait below ends only on a new toast from the second save.
        String first = ShadowToast.getTextOfLatestToast();
        ImageView qr = code.findViewById(R.id.iv_qrcode);
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable);
        String text = AppTest.qrText(((BitmapDrawable) qr.getDrawable()).getBitmap());
        // The code's text must carry type 2 and the account id in me()[0]; the message shows the
        // decoded text if it fails.
        assertTrue(text, text.contains("\"type\":2") && text.contains(AppTest.me()[0]));
        tap(code, R.id.tv_save_image);
        waitUntil(() -> !first.equals(ShadowToast.getTextOfLatestToast()));
        // The toast is the save prefix followed by an absolute path, so removing the prefix leaves
        // the file to decode.
        String saved = AppTest.qrText(BitmapFactory.decodeFile(ShadowToast.getTextOfLatestToast().substring("保存成功至".length())));
        assertTrue(saved, String.valueOf(saved).contains(AppTest.me()[0]));
    }

    /**
     * Fetches the current user's base account info from the server and returns its data object;
     * failures become AssertionErrors, as in favourites().
     */
    private static JsonObject account() {
        try {
            return AppTest.post("api/account/baseInfo", "{}", AppTest.me()[1]).getAsJsonObject("data");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
