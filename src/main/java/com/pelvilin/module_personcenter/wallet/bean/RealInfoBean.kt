package com.pelvilin.module_personcenter.wallet.bean

/**
 * 实名认证请求
 */
class RealInfoBean(
    var name: String,
    var idCard: String
)
