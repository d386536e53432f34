/*
 * Carries a last-pull timestamp for one conversation; only the id may be null.
 */
package com.pelvilin.module_im.chat.entity

class UpdateChatSyncTimeBean (
        var conversationId: String?,    //群组或者对方的accountId
        var pullLastTimestamp: Long,    //上次拉取的时间戳
)
