/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * told when all six digits of the pay password are in.
 */
package com.fenretix.sdk.wepay.ui.view.keyboard;

import android.view.View;

public interface FenretixPasswordInputSuccessHandler {
    /** view: the view given with the handler; password: the six digits. */
    void onSuccess(View view, String password);
}
