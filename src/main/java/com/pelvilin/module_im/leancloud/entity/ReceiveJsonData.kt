/*
 * Plain class rather than a data class, so equality is by reference. It holds an id, nick name and
 * avatar, their receive-side counterparts, and a conversation type int.
 */
package com.pelvilin.module_im.leancloud.entity

class ReceiveJsonData(
    val id: String,
    val nickName: String,
    val avatar: String,
    val receiveId: String,
    val receiveNickName: String,
    val receiveAvatar: String,
    val conversationType: Int
)
