package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject

/**
 * One cached chat message of the current user (LCChatConversationHelp writes it from an
 * AVIMTypedMessage). Rows are found by currentUserId + conversationId + messageUUID or messageId,
 * so there is no single primary key: the same message may be cached under two logged-in users.
 *
 * messageType codes: 1 text, 2 image, 3 audio, 4 video, 5 red packet, 6 receive red packet,
 * 7 location, 8 card, 9 touch, 10 gif, 11 recall, 12 transfer, 13 receive transfer, 14 system,
 * 15 screenshot, 16 timer clear, 17 invite to group, 18 remove from group, 19 chat records,
 * 20 apply to group, 21 apply-to-group state, 22 user banned state, 23 third share,
 * 24 group banned state, 25 apply add friend; 0 while unset.
 */
open class IMMessageModel : RealmObject() {
    var messageId: String? = null
    var messageUUID: String? = null
    var conversationId: String? = null
    var conversationName: String? = null
    var currentUserId: String? = null

    /** The sender's id (the message's from). */
    var createId: String? = null
    var receiveId: String? = null

    /** 1 sent by the current user, 2 received. */
    var ioType: Int = 0

    /** The message's own time (server timestamp). */
    var createTime: Long? = null

    /** Device time when the message was cached. */
    var receiveTimestamp: Long? = null

    /**
     * Local ordering time: nothing sets it, so it is the time the row was built, i.e. when the
     * message was first cached on this device; later refreshes of the row keep it.
     */
    var timestamp: Long? = System.currentTimeMillis()

    /** AVIMMessageStatus code. */
    var status: Int = 0
    var messageType: Int = 0
    var messageText: String? = null

    /** 0 private chat, 1 group chat. */
    var chatType: Int = 0
    var nickName: String? = null
    var avatar: String? = null
    var remarkNickName: String? = null
    var groupInNickName: String? = null

    /** 1 some members are mentioned (atMemberJson), 2 everyone is mentioned. */
    var atMessageEnable: Int? = null
    var atMemberJson: String? = null

    var imageUrl: String? = null
    var imagePath: String? = null
    var imageThumbnailUrl: String? = null
    var imageThumbPath: String? = null
    var imageWidth: Int = 0
    var imageHeight: Int = 0
    var imageRemoteSize: Long? = null
    var useAsOrigin: Int? = null

    var gifUrl: String? = null

    var audioUrl: String? = null
    var audioPath: String? = null

    /** Audio length in seconds. */
    var duration: Long = 0

    /** 1 once the received voice message was played. */
    var voiceStatus: Int = 0

    var videoUrl: String? = null
    var videoPath: String? = null
    var videoThumableUrl: String? = null
    var videoDuration: Long? = null

    var addressJson: String? = null
    var cardJson: String? = null
    var pocketJson: String? = null
    var pocketId: String? = null
    var pocketStatus: Int = 0
    var transferJson: String? = null
    var transferId: String? = null
    var transferStatus: Int = 0
    var screenShortStatus: Int? = null
    var chatRecordsJson: String? = null
    var thirdShareJson: String? = null
    var groupMemberJson: String? = null
    var applyAddFriendJson: String? = null
    var applyToGroupState: Int? = null

    /** Burn-after-reading: period type, on/off, and when the reader opened the message. */
    var timeClearType: Int? = null
    var timeClearStatus: Int? = null
    var timeClearStart: Long? = null

    /** The mention kind, as the chat screen reads it: isAtMessageEnable() == 1 or 2. */
    fun isAtMessageEnable(): Int? = atMessageEnable
}
