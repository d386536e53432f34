package com.pelvilin.android.phoneapp.business.leancloud.helper

import cn.leancloud.im.v2.AVIMTypedMessage

/**
 *  发消息后 ui更新监听
 */
interface OnSendMessageListener {

  /**
   * 发送成功
   * @param imMsg
   */
  fun onCompleteListener(imMsg: AVIMTypedMessage)

  /**
   * 发送失败
   */
  fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage)
}
