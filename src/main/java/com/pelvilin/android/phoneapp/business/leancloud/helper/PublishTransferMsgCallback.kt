/*
 * Relays the outcome of sending a transfer message to an optional listener and keeps the
 * conversation's local cache in step with the chat item model. Success removes the model's held
 * message from the cache and reports completion. On failure, when the model has no message id,
 * this message replaces the model's cached copy before the error is reported.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.callback.AVIMConversationCallback

import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.leancloud.messagetype.AVIMTransferMessage
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.sina.weibo.sdk.utils.MD5

/**
 * 转账消息，消息发送回调
 *
 */
internal class PublishTransferMsgCallback(
    private val model: ChatMsgItemViewModel,
    private val conversation: AVIMConversation,
    private val listener: OnSendMessageListener?,
    private val msg: AVIMTransferMessage,
    private val attachment: Map<String, Any?>?
) : AVIMConversationCallback() {

    override fun done(e: AVIMException?) {
        if (e == null) {
            // remove the cached copy left by an earlier failed send
            if (model.avimMessage != null) {
                conversation.removeFromLocalCache(model.avimMessage as AVIMMessage)
                LogUtil.i("---------- 发送成功，移除消息 -----")
            }
            listener?.onCompleteListener(msg)

        } else {

            if (model.messageId.isNullOrEmpty()) {
                // The earlier held copy goes first so the cache keeps only the newest failed
                // attempt for this item.
                model.avimMessage?.let { conversation.removeFromLocalCache(it) }
                conversation.addToLocalCache(msg as AVIMMessage)

                model.avimMessage = msg
                val signature =
                    attachment?.get("nickname")
                        .toString() + System.currentTimeMillis()
                MD5.hexdigest(signature)
            } else {

                model.messageId!!
            }

            listener?.onErrorListener(e.message, msg)
        }
    }

}
