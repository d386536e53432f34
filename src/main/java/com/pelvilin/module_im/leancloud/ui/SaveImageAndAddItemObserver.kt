/*
 * Receives the saved image path on the main thread. It reads the image's pixel size into the
 * message model, optionally inserts the message into the chat list, and records the local path and
 * message metadata in the file-path cache. Errors are only logged, so on failure the model gets no
 * local path and nothing is cached.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.uiframework.base.observer.BaseObserver
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import com.luck.picture.lib.tools.MediaUtils

/**
 * 观察者 : 保存图片 , item 视图绑定
 */
internal class SaveImageAndAddItemObserver(private val callback: SaveImageAndAddItemCallback) :
    BaseObserver<String>() {
    override fun onError(e: Throwable) {
        LogUtil.e("图片缓存异常")
    }

    override fun onNext(t: String) {
        // Index 0 is the width and index 1 is the height. Both are stored on the model first,
        // because the cache call below reads them back from it.
        val picSize0 = MediaUtils.getImageSizeForUrl(t)
        callback.model.picWidth = picSize0[0]
        callback.model.picHeight = picSize0[1]
        callback.model.thumbImagePath.set(t)
        // The list is touched only when isAddItem is set. The time entry is checked from
        // releaseTime, then the item is appended, the list is scrolled, and saveTimeClearStartTime
        // runs on the model.
        if (callback.isAddItem) {
            callback.activity.checkAddTimeModel(callback.model.releaseTime)
            callback.activity.mAdapter?.addData(callback.model)
            callback.activity.smoothToBottom()
            callback.activity.saveTimeClearStartTime(callback.model)
        }

        // Stored under type IMG, with t as the local path beside the remote picUrl and the
        // sender's id, nickname and avatar.
        LCChatFilePathCacheHelp.getInstance(callback.activity)
            .cacheImageInfo(
                callback.activity.mConversationId,
                callback.model.messageId,
                t,
                callback.model.picUrl.get(),
                callback.model.picWidth,
                callback.model.picHeight,
                "IMG",
                callback.model.id.get(),
                callback.model.nickName.get(),
                callback.model.avatar.get()
            )

        LogUtil.e("图片新缓存路径====" + callback.model.thumbImagePath.get())

    }
}
