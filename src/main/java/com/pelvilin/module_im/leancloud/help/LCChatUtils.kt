package com.pelvilin.module_im.leancloud.help

import com.pelvilin.module_im.chat.activity.ChooseChatActivity
import com.pelvilin.module_im.leancloud.ui.ChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

object LCChatUtils {

    /**
     * 逐条转发: each chosen message becomes its own forward item and the chat picker opens in
     * one-by-one mode (type 0, no title). Multi-choose mode ends once the picker is opened.
     */
    @JvmStatic
    fun oneByOneTransmit(activity: ChatActivity, messages: List<ChatMsgItemViewModel>) {
        if (messages.isEmpty()) return
        val forwardItems = messages.mapTo(ArrayList()) { activity.getForwardItem(it) }
        ChooseChatActivity.start(activity, forwardItems, 0, "")
        activity.mAdapter?.restoreDatas()
        activity.viewModel.isMultiChoose.set(false)
    }
}
