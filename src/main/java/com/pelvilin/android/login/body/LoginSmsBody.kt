/*
 * Holds four mutable strings from the constructor and differs from LoginPwdBody only in carrying
 * smsCode instead of password.
 */
package com.pelvilin.android.login.body

class LoginSmsBody(phone: String, smsCode: String, deviceName: String, cityCode: String) {
    var phone: String = phone
    var smsCode: String = smsCode
    var deviceName: String = deviceName
    var cityCode: String = cityCode
}
