/*
 * Forwards a system message's send result to an optional listener: completion when the exception
 * is null, otherwise the error callback with the exception's message and the message.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback

import com.pelvilin.module_im.leancloud.messagetype.AVIMSystemMessage

/**
 * 系统消息发送回调
 *
 */
internal class PublishSystemMsgCallback(
    private val listener: OnSendMessageListener?,
    private val msg: AVIMSystemMessage
) : AVIMConversationCallback() {

    override fun done(e: AVIMException?) {
        if (e == null) {
            listener?.onCompleteListener(msg)
        } else {

            listener?.onErrorListener(e.message, msg)
        }
    }

}
