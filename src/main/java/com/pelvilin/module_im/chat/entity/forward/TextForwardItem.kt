package com.pelvilin.module_im.chat.entity.forward

/**
 * Forwarded text; the text may be null.
 */
class TextForwardItem(var text: String?) : ForwardItem()
