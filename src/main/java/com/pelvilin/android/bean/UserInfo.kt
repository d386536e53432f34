/*
 * Carries a user's account, profile, remark and per-feature status fields on top of User, and
 * derives a display name from the remark, nickname and phone fields.
 */
package com.pelvilin.android.bean

import com.pelvilin.app.uiframework.util.StringUtil
import com.pelvilin.app.uiframework.vos.User

/**
 * Only createUserId and createUserName are read-only, and remarkName is the only parameter with a
 * default, an empty string.
 */
class UserInfo(var createTime: String, val createUserId: String, val createUserName: String,
               var token: String, var nickName: String, var password: String, var phone: String,
               var avatar: String, var sex: Int, var birthday: String, var accountStatus: Int,
               var silentNumber: String?, var signatures: String?, var leancloudId: String,
               var payPassword: String, var privateAblumPassword: String,
               var remarkName: String? = "", var remarkPhone: String, var remarkDescribe: String,
               var idCard: String, var name: String, var chatId: String, var losseCharge: Double,
               var qrCode: String, var country: String,
               var addPhoneStatus: Int, var addSilentStatus: Int, var addGroupStatus: Int,
               var addCodeStatus: Int, var addCardStatus: Int,
               var verificationStatus: Int, var approveStatus: Int, var privateStatus: Int,
               var newMessageStatus: Int, var closeStatus: Int,
               var videoStatus: Int, var shockStatus: Int, var status: Int, var buddyStatus: Int) : User() {

    val nickname: String
        get() {
            // With remarkName blank and nickName "Amy", this check fails and "Amy" is returned.
            if (!StringUtil.isNullOrWhiteSpace(remarkName))
            return remarkName ?: ""
            if (!StringUtil.isNullOrWhiteSpace(nickName))
                return nickName
            // This is the last fallback, and phone is returned even when it is blank.
            return phone
        }

}
