/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the wallet server's calls that the SDK's CheckPwdActivity makes. Paths are relative to
 * RetrofitClient's base, "<api.base>wepay/"; bodies are JSON; answers come in the envelope
 * {code, message, data} (code 0 for success).
 */
package com.fenretix.sdk.wepay.net.api;

import com.fenretix.sdk.wepay.net.bean.Beans;
import com.fenretix.sdk.wepay.net.bean.RequestBean;

import io.reactivex.Flowable;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface WepayApi {
    /** Body {password}; fails (code not 0) when the password is wrong. */
    @POST("api/tradePassword/check")
    Flowable<Beans.CheckTradePassword> checkTradePassword(@Body RequestBean.CheckTradePasswordRequest request);

    /** Body {bindCardId}. */
    @POST("api/bankCard/unbind")
    Flowable<Object> unbind(@Body RequestBean.DeleteCardRequest request);
}
