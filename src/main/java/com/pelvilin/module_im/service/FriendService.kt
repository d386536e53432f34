package com.pelvilin.module_im.service

import com.pelvilin.android.bean.UserInfo
import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.album.bean.AlbumBean
import com.pelvilin.module_im.chat.entity.ComplainReasonBean
import com.pelvilin.module_im.contacts.entity.Contacts
import com.pelvilin.module_im.friend.bean.NewFriendBean
import com.pelvilin.module_im.friend.bean.QueryFriendBean
import com.pelvilin.module_im.leancloud.entity.GroupAccountsBody
import com.pelvilin.module_im.leancloud.entity.MemberInfo
import com.pelvilin.module_im.redpocket.bean.NoFinishRedBean
import com.pelvilin.module_im.redpocket.bean.QueryBackBean
import com.pelvilin.module_im.redpocket.bean.ReceiveMemberListBean
import com.pelvilin.module_im.redpocket.bean.RedBackBean
import com.pelvilin.module_im.redpocket.bean.RedDetailsBean
import com.pelvilin.module_im.redpocket.bean.RequestGroupRedBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 用户模块
 */
interface FriendService {

    //=== 好友 ===

    /**
     * 我的好友列表
     */
    @POST("api/buddy/buddyList")
    fun buddyList(@Query("test") test: String ): Observable<BaseResponse<List<Contacts>>>

    /**
     * sdk登录接口
     */
    @FormUrlEncoded
    @POST("api/account/loginIn")
    fun loginIn(@Field("deviceName") deviceName: String, @Field("cityCode") cityCode: String): Observable<BaseResponse<Any>>

    /**
     * sdk退出
     */
    @POST("api/account/signOut")
    fun signOut(): Observable<BaseResponse<Any>>

    /**
     * phoneList
     */
    @POST("api/buddy/phoneList")
    fun phoneList(@Body body: RequestBody): Observable<BaseResponse<List<Contacts>>>


    /**
     * 查用户
     */
    @FormUrlEncoded
    @POST("api/account/accountList")
    fun queryAccountList(@Field("key") key : String): Observable<BaseResponse<List<QueryFriendBean>>>


    /**
     * 好友详情
     */
    @POST("api/buddy/detail")
    fun getFriendInfo(@Body body: RequestBody): Observable<BaseResponse<UserInfo>>


    /**
     * 波粉备注
     */
    @POST("api/buddy/setRemark")
    fun setRemark(@Body body: RequestBody): Observable<BaseResponse<Any>>


    /**
     * 加好友申请
     */
    @POST("api/buddy/addBack")
    fun addBack(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 波粉的相册
     */
    @POST("api/buddy/photoAlbum")
    fun photoAlbum(@Body body: RequestBody): Observable<BaseResponse<PageList<AlbumBean>>>

    /**
     * 好友申请未通过数量
     */
    @POST("api/buddy/newApplyCount")
    fun newApplyCount(): Observable<BaseResponse<Int>>

    /**
     * 查看好友申请列表
     */
    @POST("api/buddy/applyList")
    fun applyList(@Body body: RequestBody): Observable<BaseResponse<PageList<NewFriendBean>>>


    /**
     * 好友申请操作
     */
    @POST("api/buddy/apply")
    fun applyOpt(@Body body: RequestBody): Observable<BaseResponse<Any>>


    /**
     * 删好友
     */
    @POST("api/buddy/delete")
    fun delete(@Body body: RequestBody): Observable<BaseResponse<Any>>

    /**
     * 投诉理由字典
     */
    @POST("pub/base/complaintReasonList")
    fun complaintReasonList(@Body body: RequestBody): Observable<BaseResponse<PageList<ComplainReasonBean>>>


    /**
     * 投诉
     */
    @POST("api/account/complaint")
    fun complaint(@Body body: RequestBody): Observable<BaseResponse<Any>>


    //=== IM群相关 ===

    /**
     * IM群申请审批
     */
    @POST("api/group/groupApprove")
    fun groupApprove(@Body body: RequestBody): Observable<BaseResponse<Any>>


    /**
     * 群背书
     */
    @POST("api/account/backList")
    fun backList(@Body body: RequestBody): Observable<BaseResponse<PageList<MemberInfo>>>


    /**
     * 移出背书
     */
    @POST("api/buddy/moveOutBack")
    fun moveOutBack(@Body body: GroupAccountsBody): Observable<BaseResponse<Any>>

    //个人相关

    /**
     * 非正常到账的波币列表
     */
    @POST("api/group/noFinishRed")
    fun noFinishRed(@Body body: RequestBody): Observable<BaseResponse<PageList<NoFinishRedBean>>>


    /**
     * 用戶投诉通知
     */
    @POST("pub/base/complaints")
    fun complaintNotice(): Observable<BaseResponse<String>>

    /**
     * 发单聊红包
     */
    @POST("api/red/sendSingle")
    fun sendSingle(@Body body: RequestBody): Observable<BaseResponse<RedBackBean>>

    /**
     * 单聊红包领取
     */
    @POST("api/red/singleReceive")
    fun singleReceive(@Body body: RequestBody): Observable<BaseResponse<RedBackBean>>

    /**
     * 发红包
     */
    @POST("api/red/sendGroup")
    fun sendGroup(@Body body: RequestGroupRedBean): Observable<BaseResponse<RedBackBean>>

    /**
     * im群接红包
     */
    @POST("api/red/groupReceive")
    fun groupReceive(@Body body: RequestBody): Observable<BaseResponse<RedBackBean>>

    /**
     * 红包详情
     */
    @FormUrlEncoded
    @POST("api/red/detail")
    fun redDetail(@Field("redId") redId: String): Observable<BaseResponse<RedDetailsBean>>


    /**
     * 红包领取记录
     */
    @POST("api/red/receiveList")
    fun receiveList(@Body body: RequestBody): Observable<BaseResponse<PageList<ReceiveMemberListBean>>>


    /**
     * 转账
     */
    @POST("api/account/transfer")
    fun transfer(@Body body: RequestBody): Observable<BaseResponse<RedBackBean>>

    /**
     * 转账接收
     */
    @POST("api/account/transferReceive")
    fun transferReceive(@Body body: RequestBody): Observable<BaseResponse<RedBackBean>>

    /**
     * 转账失败退回
     */
    @POST("api/upay/transferQuery")
    fun transferQuery(@Body body: RequestBody): Observable<BaseResponse<QueryBackBean>>


    /**
     * 红包失败退回
     */
    @POST("api/upay/redQuery")
    fun redQuery(@Body body: RequestBody): Observable<BaseResponse<QueryBackBean>>


}
