/*
 * Backs a one-to-one chat detail screen. Bindable fields describe the conversation and the friend,
 * and three status switches are loaded and saved through one PrivateChatRepository built with this
 * view model. getPrivateChatConfig only relays the ChatConfigBean to its callback, so copying it
 * into the fields is left to the caller. setPrivateChatConfig reads topStatus, disturbStatus and
 * screenshotStatus at call time, so they must hold the intended values before it runs.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.repository.PrivateChatRepository

class ChatP2PDetailViewModel(application: Application): BaseViewModel(application) {

    /**
     * 对话id
     */
    val conversationId = ObservableField<String>()

    /**
     * 好友id
     */
    val userId = ObservableField<String>()

    /**
     * 昵称
     */
    val nickName = ObservableField<String>()

    /**
     * 备注昵称
     */
    val remarkNickName = ObservableField<String>()

    /**
     * 头像
     */
    val avatar = ObservableField<String>()

    /**
     * 置顶状态
     */
    var topStatus: ObservableInt = ObservableInt()

    /**
     * 消息免打扰状态
     */
    var disturbStatus: ObservableInt = ObservableInt()

    /**
     * 截屏提醒状态
     */
    var screenshotStatus: ObservableInt = ObservableInt()

    /**
     * 定时清理的时间
     */
    var timerClear: ObservableField<String> = ObservableField("关闭")

    val privateChatRepository = PrivateChatRepository(this)

    fun getPrivateChatConfig(buddyAccountId: String, callBack: RequestCallback<ChatConfigBean>){
        privateChatRepository.getPrivateConfig(buddyAccountId, callBack)
    }

    /**
     * Unset switches go out as 0, the ObservableInt default. The account id comes from the
     * argument, not from userId.
     */
    fun setPrivateChatConfig(buddyAccountId: String, callBack: RequestCallback<Any>){
        privateChatRepository.setPrivateConfig(buddyAccountId, topStatus.get(), disturbStatus.get(),
            screenshotStatus.get(), callBack)
    }

    interface ChatP2PDetailClickListener{

        fun onFindChatContent()

        fun onTimeClear()

        fun onClearChat()

        fun onComplaint()

        fun onCheckPicture()

        fun onAddClick()

        fun onUserClick()
    }
}
