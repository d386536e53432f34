/*
 * Drives the login screens end to end under Robolectric against the test server. Each test resets
 * the app's static state, takes a fresh phone number and launches the splash activity. It then
 * types into fields, taps views and waits on toasts, finishing activities or the SMS codes the
 * server records. Private helpers chain the common path (start, SMS login, set a password, home),
 * and registerAndGoHome offers that path to other test classes. Steps must come in order: a code
 * has to be requested before the server holds one, and the agreement must be ticked before either
 * login button acts.
 */
package com.pelvilin.android.login;

import static com.pelvilin.android.test.AppTest.newProcess;
import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.pause;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.pelvilin.android.enums.PasswordType;
import com.pelvilin.android.events.LogoutEvent;
import com.pelvilin.android.login.activity.CodeLoginActivity;
import com.pelvilin.android.login.activity.PassWordLoginActivity;
import com.pelvilin.android.login.activity.PasswordPageActivity;
import com.pelvilin.android.phoneapp.HomeActivity;
import com.pelvilin.android.phoneapp.SplashActivity;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.app.uiframework.util.ARouterUtils;
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager;
import com.pelvilin.app.uiframework.widget.CommonEditLayout;
import com.pelvilin.appandroid.login.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * The logins, from the program's start, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /** The server stand-in runs, and the app is pointed at it, before the Application starts. */
    @BeforeClass
    public static void startServer() {
        // Runs once per class, before setUp builds the first activity of any test.
        com.pelvilin.android.test.AppTest.server();
    }

    /**
     * Counter added in newPhone, so two calls within the same microsecond still produce different
     * sums.
     */
    private static final AtomicInteger PHONES = new AtomicInteger();
    /**
     * The number sendCode reads server codes for, so it must be set before any helper that sends a
     * code runs.
     */
    private String phone;

    @Before
    public void setUp() {
        // Clears the process-wide static state the previous test left behind.
        newProcess();
        // A fresh number, so the first SMS login here makes a new account and leads on to the
        // password page.
        phone = newPhone();
    }

    @Test
    public void startWithoutLoginShowsTheSmsLoginScreen() {
        // With nothing saved, the splash screen's next activity is the SMS code login.
        assertTrue(start() instanceof CodeLoginActivity);
    }

    @Test
    public void smsLoginOfANewAccountSetsItsPasswordThenGoesHome() {
        PasswordPageActivity page = smsLogin(start(), phone);
        // A new account's SMS login lands on the password page, and its mode is judged by the
        // toolbar title.
        assertEquals("设置登录密码", toolbarTitle(page));

        Activity home = setPassword(page, "secret123");
        assertTrue(home instanceof HomeActivity);
        // Setting the password also leaves the saved login flag on.
        assertTrue(SharedpreferenceManager.Companion.getInstance().isLogin());
    }

    @Test
    public void smsLoginOfAnAccountWithAPasswordGoesHome() {
        // Makes the account with a password and logs out, so the next start shows the login screen
        // for an existing account.
        logout(setPassword(smsLogin(start(), phone), "secret123"));

        Activity login = start();
        type(login, R.id.editPhone, phone);
        tap(login, R.id.txtVerityCode);
        // The server records each code it sends, and the test reads it back instead of receiving
        // an SMS.
        waitUntil(() -> server().smsCode(phone) != null);
        type(login, R.id.editSms, server().smsCode(phone));
        tap(login, R.id.iv_agree);
        tap(login, R.id.txtLogin);
        // Login finishes the screen; because this account already has a password, the next
        // activity is home rather than the password page.
        waitUntil(login::isFinishing);
        assertTrue(next(login) instanceof HomeActivity);
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        Activity login = start();
        type(login, R.id.editPhone, phone);
        tap(login, R.id.txtVerityCode);
        waitUntil(() -> server().smsCode(phone) != null);
        // Picks whichever of two fixed codes differs from the one sent, so the entry is wrong in
        // every case.
        type(login, R.id.editSms, server().smsCode(phone).equals("000000") ? "111111" : "000000");
        tap(login, R.id.iv_agree);
        tap(login, R.id.txtLogin);

        // The refusal comes as a toast after the server answers, so the test waits for it; the
        // login screen stays open.
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void theUntickedAgreementBlocksLogin() {
        Activity login = start();
        type(login, R.id.editPhone, phone);
        // Any code will do, because the unticked agreement refuses first.
        type(login, R.id.editSms, "123456");
        tap(login, R.id.txtLogin);

        // The login button and the switch to password login both show the same reminder while the
        // box is unticked.
        assertEquals(login.getString(R.string.txt_check_use_deal), ShadowToast.getTextOfLatestToast());
        tap(login, R.id.tvPasswordLogin);
        assertEquals(login.getString(R.string.txt_check_use_deal), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void passwordLoginGoesHome() {
        logout(setPassword(smsLogin(start(), phone), "secret123"));

        Activity login = start();
        tap(login, R.id.iv_agree);
        tap(login, R.id.tvPasswordLogin);
        // With the agreement ticked, the password-login link starts the password login screen.
        Activity byPassword = next(login);
        assertTrue(byPassword instanceof PassWordLoginActivity);
        type(byPassword, R.id.editPhone, phone);
        type(byPassword, R.id.editPassword, "wrong1234");
        tap(byPassword, R.id.txtLogin);
        // The server refuses the wrong password, and the same screen is used again for the second
        // try.
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(byPassword, R.id.editPassword, "secret123");
        tap(byPassword, R.id.txtLogin);
        waitUntil(byPassword::isFinishing);
        assertTrue(next(byPassword) instanceof HomeActivity);
    }

    @Test
    public void forgottenPasswordFollowsItsRulesThenLetsThePasswordLoginIn() {
        logout(setPassword(smsLogin(start(), phone), "secret123"));
        Activity login = start();
        tap(login, R.id.iv_agree);
        tap(login, R.id.tvPasswordLogin);
        Activity byPassword = next(login);
        tap(byPassword, R.id.tvForgetPassword);
        // The forgot-password link opens the shared password page, this time in recovery mode.
        PasswordPageActivity page = next(byPassword);
        assertEquals("找回登录密码", toolbarTitle(page));

        // Dropping the first digit leaves 10 digits; the toast is read without waiting, so the
        // page rejects the number itself.
        edit(page, R.id.celPhone, phone.substring(1));
        tap(page, R.id.tvReset);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        edit(page, R.id.celPhone, phone);
        // The code is filled in first, so each later refusal comes from a single password rule.
        sendCode(page);
        // Each attempt breaks one rule in turn: six characters, then eight digits only, then a
        // confirmation one character off; every toast is checked at once.
        edit(page, R.id.celNewPassword, "abc123");
        tap(page, R.id.tvReset);
        assertEquals("密码不能小于8位", ShadowToast.getTextOfLatestToast());
        edit(page, R.id.celNewPassword, "12345678");
        tap(page, R.id.tvReset);
        assertEquals("密码必须是数字和字符组合，不能位纯数字", ShadowToast.getTextOfLatestToast());
        edit(page, R.id.celNewPassword, "newpass99");
        edit(page, R.id.celConfirmPassword, "newpass98");
        tap(page, R.id.tvReset);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        edit(page, R.id.celConfirmPassword, "newpass99");
        tap(page, R.id.tvReset);
        waitUntil(page::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // The password login screen is still open under the finished page, so logging in with the
        // new password happens there and finishes it.
        type(byPassword, R.id.editPhone, phone);
        type(byPassword, R.id.editPassword, "newpass99");
        tap(byPassword, R.id.txtLogin);
        waitUntil(byPassword::isFinishing);
    }

    @Test
    public void resetPasswordChecksTheOldOne() {
        Activity home = setPassword(smsLogin(start(), phone), "secret123");
        // Opens the password page by its route with the reset type, which also asks for the old
        // password.
        ARouterUtils.start(home, "/login/FindPasswordActivity", "type", PasswordType.PASSWORD_RESET);
        PasswordPageActivity page = next(home);
        assertEquals("修改登录密码", toolbarTitle(page));

        edit(page, R.id.celOldPassword, "notmine123");
        edit(page, R.id.celNewPassword, "changed123");
        edit(page, R.id.celConfirmPassword, "changed123");
        tap(page, R.id.tvReset);
        // The server checks the old password, so the refusal toast is awaited.
        waitUntil(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        edit(page, R.id.celOldPassword, "secret123");
        tap(page, R.id.tvReset);
        waitUntil(page::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logoutReturnsToTheLoginScreen() {
        Activity home = setPassword(smsLogin(start(), phone), "secret123");
        // logout returns home, and the activity home started after the event must be the code
        // login.
        assertTrue(next(logout(home)) instanceof CodeLoginActivity);
        assertFalse(SharedpreferenceManager.Companion.getInstance().isLogin());
        // A restart after logout lands on the code login too, so the logout persists.
        assertTrue(start() instanceof CodeLoginActivity);
    }

    @Test
    public void theAgreementPagesComeFromTheServer() {
        Activity login = start();
        tap(login, R.id.tvAgreeDeal);
        Activity page = next(login);
        assertEquals("用户使用协议", toolbarTitle(page));
        WebView web = page.findViewById(com.pelvilin.app.common.R.id.webView);
        // The agreement text is loaded into the WebView through loadDataWithBaseURL once the
        // server replies, so the test waits for that call before reading its data.
        waitUntil(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("用户协议"));
    }

    @Test
    public void aTokenTheServerNoLongerKnowsEndsTheLogin() throws Exception {
        Activity home = setPassword(smsLogin(start(), phone), "secret123");
        // The same phone logs in on another device, which gets a new token.
        AppTest.register(phone);

        // The password change is the first signed-in request after the new token; its answer sends
        // the app back to the code login and clears the saved user.
        ARouterUtils.start(home, "/login/FindPasswordActivity", "type", PasswordType.PASSWORD_RESET);
        PasswordPageActivity page = next(home);
        edit(page, R.id.celOldPassword, "secret123");
        edit(page, R.id.celNewPassword, "changed123");
        edit(page, R.id.celConfirmPassword, "changed123");
        tap(page, R.id.tvReset);
        waitUntil(page::isFinishing);

        Activity login = next(page);
        assertTrue(login instanceof CodeLoginActivity);
        assertEquals(SharedpreferenceManager.Companion.getInstance().getUserId(), "");
        assertFalse(SharedpreferenceManager.Companion.getInstance().isLogin());
    }

    /** A phone number no other test uses. */
    public static String newPhone() {
        // Eleven digits: 139, then the microsecond clock plus the counter, taken modulo 10^8 and
        // zero-padded; a sum of 1234 gives 13900001234.
        return "139" + String.format("%08d", (System.nanoTime() / 1000 + PHONES.incrementAndGet()) % 100_000_000);
    }

    /** A new account from the program's start: SMS login, its password set, and home. */
    public static Activity registerAndGoHome(String phone) {
        // A throwaway instance provides the phone field that the instance helpers read.
        LoginTest test = new LoginTest();
        test.phone = phone;
        return test.setPassword(test.smsLogin(start(), phone), "secret123");
    }

    /** The launcher, as Android starts the program, and the screen it leads to. */
    private static Activity start() {
        // Runs the splash activity through setup and returns the activity it started.
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get());
    }

    /** SMS login of a new account, which the app then asks to set its password. */
    private PasswordPageActivity smsLogin(Activity login, String phone) {
        type(login, R.id.editPhone, phone);
        tap(login, R.id.txtVerityCode);
        // The code is kept when the server answers; the notice shows once the answer is read.
        waitUntil(() -> login.getString(R.string.txt_yet_send).equals(ShadowToast.getTextOfLatestToast()));
        type(login, R.id.editSms, server().smsCode(phone));
        tap(login, R.id.iv_agree);
        tap(login, R.id.txtLogin);
        // The code login finishes once the server accepts; for a new account the next screen is
        // the password page.
        waitUntil(login::isFinishing);
        return next(login);
    }

    private Activity setPassword(PasswordPageActivity page, String password) {
        // The password page needs its own fresh code before the password fields are accepted.
        sendCode(page);
        edit(page, R.id.celNewPassword, password);
        edit(page, R.id.celConfirmPassword, password);
        tap(page, R.id.tvReset);
        // The page finishes after the server accepts, and the activity it started is returned
        // (home, in the set-password flow).
        waitUntil(page::isFinishing);
        return next(page);
    }

    private void sendCode(PasswordPageActivity page) {
        // Remembers the current code, so the wait below ends only when the server has issued a new
        // one, not on the login step's code.
        String before = server().smsCode(phone);
        // Waits out the app's double-tap guard so the click on the send-code text is not dropped.
        pause();
        ((CommonEditLayout) page.findViewById(R.id.celSmsCode)).getRightText().performClick();
        waitUntil(() -> server().smsCode(phone) != null && !server().smsCode(phone).equals(before));
        // The code goes into the layout's inner text field, as edit does for the other fields.
        edit(page, R.id.celSmsCode, server().smsCode(phone));
    }

    /** Posts a logout as the settings screen does; returns the activity that handled it. */
    private static Activity logout(Activity home) {
        // The event carries the home activity, and the wait relies on whatever handles the event
        // finishing it.
        EventBus.getDefault().post(new LogoutEvent(home));
        waitUntil(home::isFinishing);
        return home;
    }

    private static String toolbarTitle(Activity activity) {
        // The title view belongs to the UI framework's toolbar, so its id comes from that module's
        // R.
        return ((TextView) activity.findViewById(com.pelvilin.app.uiframework.R.id.toolbar_title)).getText().toString();
    }

    /**
     * Sets the text directly, with no tap, focus or pause.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * The password page's fields are composite layouts, so the text goes into each one's inner
     * et_content field.
     */
    private static void edit(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id).findViewById(com.pelvilin.app.uiframework.R.id.et_content)).setText(text);
    }
}
