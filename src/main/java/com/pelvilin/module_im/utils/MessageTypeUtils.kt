/*
 * Helpers that classify chat messages by class or by the numeric type codes in Constant.
 * isNeedFilterMessage checks the message class. getMessageTypeTxt and isBaseMessageType work on
 * the integer type, turning it into a preview string or a membership test.
 */
package com.pelvilin.module_im.utils

import cn.leancloud.im.v2.AVIMTypedMessage

import com.pelvilin.app.uiframework.util.ResUtils
import com.pelvilin.module_im.R
import com.pelvilin.module_im.leancloud.common.Constant
import com.pelvilin.module_im.leancloud.messagetype.AVIMApplyAddFriendMessage
import com.pelvilin.module_im.leancloud.messagetype.AVIMSyncContactsMessage

object MessageTypeUtils {
    /**
     * 检查该类型消息是否需要过滤
     */
    fun isNeedFilterMessage(message: AVIMTypedMessage?): Boolean {
        // Returns false only for sync-contacts and apply-add-friend messages; every other message,
        // and null, gives true.
        return message !is AVIMSyncContactsMessage && message !is AVIMApplyAddFriendMessage
    }



    /**
     * 获取最新消息会话的简短消息
     *
     * @param messageType 消息类型
     * @param text 接收消息体Data
     */
    fun getMessageTypeTxt(messageType: Int, text: String): String {
        // Only text messages show their own body. Every other type shows a localized shorthand
        // resource and ignores text, and unrecognized codes map to the unknown shorthand.
        return when (messageType) {
            Constant.LCIM_MESSAGE_TYPE_TEXT -> text
            Constant.LCIM_MESSAGE_TYPE_IMAGE -> ResUtils.getString(R.string.lcim_message_shorthand_image)
            Constant.LCIM_MESSAGE_TYPE_AUDIO -> ResUtils.getString(R.string.lcim_message_shorthand_audio)
            Constant.LCIM_MESSAGE_TYPE_VIDEO -> ResUtils.getString(R.string.lcim_message_shorthand_video)
            Constant.LCIM_MESSAGE_TYPE_RED_POCKET -> ResUtils.getString(R.string.lcim_message_shorthand_pocket)
            Constant.LCIM_MESSAGE_TYPE_ADDRESS -> ResUtils.getString(R.string.lcim_message_shorthand_location)
            Constant.LCIM_MESSAGE_TYPE_CARD -> ResUtils.getString(R.string.lcim_message_shorthand_card)
            Constant.LCIM_MESSAGE_TYPE_GIF -> ResUtils.getString(R.string.lcim_message_shorthand_gif)
            Constant.LCIM_MESSAGE_TYPE_TRANSFER -> ResUtils.getString(R.string.lcim_message_shorthand_transfer)
            Constant.LCIM_MESSAGE_TYPE_CHAT_RECORD -> ResUtils.getString(R.string.lcim_message_shorthand_chat_records)
            else -> ResUtils.getString(R.string.lcim_message_shorthand_unknown)
        }
    }

    /**
     * Accepts the ten types handled in getMessageTypeTxt plus THIRD_SHARE, which getMessageTypeTxt
     * has no branch for and so previews as unknown.
     */
    fun isBaseMessageType(type: Int) = type == Constant.LCIM_MESSAGE_TYPE_TEXT ||
            type == Constant.LCIM_MESSAGE_TYPE_IMAGE ||
            type == Constant.LCIM_MESSAGE_TYPE_GIF ||
            type == Constant.LCIM_MESSAGE_TYPE_AUDIO ||
            type == Constant.LCIM_MESSAGE_TYPE_VIDEO ||
            type == Constant.LCIM_MESSAGE_TYPE_RED_POCKET || type == Constant.LCIM_MESSAGE_TYPE_ADDRESS
            || type == Constant.LCIM_MESSAGE_TYPE_CARD || type == Constant.LCIM_MESSAGE_TYPE_TRANSFER
            || type == Constant.LCIM_MESSAGE_TYPE_CHAT_RECORD || type == Constant.LCIM_MESSAGE_TYPE_THIRD_SHARE

}
