package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * One row of the conversation list of the current user (LCChatLastConversationHelp): who the chat
 * is with, its last message, draft, unread count and the chat's pin, mute, @-me and
 * burn-after-reading state. There is one row per currentUserId + conversationId; [id] joins the
 * two, so storing a row again replaces the old one.
 */
open class IMConversationModel : RealmObject() {

    /** "currentUserId:conversationId". */
    @PrimaryKey
    var id: String? = null
    var conversationId: String? = null
    var currentUserId: String? = null

    /** The friend's id in a private chat, the group's id in a group chat. */
    var receiveId: String? = null

    /** 0 private chat, 1 group chat. */
    var chatType: Int = 0

    /** The friend's nickname or the group's name. */
    var conversationName: String? = null

    /** The friend's avatar, or the group's (one url, or up to four joined by the full-width comma "，"). */
    var conversationIcon: String? = null

    /** The current user's remark for the friend of a private chat. */
    var remarkNickName: String? = null

    /** The current user's relation to the friend of a private chat (1 friend, 2 blocked). */
    var selfAndFriendRelation: Int = 1

    // ---- the last message (IMMessageModel's codes and fields) ----
    var lastMessageId: String? = null
    var lastMessageUUID: String? = null

    /** IMMessageModel.messageType code; 0 when the conversation has no last message. */
    var lastMessageType: Int = 0

    /** The text of text, system and group-notice messages. */
    var lastMessageText: String? = null

    /**
     * The message's payload, as IMMessageModel keeps it per type: red packet and transfer detail,
     * location, card, group members, chat records, third share, friend application JSON, or the gif
     * url.
     */
    var lastMessageJson: String? = null

    /** AVIMMessageStatus code. */
    var lastMessageStatus: Int = 0

    /** 1 sent by the current user, 2 received. */
    var lastMessageIoType: Int = 0

    /** The last message's time; the list is ordered by it. */
    var lastMessageTime: Long = 0

    /** The last message's sender, and how the current user sees them. */
    var sendUserId: String? = null
    var sendNickName: String? = null
    var sendAvatar: String? = null
    var sendRemarkNickName: String? = null
    var sendGroupInNickName: String? = null

    // ---- state of the chat ----
    var draftContent: String? = null
    var draftTime: Long = 0
    var unreadCount: Int = 0

    /** 1 pinned. */
    var topStatus: Int? = 0

    /** 1 muted (do not disturb). */
    var disturbStatus: Int? = 0

    /** 0 none, 1 the current user is mentioned (atMemberJson), 2 everyone is mentioned. */
    var atMemberStatus: Int = 0
    var atMemberJson: String? = null

    /** Burn-after-reading: 1 on; the period type (-1 off). */
    var timeClearStatus: Int? = 0
    var timeClearType: Int? = -1

    /** When the row was made (the conversation's creation time when known). */
    var createdAt: Long = 0
    var updatedAt: Long = 0
}
