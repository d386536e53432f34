package com.pelvilin.module_im.redpocket.bean

/**
 * status and orderStatus take different value sets and are read separately.
 */
data class QueryBackBean(
    //success=成功 pending=初始化 processing=处理中 fail=失败
    val status:String,
    var check:String,
    //初始化 in_progress|出款处理中 sucess|出款成功 fail|转账失败
    val orderStatus:String,
    val orderErrorMessage:String,
)
