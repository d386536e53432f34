package com.pelvilin.module_personcenter.wallet.bean

/***
 * 充值返回bean
 */
data class RechargeBackBean (
    val amount: String,
    val createDateTime: String,
    val currency: String,
    val hmac: String,
    val merchantId: String,
    val orderStatus: String,
    val requestId: String,
    val serialNumber: String,
    var status: String,
    val token: String,
    val walletId: String
)
