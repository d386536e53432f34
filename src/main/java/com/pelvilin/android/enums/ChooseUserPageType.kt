package com.pelvilin.android.enums

/**
 *     desc   : 选择用户页面类型合集
 */
enum class ChooseUserPageType {
    //创建群聊
    PAGE_CREATE_GROUP_CHAT,
    //邀请好友
    PAGE_INVATE_FRIEND,
    //删除好友
    PAGE_DELETE_FRIEND,
    //添加管理员
    PAGE_ADD_MANAGER,
    //删除管理员
    PAGE_DELETE_MANAGER,
    //群聊不活跃页面
    PAGE_INACTION_LIST,
    //群聊成员变更群主
    PAGE_NEW_LEADER,
    //黑名单页面
    PAGE_BLACK_LIST,
    //选择好友列表
    PAGE_FRIEND_CHOOSE,

    //群组 添加禁止接收红包
    PAGE_ADD_FORBID_RECEIVE_RED_P,
    //群组 删除禁止接收红包
    PAGE_DELETE_FORBID_RECEIVE_RED_P,
    //群聊成员聊天记录查询
    PAGE_QUERY_CHAT_BY_MEMBER,
    //选择红包接收人
    PAGE_SELECT_RED_POCKET,

    //创建群聊并转发消息
    PAGE_CREATE_GROUP_CHAT_AND_FORWARD,
    //at群聊好友列表
    PAGE_CHOOSE_AT_USER
}
