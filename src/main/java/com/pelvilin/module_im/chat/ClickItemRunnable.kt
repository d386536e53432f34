/*
 * Resets a conversation list item when it is clicked. It zeroes the unread count and clears the
 * message count. It clears the @ flag in memory and in the local conversation store when the
 * mention concerns the current user. It then copies the last message into the preview and empties
 * the draft.
 */
package com.pelvilin.module_im.chat

import android.content.Context
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel

class ClickItemRunnable constructor(
    val listener: MessageFragment.OnItemClickListener,
    private val item: ChatItemViewModel?
) : Runnable {


    override fun run() {
        item?.unreadCount?.set(0)
        item?.messageCount?.set("")
//        当前自己被@且是@消息
        if (item != null && item.atMemberStatus != null && item.atMemberStatus.get() == 2) {
            item.atMemberStatus.set(0)
            LCChatLastConversationHelp.getInstance(listener.messageFragment.activity as Context)
                .updateAtMeStatus(
                    item.conversationId,
                    0
                )
        } else if (item != null && item.atMemberStatus != null && item.atMemberStatus.get() == 1) {
            //当消息被人@且消息未看
            val strAt = item.atMemberJsons.get()
            // Status 1 is cleared only if the stored @ member JSON contains the current user's id;
            // otherwise the flag stays set.
            if (strAt?.contains(UserInfoUtils.getUserId()) == true) {
                item.atMemberStatus.set(0)
                LCChatLastConversationHelp.getInstance(listener.messageFragment.activity as Context)
                    .updateAtMeStatus(
                        item.conversationId,
                        0
                    )
            }
        }

        item?.preContent?.set(item?.lastMessageContent)
        item?.draftContent?.set("")

    }


}
