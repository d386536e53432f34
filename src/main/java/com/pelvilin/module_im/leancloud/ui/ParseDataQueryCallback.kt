/*
 * Receives the result of a message lookup by id and marks the chat item's voice as unread only
 * when the stored record's voiceStatus is 1.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

import java.util.ArrayList

internal class ParseDataQueryCallback(private val model: ChatMsgItemViewModel,
                                      private val activity: ChatActivity,
                                      private val list: ArrayList<*>,
                                      private val type: Int) :
    LCChatConversationHelp.QueryMessageByIdCallBack {
    override fun onCallBack(imMessageModel: IMMessageModel?) {
        // A null record counts as read, because null is not equal to 1; onError leaves the flag as
        // it was.
        model.isVoiceUnread.set(imMessageModel?.voiceStatus == 1)
        if (model.isVoiceUnread.get()) {
            // Only unread voice items get their start time saved on the activity.
            activity.saveTimeClearStartTime(model)
        }
    }

    override fun onError() {
    }
}
