/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the wallet server's answers (the `data` of its envelope).
 */
package com.fenretix.sdk.wepay.net.bean;

public class Beans {
    /** The answer to a trade-password check that passed; a failed check comes as an error. */
    public static class CheckTradePassword {
    }
}
