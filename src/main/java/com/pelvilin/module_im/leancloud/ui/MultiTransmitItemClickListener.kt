/*
 * Runs when a forwarding choice is picked in a bottom dialog. It converts each selected message to
 * a forward item and opens the chat picker with the picked position and a record title. It then
 * restores the adapter data and leaves multi-select mode.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.dialog.BottomChoiceDialog
import com.pelvilin.module_im.chat.activity.ChooseChatActivity
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

class MultiTransmitItemClickListener(
        private val messages: List<ChatMsgItemViewModel>,
        private val listener: ChatActivity.OnKeyBoardClickListener
) : BottomChoiceDialog.OnItemClickListener {
    override fun onItemClick(position: Int) {
        val realMessages = messages.mapTo(ArrayList()) {
            listener.activity.getForwardItem(it)
        }

        ChooseChatActivity.start(
                listener.activity,
                realMessages,
                position,
                if (listener.activity.mChatType == 0) {
                    String.format(
                            "%s和%s的聊天记录",
                            UserInfoUtils.getUserNickName(),
                            listener.activity.mConversationName
                    )
                } else {
                    "群聊的聊天记录"
                }
        )
        listener.activity.mAdapter?.restoreDatas()
        listener.activity.viewModel.isMultiChoose.set(false)
    }
}
