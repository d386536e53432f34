/*
 * Data record of a red-packet payment result, carrying identifiers, amount, currency, an hmac
 * value, order status and status. Only status is reassignable.
 */
package com.pelvilin.module_im.redpocket.bean

data class RedBackBean(
    val amount: Double,
    val createDateTime: String,
    val currency: String,
    val hmac: String,
    val merchantId: String,
    val orderStatus:String,
    val redId: String,
    val id:String,
    val requestId: String,
    val serialNumber: String,
    //success=成功 pending=初始化 processing=处理中 fail=失败
    var status: String,
    val token: String,
    val walletId: String)
