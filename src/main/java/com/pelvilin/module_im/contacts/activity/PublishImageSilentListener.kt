/*
 * Handles the reply for one forwarded image in a batch, without a final success toast. On success,
 * it stores the conversation, the image's url, width, height and the sender's profile for the
 * current chat, plus a system message, before counting down the shared counter. On failure, it
 * shows the error or a fixed fallback text and counts down as well. Whichever reply reaches zero
 * posts the list refresh, sets RESULT_OK and finishes the activity.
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
 * Same countdown as PublishImageListener, but finishing shows no toast.
 */
class PublishImageSilentListener constructor(
    private val item: ForwardItem,
    private val activity: ChooseFriendsListActivity,
    private val pendingCount: Ref.IntRef
) : OnPublicSendMessageListener {


    override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) {
        //本地储存
        LCChatConversationHelp.getInstance(activity).cacheConversation(conversation, imMsg, false)
        // The cast to ImageForwardItem is a precondition, so this listener can be used only for
        // image items.
        LCChatFilePathCacheHelp.getInstance(this.activity)
            .cacheImageInfo(
                this.activity.currentChatId, imMsg.messageId, "", (item as ImageForwardItem).url,
                item.width, item.height, "IMG", UserInfoUtils.getUserId(),
                UserInfoUtils.getUserNickName(), UserInfoUtils.getUserAvatar()
            )

        LCIMPublicPublishHelper.saveSystemMsg(conversation.conversationId, imMsg)
        // pendingCount is shared across sends. When it reaches 0, for example on the second of 2
        // replies, the list is refreshed and the screen closes.
        pendingCount.element--
        if (pendingCount.element == 0) {
            this.activity.setResult(Activity.RESULT_OK)
            EventUtils.postMessage(R.id.notifyMessageList)
            this.activity.finish()
        }
    }

    override fun onErrorListener(errorMsg: String?, msgId: String?) {
        // A failed send still ends the screen with RESULT_OK when it is the last reply, the same
        // as a success.
        ToastHelper.show(errorMsg ?: "转发失败")
        pendingCount.element--
        if (pendingCount.element == 0) {
            EventUtils.postMessage(R.id.notifyMessageList)
            this.activity.setResult(Activity.RESULT_OK)
            this.activity.finish()
        }
    }
}
