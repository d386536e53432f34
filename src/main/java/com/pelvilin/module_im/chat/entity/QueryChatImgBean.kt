/*
 * Describes one image or video message from a chat, with its sender and two flags for selection
 * and display.
 */
package com.pelvilin.module_im.chat.entity

/**
 * As a data class, equals and copy cover every field, so toggling isCheck or isShow makes
 * otherwise equal items compare unequal.
 */
data class QueryChatImgBean(
    val id: String = "",
    var imgUrl: String? = "",
    var imgFilePath: String? = "",
    var imgWidth: Int? = 0,
    var imgHeight: Int? = 0,
    var videoUrl: String? = "",
    var videoPath: String? = "",
    var videoThumbUrl: String? = "",
    var videoDuration: Long? = 0,
    var createTime: String = "",
    var sendAccountId: String? = "",
    var sendNickName: String? = "",
    var sendAvatar: String? = "",
    var type: String = "",
    var isCheck: Boolean = false, //是否被选中
    var isShow: Boolean = false//是否显示
)
