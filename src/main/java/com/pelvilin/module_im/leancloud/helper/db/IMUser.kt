/*
 * Persists one chat user as a Realm record keyed by userId; defaulting every constructor parameter
 * gives Realm its required no-argument constructor.
 */
package com.pelvilin.module_im.leancloud.helper.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * currentUserId、userId、chatId、avatar、nickname、remarkNickName默认为空字符串，chatType默认为0
 */
open class IMUser(
        var currentUserId: String? = "",
        @PrimaryKey var userId: String? = "",
        var chatId: String? = "",
        var avatar: String? = "",
        var nickname: String? = "",
        var remarkNickName: String? = "",
        var chatType: Int? = 0
) : RealmObject() {
    /**
     * Declared in the body rather than the constructor, so both relation values start at 0 and
     * must be assigned after construction.
     */
    var selfAndFriendRelation: Int = 0
    var friendAndSelfRelation: Int = 0
}
