/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the request bodies sent to the wallet server (as JSON).
 */
package com.fenretix.sdk.wepay.net.bean;

public class RequestBean {
    public static class CheckTradePasswordRequest {
        public final String password;

        public CheckTradePasswordRequest(String password) {
            this.password = password;
        }
    }

    public static class DeleteCardRequest {
        public final String bindCardId;

        public DeleteCardRequest(String bindCardId) {
            this.bindCardId = bindCardId;
        }
    }
}
