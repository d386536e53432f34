/*
 * Wraps the group-chat endpoints of GroupChatService with one method per call. Each method turns
 * its arguments into a request and hands it, with the caller's RequestCallback, to the inherited
 * execute or executeQuietly. No state is kept between calls except the service proxy built when
 * the repository is created, so the methods can be called in any order. Paging arguments are
 * converted to strings before they reach the service, and account lists are wrapped in
 * GroupAccountBody or GroupAccountsBody. Two methods build their request body by hand: groupApply
 * from a Gson JsonObject and the sync-time pair from UpdateChatSyncTimeBean.
 */
package com.pelvilin.module_im.repository

import com.google.gson.JsonObject
import com.pelvilin.android.util.getRequestBody
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.album.bean.RequestListImageBean
import com.pelvilin.module_im.chat.entity.SyncedChatTimeResultBean
import com.pelvilin.module_im.chat.entity.UpdateChatSyncTimeBean
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.entity.ChatManagerConfigBean
import com.pelvilin.module_im.leancloud.entity.GroupAccountBody
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.leancloud.entity.GroupInfoBean
import com.pelvilin.module_im.leancloud.entity.GroupModel
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.service.GroupChatService

/**
 * Takes the owning BaseViewModel and passes it to BaseRepository, which supplies getService,
 * execute and executeQuietly.
 */
class GroupChatRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {
    /**
     * Built once for each repository from the interface class, and every method below goes through
     * this one proxy.
     */
    private val mApi = getService(GroupChatService::class.java)
    /**
     * Overridden so that the service calls here resolve against the URL returned by
     * ApiManager.getApiClientUrl().
     */
    override fun getBaseUrl() = ApiManager.getApiClientUrl()

    //创建群聊
    fun groupAdd(accountIds: List<String>, callback: RequestCallback<GroupModel>) {
        // Group creation takes only the account list, wrapped in GroupAccountsBody, because no
        // group id exists yet.
        execute(mApi.groupAdd(GroupAccountsBody(accountIds)), callback)
    }

    //我的群聊列表
    fun groupList(pageNum: Int, pageSize: Int, type: String?, key: String?, callback: RequestCallback<PageList<GroupInfoBean>>) {
        // Page numbers and sizes are passed to the service as strings, so pageNum 2 and pageSize
        // 20 become "2" and "20". The nullable type and key are passed through as given.
        executeQuietly(mApi.groupList(pageNum.toString(), pageSize.toString(), type, key), callback)
    }

    //群成员列表
    fun memberList(pageNum: Int, pageSize: Int, groupId: String, key: String, callback: RequestCallback<PageList<MemberInfo>>) {
        executeQuietly(mApi.memberList(pageNum.toString(), pageSize.toString(), groupId, key), callback)
    }

    //群聊配置
    fun groupConfig(groupId: String, callback: RequestCallback<ChatConfigBean>) {
        executeQuietly(mApi.getGroupConfig(groupId), callback)
    }

    //群聊管理配置
    fun groupBaseConfig(groupId: String, callback: RequestCallback<ChatManagerConfigBean>) {
        executeQuietly(mApi.baseConfig(groupId), callback)
    }

    //群聊详情
    fun groupDetail(groupId: String, callback: RequestCallback<GroupInfoBean>) {
        executeQuietly(mApi.groupDetail(groupId), callback)
    }

    //邀请成员入群
    fun inviteAccount(groupId: String, accountIds: List<String>, callback: RequestCallback<Any>) {
        // Invite, manager add and remove, and kick all use the same body,
        // GroupAccountBody(groupId, accountIds), and go through execute. The mute add and remove
        // pair uses the same body but goes through executeQuietly.
        execute(mApi.inviteAccount(GroupAccountBody(groupId, accountIds)), callback)
    }

    //添加群管理员
    fun addManager(groupId: String, accountIds: List<String>, callback: RequestCallback<Any>) {
        execute(mApi.addManager(GroupAccountBody(groupId, accountIds)), callback)
    }

    //删除群管理员
    fun deleteManager(groupId: String, accountIds: List<String>, callback: RequestCallback<Any>) {
        execute(mApi.deleteManager(GroupAccountBody(groupId, accountIds)), callback)
    }

    //从群组踢出
    fun deleteMember(groupId: String, accountIds: List<String>, callback: RequestCallback<Any>) {
        execute(mApi.deleteMember(GroupAccountBody(groupId, accountIds)), callback)
    }

    //修改群名称
    fun modifyGroupName(groupId: String, groupName: String, callback: RequestCallback<Any>) {
        execute(mApi.modifyGroupName(groupId, groupName), callback)
    }

    //修改群内昵称
    fun modifyGroupInName(groupId: String, nickName: String, callback: RequestCallback<Any>) {
        execute(mApi.modifyGroupInName(groupId, nickName), callback)
    }

    //生成群 squeak
    fun generateSqueak(groupId: String, callback: RequestCallback<String>) {
        executeQuietly(mApi.generateSqueak(groupId), callback)
    }

    //群公告发送
    fun sendBulletin(groupId: String, content: String, callback: RequestCallback<Any>) {
        execute(mApi.sendBulletin(groupId, content), callback)
    }

