/*
 * Checks the login and password form fields and passes valid values to LoginRepository with the
 * caller's callback. A bad field shows a toast and stops the call. The view binds to the
 * ObservableField getters, so each method reads whatever the user has typed at the moment it is
 * called. passwordType chooses which of three password flows settingPassword checks and which
 * repository call it makes. Device login, cloud login and logout, and the password-status query go
 * straight to the repository; the status result lands either in the passwordStatus LiveData or in
 * a callback the caller supplies.
 */
package com.pelvilin.android.login.model

import android.app.Application

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.pelvilin.android.bean.UserInfo
import com.pelvilin.android.enums.PasswordType
import com.pelvilin.android.login.repository.LoginRepository
import com.pelvilin.app.net.callback.RequestCallback
import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.uiframework.base.BaseViewModel
import com.pelvilin.app.uiframework.util.DeviceUtils
import com.pelvilin.app.uiframework.util.ToastHelper
import com.pelvilin.app.uiframework.util.regex.FieldVerifyUtil

/**
 *  Description: 登录注册ViewModel
 */
class LoginViewModel(application: Application) : BaseViewModel(application) {

    /**
     * The repository is built with this view model, and every network request in this class goes
     * through it.
     */
    val loginRepository = LoginRepository(this)

    // 手机号
    private val phone = ObservableField<String>("")
    // 密码
    private val password = ObservableField<String>()
    // 新密码
    private val newPassword = ObservableField<String>()
    // 确认新密码
    private val confirmPassword = ObservableField<String>()
    // 验证码
    private val smsCode = ObservableField<String>()
    // 密码输入界面类别
    private val passwordType = ObservableField(PasswordType.PASSWORD_FORGET)

    /**
     * Each getter returns the same field instance, so values written through binding are the ones
     * the validation below reads.
     */
    fun getPhone(): ObservableField<String> {
        return phone
    }

    fun getPassword(): ObservableField<String> {
        return password
    }

    fun getNewPassword(): ObservableField<String> {
        return newPassword
    }

    fun getConfirmPassword(): ObservableField<String> {
        return confirmPassword
    }

    fun getSmsCode(): ObservableField<String> {
        return smsCode
    }

    fun getPasswordType(): ObservableField<PasswordType> {
        return passwordType
    }

    // 城市代码
    var cityCode: String? = ""

    // 同意用户协议
    var agreeChecked = ObservableBoolean(false)

    /** 请求短信验证码 */
    fun sendSmsCode(callback: RequestCallback<Any>) {
        // 手机号不合法
        if (phone.get() == null || phone.get()!!.length != 11) {
            // Only the length is checked, so any 11-character string passes. A null or
            // 10-character value shows this toast and returns without calling the callback, so the
            // caller gets neither success nor failure.
            ToastHelper.show("请输入正确的手机号码")
            return
        }

        // 请求发送短信验证码
        loginRepository.sendSmsCode(
                phone.get().orEmpty(),
                callback)
    }

    /** 短信登录 */
    fun loginSmsCode(callback: RequestCallback<UserInfo>) {
        // 手机号不合法
        if (phone.get() == null || phone.get()!!.length != 11) {
            // The phone is checked before the code. When both are bad, only the phone toast
            // appears.
            ToastHelper.show("请输入正确的手机号码")
            return
        }
        // 验证码为空
        if (smsCode.get().isNullOrEmpty()) {
            ToastHelper.show("请填写验证码")
            return
        }

        // 请求短信登录
        loginRepository.loginSmsCode(
                phone.get().orEmpty(),
                smsCode.get().orEmpty(), DeviceUtils.getDeviceModel(),
                cityCode.orEmpty(),
                callback)
    }

    /** 密码登录 */
    fun loginPassword(callback: RequestCallback<UserInfo>) {
        // 手机号不合法
        if (phone.get() == null || phone.get()!!.length != 11) {
            // The same 11-length rule as sendSmsCode applies. The password needs only to be
            // non-empty here; the length and ispsd rules apply only in settingPassword.
            ToastHelper.show("请输入正确的手机号码")
            return
        }
        // 密码为空
        if (password.get().isNullOrEmpty()) {
            ToastHelper.show("请输入密码")
            return
        }

        // 请求密码登录
        loginRepository.loginPassword(
                phone.get().orEmpty(),
                password.get().orEmpty(), DeviceUtils.getDeviceModel(),
                cityCode.orEmpty(),
                callback)

    }

