/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served): it answers unpaid.
 * evoke(...) opens no wallet screen and reports FAIL with the message that the wallet service is
 * not available (also shown as a toast over the activity given to init). No key, setting or start
 * flag of the app makes it pay; only a test may set it to paid (paidForTest below).
 */
package com.fenretix.sdk.wepay.interfaces;

import android.app.Activity;
import android.widget.Toast;

import java.lang.ref.WeakReference;

public class WalletPay {
    public static final String STATUS_SUCCESS = "SUCCESS";
    public static final String STATUS_FAIL = "FAIL";
    /** "The wallet service is not available": the message of every unpaid answer. */
    public static final String UNAVAILABLE = "钱包服务暂不可用";

    public static final WalletPay instance = new WalletPay();

    /**
     * Test-only hook, package-private: a test in src/test (in this package, or by reflection) sets
     * it to make evoke report SUCCESS. The app's code never reaches it; tests reset it when done.
     */
    static volatile boolean paidForTest;

    private WeakReference<Activity> activity = new WeakReference<>(null);
    private WalletPayCallback callback;
    private String source;

    public static WalletPay getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        this.activity = new WeakReference<>(activity);
    }

    public void setWalletPayCallback(WalletPayCallback callback) {
        this.callback = callback;
    }

    /** authType is an AuthType name; it comes back as the callback's source. */
    public void evoke(String merchantId, String walletId, String token, String authType) {
        source = authType;
        finishPay();
    }

    /** Ends the last evoke (the SDK's own screens end here too) with this stand-in's answer. */
    public void finishPay() {
        WalletPayCallback cb = callback;
        if (paidForTest) {
            if (cb != null) {
                cb.callback(source, STATUS_SUCCESS, null);
            }
            return;
        }
        Activity shown = activity.get();
        if (shown != null) {
            Toast.makeText(shown, UNAVAILABLE, Toast.LENGTH_SHORT).show();
        }
        if (cb != null) {
            cb.callback(source, STATUS_FAIL, UNAVAILABLE);
        }
    }

    public interface WalletPayCallback {
        /** source: the evoked AuthType name; status: SUCCESS, PROCESS or FAIL. */
        void callback(String source, String status, String errorMessage);
    }
}
