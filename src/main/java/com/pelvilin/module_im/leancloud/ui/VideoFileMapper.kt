/*
 * Caches and publishes a video message as the map step of PublishVideoObserver's chain. It first
 * stores the outgoing message locally, then marks it ERROR if offline, or returns quietly if
 * verifyChatRelation rejects the item. Otherwise, if the file at filePath exists, it uploads the
 * file at the mapped path as a picture and publishes once that upload reaches 100 percent. If the
 * file does not exist, it publishes at once. Every path returns filePath.
 */
package com.pelvilin.module_im.leancloud.ui

import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback

import com.pelvilin.android.phoneapp.business.leancloud.helper.AVIMMessageHelper
import com.pelvilin.app.uiframework.util.FileUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.app.uiframework.util.NetworkUtil
import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp

import io.reactivex.functions.Function

import java.io.File
import java.io.FileNotFoundException

/**
 * 发送视频消息
 */
internal class VideoFileMapper(private val observer: PublishVideoObserver, private val filePath : String) : Function<String, String> {
    private val activity = observer.activity
    private val model = observer.model

    @Throws(FileNotFoundException::class)
    override fun apply(it: String): String {
        // 发送消息之前，先缓存消息
        LCChatConversationHelp.getInstance(activity).cacheConversation(activity.mConversation, AVIMMessageHelper.getVideoMessage(activity.mConversation, model, activity.getVideoAttachment(model)),false)
        if (!NetworkUtil.isConnected(activity)) {
            model.chatStatus.set(ChatState.ERROR)
            return filePath
        }
        // A failed relation check returns without changing chatStatus here.
        if (!activity.verifyChatRelation(model)) {
            return filePath
        }
        if (FileUtils.fileExists(filePath)) {
            val coverFile = AVFile(StringUtil.getPictureFileName(it),File(it))
            // The upload runs in the background, so apply returns before it finishes and
            // publishing happens later, from this callback.
            coverFile.saveInBackground(object : ProgressCallback(){
                override fun done(percentDone: Int?) {
                    LogUtil.e("缩略图上传进度=${percentDone} 地址=${coverFile.url}")
                    if (percentDone == 100) {
                        // A repeated 100 report for the same URL is skipped, and picUrl is set
                        // before publishVideoMsg runs.
                        if (!activity.mediaExistPaths.contains(coverFile.url)) {
                            activity.mediaExistPaths.add(coverFile.url)
                            model.picUrl.set(coverFile.url)
                            activity.publishVideoMsg(model)
                        }
                    }
                }
            })
        } else {
            // No file means no upload; the message is published with picUrl as it already was.
            activity.publishVideoMsg(model)
        }
        return filePath
    }
}
