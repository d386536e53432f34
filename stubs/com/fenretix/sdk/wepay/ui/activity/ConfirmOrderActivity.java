/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the order confirmation screen. The wallet service is not available: the screen says so and
 * closes, and payOrder pays nothing; both end the evoke with WalletPay's unpaid answer.
 */
package com.fenretix.sdk.wepay.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenretix.sdk.wepay.interfaces.WalletPay;

public class ConfirmOrderActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WalletPay.getInstance().finishPay();
        finish();
    }

    /**
     * Pays the evoked order with the checked password. afterLoading is what the caller ran first
     * (CheckPwdActivity passes hideLoadingDialog()'s result). The screen that asked closes.
     */
    public static void payOrder(Activity activity, String password, Object afterLoading) {
        WalletPay.getInstance().finishPay();
        activity.finish();
    }
}
