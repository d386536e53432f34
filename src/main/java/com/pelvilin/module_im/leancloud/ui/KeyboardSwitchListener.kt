/*
 * Handles taps that switch between the soft keyboard and the panels. It flags the activity, sets
 * which panel shows, scrolls the chat to the bottom and turns audio input back into text input. It
 * then refocuses the input 20 ms later through a posted runnable.
 */
package com.pelvilin.module_im.leancloud.ui

import android.os.Handler
import android.view.View
import cn.dreamtobe.kpswitch.util.KPSwitchConflictUtil
import com.pelvilin.module_im.enums.ChatType

internal class KeyboardSwitchListener(val activity: ChatActivity) :
        KPSwitchConflictUtil.SwitchClickListener {

    override fun onClickSwitch(v: View?, switchToPanel: Boolean) {
        activity.hideKeyBoardBeforeEmojiClick = true
        if (switchToPanel) {
            activity.viewModel.isShowPanel.set(true)
            activity.viewModel.isShowEmoji.set(false)
        } else {
            activity.viewModel.isShowEmoji.set(true)
        }
        activity.smoothToBottomPosition()
        if (activity.viewModel.inputType.get() == ChatType.AUDIO) {
            activity.viewModel.inputType.set(ChatType.TXT)
        }
        Handler().postDelayed(KeyboardFocusRunnable(this), 20)
    }

}
