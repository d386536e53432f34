/*
 * Wraps PrivateChatService for one-to-one chats: reading and writing per-buddy chat settings,
 * saving items to collections one at a time or in bulk, and paging an emoji GIF list. Each method
 * forwards its request and the caller's callback to the inherited execute or executeQuietly. No
 * state is shared between calls beyond the service proxy.
 */
package com.pelvilin.module_im.repository

import com.google.gson.JsonObject
import com.pelvilin.android.util.getRequestBody
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.base.PageList
import com.pelvilin.module_im.chat.entity.RequetColloctionManyBean
import com.pelvilin.module_im.leancloud.entity.ChatConfigBean
import com.pelvilin.module_im.leancloud.entity.RequestCollocationBean
import com.pelvilin.module_im.leancloud.help.emoji.EmotionGifBean
import com.pelvilin.module_im.service.PrivateChatService

/**
 * @Description    个人聊天接口
 */
class PrivateChatRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {
    private val mApi = getService(PrivateChatService::class.java)

    override fun getBaseUrl() = ApiManager.getApiClientUrl()

    fun getPrivateConfig(buddyAccountId: String, callback: RequestCallback<ChatConfigBean>) {
        executeQuietly(mApi.getPrivateConfig(buddyAccountId), callback)
    }

    /**
     * Matches the group setConfig: three status ints keyed by buddyAccountId instead of a group
     * id, sent through executeQuietly.
     */
    fun setPrivateConfig(
        buddyAccountId: String,
        topStatus: Int,
        disturbStatus: Int,
        screenshotStatus: Int,
        callback: RequestCallback<Any>
    ) {
        executeQuietly(
            mApi.setPrivateConfig(buddyAccountId, topStatus, disturbStatus, screenshotStatus),
            callback
        )
    }

    //收藏
    fun collect(requestCollocationBean: RequestCollocationBean, callback: RequestCallback<Any>) {
        execute(mApi.collect(requestCollocationBean), callback)
    }

    //批量收藏
    fun collectMany(
        requestCollocationBean: RequetColloctionManyBean,
        callback: RequestCallback<Any>
    ) {
        execute(mApi.collectMany(requestCollocationBean), callback)
    }

    //表情列表
    fun getPhizList(
        pageNum:Int,pageSize:Int,
        callback: RequestCallback<PageList<EmotionGifBean>>
    ) {
        // Unlike the group paging calls, pageNum and pageSize stay numbers here. They are carried
        // as JSON properties in a request body rather than as string arguments, so page 1 of 30
        // becomes {"pageNum":1,"pageSize":30}.
        var bean=JsonObject()
        bean.addProperty("pageNum",pageNum)
        bean.addProperty("pageSize",pageSize)
        executeQuietly(mApi.getPhizList(getRequestBody(bean)), callback)
    }

}
