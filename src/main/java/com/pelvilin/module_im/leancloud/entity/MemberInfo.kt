package com.pelvilin.module_im.leancloud.entity

data class MemberInfo(
    var phone: String,
    var nickName: String?,
    var avatar: String?,
    var initials: String,
    var sex: String?,
    var chatId: String?,
    var remarkName: String?,
    var groupNickName: String?,
    var position: Int,
){
    var id: String = ""
        set(value) {
            field = value
        }

    // Falls back to id when no account id has been set
    var accountId = ""
        get() = if (field.isNullOrEmpty()) id else field
        set(value) {
            field = value
        }

    // Display name: remark name first, then group nickname, then nickname
    var nickname: String? = ""

        get() {
            // Empty strings count as absent, like null, so blank names fall through.
            if (remarkName.isNullOrEmpty()) {
                field = if (groupNickName.isNullOrEmpty()) {
                    nickName
                } else {
                    groupNickName
                }
            } else {
                field = remarkName
            }
            // Reads overwrite the field, so an assigned nickname never survives the next get.
            return field
        }

}
