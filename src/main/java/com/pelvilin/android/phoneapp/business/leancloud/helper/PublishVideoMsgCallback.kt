/*
 * Reports the result of sending a local video. Success drops the item's earlier message from the
 * local cache and tells the listener. Failure tells the listener, and on a first failure it also
 * caches the message so it can be resent.
 */
package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.callback.AVIMConversationCallback
import cn.leancloud.im.v2.messages.AVIMVideoMessage

import com.pelvilin.app.uiframework.util.VideoUtil
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel
import com.sina.weibo.sdk.utils.MD5

/**
 * 发送video回调监听
 */
class PublishVideoMsgCallback(private val model: ChatMsgItemViewModel,
                              private val conversation: AVIMConversation,
                              private val listener: OnSendMessageListener?,
                              private val msg: AVIMVideoMessage,
                              private val filePath: String?):
  AVIMConversationCallback() {
  override fun done(e: AVIMException?) {
    if (e == null) {
      model.avimMessage?.let { conversation.removeFromLocalCache(it) }
      listener?.onCompleteListener(msg)
    } else {
      // 首次发送失败时，把本地视频信息存入缓存以便重发
      if (model.messageId.isNullOrEmpty()) {
        // The local path and duration stored on the message let a resend rebuild the video.
        msg.attrs["failureVideo"] = filePath
        msg.attrs["duration"] = VideoUtil.getVideoDuration(filePath)
        model.avimMessage?.let { conversation.removeFromLocalCache(it) }
        conversation.addToLocalCache(msg)
        model.avimMessage = msg
        // Giving the item an id here means a later failure of the same item skips this block.
        model.messageId = MD5.hexdigest((filePath + System.currentTimeMillis()))
      }
      listener?.onErrorListener(e.message, msg)
    }
  }
}
