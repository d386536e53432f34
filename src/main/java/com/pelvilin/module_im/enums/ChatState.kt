package com.pelvilin.module_im.enums

/**
 * Send status of one message. PUBLISH holds while the request is pending, then it ends as ERROR or
 * SUCCESS.
 */
enum class ChatState{ //消息发送状态
    PUBLISH, // 聊天请求中
    ERROR,   // 聊天发送失败
    SUCCESS; // 聊天发送成功。
}
