/*
 * Handles a new-message event for the conversation list. It reloads the conversation from the
 * local store and keeps the running unread total in sync. Depending on whether the conversation
 * already has a row in the adapter, and where that row sits, it inserts, moves or refreshes that
 * row. Each successful callback ends by posting the updated total on the EventBus.
 */
package com.pelvilin.module_im.chat

import android.content.Context
import com.pelvilin.android.RefreshUnreadMsgAllCountEvent
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.help.event.NewMessageEvent
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler
import com.pelvilin.module_im.leancloud.helper.db.IMConversationModel
import com.pelvilin.module_im.leancloud.vm.ChatItemViewModel
import org.greenrobot.eventbus.EventBus

class ConversationQueryRunnable(
    private val messageFragment: MessageFragment,
    private val event: NewMessageEvent
) : Runnable {

    override fun run() {
        // The message id is removed from the offline handler's last-message map before the
        // conversation is reloaded.
        LCIMOfflineMessageHandler.lastMessageHashMap.remove(event.messageId)
        val conversationId = event.conversationId
        LCChatLastConversationHelp.getInstance(messageFragment.activity as Context)
            .queryConversation(conversationId, object : LCChatLastConversationHelp.QueryMessageByConversationIdCallBack {
                override fun onCallBack(data: IMConversationModel?) {
                    if (data != null) {

                        // d holds the adapter rows for this conversation; it is null when the
                        // adapter or its data is missing.
                        val d =
                            if (messageFragment.mAdapter != null && messageFragment.mAdapter!!.data != null)
                                messageFragment.mAdapter!!.data.filter { it.conversationId == conversationId }
                            else null

                        val dataTmp = ChatItemViewModel.transform(data)

                        // When no row exists yet, the whole stored unread count is added to the
                        // total, but only when disturbStatus is 0. The new item is shown through
                        // refreshChatConfig only if verifyChatRelation accepts it.
                        if (d == null || d.isEmpty()) {
                            if (data.disturbStatus != null && data.disturbStatus == 0) {
                                messageFragment.allUnReadCount += data.unreadCount
                            }
                            if (messageFragment.verifyChatRelation(data)) {
                                messageFragment.refreshChatConfig(dataTmp)
                            }

                        } else {
                            if (data.disturbStatus != null && data.disturbStatus == 0) {
                                // For an existing row only the difference is added. For example, a
                                // stored count of 5 against a row showing 3 adds 2 to the total.
                                messageFragment.allUnReadCount += (data.unreadCount - d[0].unreadCount.get())
                            }
                            // A row that is not at position 0 has its counters cleared, and
                            // addItemData receives its current index together with the new model.
                            // A row already at the top is refreshed in place instead.
                            if (null == messageFragment.mAdapter?.data || messageFragment.mAdapter?.data!!.indexOf(
                                    d[0]
                                ) != 0
                            ) {
                                d[0].unreadCount.set(0)
                                d[0].messageCount.set("")
                                if (messageFragment.mAdapter != null && messageFragment.mAdapter!!.data != null) {
                                    val index = messageFragment.mAdapter!!.data.indexOf(d[0])
                                    messageFragment.addItemData(index, dataTmp)
                                }
                            } else {
                                ChatItemViewModel.refreshModel(
                                    d[0], data
                                )
                                messageFragment.updateGroupAvatar(d[0])
                            }
                        }
                    }
                    // This post runs whenever the query callback succeeds, even when data is null,
                    // so listeners receive the current total.
                    EventBus.getDefault()
                        .post(RefreshUnreadMsgAllCountEvent(messageFragment.allUnReadCount))
                }

                // On error nothing is posted and the total stays unchanged.
                override fun onError() {
                }
            })
    }

}
