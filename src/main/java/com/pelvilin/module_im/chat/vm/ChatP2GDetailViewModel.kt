/*
 * Backs a group-chat detail screen. Bindable fields hold the group's identity, display values and
 * switch states, and every request goes through one GroupChatRepository built with this view
 * model. The fetch methods only relay the callback, so filling the fields from results is left to
 * the caller. setConfig and modifyAvatar read topStatus, disturbStatus, screenshotStatus and
 * groupAvatar at call time, so those fields must be updated first. groupId is passed as an
 * argument to each method rather than read from the groupId field.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.GroupChatRepository

class ChatP2GDetailViewModel(application: Application): BaseViewModel(application) {

    /**
     * 群id
     */
    var groupId: ObservableField<String> = ObservableField()

    /**
     * 群头像
     */
    var groupAvatar: ObservableField<String> = ObservableField()

    /**
     * 群昵称
     */
    var groupNickName: ObservableField<String> = ObservableField()

    /**
     * 群内昵称
     */
    var groupInNickName: ObservableField<String> = ObservableField()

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
     * Holds a whole GroupInfoBean for binding. Nothing in this class sets it, so it stays null
     * until the caller stores a fetched detail.
     */
    var model: ObservableField<GroupInfoBean> = ObservableField()

    /**
     * 定时清理的时间
     */
    var timerClear: ObservableField<String> = ObservableField("关闭")
    /**
     * 公告
     */
    var groupBulletin: ObservableField<String> = ObservableField()

    /**
     * 是群主或管理员
     */
    var isLeaderOrManager: ObservableInt = ObservableInt()

    /**
     * 群成员数量
     */
    var groupMemeberCount: ObservableInt = ObservableInt()

    val groupChatRepository = GroupChatRepository(this)

    fun getMemberList(pageNum: Int, pageSize: Int, groupId: String, key: String,
                      callback: RequestCallback<PageList<MemberInfo>>){
        groupChatRepository.memberList(pageNum, pageSize, groupId, key, callback)
    }

    fun getGroupDetail(groupId: String, callback: RequestCallback<GroupInfoBean>){
        groupChatRepository.groupDetail(groupId, callback)
    }

    fun generateSqueak(groupId: String, callback: RequestCallback<String>){
        groupChatRepository.generateSqueak(groupId, callback)
    }

    /**
     * Sends all three status values together as currently held, so each must be loaded before the
     * call. An unset ObservableInt goes out as 0.
     */
    fun setConfig(groupId: String, callback: RequestCallback<Any>){
        groupChatRepository.setConfig(groupId, topStatus.get(), disturbStatus.get(),
            screenshotStatus.get(), callback)
    }

    /**
     * A null groupAvatar is sent as an empty string, so store the new avatar value before calling.
     */
    fun modifyAvatar(groupId: String, callback: RequestCallback<Any>){
        groupChatRepository.modifyAvatar(groupId, groupAvatar.get() ?: "", callback)
    }

    fun outGroup(groupId: String, callback: RequestCallback<Any>){
        groupChatRepository.outGroup(groupId, callback)
    }

    interface ChatP2GDetailClickListener{

        fun onCheckAllGroupMember()

        fun onModifyGroupAvatar()

        fun onModifyGroupName()

        fun onModifyGroupInName()

        fun onGroupQrCode()

        fun onFindChatContent()

        fun onGroupNotice()

        fun onGroupInstruct()

        fun onClearChat()

        fun onTimeClear()

        fun onWithoutReceiveRedPocket()

        fun onGroupManager()

        fun onComplaint()

        fun onCheckPicture()

        fun onQuitGroup()
    }
}
