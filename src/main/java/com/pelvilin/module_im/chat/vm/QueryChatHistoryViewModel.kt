/*
 * Holds state only: the conversation id, name, icon and receiver, a Long timerSample, a bound
 * chatType starting at 0, and keywords. Nothing here issues a request; groupChatRepository is
 * exposed for callers.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.repository.GroupChatRepository

class QueryChatHistoryViewModel(application: Application) : BaseViewModel(application) {
    var timerSample: Long = 0
    var conversationId: String = ""
    var conversationName: String = ""
    var conversationIcon: String = ""
    var receiveId: String = ""
    var chatType: ObservableInt = ObservableInt(0)
    var keywords: ObservableField<String> = ObservableField()
    val groupChatRepository = GroupChatRepository(this)
}
