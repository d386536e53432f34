/*
 * Wraps a private preference file for typed reads and writes and for login session fields.
 * getInstance lazily creates one manager whose init fills the companion's shared reader, editor
 * and context from Tools.getContext(), and every instance shares those fields. The generic put
 * methods commit synchronously, while the token, login and account status setters apply
 * asynchronously. The serialized user is stored in the app's default preference file rather than
 * the named one, and loginOut clears the token, login flag, user and user id in that order.
 */
package com.pelvilin.app.uiframework.util.cache

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.google.gson.Gson
import com.pelvilin.app.net.util.KeyValueCache
import com.pelvilin.app.uiframework.util.Tools
import com.pelvilin.app.uiframework.vos.User

class SharedpreferenceManager {

    init {
        // Runs only on the first construction; later instances reuse the companion fields, so
        // context keeps whatever Tools returned the first time.
        if (Companion.sp == null || Companion.editor == null) {
            context = Tools.getContext()
            Companion.sp = context!!.getSharedPreferences(SHARE_PREFREENCE_NAME, Context.MODE_PRIVATE)
            Companion.editor = Companion.sp!!.edit()
        }
    }

    /**
     * 保存一个整型的值
     */
    fun putInt(key: String, value: Int) {
        // commit writes to disk on the calling thread before returning, and this pattern repeats
        // in each put method and in remove.
        editor?.putInt(key, value)
        editor?.commit()
    }

    /**
     * 保存一个long型值
     */
    fun putLong(key: String, value: Long) {
        editor?.putLong(key, value)
        editor?.commit()
    }

    /**
     * 保存一个String类型的值
     */
    fun putString(key: String, value: String) {
        editor?.putString(key, value)
        editor?.commit()
    }

    fun putFloat(key: String, value: Float) {
        editor?.putFloat(key, value)
        editor?.commit()
    }

    /**
     * 保存Boolean类型的值
     */
    fun putBoolean(key: String, value: Boolean) {
        editor?.putBoolean(key, value)
        editor?.commit()
    }

    fun getInt(key: String, defaultValue: Int): Int {
        // If the reader was never set, 0 is returned instead of defaultValue; the other getters
        // fall back the same way to 0, null or false.
        return sp?.getInt(key, defaultValue) ?: 0
    }

    fun getLong(key: String, defaultValue: Int): Long {
        return sp?.getLong(key, defaultValue.toLong()) ?: 0L
    }

    fun getString(key: String, defaultValue: String): String? {
        return sp?.getString(key, defaultValue)
    }

    fun isKeyExist(key: String): Boolean {
        return sp?.contains(key) ?: false
    }

    fun getFloat(key: String, defaultValue: Float): Float {
        return sp?.getFloat(key, defaultValue) ?: 0.0f
    }

    fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sp?.getBoolean(key, defaultValue) ?: false
    }

    /**
     * 移除Key的数据
     */
    fun remove(key: String) {
        editor?.remove(key)
        editor?.commit()
    }


    //保存token
    fun saveToken(token: String) {
        // The token is stored both in this file and in KeyValueCache.
        Companion.editor?.putString(Constants.TOKEN, token)?.apply()
        KeyValueCache.saveToken(token)
    }

    /*
   * 获取token
   */
    fun getToken(): String {
        return getString(Constants.TOKEN, "") ?: ""
    }

    /*
    * 设置登录
    */
    fun setLogin(isLogin: Boolean) {
        Companion.editor?.putBoolean(Constants.IS_LOGIN, isLogin)?.apply()

    }
    /*
    * 判断登录状态
    */
    val isLogin:Boolean
        get() = getBoolean(Constants.IS_LOGIN, false)

    /*
   * 保存账号状态
   */
    fun setAccountStatus(accountStatus: Int) {
        Companion.editor?.putInt(Constants.USER_BANNED_STATUS, accountStatus)?.apply()
    }

    /*
   * 获取账号状态
   */
    val accountStatus: Int
        get() = getInt(Constants.USER_BANNED_STATUS, 0)

    /**
     * A null user writes "{}" and leaves the stored id untouched, while a non-null user also
     * records its id in the named file.
     */
    fun saveUserData(user: User?) {
        user?.let {
            putString(Constants.USER_ID, user.id)
        }
        val userJson = if (user == null) "{}" else Gson().toJson(user)
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(Constants.USER, userJson).apply()

    }

    /**
     * Returns "{}" when nothing has been saved, which matches what saveUserData writes for null.
     */
    val userInfo: String?
        get() = PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.USER, "{}")

    /*
   * 获取用户ID
    */
    val userId: String?
        get() = getString(Constants.USER_ID, "")

    /*
    * 退出登录
    * **/
    fun loginOut() {
        // Also passes an empty token to KeyValueCache.
        saveToken("")
        setLogin(false)
        saveUserData(null)
        // saveUserData(null) leaves the id as it is, so it is blanked here.
        putString(Constants.USER_ID, "")
    }

    companion object {

        private var sp: SharedPreferences? = null
        private var editor: SharedPreferences.Editor? = null
        private val SHARE_PREFREENCE_NAME = "share_preference"
        private var context: Context? = null
        private var spManager: SharedpreferenceManager? = null

        /**
         * Creates the manager on the first call and returns that same instance afterwards.
         */
        fun getInstance(): SharedpreferenceManager {
            if (spManager == null)
                spManager = SharedpreferenceManager()
            return spManager as SharedpreferenceManager
        }

    }


}