    //群设置
    fun setConfig(groupId: String, topStatus: Int, disturbStatus: Int, screenshotStatus: Int, callback: RequestCallback<Any>) {
        executeQuietly(mApi.setConfig(groupId, topStatus, disturbStatus, screenshotStatus), callback)
    }

    //群管理设置
    fun baseConfigSet(groupId: String, forbiddenStatus: Int, memberProtectionStatus: Int, approveStatus: Int, callback: RequestCallback<Any>) {
        executeQuietly(mApi.baseConfigSet(groupId, forbiddenStatus, memberProtectionStatus, approveStatus), callback)
    }

    //群管理群成员列表
    fun manageMemberList(pageNum: Int, pageSize: Int, groupId: String, key: String, callback: RequestCallback<PageList<MemberInfo>>) {
        executeQuietly(mApi.manageMemberList(pageNum.toString(), pageSize.toString(), groupId, key), callback)
    }

    //不活跃成员列表
    fun noActiveMemberList(pageNum: Int, pageSize: Int, groupId: String, key: String, days: Int, callback: RequestCallback<PageList<MemberInfo>>) {
        // days is converted to a string along with the paging values, so days 30 reaches the
        // service as "30".
        executeQuietly(mApi.noActiveMemberList(pageNum.toString(), pageSize.toString(), groupId, key, days.toString()), callback)
    }

    //选择新的群主
    fun chooseNewLord(groupId: String, accountId: String, callback: RequestCallback<Any>) {
        // accountId is passed ahead of groupId, the reverse of this method's parameter order, so
        // keep that order when editing either side.
        executeQuietly(mApi.chooseNewLord(accountId, groupId), callback)
    }

    /**
     * outType is converted to a string like the paging values, and results come back as pages of
     * Contacts rather than MemberInfo.
     */
    fun outMemberList(pageNum: Int, pageSize: Int, groupId: String, key: String, outType: Int, callback: RequestCallback<PageList<Contacts>>) {
        executeQuietly(mApi.outMemberList(pageNum.toString(), pageSize.toString(), groupId, key, outType.toString()), callback)
    }

    //禁言成员列表
    fun prohibitMemberList(pageNum: Int, pageSize: Int, groupId: String, key: String, callback: RequestCallback<PageList<MemberInfo>>) {
        executeQuietly(mApi.prohibitMemberList(pageNum.toString(), pageSize.toString(), groupId, key), callback)
    }

    //添加禁言成员
    fun addProhibitMember(groupId: String, accountIds: List<String>, callback: RequestCallback<Any>) {
        executeQuietly(mApi.addProhibitMember(GroupAccountBody(groupId, accountIds)), callback)
    }

    //删除禁言成员
    fun deleteProhibitMember(groupId: String, accountIds: List<String>, callback: RequestCallback<Any>) {
        executeQuietly(mApi.deleteProhibitMember(GroupAccountBody(groupId, accountIds)), callback)
    }

    //修改群头像
    fun modifyAvatar(groupId: String, avatar: String, callback: RequestCallback<Any>) {
        executeQuietly(mApi.modifyAvatar(groupId, avatar), callback)
    }

    //退出群聊
    fun outGroup(groupId: String, callback: RequestCallback<Any>) {
        executeQuietly(mApi.outGroup(groupId), callback)
    }
    /**
     * Builds the request body by hand as a JsonObject holding groupId and applyType, converts it
     * through getRequestBody, and delivers the result as a GroupInfoBean.
     */
    fun  groupApply(groupId:String,applyType:Int,callback: RequestCallback<GroupInfoBean>){
        var bean = JsonObject()
        bean.addProperty("groupId",groupId)
        bean.addProperty("applyType",applyType)
        execute(mApi.groupApply(getRequestBody(bean)), callback)
    }

    //群相册
    fun photoListAdd(requestListImageBean: RequestListImageBean, callback: RequestCallback<Any>) {
        execute(mApi.photoListAdd(requestListImageBean), callback)
    }

    //按 squeak 搜索群
    fun squeakSearch(squeak: String, callback: RequestCallback<GroupInfoBean>) {
        execute(mApi.squeakSearch(squeak), callback)
    }

    /**
     * Stores timeStamp as pullLastTimestamp for the given conversation, wrapped in
     * UpdateChatSyncTimeBean.
     */
    fun uploadConversationSyncTime(conversationId: String, timeStamp: Long, callback: RequestCallback<Any>){
        execute(mApi.saveConversationSyncTime(UpdateChatSyncTimeBean(
            conversationId = conversationId,
            pullLastTimestamp = timeStamp
        )), callback)
    }

    /**
     * Reuses UpdateChatSyncTimeBean with pullLastTimestamp fixed at 0, so only conversationId
     * differs between fetches. The stored time comes back in SyncedChatTimeResultBean.
     */
    fun fetchConversationSyncTime(conversationId: String, callback: RequestCallback<SyncedChatTimeResultBean>){
        execute(mApi.fetchConversationSyncTime(UpdateChatSyncTimeBean(
            conversationId = conversationId,
            pullLastTimestamp = 0
        )), callback)
    }

}
