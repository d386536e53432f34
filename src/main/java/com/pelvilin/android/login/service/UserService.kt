/*
 * Lists the endpoints UserRepository calls for profile, buddy, album, batch-forward and favourites
 * operations, all POST and all returning an RxJava Observable of BaseResponse. Five take a
 * prebuilt okhttp3 RequestBody, so the repository controls the JSON keys. deleteAlbumInfo and
 * batchForward take bean types that the configured converter serialises.
 */
package com.pelvilin.android.login.service

import com.pelvilin.android.bean.UserInfo
import com.pelvilin.app.uiframework.base.BaseResponse
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.album.bean.AlbumBean
import com.pelvilin.module_im.album.bean.AlbumIdsBean
import com.pelvilin.module_im.chat.entity.CollocationBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.BatchForwardModel
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface UserService {
    /**
     * Returns the profile as UserInfo, the same type the login endpoints return.
     */
    @POST("api/account/baseInfo")
    fun getUserInfo(@Body body: RequestBody): Observable<BaseResponse<UserInfo>>
    /**
     * 添加好友
     */
    @POST("api/account/addBuddy")
    fun addBuddy(@Body body: RequestBody):Observable<BaseResponse<Any>>
    /**
     * 朋友相册添加
     * */
    @POST("api/account/photoAdd")
    fun photoAdd(@Body body: RequestBody):Observable<BaseResponse<Any>>
    /**
     * 账号相册查询接口
     * */
    @POST("api/account/photoAlbum")
    fun accountPhotoAlbum(@Body body: RequestBody):Observable<BaseResponse<PageList<AlbumBean>>>
    /**
     * 账号相册批量删除
     * */
    @POST("api/account/deleteAlbumInfo")
    fun deleteAlbumInfo(@Body body: AlbumIdsBean):Observable<BaseResponse<Any>>
    /**
     * 批量转发
     */
    @POST("api/batch-forward/add")
    fun batchForward(@Body body: BatchForwardBody) : Observable<BaseResponse<BatchForwardBean>>
    @FormUrlEncoded
    @POST("api/batch-forward/detail")
    //批量转发详情查询
    fun batchForwardDetail(@Field("id") id : String) : Observable<BaseResponse<List<BatchForwardModel>>>
    /**
     * 收藏列表
     */
    @POST("api/account/collectList")
    fun collectList(@Body body: RequestBody) : Observable<BaseResponse<PageList<CollocationBean>>>
}
