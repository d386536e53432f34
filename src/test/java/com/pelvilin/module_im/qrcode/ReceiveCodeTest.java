/*
 * A user makes a receive-money code with an amount, saves it as a picture and changes the amount;
 * another user then scans a saved picture and pays it. The QR content is read back from the
 * ImageView's bitmap and from saved files, and native graphics mode lets those bitmaps be drawn
 * and decoded. Save results are read from toast text, whose prefix is followed by the saved file's
 * path. The order of amount changes, redraw waits and saves is what the test checks: a save made
 * before the redraw must not count as the new amount's picture. setAmount opens the amount screen,
 * confirms the text and returns its result to the code screen.
 */
package com.pelvilin.module_im.qrcode;

import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvilin.android.events.LogoutEvent;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.module_im.R;
import com.pelvilin.module_im.redpocket.activity.SendTransferActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The receive-money code: made with an amount from the "+" menu, saved as a picture, and
 * paid by another user who scans that picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReceiveCodeTest extends AppTest.Case {
    @Test
    public void aReceiveCodeWithAnAmountIsSavedAndPaidByAnotherUserWhoScansThePicture() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        // The first element of me() is this user's id, which the QR content must name and which
        // receives the payment at the end.
        String payee = AppTest.me()[0];
        // The "+" button is the toolbar's right button in the first home tab's fragment, found by
        // its fragment tag.
        tap(((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().findFragmentByTag("home_tab_0")
                .requireView().findViewById(com.pelvilin.app.uiframework.R.id.toolbar_right_button));
        // The menu opens in a popup window, so its item is searched for across windows and not in
        // the activity.
        tap(AppTest.inWindows(R.id.tv_menu_gather_code));
        Activity code = next(home);
        setAmount(code, "8.8");
        assertEquals("¥8.8", ((TextView) code.findViewById(R.id.tv_income_amount)).getText().toString());
        // The code is drawn again with the amount once the avatar for its middle has loaded.
        ImageView qr = code.findViewById(R.id.iv_qrcode);
        // String.valueOf turns a null decode into "null", so the wait keeps polling until the
        // redrawn code holds the amount, as in "money":8.8.
        waitUntil(() -> qr.getDrawable() instanceof BitmapDrawable
                && String.valueOf(AppTest.qrText(((BitmapDrawable) qr.getDrawable()).getBitmap())).contains("\"money\":8.8"));
        assertTrue(AppTest.qrText(((BitmapDrawable) qr.getDrawable()).getBitmap()).contains("\"id\":\"" + payee + "\""));
        tap(code, R.id.tv_save_pic);
        // The toast reads "保存成功至" followed by the absolute path, which starts with "/".
        waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存成功至/"));
        // The path is taken as whatever text follows the fixed prefix.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存成功至".length()));
        assertTrue(saved.isFile());
        // A lone "." is no amount: 8.8 stays. A new amount is in the next picture saved after its
        // code is drawn, even when one was saved before that.
        setAmount(code, ".");
        // The label still shows 8.8 after a lone ".", so that input is dropped rather than read as
        // zero.
        assertEquals("¥8.8", ((TextView) code.findViewById(R.id.tv_income_amount)).getText().toString());
        setAmount(code, "6.6");
        tap(code, R.id.tv_save_pic);
        // This save comes right after the amount changes, possibly before the code is redrawn; it
        // only has to produce a file other than the first one.
        waitUntil(() -> !ShadowToast.getTextOfLatestToast().endsWith(saved.getName()));
        // This toast is kept so the next wait can tell a later save apart from it.
        String early = ShadowToast.getTextOfLatestToast();
        waitUntil(() -> String.valueOf(AppTest.qrText(((BitmapDrawable) qr.getDrawable()).getBitmap())).contains("\"money\":6.6"));
        tap(code, R.id.tv_save_pic);
        // A save made after the 6.6 redraw must give a new toast, not the early one.
        waitUntil(() -> ShadowToast.getTextOfLatestToast().startsWith("保存成功至/") && !ShadowToast.getTextOfLatestToast().equals(early));
        String second = ShadowToast.getTextOfLatestToast().substring("保存成功至".length());
        // The file is decoded from disk, so the check covers the saved picture itself and not only
        // the on-screen code.
        assertTrue(AppTest.qrText(BitmapFactory.decodeFile(second)).contains("\"money\":6.6"));

        // Another user signs in on this phone and pays it, scanning the saved picture.
        EventBus.getDefault().post(new LogoutEvent(home));
        // Logging out finishes the home screen, so the next registration signs a new user in on
        // the same app.
        waitUntil(home::isFinishing);
        Activity other = LoginTest.registerAndGoHome(LoginTest.newPhone());
        String[] payer = AppTest.me();
        AppTest.fund(payer, 1);
        // Camera and storage are granted before the scanner opens, since it reads pictures from
        // the gallery.
        shadowOf(AppTest.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(other, com.pelvilin.android.phoneapp.R.id.tab_me);
        tap(other, com.pelvilin.module_personcenter.R.id.ll_scan);
        Activity scanner = next(other);
        tap(scanner, com.pelvilin.app.uiframework.R.id.toolbar_rightLayout);
        Activity picker = next(scanner);
        RecyclerView gallery = AppTest.find(picker.getWindow().getDecorView(), RecyclerView.class, null);
        // The last gallery item is the one tapped, and the amount checked below is 8.8, the amount
        // in the first saved picture.
        waitUntil(() -> gallery.findViewHolderForAdapterPosition(gallery.getAdapter().getItemCount() - 1) != null);
        tap(gallery.findViewHolderForAdapterPosition(gallery.getAdapter().getItemCount() - 1).itemView);
        tap(AppTest.find(picker.getWindow().getDecorView(), TextView.class, "完成"));
        AppTest.returnResult(scanner, picker);
        // The picker's choice goes back to the scanner, then the scanner's result goes to the home
        // screen, which starts the payment screen.
        AppTest.returnResult(other, scanner);
        Activity pay = next(other);
        assertTrue(pay instanceof SendTransferActivity);
        EditText locked = pay.findViewById(R.id.et_amount);
        assertEquals("8.8", locked.getText().toString());
        // The amount comes from the code and is shown as 8.8 with the field disabled, so the payer
        // cannot change it.
        assertFalse(locked.isEnabled());
        // The wallet is set to complete payment before the pay button is tapped.
        AppTest.walletPays(true);
        tap(AppTest.button(pay, "付款"));
        assertEquals("SEND", AppTest.payOrder(payer[0]));
        waitUntil(pay::isFinishing);
        // The payee received exactly the code's amount, within a tolerance of 0.001.
        assertEquals(8.8, server().balance(payee), 0.001);
    }

    /** The receive code's 设置金额: that text typed and confirmed, and the result handed back. */
    private static void setAmount(Activity code, String text) {
        // Starts from the code screen each time, so each call opens a new amount screen.
        tap(code, R.id.tv_setting_amount);
        Activity amount = next(code);
        ((EditText) amount.findViewById(R.id.et_amount)).setText(text);
        tap(amount, R.id.tv_sure);
        // The code screen only takes the amount when the amount screen's result is handed back.
        AppTest.returnResult(code, amount);
    }
}
