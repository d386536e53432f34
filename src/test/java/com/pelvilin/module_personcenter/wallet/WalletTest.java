/*
 * Drives the wallet screens: real-name checks, balance, recharge, withdrawal with its fee, the
 * bill list and the pay-password screen. The first test enters a real name, recharges 30,
 * withdraws 20 and checks the balance and the bill line after each step. The second starts the
 * pay-password screen directly and checks its secure window and its answer when no password is
 * set. The third shows the refusals for a wrong ID check digit, an amount not above the fee and an
 * amount over the balance. It then checks that no order was left open. idNumber builds valid ID
 * numbers from 17 digits for these checks.
 */
package com.pelvilin.module_personcenter.wallet;

import static com.pelvilin.android.test.AppTest.next;
import static com.pelvilin.android.test.AppTest.server;
import static com.pelvilin.android.test.AppTest.tap;
import static com.pelvilin.android.test.AppTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenretix.sdk.wepay.ui.activity.CheckPwdActivity;
import com.pelvilin.android.login.LoginTest;
import com.pelvilin.android.test.AppTest;
import com.pelvilin.app.uiframework.widget.CommonEditLayout;
import com.pelvilin.module_personcenter.R;
import com.pelvilin.module_personcenter.wallet.activity.AuthActivity;
import com.pelvilin.module_personcenter.wallet.activity.SmallChangeActivity;
import com.pelvilin.module_personcenter.wallet.activity.WithdrawalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet from the me tab once it is opened: real name, balance, recharge, withdrawal
 * with its fee, bills; the pay-password check of the wallet's own screens.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest extends AppTest.Case {
    @Test
    public void realNameThenRechargeAndWithdrawalShowInTheBalanceAndBills() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        String[] me = AppTest.me();
        // The wallet is opened on the server for this account before its entry on the me tab is
        // tapped.
        AppTest.post("api/account/chargeAuthorize", "{}", me[1]);
        tap(home, com.pelvilin.android.phoneapp.R.id.tab_me);
        tap(home, R.id.ll_money);
        // The wallet's screen opens once the server tells its state.
        Activity auth = AppTest.opened(home);
        assertTrue(auth instanceof AuthActivity);
        edit(auth, R.id.cl_name_no, "张三");
        edit(auth, R.id.cl_id_no, idNumber("11010519491231002"));
        tap(auth, R.id.tv_sure);
        // A valid name and ID close the real-name screen and open the small-change screen.
        waitUntil(auth::isFinishing);
        Activity wallet = next(auth);
        assertTrue(wallet instanceof SmallChangeActivity);

        AppTest.walletPays(true);
        tap(wallet, R.id.ll_recharge);
        Activity recharge = next(wallet);
        RecyclerView packages = recharge.findViewById(R.id.rv);
        waitUntil(() -> packages.findViewHolderForAdapterPosition(1) != null);
        // The second package is tapped; it is the 30.0 one, as the amount line shows.
        tap(packages.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("充值金额：¥30.0", text(recharge, R.id.tv_recharge_money));
        tap(recharge, R.id.tv_go_pay);
        // The recharge order is paid through the server, after which the screen closes and the
        // balance shows 30.0.
        assertEquals("SUCCESS", AppTest.payOrder(me[0]));
        waitUntil(recharge::isFinishing);
        waitUntil(() -> "30.0".equals(text(wallet, R.id.tv_balance)));

        // Withdrawn: 20 yuan, of which the fee (0.1% and 1 yuan) is kept.
        tap(wallet, R.id.ll_withdrawal);
        Activity withdraw = next(wallet);
        // The rule text arrives from the server; the withdrawal is entered only after it is shown.
        waitUntil(() -> text(withdraw, R.id.tv_rule).contains("提现金额*0.1%+1元"));
        edit(withdraw, R.id.cl_input_money, "20");
        tap(withdraw, R.id.tv_sure);
        assertEquals("SUCCESS", AppTest.payOrder(me[0]));
        waitUntil(withdraw::isFinishing);
        // Balance 30.0 minus the 20 withdrawn leaves 10.0.
        waitUntil(() -> "10.0".equals(text(wallet, R.id.tv_balance)));

        tap(wallet, R.id.cl_bill);
        Activity bills = next(wallet);
        RecyclerView rows = AppTest.find(bills.getWindow().getDecorView(), RecyclerView.class, null);
        waitUntil(() -> rows.getAdapter().getItemCount() == 2 && rows.findViewHolderForAdapterPosition(0) != null);
        // The newest bill is first: fee 20 × 0.1% + 1 = 1.02, so 20 − 1.02 = 18.98 arrives.
        assertTrue(AppTest.find(rows.findViewHolderForAdapterPosition(0).itemView, TextView.class, "零钱提现（手续费1.02元，到账18.98元）") != null);
    }

    @Test
    public void thePayPasswordScreenChecksWithTheWalletServer() {
        // The wallet's own screens start it to confirm an order (source type 2).
        Activity check = Robolectric.buildActivity(CheckPwdActivity.class,
                new Intent(AppTest.app(), CheckPwdActivity.class).putExtra("sourceType", 2)).setup().get();
        // The screen sets FLAG_SECURE on its window, which keeps the password out of screenshots.
        assertTrue((check.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0);
        assertEquals("身份认证", text(check, com.fenretix.sdk.wepay.R.id.webox_toolbar_name));
        View pad = check.findViewById(com.fenretix.sdk.wepay.R.id.webox_checkPwd_pwd_input);
        // Six digits are tapped on the screen's own keypad; a full entry sends the check at once,
        // with no confirm button.
        for (String digit : new String[]{"1", "3", "5", "7", "9", "0"}) {
            AppTest.find(pad, TextView.class, digit).performClick();
        }
        waitUntil(() -> "您还未设置支付密码，请先在钱包安全设置中设置".equals(ShadowToast.getTextOfLatestToast()));
        // With no pay password set, the check shows a toast and the screen stays open.
        assertFalse(check.isFinishing());
    }

    @Test
    public void aWrongIdNumberAndWithdrawalsTheFeeOrBalanceCannotCoverAreRefused() throws Exception {
        Activity home = LoginTest.registerAndGoHome(LoginTest.newPhone());
        String[] me = AppTest.me();
        AppTest.fund(me, 1);

        // The real-name screen is started directly here, with argument 0, not through the me tab.
        AuthActivity.Companion.start(home, 0);
        Activity auth = next(home);
        edit(auth, R.id.cl_name_no, "李四");
        String id = idNumber("32010219800101003");
        // The last character is changed so it never matches: '0' becomes '1', and anything else,
        // including 'X', becomes '0'.
        edit(auth, R.id.cl_id_no, id.substring(0, 17) + (id.charAt(17) == '0' ? '1' : '0'));
        tap(auth, R.id.tv_sure);
        waitUntil(() -> "身份证号码有误，请核对后重新输入".equals(ShadowToast.getTextOfLatestToast()));
        edit(auth, R.id.cl_id_no, id);
        tap(auth, R.id.tv_sure);
        waitUntil(auth::isFinishing);

        WithdrawalActivity.Companion.start(home);
        Activity withdraw = next(home);
        waitUntil(() -> text(withdraw, R.id.tv_rule).contains("手续费"));
        edit(withdraw, R.id.cl_input_money, "1");
        tap(withdraw, R.id.tv_sure);
        // For 1 yuan the fee is 1 × 0.1% + 1 = 1.01, so the amount must be larger than the fee.
        waitUntil(() -> "提现金额须大于手续费1.01元".equals(ShadowToast.getTextOfLatestToast()));
        edit(withdraw, R.id.cl_input_money, "10.01");
        tap(withdraw, R.id.tv_sure);
        // 10.01 passes the fee rule but is more than the balance the fund call left.
        waitUntil(() -> "可提现余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // An amount edited down to 0 is none: confirm is off again.
        edit(withdraw, R.id.cl_input_money, "0");
        // The confirm button turns off when the amount is 0.
        assertFalse(withdraw.findViewById(R.id.tv_sure).isEnabled());
        // None of the refused attempts left an open order on the server.
        assertTrue(server().openOrders(me[0]).isEmpty());
    }

    /**
     * Sets the text of the input inside the CommonEditLayout with this id.
     */
    private static void edit(Activity activity, int id, String text) {
        ((CommonEditLayout) activity.findViewById(id)).getEditText().setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A mainland ID number: the 17 digits and their check digit. */
    private static String idNumber(String first17) {
        // These are the check weights of the mainland resident ID number (ISO 7064 MOD 11-2), one
        // per digit.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (first17.charAt(i) - '0') * weights[i];
        // The remainder of the sum mod 11 picks the check character; for the digits used in the
        // first test the sum is 167, 167 % 11 = 2, and the character at index 2 is 'X'.
        return first17 + "10X98765432".charAt(sum % 11);
    }
}
