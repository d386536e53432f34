package com.pelvilin.module_personcenter.wallet.bean

/**
 * 账单bean
 */
class BillBean (
    var flowType: String, //流水类型
    var flowDescribe: String, //描述
    var createTime: String,
    var chargeType: Int,//收支类型,1=收入，-1=支出
    var amount: String, //金额
    var id: String,
)
