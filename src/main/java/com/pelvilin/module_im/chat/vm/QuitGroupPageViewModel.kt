/*
 * Fetches a page of Contacts from the repository's outMemberList for a group, filtered by key and
 * type. Each successful page is published to quitMemberList for the view to observe.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.repository.GroupChatRepository

class QuitGroupPageViewModel(application: Application) :
    BaseViewModel(application) {
    val groupChatRepository = GroupChatRepository(this)
    var quitMemberList: MutableLiveData<PageList<Contacts>> = MutableLiveData()

    fun outMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        type: Int
    ) {
        groupChatRepository.outMemberList(
            pageNum,
            pageSize,
            groupId,
            key,
            type,
            object : RequestCallback<PageList<Contacts>> {
                override fun onSuccess(data: PageList<Contacts>) {
                    // Each page replaces the previous value rather than appending, so an observer
                    // that pages must accumulate results itself. Assigning value requires the main
                    // thread.
                    quitMemberList.value = data
                }
            })

    }
}
