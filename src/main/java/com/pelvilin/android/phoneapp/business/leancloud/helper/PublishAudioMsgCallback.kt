/*
 * Handles the result of sending a voice message and keeps the conversation's local cache and the
 * chat row model in step. On success, the row's earlier message leaves the cache and the listener
 * gets the sent message. On failure, a row with no message id records the local file path and
 * duration in the message attributes. It then puts that message into the cache in place of the
 * row's earlier one, and the listener receives the error.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.messages.AVIMAudioMessage

import com.pelvilin.app.uiframework.util.VideoUtil
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.sina.weibo.sdk.utils.MD5

/**
 * 类描述：发布 语音消息 回调
 */
class PublishAudioMsgCallback(
    val model: ChatMsgItemViewModel,
    val conversation: AVIMConversation,
    val listener: OnSendMessageListener?,
    val msg: AVIMAudioMessage,
    val filePath: String
) :
    AVIMConversationCallback() {
    override fun done(e: AVIMException?) {
        if (e == null) {//发送成功 remove local cache form this conversation
            model.avimMessage?.let {
                conversation.removeFromLocalCache(it)
            }
            listener?.onCompleteListener(msg)
        } else {//发送失败 add message into local cache
            if (model.messageId.isNullOrEmpty()) {
                // This keeps the local recording path on the cached failed message.
                msg.attrs["failureVoice"] = filePath

                // The stored duration is the returned value divided by 1000, so 5000 becomes 5.
                val duration = VideoUtil.getVideoDuration(filePath)
                msg.attrs["voiceDuration"] = (duration / 1000)

                // The row's old message is removed before the failed one is added, so the cache
                // holds one entry for this row.
                model.avimMessage?.let { conversation.removeFromLocalCache(it) }
                conversation.addToLocalCache(msg)

                model.avimMessage = msg
                MD5.hexdigest(filePath + System.currentTimeMillis())
            } else {
                model.messageId!!
            }

            listener?.onErrorListener(e.message, msg)
        }
    }
}
