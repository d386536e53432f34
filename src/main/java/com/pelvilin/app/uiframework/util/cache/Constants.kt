/*
 * Holds the preference keys that SharedpreferenceManager uses to store its entries, along with
 * some type labels. Renaming a key value makes data already saved under the old name unreachable.
 */
package com.pelvilin.app.uiframework.util.cache

object Constants {
    const val TEST_INT = "INT"

    const val TEST_LONG = "LONG"

    const val TEST_STRING = "STRING"

    const val TEST_FLOAT = "FLOAT"

    const val TEST_BOOLEAN = "BOOLEAN"

    const val TOKEN = "token"

    const val IS_LOGIN = "is_login"

    const val USER_ID = "user_id"

    const val USER = "user"

    /**
     * Unlike most keys here, this value is mixed case, and stored entries depend on that exact
     * spelling.
     */
    const val USER_BANNED_STATUS = "BannedStatus"

    const val CLOSE_STATUS = "closeStatus"

    const val SHOCK_STATUS = "shockStatus"

    const val VIDEO_STATUS = "videoStatus"

    const val NEWMESSAGE_STATUS = "newMessageStatus"

    /**
     * 聊天字体大小关键字
     */
    const val CHAT_TEXT_SIZE : String = "chatTextSize"

    const val IS_FIRST_TIP_RECALL : String = "is_first_recall"
}
