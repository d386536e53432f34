/*
 * Holds a conversation id and an optional message id, both reassignable after construction.
 */
package com.pelvilin.module_im.leancloud.help.event

class NewMessageEvent(conversationId: String, messageId: String?) {

    var conversationId: String

    var messageId: String? = null

    init {
        this.conversationId = conversationId
        this.messageId = messageId
    }
}
