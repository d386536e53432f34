/*
 * Passes the last message found by a conversation query to the last-conversation store, so the
 * stored last message follows the query result; a null model is passed on unchanged.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatLastConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel

internal class MultiDeleteQueryCallback(private val listener: ChatActivity.OnKeyBoardClickListener) :
        LCChatConversationHelp.QueryLastMessageCallBack {
    override fun onCallBack(model: IMMessageModel?) {
        LCChatLastConversationHelp.getInstance(listener.activity).updateLastMessage(model)
    }
}
