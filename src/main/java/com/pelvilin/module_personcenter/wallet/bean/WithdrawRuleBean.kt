package com.pelvilin.module_personcenter.wallet.bean

/**
 * Only balance is numeric; fees and daily limits need parsing before arithmetic.
 */
data class WithdrawRuleBean(
    val balance: Double,
    val serviceChargeFixed: String,
    val serviceChargePercent: String,
    val withdrawCount: String,
    val withdrawQuota: String
)
//参数返回说明
//balance			余额
//serviceChargeFixed			固定手续费
//serviceChargePercent			比例手续费
//withdrawCount			每日提现总次数
//withdrawQuota			每日提现总额
