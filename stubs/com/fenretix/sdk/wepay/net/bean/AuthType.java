/*
 * Plain stand-in for the WePay wallet SDK (a billing service, not served), which answers unpaid:
 * the operations the app evokes the wallet for (their names are passed to WalletPay.evoke).
 */
package com.fenretix.sdk.wepay.net.bean;

public enum AuthType {
    REDPACKET,
    TRANSFER,
    RECHARGE,
    WITHHOLDING,
    ACCESS_CARDlIST,
    ACCESS_SAFETY
}
