package com.pelvilin.module_im.friend.bean

/**
 * 查询好友的返回数据对象
 */
data class QueryFriendBean(val avatar: String, val id: String, val initials: Any,
                           val nickName: String, val phone: String)
