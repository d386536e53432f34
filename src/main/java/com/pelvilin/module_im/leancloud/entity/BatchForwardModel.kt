/*
 * Holds one forwarded message: sender id, avatar, nickname, send time, type and content.
 */
package com.pelvilin.module_im.leancloud.entity

class BatchForwardModel(
    var sendId: String?,
    var sendAvatar: String?,
    var sendNickName: String?,
    var sendTime: String?,
    var messageType: Int, // 消息类型
    var content: String?, // 消息内容
)
