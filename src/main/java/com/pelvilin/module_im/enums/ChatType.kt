package com.pelvilin.module_im.enums

/**
 * Only two kinds, text and voice, which is narrower than ChatMsgType.
 */
enum class ChatType{
    TXT,//文字
    AUDIO// 语音
}
