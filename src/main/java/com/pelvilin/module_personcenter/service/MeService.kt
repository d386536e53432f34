/*
 * Declares the Retrofit API for the personal-centre screens: profile and account changes, SMS
 * codes, real-name checks, help and version lists, bills, red-packet flows, collections, and
 * wallet recharge and withdrawal. Every method is a POST whose result is an RxJava Observable
 * emitting a BaseResponse wrapper, with paged lists wrapped in PageList. Inputs travel in one of
 * three ways: a prebuilt RequestBody or a bean serialized by the Retrofit converter via @Body, a
 * URL query parameter, or form fields under @FormUrlEncoded. A Retrofit instance must build the
 * implementation, and with the RxJava adapter the request runs only when the Observable is
 * subscribed.
 */
package com.pelvilin.module_personcenter.service

import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.bean.VersionInfoBean
import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_personcenter.bean.QueryBackBean
import com.pelvilin.module_personcenter.common.bean.CollocationBean
import com.pelvilin.module_personcenter.common.bean.CollocationDeleteBean
import com.pelvilin.module_personcenter.setting.bean.HelpBean
import com.pelvilin.module_personcenter.setting.bean.ModifyPrivateBean
import com.pelvilin.module_personcenter.wallet.bean.BalanceBean
import com.pelvilin.module_personcenter.wallet.bean.BillBean
import com.pelvilin.module_personcenter.wallet.bean.RealInfoBean
import com.pelvilin.module_personcenter.wallet.bean.RechargeBackBean
import com.pelvilin.module_personcenter.wallet.bean.RechargeBean
import com.pelvilin.module_personcenter.wallet.bean.RedFlowDetailsBean
import com.pelvilin.module_personcenter.wallet.bean.RedPacketBean
import com.pelvilin.module_personcenter.wallet.bean.WithdrawRuleBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Query and form values are sent in their string form. For example, withdrawalOrder(100.0) posts
 * withdrawAmount=100.0, and sendSmsCode puts ?phone=... on the URL instead of in a body.
 */
interface MeService {
    //版本信息
    @POST("pub/base/versionList")
    fun versionList(
        @Body body: RequestBody
    ): Observable<BaseResponse<PageList<VersionInfoBean>>>

    //更新用户信息
    @POST("api/account/modifyBaseInfo")
    fun updataUserInfo(
        @Body userInfo: UserInfo
    ): Observable<BaseResponse<Any>>

    //用户信息
    @POST("api/account/baseInfo")
    fun getUserInfo(@Body body: RequestBody): Observable<BaseResponse<UserInfo>>

    //发送短信
    @POST("pub/smsCode/send")
    fun sendSmsCode(@Query("phone") phone: String): Observable<BaseResponse<Any>>


    //实名认证
    @POST("api/account/real")
    fun real(@Body body: RequestBody): Observable<BaseResponse<UserInfo>>


    //帮助列表
    @POST("pub/help/list")
    fun helpList(
        @Body body: RequestBody
    ): Observable<BaseResponse<PageList<HelpBean>>>

    //修改手机号码
    @POST("api/account/modifyPhone")
    fun modifyPhone(@Body body: RequestBody): Observable<BaseResponse<UserInfo>>

    /**
     * The payload is typed Any, so callers can only rely on the BaseResponse wrapper fields, not
     * on any particular data shape.
     */
    @POST("api/account/modifyNewMessage")
    fun modifyNewMessage(@Body body: RequestBody): Observable<BaseResponse<Any>>

    //账单
    @POST("api/account/chargeFlow")
    fun chargeFlow(@Body body: RequestBody): Observable<BaseResponse<PageList<BillBean>>>

    //红包流水
    @POST("api/account/redFlow")
    fun redFlow(@Body body: RequestBody): Observable<BaseResponse<PageList<RedPacketBean>>>

    //红包详情
    @POST("api/account/redFlowDetail")
    fun redFlowDetail(): Observable<BaseResponse<RedFlowDetailsBean>>


