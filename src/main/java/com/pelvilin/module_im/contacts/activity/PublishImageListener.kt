/*
 * Reports the result of sending one forwarded image and closes the chooser once every image in the
 * batch has answered. A successful send caches the conversation, the image's url and size for the
 * current chat, and a system message. Success and failure each count the shared counter down by
 * one. The listener whose answer brings the counter to zero refreshes the message list, sets
 * RESULT_OK and finishes the activity, showing a success toast only on the success path.
 */
package com.pelvilin.module_im.contacts.activity

import android.app.Activity
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMTypedMessage
import com.pelvilin.android.phoneapp.business.leancloud.helper.LCIMPublicPublishHelper
import com.pelvilin.android.phoneapp.business.leancloud.helper.OnPublicSendMessageListener
import com.pelvilin.android.util.UserInfoUtils
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.forward.ForwardItem
import com.pelvilin.module_im.chat.entity.forward.ImageForwardItem
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import kotlin.jvm.internal.Ref

/**
 * There is one listener per forwarded image. pendingCount is a counter shared by all of them and
 * holds the sends still pending.
 */
class PublishImageListener(
        private val item: ForwardItem,
        private val activity: ChooseFriendsListActivity,
        private val pendingCount: Ref.IntRef) : OnPublicSendMessageListener {


    override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) {
        //本地储存
        LCChatConversationHelp.getInstance(activity).cacheConversation(conversation, imMsg, false)
        // The item must be an ImageForwardItem, or this cast throws. After the cast, Kotlin
        // smart-casts item, so its width and height are read directly.
        LCChatFilePathCacheHelp.getInstance(activity)
                .cacheImageInfo(activity.currentChatId, imMsg.messageId, "", (item as ImageForwardItem).url,
                        item.width, item.height, "IMG", UserInfoUtils.getUserId(),
                        UserInfoUtils.getUserNickName(), UserInfoUtils.getUserAvatar())

        LCIMPublicPublishHelper.saveSystemMsg(conversation.conversationId, imMsg)
        pendingCount.element--
        if (pendingCount.element == 0) {
            ToastHelper.show("转发成功")
            EventUtils.postMessage(R.id.notifyMessageList)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    override fun onErrorListener(errorMsg: String?, msgId: String?) {
        // Failures still count down. With 3 images and 1 failure, the screen closes after the
        // third reply, still with RESULT_OK.
        ToastHelper.show(errorMsg ?: "转发失败")
        pendingCount.element--
        if (pendingCount.element == 0) {
            EventUtils.postMessage(R.id.notifyMessageList)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
