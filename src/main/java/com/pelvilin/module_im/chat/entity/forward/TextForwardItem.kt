package com.pelvilin.module_im.chat.entity.forward

import com.pelvilin.android.util.UrlUtils

/**
 * Forwarded text; the text may be null.
 */
class TextForwardItem(var text: String?) : ForwardItem()

/**
 * A copy whose text is URL-encoded, as texts travel inside a merged forward's record; this item
 * keeps its own text.
 */
fun TextForwardItem.encodedCopy() = TextForwardItem(UrlUtils.toURLEncoded(text)).also {
    it.type = type
    it.sendId = sendId
    it.sendName = sendName
    it.sendAvatar = sendAvatar
    it.sendTime = sendTime
}
