/*
 * Holds a group's data in mutable constructor properties, with the status flags as Int and the
 * other values, member count included, as String.
 */
package com.pelvilin.module_im.leancloud.entity

data class GroupModel(
    var id: String,
    var groupName: String,
    var groupAvatar: String,
    var nowLordId: String,
    var oldLordId: String,
    var lordId: String,
    var lordNickName: String,
    var groupNickName: String,
    var groupBulletin: String,
    var groupChatId: String,
    var groupQrCode: String,
    var modifyTime: String,
    var modifyUserId: String,
    var modifyUserName: String,
    var groupStatus: Int,
    var createTime: String,
    var createUserId: String,
    var createUserName: String,
    var memberCount: String,
    var approveStatus: Int,
    var forbiddenStatus: Int,
    var screenshotStatus: Int,
    var memberProtectionStatus: Int
) {
    /**
     * Reads as id while its stored value is empty: with id "g1", groupId is "g1" until a non-empty
     * value is set, and setting "" brings back the fallback. Because it is declared in the body,
     * the data-class equals, hashCode, toString and copy ignore it.
     */
    var groupId: String = ""
        get() = if (field.isEmpty()) id else field
        set(value) {
            field = value
        }
}
