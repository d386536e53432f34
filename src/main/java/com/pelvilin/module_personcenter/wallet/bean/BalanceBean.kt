package com.pelvilin.module_personcenter.wallet.bean

/**
 * 余额bean
 */
data class BalanceBean(
    val accountId: String,
    val balance: Double,
    val chargeStatus: Int,
    val realStatus: Int
)
