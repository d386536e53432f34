/*
 * Tracks an image file upload and, once it reports 100 percent, publishes the image message
 * through LCIMPublishHelper. A PublishImgSendListener then completes the send.
 */
package com.pelvilin.module_im.leancloud.ui

import cn.leancloud.AVFile
import cn.leancloud.callback.ProgressCallback

import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublishHelper
import com.pelvilin.module_im.leancloud.vm.ChatMsgItemViewModel

/**
 * 发送图片文件消息进度监听器
 */
internal class PublishImgProgressCallback(internal val activity: ChatActivity,
                                         private val avFile: AVFile,
                                         internal val model: ChatMsgItemViewModel) : ProgressCallback() {
    override fun done(percentDone: Int?) {
        if (percentDone == 100) {
            // If the same uploaded URL reports 100 again, it is already in mediaExistPaths, so no
            // second message is sent.
            if (!activity.mediaExistPaths.contains(avFile.url)) {
                activity.mediaExistPaths.add(avFile.url)
                model.thumbImageUrl.set(avFile.url)
                LCIMPublishHelper.publishImgFileMsg(activity.mConversation, model, activity.getImageAttachment(model),
                    PublishImgSendListener(this))
            }
        }
    }
}
