/*
 * Holds the data-bound inputs of group management pages and forwards rename, nickname, notice and
 * member-list requests to GroupChatRepository. The view writes modifyName or groupNotice through
 * binding and then calls the matching method, which reads the field's current value at call time.
 * Results go straight to the callback the caller supplies, not into stored state. modifyPageType,
 * modifyTitle and modifyHint are kept only for the view to read.
 */
package com.pelvilin.module_im.chat.vm

import android.app.Application

import androidx.databinding.ObservableField

import com.pelvilin.android.enums.ModifyNamePageType
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.repository.GroupChatRepository

class GroupManagerViewModel(application: Application) :
        BaseViewModel(application) {
    val groupChatRepository = GroupChatRepository(this)
    var modifyPageType: ObservableField<ModifyNamePageType> = ObservableField()

    //修改名称
    var modifyTitle: ObservableField<String> = ObservableField()

    var modifyHint: ObservableField<String> = ObservableField()

    var modifyName: ObservableField<String> = ObservableField()

    //群公告
    var groupNotice: ObservableField<String> = ObservableField()
    //修改群名称
    fun modifyGroupName(groupId:String,callback: RequestCallback<Any>){
        // An unset field becomes an empty string, so the request is still sent with "" rather than
        // being skipped.
        groupChatRepository.modifyGroupName(groupId,modifyName.get()?:"",callback)
    }
    //修改我在本群的昵称
    fun modifyGroupInName(groupId:String,callback: RequestCallback<Any>){
        // Reads the same modifyName field as modifyGroupName, so the view decides which of the two
        // requests that single input feeds.
        groupChatRepository.modifyGroupInName(groupId,modifyName.get()?:"",callback)
    }
    //发布群公告
    fun sendBulletin(groupId:String,callback: RequestCallback<Any>){
        groupChatRepository.sendBulletin(groupId,groupNotice.get()?:"",callback)
    }

    //获取群成员列表
    fun getMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        // The three list methods differ only in which repository endpoint they call. Paging values
        // and the key filter pass through unchanged.
        groupChatRepository.memberList(pageNum,pageSize,groupId,key,callback)
    }

    //获取群成员管理列表
    fun manageMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        groupChatRepository.manageMemberList(pageNum,pageSize,groupId,key,callback)
    }

    //获取禁言成员列表
    fun prohibitMemberList(
        pageNum: Int,
        pageSize: Int,
        groupId: String,
        key: String,
        callback: RequestCallback<PageList<MemberInfo>>
    ) {
        groupChatRepository.prohibitMemberList(pageNum,pageSize,groupId,key,callback)
    }
}
