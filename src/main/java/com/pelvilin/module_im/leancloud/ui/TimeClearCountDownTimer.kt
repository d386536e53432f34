/*
 * Drives a message's timed-clear countdown. Each tick writes the remaining milliseconds and a
 * seconds label into the model. On finish, it asks ChatActivity to delete the message by its id
 * and UUID.
 */
package com.pelvilin.module_im.leancloud.ui

import android.os.CountDownTimer
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

internal class TimeClearCountDownTimer(
    val activity: ChatActivity,
    val model: ChatMsgItemViewModel,
    val surplusTime: Long,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {
    override fun onFinish() {
        //清除倒计时结束,删除消息
        activity.deleteMessage(model.messageId, model.messageUUID)
    }

    override fun onTick(it: Long) {
        model.timeClearSurplus.set(it)
        //显示剩余秒数
        model.timeClearSurplusTxt.set("${(it / 1000).toInt()}\"")
    }
}
