package com.pelvilin.module_im.chat.entity.forward

import java.io.Serializable

/**
 * One forwardable message: its kind (a RecordTypeEnum value) and who sent it when. Serializable,
 * as lists of these travel in intents; Gson writes the same fields into chat-record JSON, where
 * RecordJsonUtil reads them back.
 */
open class ForwardItem : Serializable {
    var type: Int = 0
    var sendId: String? = null
    var sendName: String? = null
    var sendAvatar: String? = null
    var sendTime: Long = 0L
}
