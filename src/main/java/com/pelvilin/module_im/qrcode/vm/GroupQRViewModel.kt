/*
 * Holds a group's id, nickname and avatars as observable fields for data binding. It passes
 * member-list page requests straight to a GroupChatRepository built with this view model.
 */
package com.pelvilin.module_im.qrcode.vm

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.GroupChatRepository

/**
 * 视图模型
 *
 */
class GroupQRViewModel(application: Application) : BaseViewModel(application) {
    val groupId = ObservableField<String>();
    val groupNickName = ObservableField<String>();
    val groupAvatar = ObservableField<String>();
    var groupAvatars = ObservableArrayList<String>()

    val groupChatRepository = GroupChatRepository(this)

    /**
     * 获取群人员
     */
    fun getMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        // Forwards every argument unchanged. The result arrives only through the callback, so
        // nothing is stored here.
        groupChatRepository.memberList(pageNum, pageSize, groupId, key, callback)
    }
}
