/*
 * Main-thread observer that records a saved video in the file-path cache under type VIDEO. It
 * combines the written path with the model's picUrl, duration and sender fields. Failures are only
 * logged.
 */
package com.pelvilin.module_im.leancloud.ui

import com.pelvilin.app.uiframework.base.observer.BaseObserver
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp

/**
 * 保存添加视频缓存
 */
internal class SaveVideoObserver(private val callback: SaveVideoCallback) : BaseObserver<String>() {
    override fun onError(e: Throwable) {
        LogUtil.e("保存视频失败")
    }

    override fun onNext(t: String) {
        // messageId comes from the callback, not the model. t is the local path emitted by
        // SaveVideoWriter.
        LCChatFilePathCacheHelp.getInstance(callback.activity)
            .cacheVideoInfo(
                callback.activity.mConversationId,
                callback.messageId,
                callback.model.picUrl.get(),
                callback.videoUrl,
                t,
                callback.model.videoDuration,
                "VIDEO",
                callback.model.id.get(),
                callback.model.nickName.get(),
                callback.model.avatar.get()
            )
        // file.element is read again here, so the log shows the File the ref holds at this moment.
        LogUtil.e("视频文件=" + callback.avFile.url + "视频存储路径=   " + callback.file.element.absoluteFile)

    }

}
