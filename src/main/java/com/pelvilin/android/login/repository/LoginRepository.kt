/*
 * Turns each login and password action into a LoginService request and hands the returned
 * Observable, with the caller's RequestCallback, to the inherited execute or executeQuietly.
 * Methods return nothing, so results reach the caller only through the callback. Arguments are
 * packed as a typed body class, a Gson JsonObject, or plain strings that LoginService places in
 * the query or form fields. One service proxy serves every call, and its relative paths resolve
 * against getBaseUrl.
 */
package com.pelvilin.android.login.repository

import com.google.gson.JsonObject
import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.login.body.LoginForgetBody
import com.pelvilin.android.login.body.LoginModifyPwdBody
import com.pelvilin.android.login.body.LoginPwdBody
import com.pelvilin.android.login.body.LoginSetPwdBody
import com.pelvilin.android.login.body.LoginSmsBody
import com.pelvilin.android.login.service.LoginService
import com.pelvilin.android.util.getRequestBody
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.uiframework.base.ApiManager
import com.pelvilin.app.uiframework.base.BaseRepository
import com.pelvilin.app.uiframework.base.BaseViewModel

class LoginRepository(baseViewModel: BaseViewModel) : BaseRepository(baseViewModel) {
    /**
     * Built once when the repository is constructed, and every method below calls through this
     * single instance.
     */
    private val mApi = getService(LoginService::class.java)
    fun sendSmsCode(phone: String, callback: RequestCallback<Any>) {
        execute(mApi.sendSmsCode(phone), callback)
    }

    fun loginSmsCode(
        phone: String,
        smsCode: String,
        deviceName: String,
        cityCode: String,
        callback: RequestCallback<UserInfo>
    ) {
        // The four strings are passed positionally, so their order must match LoginSmsBody's
        // constructor. Swapping two arguments at the call site still compiles but fills the wrong
        // fields.
        execute(mApi.loginSmsCode(LoginSmsBody(phone, smsCode, deviceName, cityCode)), callback)
    }

    fun loginPassword(
        phone: String,
        password: String,
        deviceName: String,
        cityCode: String,
        callback: RequestCallback<UserInfo>
    ) {
        execute(mApi.loginPassword(LoginPwdBody(phone, password, deviceName, cityCode)), callback)
    }

    fun forgetPassword(
        phone: String,
        smsCode: String,
        newPassword: String,
        confirmPassword: String,
        callback: RequestCallback<Any>
    ) {
        execute(
            mApi.forgetPassword(LoginForgetBody(phone, smsCode, newPassword, confirmPassword)),
            callback
        )
    }

    fun setPassword(
        smsCode: String, newPassword: String, confirmPassword: String, callback: RequestCallback<Any>
    ) {
        execute(mApi.setPassword(LoginSetPwdBody(smsCode, newPassword, confirmPassword)), callback)
    }

    fun modifyPassword(
        oldPassword: String, newPassword: String, confirmPassword: String, callback: RequestCallback<Any>
    ) {
        execute(
            mApi.modifyPassword(LoginModifyPwdBody(oldPassword, newPassword, confirmPassword)),
            callback
        )
    }

    fun loginDevice(
        code: String,
        deviceName: String,
        deviceType: String,
        cityCode: String,
        callback: RequestCallback<UserInfo>
    ) {
        // Unlike the other logins, the body is a hand-built JsonObject whose string keys are the
        // wire field names. Renaming a Kotlin parameter changes nothing on the wire, but editing a
        // key changes what the server receives.
        val jsonObject = JsonObject()
        jsonObject.addProperty("code", code)
        jsonObject.addProperty("deviceName", deviceName)
        jsonObject.addProperty("deviceType", deviceType)
        jsonObject.addProperty("cityCode", cityCode)
        val requestBody = getRequestBody(jsonObject)
        execute(mApi.loginDevice(requestBody), callback)
    }

    fun loginIn(deviceName: String, cityCode: String, callback: RequestCallback<Any>) {
        // loginIn and loginOut use executeQuietly rather than execute, and their arguments travel
        // as form fields instead of a JSON body.
        executeQuietly(mApi.loginIn(deviceName, cityCode), callback)
    }

    fun loginOut(accountId: String, callback: RequestCallback<Any>) {
        executeQuietly(mApi.loginOut(accountId), callback)
    }

    fun passwordStatus(callback: RequestCallback<Boolean>) {
        execute(mApi.passwordStatus(), callback)
    }

    /**
     * Supplies the base for LoginService's relative paths, reading ApiManager's address on every
     * call.
     */
    override fun getBaseUrl(): String = ApiManager.getApiClientUrl()
}
