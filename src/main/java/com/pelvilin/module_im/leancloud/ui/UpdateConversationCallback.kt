/*
 * Once the server replies, a non-null result starts an offline fetch from its sync time, and a
 * null result posts the conversation id as an event instead.
 */
package com.pelvilin.module_im.leancloud.ui

import cn.leancloud.im.v2.AVIMConversation
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.entity.SyncedChatTimeResultBean
import com.pelvilin.module_im.leancloud.help.kit.LCIMOfflineMessageHandler

/**
 * The conversation's sync time from the server: the offline messages after it are fetched.
 */
class UpdateConversationCallback(
	private val conversationId: String?,
	private val activity: ChatActivity,
	private val context: ChatActivity,
	private val conversation: AVIMConversation?
) : RequestCallback<SyncedChatTimeResultBean> {

	override fun onSuccess(data: SyncedChatTimeResultBean?) {
		if (data != null) {
			// Fetching starts 500 before pullLastTimestamp, so messages stamped right at the sync
			// time are not missed; for example, 10000 queries from 9500.
			LCIMOfflineMessageHandler.getInstance(context)?.queryUnreadMessageWithTime(
				conversation,
				data.pullLastTimestamp - 500
			)
		} else {
			// With no sync time, nothing is fetched here.
			EventUtils.postMessage(R.id.uploadConversationSyncTime, conversationId)
		}
	}

}
