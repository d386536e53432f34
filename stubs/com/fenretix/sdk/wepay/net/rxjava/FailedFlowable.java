/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the error end of the SDK's calls. It closes the screen's loading dialog and shows the error's
 * message.
 */
package com.fenretix.sdk.wepay.net.rxjava;

import android.text.TextUtils;
import android.widget.Toast;

import com.fenretix.sdk.wepay.ui.base.BaseActivity;

import io.reactivex.functions.Consumer;

public class FailedFlowable implements Consumer<Throwable> {
    private final BaseActivity activity;

    public FailedFlowable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Throwable throwable) {
        activity.hideLoadingDialog();
        String message = throwable.getMessage();
        Toast.makeText(activity, TextUtils.isEmpty(message) ? "网络异常，请稍后再试" : message, Toast.LENGTH_SHORT).show();
    }
}
