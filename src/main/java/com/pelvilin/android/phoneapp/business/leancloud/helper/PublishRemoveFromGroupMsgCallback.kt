/*
 * Forwards the result of sending a forced group-member removal message to an optional listener,
 * passing completion on success and the exception's message on failure; no cache or model state is
 * touched.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback

import com.pelvilin.module_im.leancloud.messagetype.AVIMRemoveFromGroupMessage

/**
 * 强制移除群成员消息发送回调
 */
internal class PublishRemoveFromGroupMsgCallback(
    private val listener: OnSendMessageListener?,
    private val msg: AVIMRemoveFromGroupMessage
) : AVIMConversationCallback() {

    override fun done(e: AVIMException?) {
        if (e == null) {
            listener?.onCompleteListener(msg)
        } else {

            listener?.onErrorListener(e.message, msg)
        }
    }


}
