/*
 * Forwards chat-screen queries to the chat repositories, each with a callback the caller supplies.
 * These cover member lists, private and group chat configuration, and search by squeak. It also
 * reports login and sign-out to FriendRepository. Queries return results only through the callback
 * passed in. loginIn and signOut use internal callbacks that ignore the result, so callers get no
 * completion signal from them.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.FriendRepository
import com.pelvilin.module_im.repository.GroupChatRepository
import com.pelvilin.module_im.repository.PrivateChatRepository

class MessageViewModel(application: Application) : BaseViewModel(application) {

    val groupChatRepository = GroupChatRepository(this)
    val privateChatRepository = PrivateChatRepository(this)
    val friendRepository = FriendRepository(this)


    fun getMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        groupChatRepository.memberList(pageNum, pageSize, groupId, key, callback)
    }

    fun getPrivateChatConfig(buddyAccountId: String, callBack: RequestCallback<ChatConfigBean>) {
        privateChatRepository.getPrivateConfig(buddyAccountId, callBack)
    }

    fun getGroupChatConfig(groupId: String, callBack: RequestCallback<ChatConfigBean>) {
        groupChatRepository.groupConfig(groupId, callBack)
    }

    /**
     * Unlike the other queries, this one takes a RequestMultiplyCallback over GroupInfoBean rather
     * than a PageList callback.
     */
    fun squeakSearch(squeak: String, callBack: RequestMultiplyCallback<GroupInfoBean>) {
        groupChatRepository.squeakSearch(squeak, callBack)
    }

    fun loginIn(deviceName: String, cityCode: String) {
        // The success body is dropped, so the device name and city code are only sent. The caller
        // cannot tell whether the call succeeded.
        friendRepository.loginIn(deviceName, cityCode, object : RequestCallback<Any> {
            override fun onSuccess(data: Any) {
                // DO NOTHING
            }
        })
    }
    fun signOut(){
        friendRepository.signOut(object : RequestCallback<Any> {
            override fun onSuccess(data: Any) {
                // DO NOTHING
            }
        })
    }

}
