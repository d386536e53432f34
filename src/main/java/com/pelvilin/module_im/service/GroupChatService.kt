/*
 * Declares the group chat HTTP API as a Retrofit interface: chat settings, group name, avatar and
 * in-group nickname, manager and mute changes, paged member lists, group lookup, creation and
 * joining, passphrase search and generation, conversation sync times, album photos and leaving a
 * group. Each method only describes a POST request, and Retrofit supplies the implementation. The
 * returned RxJava Observable sends nothing until it is subscribed. Form-encoded methods send each
 * annotated argument as a form field, while body methods hand a typed object to the converter the
 * Retrofit instance was built with. Every reply comes wrapped in BaseResponse, and list endpoints
 * wrap a PageList inside it.
 */
package com.pelvilin.module_im.service

import com.pelvilin.app.uiframework.base.BaseResponse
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

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Paths have no leading slash, so Retrofit appends them to the base URL path. Most sit under
 * api/group, but the two sync-time calls use conversationPull and photoListAdd uses api/account.
 * Five member list calls share pageNum, pageSize, groupId and key, all sent as text, and two of
 * them add a days or outType filter. In groupList, type and key are nullable, and Retrofit leaves
 * a null field out of the form, so passing null sends no such field. Int status arguments go out
 * as decimal text: a topStatus of 1 becomes topStatus=1.
 */
interface GroupChatService {

    /**
     * 获取聊天配置
     */
    @FormUrlEncoded
    @POST("api/group/getConfig")
    fun getGroupConfig(@Field("groupId") groupId: String): Observable<BaseResponse<ChatConfigBean>>

    /**
     * 设置聊天配置
     */
    @FormUrlEncoded
    @POST("api/group/setConfig")
    fun setConfig(
        @Field("groupId") groupId: String,
        @Field("topStatus") topStatus: Int,
        @Field("disturbStatus") disturbStatus: Int,
        @Field("screenshotStatus") screenshotStatus: Int
    ): Observable<BaseResponse<Any>>

    /**
     * 修改群名字
     */
    @FormUrlEncoded
    @POST("api/group/modifyGroupName")
    fun modifyGroupName(
        @Field("groupId") groupId: String,
        @Field("groupName") groupName: String
    ): Observable<BaseResponse<Any>>

    /**
     * 修改群头像
     */
    @FormUrlEncoded
    @POST("api/group/modifyAvatar")
    fun modifyAvatar(
        @Field("groupId") groupId: String,
        @Field("avatar") avatar: String
    ): Observable<BaseResponse<Any>>

    /**
     * 修改群内名称
     */
    @FormUrlEncoded
    @POST("api/group/modifyGroupInName")
    fun modifyGroupInName(
        @Field("groupId") groupId: String,
        @Field("nickName") nickName: String
    ): Observable<BaseResponse<Any>>

    /**
     * 群成员管理 - 添加管理员
     */
    @POST("api/group/manage/addManager")
    fun addManager(@Body body: GroupAccountBody): Observable<BaseResponse<Any>>

    /**
     * 群成员管理 - 删除管理员
     */
    @POST("api/group/manage/deleteManager")
    fun deleteManager(@Body body: GroupAccountBody): Observable<BaseResponse<Any>>

    /**
     * 群成员管理 - 添加禁言群员
     */
    @POST("api/group/manage/addProhibitMember")
    fun addProhibitMember(@Body body: GroupAccountBody): Observable<BaseResponse<Any>>

    /**
     * 群成员管理 - 删除禁言群员
     */
    @POST("api/group/manage/deleteProhibitMember")
    fun deleteProhibitMember(@Body body: GroupAccountBody): Observable<BaseResponse<Any>>

    /**
     * 群成员管理 - 选择新群主
     */
    @FormUrlEncoded
    @POST("api/group/manage/chooseNewLord")
    fun chooseNewLord(
        @Field("accountId") accountId: String,
        @Field("groupId") groupId: String
    ): Observable<BaseResponse<Any>>

    /**
     * 群成员管理 - 邀请成员
     */
    @POST("api/group/inviteAccount")
    fun inviteAccount(@Body body: GroupAccountBody): Observable<BaseResponse<Any>>

    /**
     * 群基本配置
     */
    @FormUrlEncoded
    @POST("api/group/manage/baseConfig")
    fun baseConfig(@Field("groupId") groupId: String): Observable<BaseResponse<ChatManagerConfigBean>>

