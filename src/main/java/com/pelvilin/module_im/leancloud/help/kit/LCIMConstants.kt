package com.pelvilin.module_im.leancloud.help.kit

/**
 * Names on the intents that open a chat from a notification; ChatActivity reads the same extras.
 */
object LCIMConstants {
    const val CHAT_NOTIFICATION_ACTION = "com.pelvilin.module_im.CHAT_NOTIFICATION_ACTION"
    const val CONVERSATION_ID = "conversation_id"
    const val PEER_ID = "conversation_publish_id"
}
