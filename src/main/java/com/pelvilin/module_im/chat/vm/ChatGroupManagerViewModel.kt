/*
 * Holds the bindable state of a group-management screen and forwards each request to one
 * GroupChatRepository built with this view model. Most methods take their arguments and a
 * RequestCallback and pass them straight through. baseConfigSet and groupBaseConfig instead read
 * groupId and the status fields, so the screen must fill those before calling them. Results come
 * back only through the supplied callbacks, and no method here writes to model or
 * groupManagerCount.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.ChatManagerConfigBean
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.GroupChatRepository

class ChatGroupManagerViewModel(application: Application): BaseViewModel(application) {

    var groupId: ObservableField<String> = ObservableField()

    var groupManagerCount: ObservableInt = ObservableInt()

    var forbiddenStatus: ObservableInt = ObservableInt()

    var memberProtectionStatus: ObservableInt = ObservableInt()

    var approveStatus: ObservableInt = ObservableInt()

    var model: ObservableField<GroupInfoBean> = ObservableField()

    val groupChatRepository = GroupChatRepository(this)

    fun getGroupDetail(groupId: String, callback: RequestCallback<GroupInfoBean>){
        groupChatRepository.groupDetail(groupId, callback)
    }

    fun groupApply(groupId: String, applyType: Int, callback: RequestCallback<GroupInfoBean>){
        groupChatRepository.groupApply(groupId, applyType, callback)
    }

    /**
     * Sends the three status values as they stand at call time. An ObservableInt that was never
     * set reads as 0, and an unset groupId is sent as an empty string rather than failing.
     */
    fun baseConfigSet(callback: RequestCallback<Any>){
        groupChatRepository.baseConfigSet(groupId.get() ?: "", forbiddenStatus.get(), memberProtectionStatus.get(),
            approveStatus.get(), callback)
    }

    fun groupBaseConfig(callback: RequestCallback<ChatManagerConfigBean>){
        groupChatRepository.groupBaseConfig(groupId.get() ?:"", callback)
    }

    fun getMemberList(pageNum: Int, pageSize: Int, groupId: String, key: String,
                      callback: RequestCallback<PageList<MemberInfo>>){
        groupChatRepository.memberList(pageNum, pageSize, groupId, key, callback)
    }

    fun manageMemberList(pageNum: Int, pageSize: Int, groupId: String, key: String,
                      callback: RequestCallback<PageList<MemberInfo>>){
        groupChatRepository.manageMemberList(pageNum, pageSize, groupId, key, callback)
    }

    /**
     * Declares action callbacks for a host to implement; nothing in this class calls them.
     */
    interface ChatGroupManagerClickListener{

        fun onSettingManager()

        fun onForbidReceiveRedPocket()

        fun onQuickGroupMember()

        fun onNoActiveMember()

        fun onGroupLeaderTransfer()
    }
}
