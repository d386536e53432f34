package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject

/**
 * Local record of one picture or video of a chat (LCChatFilePathCacheHelp), found by
 * currentUserId + conversationId + messageId.
 */
open class IMFilePathModel : RealmObject() {
    var conversationId: String? = null
    var messageId: String? = null
    var currentUserId: String? = null

    /** "IMG" or "VIDEO". */
    var fileType: String? = null
    var createTime: Long? = null
    var updateTime: Long? = null

    var imgFilePath: String? = null
    var imgUrl: String? = null
    var imgWidth: Int? = null
    var imgHeight: Int? = null

    var videoThumbUrl: String? = null
    var videoFilePath: String? = null
    var videoUrl: String? = null
    var videoDuration: Long? = null

    var sendAccountId: String? = null
    var sendNickName: String? = null
    var sendAvatar: String? = null
}
