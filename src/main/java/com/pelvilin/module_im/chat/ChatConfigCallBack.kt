/*
 * Applies a chat's cached top and do-not-disturb settings to its list item, or, when none is
 * cached, adds the item at once with default statuses and fetches the settings over the network.
 * ChatConfigRequestCallback gets this callback and reads its model and fragment to finish the
 * update.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.module_im.leancloud.help.db.LCChatConfigCallBack
import com.pelvilin.module_im.leancloud.helper.db.IMChatConfig
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class ChatConfigCallBack(val fragment: MessageFragment, val model: ChatItemViewModel) : LCChatConfigCallBack {
    override fun done(imChatConfig: IMChatConfig?, exception: Exception?) {
        if (imChatConfig != null) {
            model.topStatus.set(imChatConfig.topStatus ?: 0)
            model.disturbStatus.set(imChatConfig.disturbStatus ?: 0)
            fragment.addItemData(-1, model)
        } else {
            fragment.addItemData(-1, model)
            val callBack = ChatConfigRequestCallback(this)
            // A chatType other than 0 or 1, or a null fragment viewModel, sends no request.
            when {
                model.chatType.get() == 0 -> {
                    fragment.viewModel?.getPrivateChatConfig(model.receiveId.get() ?: "", callBack)
                }
                model.chatType.get() == 1 -> {
                    fragment.viewModel?.getGroupChatConfig(model.receiveId.get() ?: "", callBack)
                }
            }
        }
    }
}
