/*
 * Handles the server's reply about a conversation's synced time. When sync data comes back, it
 * counts local unread messages between the earliest message time and just before the server's pull
 * timestamp. If that count is zero, it posts an event asking for the sync time to be uploaded.
 * When no sync data exists, the upload event is posted at once; in both cases a null conversation
 * id is sent as an empty string.
 */
package com.pelvilin.module_im.chat

import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.CheckConversationSyncTimeBean
import com.pelvilin.module_im.chat.entity.MessageCountCallBack
import com.pelvilin.module_im.chat.entity.SyncedChatTimeResultBean
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler

class SyncTimeResponseCallback(
    private val syncBean: CheckConversationSyncTimeBean,
    private val messageFragment: MessageFragment,
    private val tempFragment: MessageFragment
) : RequestCallback<SyncedChatTimeResultBean> {
    override fun onSuccess(data: SyncedChatTimeResultBean?) {
        if (null != data) {
            // Without a context the count query is skipped, and no upload event is posted on this
            // path.
            tempFragment.context?.let {
                LCIMOfflineMessageHandler.getInstance(it)
                    ?.queryUnreadMessageCountWithTime(
                        syncBean.conversationId ?: "",
                        syncBean.earliestMessageTime,
                        data.pullLastTimestamp - 500,
                        object : MessageCountCallBack {
                            override fun fetchCountDone(count: Int) {
                                //没有未读消息时上传同步时间
                                if (count == 0) {
                                    EventUtils.postMessage(
                                        R.id.uploadConversationSyncTime,
                                        syncBean.conversationId ?: ""
                                    )
                                }

                            }
                        })

            }
        } else {
            //            没有查询到同步数据 需要重新上传标记
            EventUtils.postMessage(
                R.id.uploadConversationSyncTime,
                syncBean.conversationId ?: ""
            )
        }

    }
}
