/*
 * Reports the result of sending a video given by URL. Unlike the local-file callback, it caches
 * nothing on failure, so a failed send only reaches the listener.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.messages.AVIMVideoMessage

import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

/**
 * @Description 用url发送video
 */
class PublishVideoUrlMsgCallback(private val model: ChatMsgItemViewModel,
                                 private val conversation: AVIMConversation,
                                 private val listener: OnSendMessageListener?,
                                 private val msg: AVIMVideoMessage):
  AVIMConversationCallback() {
  override fun done(e: AVIMException?) {
    if (e == null) {
      // On success, the item's earlier message, if any, leaves the conversation's local cache
      // before the listener runs.
      model.avimMessage?.let { conversation.removeFromLocalCache(it) }
      listener?.onCompleteListener(msg)
    } else {
      listener?.onErrorListener(e.message, msg)
    }
  }
}
