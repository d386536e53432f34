package com.pelvilin.module_personcenter.wallet.bean

/**
 * 实名认证状态
 *
 * status matches BalanceBean.realStatus: 0 not yet submitted, 1 verified, 2 rejected.
 */
enum class AuthType(var status: Int, var desc: String) {
    WAIT(0, "未认证"),
    SUCCESS(1, "已认证"),
    FAIL(2, "认证失败")
}
