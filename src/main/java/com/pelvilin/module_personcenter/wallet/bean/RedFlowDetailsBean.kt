/*
 * Immutable data class, so equality and copy cover all five fields of one claiming account.
 */
package com.pelvilin.module_personcenter.wallet.bean

data class RedFlowDetailsBean(
    val accountId: String,
    val avatar: String,
    val nickName: String,
    val receiveAmount: Double,
    val receiveCount: Int
    //抢到红包的账号id，头像，昵称，抢到的金额，抢到的次数
)
