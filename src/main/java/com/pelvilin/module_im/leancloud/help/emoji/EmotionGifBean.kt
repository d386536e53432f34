package com.pelvilin.module_im.leancloud.help.emoji

/**
 * desc   : 这是Gif表情
 */
data class EmotionGifBean(
    var id: String,
    var pics: String,
    var title: String,
    var phizType: Int
)
