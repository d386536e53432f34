/*
 * Handles the send result of one forwarded video message in a batch started from
 * ChooseFriendsListActivity. On success it caches the conversation, plus the video's thumbnail,
 * url and duration, under the activity's current chat id. It then saves the message for the
 * message list and decrements the shared counter. The callback that reaches zero sets RESULT_OK
 * and finishes the activity. The success toast and the notifyMessageList event appear only when
 * that last callback is a completion.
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
import com.pelvilin.module_im.chat.entity.forward.VideoForwardItem
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.help.db.LCChatFilePathCacheHelp
import kotlin.jvm.internal.Ref

/**
 * pendingCount is one counter shared by every listener in a batch; whichever callback brings it to
 * 0 closes the activity.
 */
class PublishMessageListener(
    private val item: ForwardItem,
    private val activity: ChooseFriendsListActivity,
    private val pendingCount: Ref.IntRef
) : OnPublicSendMessageListener {
    /**
     * A failed send still counts down, so one error never leaves the screen open; this path shows
     * a failure toast.
     */
    override fun onErrorListener(errorMsg: String?, msgId: String?) {
        ToastHelper.show("转发失败")
        // Example: with a count of 3, two completions followed by this error reach 0 here. The
        // activity then closes without the success toast or the list refresh event.
        pendingCount.element--
        if (pendingCount.element == 0) {
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }

    /**
     * The cast to VideoForwardItem below smart-casts item, so the later arguments read its fields
     * without another cast.
     */
    override fun onCompleteListener(conversation: AVIMConversation, imMsg: AVIMTypedMessage) {
        // All caching runs before the counter drops, so every write for this message is issued
        // before the activity can finish.
        LCChatConversationHelp.getInstance(activity).cacheConversation(conversation, imMsg, false)
        //缓存视频地址和封面地址
        LCChatFilePathCacheHelp.getInstance(activity).cacheVideoInfo(
            activity.currentChatId,
            imMsg.messageId,
            (item as VideoForwardItem).videoThumbUrl,
            item.videoThumbUrl,
            item.url,
            item.duration,
            "VIDEO",
            UserInfoUtils.getUserId(),
            UserInfoUtils.getUserNickName(),
            UserInfoUtils.getUserAvatar()
        )
        //更新消息列表
        LCIMPublicPublishHelper.saveSystemMsg(conversation.conversationId, imMsg)
        pendingCount.element--
        if (pendingCount.element == 0) {
            ToastHelper.show("转发成功")
            //发送刷新
            EventUtils.postMessage(R.id.notifyMessageList)
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }
    }
}
