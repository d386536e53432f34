/*
 * Reads the signed-in user from the JSON saved in shared preferences and exposes single fields
 * with empty or false defaults. Every accessor parses the saved JSON again.
 */
package com.pelvilin.android.util

import com.google.gson.Gson
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.app.uiframework.util.cache.SharedpreferenceManager

class UserInfoUtils {

    companion object {

        fun getUserData(): UserInfo? {
            val saveUserInfo = SharedpreferenceManager.getInstance().userInfo
            // The stored text "{}" means no user; any other text is parsed by Gson.
            return if ("{}" == saveUserInfo) {
                null
            } else {
                Gson().fromJson(saveUserInfo, UserInfo::class.java)
            }
        }

        /**
         * 用户ID
         */
        fun getUserId(): String {
            return getUserData()?.id ?: ""
        }

        /**
         * 用户昵称
         */
        fun getUserNickName(): String {
            return getUserData()?.nickName ?: ""
        }

        /**
         * 用户头像
         */
        fun getUserAvatar(): String {
            return getUserData()?.avatar ?: ""
        }

        /**
         * 用户LeanCloud id
         */
        fun getLeancloudId(): String {
            return getUserData()?.leancloudId ?: ""
        }

        /**
         * 用户花名
         */
        fun getSilentNumber(): String {
            return getUserData()?.silentNumber ?: ""
        }

        /**
         * 是否设置了密码
         */
        fun hasPassword(): Boolean {
            // False when there is no user, or when the password is null or empty.
            return !getUserData()?.password.isNullOrEmpty()
        }

        /**
         * 用户手机号
         */
        fun getPhone(): String? {
            return getUserData()?.phone
        }

        // Kotlin callers read these as properties.
        val userId: String @JvmName("userIdValue") get() = getUserId()
        val userNickName: String @JvmName("userNickNameValue") get() = getUserNickName()
        val userAvatar: String @JvmName("userAvatarValue") get() = getUserAvatar()
        val phone: String? @JvmName("phoneValue") get() = getPhone()

    }
}
