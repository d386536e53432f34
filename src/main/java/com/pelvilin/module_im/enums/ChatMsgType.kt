package com.pelvilin.module_im.enums

/**
 * Kinds of chat message content. Besides user content such as text, images and transfers, it also
 * covers notice rows such as TIME, RECALL, SYSTEM and TIMER_CLEAR.
 */
enum class ChatMsgType{
    /**
     * 文字
     */
    TXT,
    /**
     * 语音
     */
    VOICE,
    /**
     * 图片
     */
    IMG,
    /**
     * 视频
     */
    VIDEO,
    /**
     * 红包
     */
    RED_POCKET,
    /**
     * 转账
     */
    TRANSFER,
    /**
     * 地址
     */
    ADDRESS,
    /**
     * 卡片
     */
    CARD,
    /**
     * 聊天记录
     */
    CHAT_RECORD,
    /**
     * 戳一戳
     */
    TOUCH,
    /**
     * 撤回
     */
    RECALL,
    /**
     * 动画
     */
    GIF,
    /**
     * 时间
     */
    TIME,
    /**
     * 系统
     */
    SYSTEM,
    /**
     * 截屏
     */
    SCREEN_SHORT,
    /**
     * 设置定时清除
     */
    TIMER_CLEAR,
    /**
     * 邀请或移除成员
     */
    INVITE_OR_REMOVE_MEMBER,
    /**
     * 申请加入群聊
     */
    APPLY_TO_GROUP,
    /**
     * 申请加入群聊的状态
     */
    APPLY_TO_GROUP_STATE,
    /**
     * 第三方分享的app
     */
    THIRD_SHARE,

    /**
     * 申请添加好友
     */

    APPLY_ADD_FRIEND

}
