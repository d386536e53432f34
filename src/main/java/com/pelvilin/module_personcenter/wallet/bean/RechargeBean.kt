/*
 * Holds one recharge package record with its amount, package code and name, and sales count.
 */
package com.pelvilin.module_personcenter.wallet.bean

/**
 * Only select is mutable, and it defaults to false.
 */
data class RechargeBean(
    val amount: Double,
    val createTime: Any,
    val createUserId: Any,
    val createUserName: Any,
    val delFlag: Int,
    val id: String,
    val modifyTime: String,
    val modifyUserId: String,
    val modifyUserName: String,
    val packageCode: String,
    val packageName: String,
    val sales: Int,
    var select:Boolean=false
)
