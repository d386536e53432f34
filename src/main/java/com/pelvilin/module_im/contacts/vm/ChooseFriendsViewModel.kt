/*
 * Gathers the group and friend operations a member-picking screen needs behind one view model, and
 * forwards each call unchanged to one of three repositories. Nothing is stored here: every method
 * passes its arguments and the caller's callback straight through, so results and errors reach the
 * screen only through that callback.
 */
package com.pelvilin.module_im.contacts.vm

import android.app.Application

import com.pelvilin.android.login.repository.UserRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.repository.FriendRepository
import com.pelvilin.module_im.repository.GroupChatRepository

class ChooseFriendsViewModel (application: Application) : BaseViewModel(application){

    /**
     * Each repository is built with this view model as its argument, so all three are created
     * together with the view model and live as long as it does.
     */
    val groupChatRepository = GroupChatRepository(this)
    val friendRepository = FriendRepository(this)
    val userRepository = UserRepository(this)

    /**
     * Creates a group from the picked account ids; the resulting GroupModel is handed to the
     * callback and is not kept here.
     */
    fun groupCreate(accountIds:List<String>,callback: RequestCallback<GroupModel>) {
        groupChatRepository.groupAdd(accountIds, callback)
    }

    // 邀请成员
    fun inviteAccounts(groupId: String, accountIds: List<String>,callback: RequestCallback<Any>){
        groupChatRepository.inviteAccount(groupId, accountIds, callback)
    }

    // 删除成员
    fun deleteMember(groupId: String, accountIds: List<String>,callback: RequestCallback<Any>) {
        groupChatRepository.deleteMember(groupId, accountIds, callback)
    }

    // 添加管理员
    fun addManager(groupId: String, accountIds: List<String>,callback: RequestCallback<Any>) {
        groupChatRepository.addManager(groupId, accountIds, callback)
    }

    // 删除管理员
    fun deleteManager(groupId: String, accountIds: List<String>,callback: RequestCallback<Any>) {
        groupChatRepository.deleteManager(groupId, accountIds, callback)
    }

    // 选择新的群主
    fun chooseNewLord(groupId: String,accountId: String,callback: RequestCallback<Any>) {
        // Unlike the other member operations, this one takes a single account id instead of a
        // list.
        groupChatRepository.chooseNewLord(groupId, accountId, callback)
    }

    // 添加 禁言 黑名单成员
    fun addProhibitMember(groupId: String, accountIds: List<String>,callback: RequestCallback<Any>) {
        groupChatRepository.addProhibitMember(groupId, accountIds, callback)
    }

    // 删除 禁言黑名单成员
    fun deleteProhibitMember(groupId: String, accountIds: List<String>,callback: RequestCallback<Any>) {
        groupChatRepository.deleteProhibitMember(groupId, accountIds, callback)
    }

    /**
     * This goes to the friend repository, not the group one, and takes its ids wrapped in a
     * GroupAccountsBody instead of a plain list.
     */
    fun moveOutBack(ids: GroupAccountsBody, callback: RequestCallback<Any>) {
        friendRepository.moveOutBack(ids, callback)
    }

    /**
     * Routed through the user repository; the BatchForwardBean result is handed only to the
     * callback.
     */
    fun batchForward(batchForwardBody: BatchForwardBody,callback: RequestCallback<BatchForwardBean>) {
        userRepository.batchForward(batchForwardBody, callback)
    }
}
