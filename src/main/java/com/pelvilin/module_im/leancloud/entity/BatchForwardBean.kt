/*
 * Carries one batch-forward record: creator, sender details, message type, a number, and send and
 * forward times as strings.
 */
package com.pelvilin.module_im.leancloud.entity

class BatchForwardBean(
    var id: String,
    var createTime: String,
    var createUserId: String,
    var createUserName: String,
    var sendId: String,
    var forwardId: String,
    var sendAvatar: String,
    var sendNickName: String,
    var messageType: Int, // 消息类型
    var sendTime: String,
    var number: Int,
    var forwardTime: String,
)
