/*
 * Receives LeanCloud unread-count updates and pulls the missed messages of a conversation into
 * local storage. In the foreground, queryUnreadMessage fetches the unread messages from the
 * server. messagePageControl prepends each page to a per-conversation list in
 * unreadMessageHashMap. While a page is full and the cutoff is older than the page, it asks
 * queryLastMessage for the next older page, which calls back into messagePageControl. When paging
 * stops, insertData runs on a shared single-thread executor: it hands messages not yet stored to
 * LCIMMessageHandler, marks the conversation read, posts a sync-time check and drops the handled
 * messages from the cache. In the background, only the conversation id is recorded in
 * unreadMessageConversation.
 */
package com.pelvilin.module_im.leancloud.help.kit

import android.content.Context
import cn.leancloud.im.v2.AVIMClient
import cn.leancloud.im.v2.AVIMConversation
import cn.leancloud.im.v2.AVIMConversationEventHandler
import cn.leancloud.im.v2.AVIMException
import cn.leancloud.im.v2.AVIMMessage
import cn.leancloud.im.v2.AVIMMessageInterval
import cn.leancloud.im.v2.AVIMMessageQueryDirection
import cn.leancloud.im.v2.AVIMTypedMessage
import cn.leancloud.im.v2.callback.AVIMMessagesQueryCallback
import com.pelvilin.app.uiframework.util.DateUtil
import com.pelvilin.app.uiframework.util.EventUtils
import com.pelvilin.app.uiframework.util.LogUtil
import com.pelvilin.module_im.R
import com.pelvilin.module_im.chat.MessageFragment
import com.pelvilin.module_im.chat.entity.CheckConversationSyncTimeBean
import com.pelvilin.module_im.chat.entity.MessageCountCallBack
import com.pelvilin.module_im.leancloud.help.db.LCChatConversationHelp
import com.pelvilin.module_im.leancloud.helper.db.IMMessageModel
import java.util.ConcurrentModificationException
import java.util.Date
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 离线消息回调处理
 *
 */
class LCIMOfflineMessageHandler(context: Context) : AVIMConversationEventHandler() {

    /* 应用上下文 */
    internal val mContext: Context = context.applicationContext

    /* 用于缓存一个会话下的所有消息 */
    private val unreadMessageHashMap = ConcurrentHashMap<String, CopyOnWriteArrayList<AVIMMessage>>()
    /**
     * Ids of conversations that queryUnreadMessage has fetched; an id already present is not added
     * again, and a null id is added when the conversation or its id is null.
     */
    var fetchedConversationIds = CopyOnWriteArrayList<String?>()
    /**
     * Page size for every query here; a page holding this many messages is treated as possibly
     * having more behind it, which triggers paging in messagePageControl.
     */
    private val maxLimitMessageCount = 100

    override fun onUnreadMessagesCountUpdated(client: AVIMClient?, conversation: AVIMConversation?) {
        LogUtil.e("接收离线消息---------> conversationId=${conversation?.conversationId}   未读消息数=${conversation?.unreadMessagesCount}")
        // A null conversation counts as zero unread, and any count of zero or less is ignored.
        if ((conversation?.unreadMessagesCount ?: 0) <= 0) return
        // Foreground fetches now; background only remembers the conversation id, storing a null id
        // as an empty string.
        if (MessageFragment.appStateTrackerForeground) {
            queryUnreadMessage(client, conversation, conversation?.unreadMessagesCount ?: 0)
        } else {
            unreadMessageConversation.add(conversation?.conversationId ?: "")
        }
    }

    override fun onInvited(client: AVIMClient?, conversation: AVIMConversation?, operator: String?) {

    }

    override fun onKicked(client: AVIMClient?, conversation: AVIMConversation?, kickedBy: String?) {

    }

    override fun onMemberJoined(client: AVIMClient?, conversation: AVIMConversation?, members: MutableList<String>?, invitedBy: String?) {

    }

    override fun onMemberLeft(client: AVIMClient?, conversation: AVIMConversation?, members: MutableList<String>?, kickedBy: String?) {

    }

