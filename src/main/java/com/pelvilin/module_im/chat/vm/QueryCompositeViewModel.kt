/*
 * Holds state only for a combined search. This covers conversation and receiver ids, a Long
 * timerSample, keywords, and a chatType starting at 0. It also holds three bound flags for
 * contacts, group and chat title, all false until set. groupChatRepository is exposed but not
 * called here.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.repository.GroupChatRepository

class QueryCompositeViewModel(application: Application) : BaseViewModel(application) {
    var timerSample: Long = 0
    var conversationId: String = ""
    var receiveId: String = ""
    var isShowContacts : ObservableBoolean = ObservableBoolean(false)
    var isShowGroup : ObservableBoolean = ObservableBoolean(false)
    var isShowChatTitle : ObservableBoolean = ObservableBoolean(false)
    var chatType: ObservableInt = ObservableInt(0)

    var keywords: ObservableField<String> = ObservableField()

    val groupChatRepository = GroupChatRepository(this)
}
