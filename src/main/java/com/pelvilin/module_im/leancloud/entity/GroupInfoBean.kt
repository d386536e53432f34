package com.pelvilin.module_im.leancloud.entity

/**
 * groupId is declared in the body, so equals, hashCode, toString and copy ignore it.
 */
data class GroupInfoBean(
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
    var status: Int,
    var position: Int,
    var createTime: String,
    var createUserId: String,
    var createUserName: String,
    var memberCount: Int,
    var approveStatus:Int,
    var forbiddenStatus:Int,
    var topStatus:Int,
    var disturbStatus:Int,
    var screenshotStatus:Int,
    var memberProtectionStatus:Int,
    var memberList:List<MemberInfo>
) {
    // Falls back to id while no group id has been set
    var groupId = ""
        get() {
            // Setting groupId back to an empty string brings back the id fallback, because only an
            // empty backing field is replaced.
            return field.ifEmpty { id }
        }
}
