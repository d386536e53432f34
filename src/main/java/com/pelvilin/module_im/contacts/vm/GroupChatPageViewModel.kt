/*
 * Loads one page of groups of a given type and publishes it through the groupList LiveData for the
 * screen to observe.
 */
package com.pelvilin.module_im.contacts.vm

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.repository.GroupChatRepository

class GroupChatPageViewModel(application: Application) : BaseViewModel(application) {

    val groupChatRepository = GroupChatRepository(this)
    var groupList: MutableLiveData<PageList<GroupInfoBean>> = MutableLiveData()

    fun queryGroupList(pageNum: Int, pageSize: Int, type: String) {
        // The search key is always empty. Each successful page replaces groupList's value instead
        // of being appended, so combining pages is left to the observer.
        groupChatRepository.groupList(pageNum, pageSize, type, "", object : RequestCallback<PageList<GroupInfoBean>> {
            override fun onSuccess(data: PageList<GroupInfoBean>) {
                groupList.value = data
            }
        })
    }
}