    /**
     * 查询某一个时间段的消息数量
     */
    fun queryUnreadMessageCountWithTime(conversationId: String, startTime: Long, endTime: Long, callBack: MessageCountCallBack) {
        // Both bounds pass null as the message id and false as the third createBound flag, so they
        // are set by timestamp alone.
        val startBound = AVIMMessageInterval.createBound(null, startTime, false)
        val endBound = AVIMMessageInterval.createBound(null, endTime, false)
        val messageCountHalfOpenInterval = AVIMMessageInterval(startBound, endBound)
        // If the client is null or returns no conversation, no query runs and callBack is never
        // invoked.
        val conversation = LCChatKit.getInstance().client?.getConversation(conversationId)
        conversation?.queryMessages(messageCountHalfOpenInterval, AVIMMessageQueryDirection.AVIMMessageQueryDirectionFromNewToOld, maxLimitMessageCount, object : AVIMMessagesQueryCallback() {
            override fun done(messages: MutableList<AVIMMessage>?, e: AVIMException?) {
                if (messages != null) {
                    messagePageControl(LCChatKit.getInstance().client, conversation, messages, e, endTime, "")
                    // The page also goes through messagePageControl, so it is cached and written.
                    // The reported size is capped by the 100-message limit even when paging
                    // continues. A null result reports 0, and the exception is not read.
                    callBack.fetchCountDone(messages.size)
                } else {
                    callBack.fetchCountDone(0)
                }
            }
        })
    }

    /**
     * 查询当前时间到指定时间之间的消息
     * @param conversation conversation
     * @param endTime 查询的截止时间
     */
    fun queryUnreadMessageWithTime(conversation: AVIMConversation?, endTime: Long) {
        // The range runs from now back to endTime, newest first; a full page keeps paging back
        // toward endTime through messagePageControl.
        val startBound = AVIMMessageInterval.createBound(null, System.currentTimeMillis(), false)
        val endBound = AVIMMessageInterval.createBound(null, endTime, false)
        val historyIntervalIncludingEndpoints = AVIMMessageInterval(startBound, endBound)
        conversation?.queryMessages(historyIntervalIncludingEndpoints,
                AVIMMessageQueryDirection.AVIMMessageQueryDirectionFromNewToOld, maxLimitMessageCount, object : AVIMMessagesQueryCallback() {
            override fun done(messages: MutableList<AVIMMessage>?, e: AVIMException?) {
                if (messages != null) {
                    messagePageControl(LCChatKit.getInstance().client, conversation, messages, e, endTime, "")
                }
            }
        })
    }

    /**
     * 拉取相应的消息
     * @param conversation 离线会话
     * @param unreadMessagesCount 该会话中的未读消息数量
     */
    fun queryUnreadMessage(client: AVIMClient?, conversation: AVIMConversation?, unreadMessagesCount: Int) {
        // Checking before adding keeps repeated updates for the same conversation from adding its
        // id twice.
        if (!fetchedConversationIds.contains(conversation?.conversationId)) {
            fetchedConversationIds.add(conversation?.conversationId)
        }
        // Requests exactly the unread count; the callback then picks the cutoff time used for
        // paging.
        conversation?.queryMessagesFromServer(unreadMessagesCount, object : AVIMMessagesQueryCallback() {
            override fun done(messages: MutableList<AVIMMessage>?, e: AVIMException?) {
                //当拉取的消息超过分页条数的时候，需要获取本地最后一条消息的时间，以此作为拉取的起始时间，进行分布拉取
                // 拉取的消息等于分页条数的时候，就需要进行分页
                var time = 0L
                var lastMessageId = ""
                // Only a full page can have more behind it, so the cutoff comes from the message
                // that queryLastMessage returns from the local database for this conversation.
                if ((messages?.size ?: 0) >= maxLimitMessageCount) {
                    LCChatConversationHelp.getInstance(mContext).queryLastMessage(conversation.conversationId, object : LCChatConversationHelp.QueryLastMessageCallBack {
                        override fun onCallBack(model: IMMessageModel?) {
                            if (model != null) {
                                lastMessageId = model.messageId ?: ""
                                // A model without createTime gives -1, which is below any positive
                                // message timestamp, so paging goes on until a page comes back
                                // short.
                                time = model.createTime ?: -1
                            } else {
                                // With no stored message, the cutoff is seven days ago:
                                // 60*60*24*7*1000 = 604,800,000 ms before now.
                                time = Date().time - 60 * 60 * 24 * 7 * 1000
                            }
                            messagePageControl(client, conversation, messages, e, time, lastMessageId)
                        }
                    })
                } else {
                    // For a short page, time stays 0 and lastMessageId stays empty;
                    // messagePageControl only reads them when a page is full.
                    messagePageControl(client, conversation, messages, e, time, lastMessageId)
                }
            }
        })
    }

