/*
 * Handles the result of sending a gif message. On success, the row's earlier message leaves the
 * conversation's local cache and the listener gets the sent message. On failure, a row with no
 * message id has its cached message replaced by the failed one, and the row model points at it.
 * The listener then receives the error text with the message.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback

import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.leancloud.messagetype.AVIMGifMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.sina.weibo.sdk.utils.MD5

/**
 * 类描述：发布 gif 消息 回调
 */
class PublishGifMsgCallback(
    val model: ChatMsgItemViewModel,
    val conversation: AVIMConversation,
    val listener: OnSendMessageListener?,
    val msg: AVIMGifMessage,
    val attatchment: Map<String, Any?>?
) :
    AVIMConversationCallback() {
    /**
     * A null e takes the success path, and any exception takes the failure path.
     */
    override fun done(e: AVIMException?) {
        if (e == null) {//发送成功 remove local cache form this conversation
            model.avimMessage?.let {
                conversation.removeFromLocalCache(it)
                LogUtil.i("---------- 发送成功，移除消息 -----")
            }

            listener?.onCompleteListener(msg)
        } else {//发送失败 add message into local cache

            // The cache swap runs only for a row without an id. A row that already has an id only
            // has its listener notified.
            if (model.messageId.isNullOrEmpty()) {
                // The earlier message is removed before the failed one is added, so one cached
                // entry stands for this row.
                model.avimMessage?.let { conversation.removeFromLocalCache(it) }
                conversation.addToLocalCache(msg)
                model.avimMessage = msg
                MD5.hexdigest(
                    "${attatchment?.get("nickname")}${System.currentTimeMillis()}"
                )
            } else {
                model.messageId!!
            }

            listener?.onErrorListener(e.message, msg)
        }
    }
}
