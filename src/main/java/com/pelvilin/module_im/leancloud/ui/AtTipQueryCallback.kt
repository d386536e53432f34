/*
 * Handles messages loaded from the local conversation store. It filters them through the chat
 * activity, refreshes the list as a loading refresh that is not at its end, and scrolls to the
 * top.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel

class AtTipQueryCallback(private val listener: ChatActivity.OnAtTipClickListener) : LCChatConversationHelp.QueryMessageCallBack{
    override fun onCallBack(messages: MutableList<IMMessageModel>?) {
        // A null message list does nothing: there is no filter, no refresh and no scroll.
        messages?.apply {
            listener.activity.filterMessage(this)
            listener.activity.notifyMessage(
                this,
                ChatActivity.LOADING_REFRESH,
                isLoading = true,
                isEnding = false
            )

            listener.activity.smoothToTop()
        }
    }
}