    /**
     * 查询两个时间戳之间的消息
     * @param endTime 起始时间
     * @param earliestMessageId 最远的一条历史记录
     */
    private fun queryLastMessage(client: AVIMClient?, conversation: AVIMConversation?, intervalIncludingEndpoints: AVIMMessageInterval, endTime: Long, earliestMessageId: String?) {
        // Fetches the next older page inside the interval and feeds it back into
        // messagePageControl with the same cutoff and earliest id, which closes the paging loop.
        conversation?.queryMessages(intervalIncludingEndpoints,
                AVIMMessageQueryDirection.AVIMMessageQueryDirectionFromNewToOld, maxLimitMessageCount, object : AVIMMessagesQueryCallback() {
            override fun done(messages: MutableList<AVIMMessage>?, e: AVIMException?) {
                messagePageControl(client, conversation, messages, e, endTime, earliestMessageId)
            }
        })
    }

    /**
     * 消息的分页控制，拉取的消息数达到分页上限时继续向前分页拉取，
     * 否则说明是最后一页，直接写入数据
     */
    internal fun messagePageControl(client: AVIMClient?, conversation: AVIMConversation?, messages: MutableList<AVIMMessage>?, e: AVIMException?, endTime: Long, earliestMessageId: String?) {
        // A null page caches nothing and writes nothing; e is not read here.
        if (messages != null) {
            //维护一个会话对应的相应消息
            if (!unreadMessageHashMap.containsKey(conversation?.conversationId)) {
                // Creates the cache list for this conversation when its first page arrives.
                unreadMessageHashMap[conversation?.conversationId
                        ?: ""] = CopyOnWriteArrayList<AVIMMessage>()
            }
            //需要分页的场景
            if (messages.size >= maxLimitMessageCount) {
                // A full page is prepended, so older pages end up ahead of newer ones in the
                // cache; then the code decides whether to page further.
                LogUtil.e("查询聊天记录的开始时间=${DateUtil.format(endTime)}")
                synchronized(unreadMessageHashMap) {
                    val sd = unreadMessageHashMap[conversation?.conversationId]
                    sd?.addAll(0, messages)
                }
                // Pages again only while the cutoff is older than this page's first message.
                // Example: a first timestamp of 5,000 with endTime 3,000 queries the range from
                // 5,000 back to 3,000, while endTime 6,000 stops paging and writes the cache.
                if (endTime < messages.first().timestamp) {
                    // The next interval starts at this page's first message and ends at the cutoff
                    // and earliestMessageId; both bounds pass false as the third createBound flag.
                    val startBound = AVIMMessageInterval.createBound(messages.first().messageId, messages.first().timestamp, false)
                    val endBound = AVIMMessageInterval.createBound(earliestMessageId, endTime, false)
                    val intervalIncludingEndpoints = AVIMMessageInterval(startBound, endBound)
                    queryLastMessage(client, conversation, intervalIncludingEndpoints, endTime, earliestMessageId)
                } else {
                    insertData(client, conversation)
                }
            } else {
                //不需要分页的场景
                synchronized(unreadMessageHashMap) {
                    val sd = unreadMessageHashMap[conversation?.conversationId]
                    sd?.addAll(0, messages)
                    // Records the id of the last cached message, or null if there is none; this
                    // list grows on every short page, so the same id can appear more than once.
                    lastMessageHashMap.add(unreadMessageHashMap[conversation?.conversationId]?.lastOrNull()?.messageId)
                }
                insertData(client, conversation)
            }
        }
    }

