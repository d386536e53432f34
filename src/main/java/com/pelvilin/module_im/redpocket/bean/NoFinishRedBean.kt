/*
 * Mutable holder for a group red packet's total, received and unreceived amounts.
 */
package com.pelvilin.module_im.redpocket.bean

class NoFinishRedBean(
    var id: String,
    var groupId: String,
    var amount: Double,
    var receiveRedAmount: Double,
    var noReceiveRedAmount: String,
    var remark: String,
    var groupNickName: String
)
