/*
 * Bill filter types; the IN and OUT status values match BillBean chargeType codes.
 */
package com.pelvilin.module_personcenter.wallet.bean

/**
 * 账单类型
 */
enum class BillType(var status: Int,var desc: String) {

    ALl(0,"全部"),
    IN(1," 收入"),
    OUT(-1," 支出")
}
