package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage

/**
 * 手动触发消息的发送
 */
interface OnPublicSendMessageListener {

  /**
   * 发送成功
   * @param conversation
   * @param imMsg
   */
  fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage)

  /**
   * 发送失败
   */
  fun onErrorListener(errorMsg: String?, msgId: String?)
}
