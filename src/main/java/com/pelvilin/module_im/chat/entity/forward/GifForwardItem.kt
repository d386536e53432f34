package com.pelvilin.module_im.chat.entity.forward

/**
 * Forwarded gif sticker, by url.
 */
class GifForwardItem(var url: String) : ForwardItem()
