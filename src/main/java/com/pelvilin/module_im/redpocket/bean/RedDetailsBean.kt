package com.pelvilin.module_im.redpocket.bean

data class RedDetailsBean(
    val id: String, val lastTime: String, val receiveRedCount: Int,
    val amount: Double, val receiveRedAmount: Double,
    val redCount: Int, val remark: String, val sendAccountAvatar: String,
    val sendAccountId: String, val sendAccountNickName: String
    ,
    var remarkName: String?,
    var groupNickName: String?,
    var receiveStatus: Int, var stopStatus: Int,var alreadyReceiveStatus: Int
) {

    // Shown name: remark name first, then group nickname, then the sender's nickname; the stored value is ignored
    var nickname: String = ""
        get() = if (remarkName.isNullOrEmpty()) {
            // The !! cannot throw here, because isNullOrEmpty just returned false for that value,
            // so it is non-null.
            if (groupNickName.isNullOrEmpty()) sendAccountNickName else groupNickName!!
        } else
            remarkName!!
}