    /**
     * 进行数据写入并进行数据通知
     */
    private fun insertData(client: AVIMClient?, conversation: AVIMConversation?) {
        // The executor has one thread and is shared by all instances, so write jobs run one at a
        // time in submission order.
        executorService.execute(object : Runnable {
            override fun run() {
                // Works from a copy, so pages prepended while this job runs stay in the cache for
                // a later job.
                val snapshot = unreadMessageHashMap[conversation?.conversationId]?.toList()
                snapshot?.map { message ->
                    if (message is AVIMTypedMessage) {
                        try {
                            // The shared lock starts the database lookups by message id one at a
                            // time. Only typed messages are checked; other messages are skipped,
                            // but they are still removed from the cache with the rest of the
                            // snapshot.
                            synchronized(lock) {
                                LCChatConversationHelp.getInstance(mContext).queryMessageByMessageId(conversation?.conversationId, message.messageId, object : LCChatConversationHelp.QueryMessageByIdCallBack {
                                    override fun onCallBack(model: IMMessageModel?) {
                                        // Only messages missing from the database are handed on,
                                        // so a message fetched twice is not written twice.
                                        if (model == null) {
                                            LCIMMessageHandler(mContext).onMessage(message, conversation, client)
                                        }
                                    }

                                    override fun onError() {
                                        LogUtil.e("查询消息是否存在异常")
                                    }
                                })
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
                try {
                    // Marks the conversation read once the lookups for the snapshot have been
                    // started.
                    conversation?.read()
                    // Timestamp of the first cached message, which is the oldest page given the
                    // prepending, or 0 when the cache is empty or missing.
                    val lastTime = unreadMessageHashMap[conversation?.conversationId]?.firstOrNull()?.timestamp ?: 0
                    // A page with no messages leaves no gap before them to check
                    if (lastTime > 0) EventUtils.postMessage(R.id.checkIfNeedConversationSyncTime, CheckConversationSyncTimeBean(conversation?.conversationId, lastTime))
                    synchronized(unreadMessageHashMap) {
                        // Removes only the snapshot's messages and keeps any that were added after
                        // the copy was taken.
                        unreadMessageHashMap[conversation?.conversationId]?.removeAll(snapshot.orEmpty())
                    }
                } catch (e: ConcurrentModificationException) {
                    e.printStackTrace()
                }
            }
        })

    }

    /**
     * 未读消息多于一条时，先移除本地缓存中的最后一条消息，
     * 再把查询到的未读消息写入本地缓存
     */
    private fun insertToCache(conversation: AVIMConversation?) {
        // Runs only when more than one message is unread; a null conversation gives -1 and does
        // nothing.
        if ((conversation?.unreadMessagesCount ?: -1) > 1) {
            // Drops the conversation's last message from the local cache, then re-adds the queried
            // unread messages; a failed or empty query adds nothing.
            conversation?.removeFromLocalCache(conversation?.lastMessage)
            conversation?.queryMessages(conversation?.unreadMessagesCount ?: 0, object : AVIMMessagesQueryCallback() {
                override fun done(message: MutableList<AVIMMessage>?, e: AVIMException?) {
                    if (e == null && message?.isNotEmpty() == true) {
                        for (msg in message) {
                            conversation?.addToLocalCache(msg)
                        }
                    }
                }
            })
        }
    }

    companion object {
        /**
         * The one shared instance, created by getInstance.
         */
        var lcimOfflineMessageHandler: LCIMOfflineMessageHandler? = null
        val executorService: ExecutorService = Executors.newSingleThreadExecutor()
        /** 维护未读消息的会话集合 */
        var unreadMessageConversation = CopyOnWriteArrayList<String>()
        /** 最后一条消息的messageId */
        val lastMessageHashMap = CopyOnWriteArrayList<String?>()
        /**
         * Monitor around the per-message database lookups in insertData, shared by every instance.
         */
        val lock = Any()

        /**
         * Creates the instance on the first call under the companion's monitor; later calls return
         * that instance and ignore their context.
         */
        fun getInstance(content: Context): LCIMOfflineMessageHandler? {
            synchronized(this) {
                if (lcimOfflineMessageHandler == null) {
                    lcimOfflineMessageHandler = LCIMOfflineMessageHandler(content)
                }
            }
            return lcimOfflineMessageHandler
        }
    }
}
