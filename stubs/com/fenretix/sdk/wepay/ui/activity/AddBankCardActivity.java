/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the add-a-bank-card screen. The wallet service is not available, so it says so and closes.
 */
package com.fenretix.sdk.wepay.ui.activity;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenretix.sdk.wepay.interfaces.WalletPay;

public class AddBankCardActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, WalletPay.UNAVAILABLE, Toast.LENGTH_SHORT).show();
        finish();
    }
}
