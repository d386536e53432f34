/*
 * Passes the result of sending an apply-to-group state message to an optional listener. Success
 * passes the message on; failure passes the exception text along with the same message.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback

import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyToGroupStateMessage

/**
 * 类描述：发布 申请加入群聊 状态消息 回调
 */
class PublishApplyToGroupStateMsgCallback(
    val listener: OnSendMessageListener?,
    val msg: AVIMApplyToGroupStateMessage
) :
    AVIMConversationCallback() {
    override fun done(e: AVIMException?) {
        if (e == null) {//发送成功
            listener?.onCompleteListener(msg)
        } else {//发送失败
            listener?.onErrorListener(e.message, msg)
        }
    }
}
