/*
 * Three cases, each carrying a status number that differs from its ordinal.
 */
package com.pelvilin.android.bean

enum class QRCodeType(var status: Int, var desc:String) {
    Add_FRIEND(2, "好友"), RECEVIE_MONEY(0, "收款码"), Add_GROUP(3, "加群")
}
