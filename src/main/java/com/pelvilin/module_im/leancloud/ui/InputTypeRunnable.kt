/*
 * Runs after a delay to refocus the chat input. The soft keyboard opens only when the input mode
 * is text.
 */
package com.pelvilin.module_im.leancloud.ui

import cn.dreamtobe.kpswitch.util.KeyboardUtil
import com.pelvilin.module_im.enums.ChatType

internal class InputTypeRunnable(private val listener: ChatActivity.OnKeyBoardClickListener) : Runnable {
    override fun run() {
        listener.activity.binding.editChat.requestFocus()
        if (listener.activity.viewModel.inputType.get() == ChatType.TXT) {
            KeyboardUtil.showKeyboard(listener.activity.binding.editChat)
        }

    }
}
