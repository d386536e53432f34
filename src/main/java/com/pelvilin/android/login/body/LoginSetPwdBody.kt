/*
 * Keeps three constructor strings as mutable properties, storing them without trimming or
 * validation.
 */
package com.pelvilin.android.login.body

class LoginSetPwdBody(smsCode: String, password: String, confirmPassword: String) {
    var smsCode: String = smsCode
    var password: String = password
    var confirmPassword: String = confirmPassword
}
