package com.pelvilin.module_im.service

import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.chat.entity.RequetColloctionManyBean
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 私聊聊天相关接口
 */
interface PrivateChatService {

    /**
     * 获取聊天配置
     */
    @FormUrlEncoded
    @POST("api/private/getConfig")
    fun getPrivateConfig(@Field("buddyAccountId") buddyAccountId: String): Observable<BaseResponse<ChatConfigBean>>

    /**
     * 设置聊天配置
     */
    @FormUrlEncoded
    @POST("api/private/setConfig")
    fun setPrivateConfig(
        @Field("buddyAccountId") buddyAccountId: String,
        @Field("topStatus") topStatus: Int,
        @Field("disturbStatus") disturbStatus: Int,
        @Field("screenshotStatus") screenshotStatus: Int
    ): Observable<BaseResponse<Any>>

    /**
     * 收藏
     */
    @POST("api/account/collect")
    fun collect(@Body body: RequestCollocationBean): Observable<BaseResponse<Any>>

    /**
     * 批量收藏
     */
    @POST("api/account/collectMany")
    fun collectMany(@Body body: RequetColloctionManyBean): Observable<BaseResponse<Any>>

    /**
     * 表情
     */
    @POST("pub/base/getPhizList")
    fun getPhizList(@Body body: RequestBody): Observable<BaseResponse<PageList<EmotionGifBean>>>
}
