/*
 * A runnable that asks the activity to save the time and clear the start time recorded for one
 * voice message.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

internal class VoiceSaveTimeRunnable(
    private val listener: ChatActivity.ChatItemListener,
    private val model: ChatMsgItemViewModel
) : Runnable {
    override fun run() {
        listener.activity.saveTimeClearStartTime(model)
    }
}
