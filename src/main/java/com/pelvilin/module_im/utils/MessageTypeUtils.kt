package com.pelvilin.module_im.utils

import cn.leancloud.im.v2.AVIMTypedMessage

import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyAddFriendMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSyncContactsMessage

object MessageTypeUtils {
    /**
     * 检查该类型消息是否需要过滤
     */
    fun isNeedFilterMessage(message: AVIMTypedMessage?): Boolean {
        // Returns false only for sync-contacts and add-friend-request messages. Every other
        // message, including null, returns true.
        return message !is AVIMSyncContactsMessage && message !is AVIMApplyAddFriendMessage
    }



    /**
     * 获取最新消息会话的简短消息
     *
     * @param messageType 消息类型
     * @param text 接收消息体Data
     */
    fun getMessageTypeTxt(messageType: Int, text: String): String {
        // Type 1 returns the text unchanged, and the other listed codes map to a localized
        // shorthand. Unlisted codes such as 6 or 9 get the unknown label.
        return when (messageType) {
            1 -> text
            2 -> ResUtils.getString(R.string.lcim_message_shorthand_image)
            3 -> ResUtils.getString(R.string.lcim_message_shorthand_audio)
            4 -> ResUtils.getString(R.string.lcim_message_shorthand_video)
            5 -> ResUtils.getString(R.string.lcim_message_shorthand_pocket)
            7 -> ResUtils.getString(R.string.lcim_message_shorthand_location)
            8 -> ResUtils.getString(R.string.lcim_message_shorthand_card)
            10 -> ResUtils.getString(R.string.lcim_message_shorthand_gif)
            12 -> ResUtils.getString(R.string.lcim_message_shorthand_transfer)
            19 -> ResUtils.getString(R.string.lcim_message_shorthand_chat_records)
            else -> ResUtils.getString(R.string.lcim_message_shorthand_unknown)
        }
    }

    /**
     * Type 23 counts as a base type here, but getMessageTypeTxt has no label for it and shows the
     * unknown label.
     */
    fun isBaseMessageType(type: Int) = type == 1 ||
            type == 2 ||
            type == 10 ||
            type == 3 ||
            type == 4 ||
            type == 5 || type == 7
            || type == 8 || type == 12
            || type == 19 || type == 23

}