    //充值套餐列表
    @POST("api/account/rechargePackageList")
    fun rechargePackageList(): Observable<BaseResponse<List<RechargeBean>>>

    @FormUrlEncoded
    @POST("pub/base/logoutDetail")
    fun logoutDetail(@Field("test") test: String): Observable<BaseResponse<String>>

    /**
     * Same form-encoded pattern as logoutDetail. The payload is a plain String rather than a bean.
     */
    @FormUrlEncoded
    @POST("pub/base/customerPhone")
    fun customerPhone(@Field("test") test: String): Observable<BaseResponse<String>>

    /**
     * Takes no parameters, so the POST goes out with an empty body. As with other Any payloads,
     * only the wrapper's status is meaningful.
     */
    @POST("api/account/chargeAuthorize")
    fun chargeAuthorize(): Observable<BaseResponse<Any>>


    /**
     * 收藏列表查询
     */
    @POST("api/account/collectList")
    fun collectList(
        @Body body: RequestBody
    ): Observable<BaseResponse<PageList<CollocationBean>>>

    /**
     *收藏 删除
     */
    @POST("api/account/collectDelete")
    fun deleteColloction(@Body request:CollocationDeleteBean): Observable<BaseResponse<Any>>

    /**
     * 注销账号
     */
    @POST("api/account/logOff")
    fun logOff(): Observable<BaseResponse<Any>>

    /**
     * 修改资料时 用
     */
    @POST("api/account/modifyPrivate")
    fun modifyPrivate(@Body request: ModifyPrivateBean): Observable<BaseResponse<Any>>

    /**
     * 修改资料时 用 获取那些必填
     */
    @FormUrlEncoded
    @POST("api/account/getBaseConfigInfo")
    fun getBaseConfigInfo(@Field("test") test: String): Observable<BaseResponse<ModifyPrivateBean>>

    /**
     * 实名认证详情
     */
    @FormUrlEncoded
    @POST("api/account/realInfo")
    fun realInfo(@Field("test") test: String): Observable<BaseResponse<RealInfoBean>>

    /**
     * 是否设置 支付密码
     */
    @FormUrlEncoded
    @POST("api/account/passwordStatus")
    fun passwordStatus(@Field("test") test: String): Observable<BaseResponse<Boolean>>

    /**
     * 钱包 首页
     */
    @FormUrlEncoded
    @POST("api/account/balance")
    fun balance(@Field("test") test: String): Observable<BaseResponse<BalanceBean>>

    /**
     * 充值  创建订单
     */

    @POST("api/account/rechargeOrder")
    fun rechargeOrder(@Body body: RequestBody): Observable<BaseResponse<RechargeBackBean>>

    /**
     * 提现规则说明
     */
    @POST("api/account/withdrawRule")
    fun withdrawRule(): Observable<BaseResponse<WithdrawRuleBean>>

    /**
     * 提现 申请
     */
    @FormUrlEncoded
    @POST("api/account/withdrawalOrder")
    fun withdrawalOrder(@Field("withdrawAmount") withdrawAmount: Double): Observable<BaseResponse<RechargeBackBean>>

    /**
     * The wire name comes from the annotation, so the value goes out as businessType even though
     * the Kotlin parameter is called test. The response reuses RechargeBackBean, as rechargeOrder
     * and withdrawalOrder do.
     */
    @FormUrlEncoded
    @POST("api/upay/clientTokenCreate")
    fun clientTokenCreate(@Field("businessType") test: String): Observable<BaseResponse<RechargeBackBean>>

    /**
     * 充值结果查询
     */
    @POST("api/upay/rechargeQuery")
    fun rechargeQuery(@Body body: RequestBody): Observable<BaseResponse<QueryBackBean>>

    /**
     * 提现结果查询
     */
    @POST("api/upay/withdrawQuery")
    fun withdrawQuery(@Body body: RequestBody): Observable<BaseResponse<QueryBackBean>>
}
