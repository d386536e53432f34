/*
 * Holds the last pull timestamp for one account and conversation, zero until set.
 */
package com.pelvilin.module_im.chat.entity

class SyncedChatTimeResultBean {
    var accountId: String? = null  //用户的ID
    var conversationId: String? = null  //会话对象的accountId
    var pullLastTimestamp //上次拉取的时间戳
            : Long = 0
}
