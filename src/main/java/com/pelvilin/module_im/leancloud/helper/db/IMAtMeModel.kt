/*
 * Realm object storing one mention record, keyed by message id. It holds the conversation, user,
 * member JSON, time, names and an integer status.
 */
package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class IMAtMeModel: RealmObject() {

    @PrimaryKey
    var messageId: String? = ""
    var conversationId: String = ""
    var currentUserId: String? = ""
    var atMemberJson: String? = ""
    var createTime: Long? = 0
    var sendNickName: String? = ""
    var groupNickName: String? = ""
    var status: Int = 0
}