    /** 设置密码 */
    fun settingPassword(callback: RequestCallback<Any>) {
        // This when matches passwordType against each flow. If it is null or an unlisted value, no
        // branch matches and only the shared confirm checks below run. After those, the final when
        // also does nothing.
        when {
            passwordType.get() == PasswordType.PASSWORD_SETTING -> { // 设置密码逻辑
                // 手机号不合法
                if (phone.get() == null || phone.get()!!.length != 11) {
                    ToastHelper.show("请输入正确的手机号码")
                    return
                }
                // 验证码为空
                if (smsCode.get().isNullOrEmpty()) {
                    ToastHelper.show("请填写验证码")
                    return
                }
                // 密码为空
                if (newPassword.get().isNullOrEmpty()) {
                    ToastHelper.show("请输入密码")
                    return
                }
                // Length counts characters, so "abc1234" (7) is rejected while "abcd1234" (8) goes
                // on to the ispsd check.
                if ((newPassword.get()?.length ?: 0) < 8) {
                    ToastHelper.show("密码不能小于8位")
                    return
                }
                if (!FieldVerifyUtil.ispsd(newPassword.get())) {
                    ToastHelper.show("密码必须是数字和字符组合，不能位纯数字")
                    return
                }
            }
            // The reset flow does not check the phone or SMS code. It checks the old password by
            // the same empty, minimum-8 and ispsd rules as the new one.
            passwordType.get() == PasswordType.PASSWORD_RESET -> { // 重置密码逻辑
                // 旧密码为空
                if (password.get().isNullOrEmpty()) {
                    ToastHelper.show("请输入原密码")
                    return
                }
                if ((password.get()?.length ?: 0) < 8) {
                    ToastHelper.show("密码不能小于8位")
                    return
                }
                if (!FieldVerifyUtil.ispsd(password.get())) {
                    ToastHelper.show("密码必须是数字和字符组合，不能位纯数字")
                    return
                }
                // 新密码为空
                if (newPassword.get().isNullOrEmpty()) {
                    ToastHelper.show("请输入新密码")
                    return
                }
                if ((newPassword.get()?.length ?: 0) < 8) {
                    ToastHelper.show("密码不能小于8位")
                    return
                }
                if (!FieldVerifyUtil.ispsd(newPassword.get())) {
                    ToastHelper.show("密码必须是数字和字符组合，不能位纯数字")
                    return
                }
            }
            // The forget flow runs the same checks as the setting flow, in the same order. It
            // differs only in its toast text and in which repository call it makes later.
            passwordType.get() == PasswordType.PASSWORD_FORGET -> { // 忘记密码逻辑
                // 手机号不合法
                if (phone.get() == null || phone.get()!!.length != 11) {
                    ToastHelper.show("请输入正确的手机号码")
                    return
                }
                // 验证码为空
                if (smsCode.get().isNullOrEmpty()) {
                    ToastHelper.show("请填写验证码")
                    return
                }
                // 新密码为空
                if (newPassword.get().isNullOrEmpty()) {
                    ToastHelper.show("请输入新密码")
                    return
                }
                if ((newPassword.get()?.length ?: 0) < 8) {
                    ToastHelper.show("密码不能小于8位")
                    return
                }
                if (!FieldVerifyUtil.ispsd(newPassword.get())) {
                    ToastHelper.show("密码必须是数字和字符组合，不能位纯数字")
                    return
                }
            }
        }

        // 确认密码为空
        if (confirmPassword.get().isNullOrEmpty()) {
            // This check and the match check below run after whichever flow branch passed, so they
            // cover all three types.
            ToastHelper.show("请输入确认密码")
            return
        }
        // 新密码 和 确认密码不一致
        if (newPassword.get() != confirmPassword.get()) {
            // Strings are compared by value, so "abcd1234" against "abcd1235" stops here. Because
            // newPassword has already passed its checks, a matching confirmation meets the same
            // rules.
            ToastHelper.show("两次密码不一致")
            return
        }

        // Each type sends different fields. Setting sends the SMS code but no phone, reset sends
        // the old password, and forget sends both the phone and the code.
        when (passwordType.get()) {
            PasswordType.PASSWORD_SETTING -> // 设置密码
                loginRepository.setPassword(
                        smsCode.get().orEmpty(),
                        newPassword.get().orEmpty(),
                        confirmPassword.get().orEmpty(),
                        callback)

            PasswordType.PASSWORD_RESET -> // 重置密码
                loginRepository.modifyPassword(password.get().orEmpty(),
                        newPassword.get().orEmpty(),
                        confirmPassword.get().orEmpty(),
                        callback)

            PasswordType.PASSWORD_FORGET -> // 忘记密码
                loginRepository.forgetPassword(
                        phone.get().orEmpty(),
                        smsCode.get().orEmpty(),
                        newPassword.get().orEmpty(),
                        confirmPassword.get().orEmpty(),
                        callback)

            else -> {
            }
        }

    }

    /** 设备登陆登陆接口*/
    fun loginDevice(code: String, deviceName: String, deviceType: String, cityCode: String, callback: RequestMultiplyCallback<UserInfo>) {
        // The arguments go through unchecked. The cityCode parameter shadows the property of the
        // same name, so the property is not used here.
        loginRepository.loginDevice(code, deviceName, deviceType, cityCode, callback)
    }

    /**登陆云端*/
    fun loginIn(deviceName: String, cityCode: String) {
        // An inline callback is passed and its onSuccess is empty, so the caller cannot see the
        // outcome of this request.
        loginRepository.loginIn(deviceName, cityCode, object : RequestCallback<Any> {
            override fun onSuccess(data: Any) {
            }

        })
    }

    /**退出云端*/
    fun loginOut(accountId: String) {
        // As with loginIn, the result is dropped and the caller cannot see it.
        loginRepository.loginOut(accountId, object : RequestCallback<Any> {
            override fun onSuccess(data: Any) {

            }

        })
    }

    /**检测密码状态*/
    val passwordStatus = MutableLiveData<Boolean>()
    /**
     * The result is written to the passwordStatus LiveData. Setting value must happen on the main
     * thread, so this relies on the callback running there. A null result is stored as null.
     */
    fun passwordStatus() {
        loginRepository.passwordStatus(object : RequestCallback<Boolean> {
            override fun onSuccess(data: Boolean?) {
                passwordStatus.value = data
            }

        })
    }

    /**
     * This overload hands the result straight to the caller and leaves the LiveData unchanged.
     */
    fun passwordStatus(callback: RequestCallback<Boolean>) {
        loginRepository.passwordStatus(callback)
    }

}
