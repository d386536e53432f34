/*
 * Wraps UserService for profile lookup, buddy requests, the photo album, batch forwarding and the
 * favourites list, handing each Observable and the caller's RequestCallback to the inherited
 * execute or executeQuietly. Scalar arguments are packed into a Gson JsonObject and converted with
 * getRequestBody. Album deletion and batch forwarding pass the caller's bean straight to the
 * service as the body, while forward detail sends a single form field. One UserService proxy, made
 * at construction, is shared by every method.
 */
package com.pelvilin.android.login.repository

import com.google.gson.JsonObject
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.login.service.UserService
import com.pelvilin.android.util.getRequestBody
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.album.bean.AlbumBean
import com.pelvilin.module_im.album.bean.AlbumIdsBean
import com.pelvilin.module_im.chat.entity.CollocationBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBean
import com.pelvilin.module_im.leancloud.entity.BatchForwardBody
import com.pelvilin.module_im.leancloud.entity.BatchForwardModel

class UserRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {
    private val mApi = getService(UserService::class.java)
    /**
     * The account id goes inside a JSON body with a single accountId key, not in the path or
     * query.
     */
    fun getUserInfo(accountId: String, callback: RequestCallback<UserInfo>) {
        val jsonObject = JsonObject()
        jsonObject.addProperty("accountId", accountId)
        val requestBody = getRequestBody(jsonObject)
        execute(mApi.getUserInfo(requestBody), callback)
    }
    fun addBuddy(
        buddyAccountId : String?,
        regards: String?,
        applyType: String?,
        callback: RequestCallback<Any>
    ){
        // Gson's addProperty stores a null String as a JSON null member rather than dropping the
        // key. So a null buddyAccountId, regards or applyType still appears in the object given to
        // getRequestBody.
        val jsonObject = JsonObject()
        jsonObject.addProperty("buddyAccountId", buddyAccountId)
        jsonObject.addProperty("regards", regards)
        jsonObject.addProperty("applyType", applyType)
        execute(mApi.addBuddy(getRequestBody(jsonObject)), callback)
    }
    /**
     * 朋友相册添加
     * */
    fun photoAdd(content:String?, type:Int?, videoTime:Int?, callback: RequestCallback<Any>){
        // A null type or videoTime is likewise added as a JSON null. This call goes through
        // executeQuietly, while the other album calls use execute.
        val jsonObject = JsonObject()
        jsonObject.addProperty("content",content)
        jsonObject.addProperty("type",type)
        jsonObject.addProperty("videoTime",videoTime)
        executeQuietly(mApi.photoAdd(getRequestBody(jsonObject)), callback)
    }
    /**
     * 账号相册
     * */
    fun accountPhotoAlbum(
      pageNum : Int,
      pageSize : Int,
      callback: RequestCallback<PageList<AlbumBean>>
    ){
        // Paging values are sent as given, with no range check. For example, pageNum 1 and
        // pageSize 20 produce {"pageNum":1,"pageSize":20}, and the reply is parsed as a PageList
        // of AlbumBean.
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum", pageNum)
        jsonObject.addProperty("pageSize", pageSize)
        execute(mApi.accountPhotoAlbum(getRequestBody(jsonObject)), callback)
    }
    /**
     * 批量删除相册中的
     * */
    fun deleteAlbumInfo(ids: AlbumIdsBean ,callback: RequestCallback<Any>){
        execute(mApi.deleteAlbumInfo(ids), callback)
    }
    /**
     * 批量转发
     */
    fun batchForward(batchForward : BatchForwardBody,callback: RequestCallback<BatchForwardBean>){
        execute(mApi.batchForward(batchForward),callback)
    }
    /**
     * 批量转发详情查询
     */
    fun batchForwardDetail(id : String,callback: RequestCallback<List<BatchForwardModel>>){
        execute(mApi.batchForwardDetail(id),callback)
    }
    /**
     * 收藏列表
     */
    fun collectList(pageNum :Int,pageSize : Int,key : String,callback: RequestCallback<PageList<CollocationBean>>){
        // key is non-null, so it is always present as a string member. For example, pageNum 2,
        // pageSize 10 and key "a" give {"pageNum":2,"pageSize":10,"key":"a"}.
        val jsonObject = JsonObject()
        jsonObject.addProperty("pageNum",pageNum)
        jsonObject.addProperty("pageSize",pageSize)
        jsonObject.addProperty("key",key)
        execute(mApi.collectList(getRequestBody(jsonObject)),callback)
    }
    /**
     * Same source as LoginRepository, so both repositories resolve their paths against one
     * ApiManager address.
     */
    override fun getBaseUrl(): String = ApiManager.getApiClientUrl()
}
