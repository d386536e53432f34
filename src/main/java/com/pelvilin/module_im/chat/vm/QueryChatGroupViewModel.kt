/*
 * Searches group chats by the bound keywords text and passes the results to the caller's callback.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.repository.GroupChatRepository

class QueryChatGroupViewModel(application: Application) : BaseViewModel(application) {
    var conversationId: String = ""
    var receiveId: String = ""

    var keywords: ObservableField<String> = ObservableField()
    val groupChatRepository = GroupChatRepository(this)
    fun queryChatGroup(callback: RequestCallback<PageList<GroupInfoBean>>) {
        // Page 1 with Int.MAX_VALUE as the page size asks for every match in one page.
        // keywords.get() is null if the field was never set.
        groupChatRepository.groupList(1, Int.MAX_VALUE, "", keywords.get(), callback)
    }
}
