/*
 * Completes an image send started by PublishImgProgressCallback, reaching the activity and item
 * model through that callback. On success it stores the server message id, marks the item SUCCESS,
 * takes the remote image URL, and caches the message plus the image's local path, size and sender.
 * It then saves the clear start time. On failure it marks the item ERROR and still caches the
 * message.
 */
package com.pelvilin.module_im.leancloud.ui

import android.util.Log

import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.messages.AVIMImageMessage

import com.pelvilin.android.phoneapp.business.leancloud.helper.OnSendMessageListener
import com.pelvilin.module_im.enums.ChatState
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp

/**
 * 发送图片文件消息监听器
 */
internal class PublishImgSendListener( private val callback: PublishImgProgressCallback) : OnSendMessageListener {
    override fun onCompleteListener(imMsg: AVIMTypedMessage) {
        // The id must be set here, before cacheImageInfo reads it below.
        callback.model.messageId = imMsg.messageId
        callback.model.chatStatus.set(ChatState.SUCCESS)
        // Only image messages supply fileUrl; for other types, picUrl keeps its earlier value, and
        // that earlier value is what gets cached.
        if (imMsg is AVIMImageMessage) {
            callback.model.picUrl.set(imMsg.fileUrl)
            Log.i("ChatMsg", "上传图片链接 ——> ${imMsg.fileUrl}")
        }
        // 缓存聊天记录
        LCChatConversationHelp.getInstance(callback.activity).cacheConversation(callback.activity.mConversation, imMsg,false)
        // 缓存本地图片路径
        LCChatFilePathCacheHelp.getInstance(callback.activity).cacheImageInfo(callback.activity.mConversationId, callback.model.messageId, callback.model.picPath.get(), callback.model.picUrl.get(), callback.model.picWidth, callback.model.picHeight, "IMG",
            callback.model.id.get(), callback.model.nickName.get(), callback.model.avatar.get())
        // This runs last, once the model holds its final id and status.
        callback.activity.saveTimeClearStartTime(callback.model)
    }

    override fun onErrorListener(errorMsg: String?, imMsg: AVIMTypedMessage) {
        callback.model.chatStatus.set(ChatState.ERROR)
        callback.model.messageId = imMsg.messageId
        LCChatConversationHelp.getInstance(callback.activity).cacheConversation(callback.activity.mConversation, imMsg,false)
    }
}