    /**
     * 群基本配置设置
     */
    @FormUrlEncoded
    @POST("api/group/manage/baseConfigSet")
    fun baseConfigSet(
        @Field("groupId") groupId: String,
        @Field("forbiddenStatus") forbiddenStatus: Int,
        @Field("memberProtectionStatus") memberProtectionStatus: Int,
        @Field("approveStatus") approveStatus: Int
    ): Observable<BaseResponse<Any>>

    /**
     * 发布群公告
     */
    @FormUrlEncoded
    @POST("api/group/sendBulletin")
    fun sendBulletin(
        @Field("groupId") groupId: String,
        @Field("content") content: String
    ): Observable<BaseResponse<Any>>

    /**
     * 管理成员相关列表
     */
    @FormUrlEncoded
    @POST("api/group/manage/manageMemberList")
    fun manageMemberList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("groupId") groupId: String,
        @Field("key") key: String
    ): Observable<BaseResponse<PageList<MemberInfo>>>

    /**
     * 成员列表
     */
    @FormUrlEncoded
    @POST("api/group/memberList")
    fun memberList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("groupId") groupId: String,
        @Field("key") key: String
    ): Observable<BaseResponse<PageList<MemberInfo>>>

    /**
     * 群禁言成员
     */
    @FormUrlEncoded
    @POST("api/group/manage/prohibitMemberList")
    fun prohibitMemberList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("groupId") groupId: String,
        @Field("key") key: String
    ): Observable<BaseResponse<PageList<MemberInfo>>>

    /**
     * 未活跃成员
     */
    @FormUrlEncoded
    @POST("api/group/manage/noActiveMemberList")
    fun noActiveMemberList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("groupId") groupId: String,
        @Field("key") key: String,
        @Field("days") days: String
    ): Observable<BaseResponse<PageList<MemberInfo>>>

    /**
     * 流失记录
     */
    @FormUrlEncoded
    @POST("api/group/manage/outMemberList")
    fun outMemberList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("groupId") groupId: String,
        @Field("key") key: String,
        @Field("outType") outType: String
    ): Observable<BaseResponse<PageList<Contacts>>>

    /**
     * 删除成员
     */
    @POST("api/group/deleteMember")
    fun deleteMember(@Body body: GroupAccountBody): Observable<BaseResponse<Any>>

    /**
     * 群详情
     */
    @FormUrlEncoded
    @POST("api/group/detail")
    fun groupDetail(@Field("groupId") groupId: String): Observable<BaseResponse<GroupInfoBean>>

    /**
     * 群聊列表
     */
    @FormUrlEncoded
    @POST("api/group/list")
    fun groupList(
        @Field("pageNum") pageNum: String,
        @Field("pageSize") pageSize: String,
        @Field("type") type: String?,
        @Field("key") key: String?
    ): Observable<BaseResponse<PageList<GroupInfoBean>>>

    /**
     * 群申请
     */
    @POST("api/group/groupApply")
    fun groupApply(@Body body: RequestBody): Observable<BaseResponse<GroupInfoBean>>

    /**
     * 创建群
     */
    @POST("api/group/add")
    fun groupAdd(@Body body: GroupAccountsBody): Observable<BaseResponse<GroupModel>>

    /**
     * 群口令搜索
     */
    @FormUrlEncoded
    @POST("api/group/squeakSearch")
    fun squeakSearch(@Field("squeak") squeak: String): Observable<BaseResponse<GroupInfoBean>>

    /**
     * 保存会话同步时间
     */
    @POST("conversationPull/saveLastConversationPull")
    fun saveConversationSyncTime(@Body body: UpdateChatSyncTimeBean): Observable<BaseResponse<Any>>

    /**
     * 获取会话同步时间
     */
    @POST("conversationPull/getLastConversationPull")
    fun fetchConversationSyncTime(@Body body: UpdateChatSyncTimeBean): Observable<BaseResponse<SyncedChatTimeResultBean>>

    /**
     * 生成群口令
     */
    @FormUrlEncoded
    @POST("api/group/generateSqueak")
    fun generateSqueak(@Field("groupId") groupId: String): Observable<BaseResponse<String>>

    /**
     * 添加群相册图片
     */
    @POST("api/account/photoListAdd")
    fun photoListAdd(@Body body: RequestListImageBean): Observable<BaseResponse<Any>>

    /**
     * 退出群
     */
    @FormUrlEncoded
    @POST("api/group/outGroup")
    fun outGroup(
        @Field("groupId") groupId: String
    ): Observable<BaseResponse<Any>>

}
