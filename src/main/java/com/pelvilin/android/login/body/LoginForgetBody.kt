/*
 * Holds four mutable strings, each set from its constructor argument; nothing here checks that the
 * two passwords match.
 */
package com.pelvilin.android.login.body

class LoginForgetBody(phone: String, smsCode: String, newPassword: String, confirmPassword: String) {
    var phone: String = phone
    var smsCode: String = smsCode
    var newPassword: String = newPassword
    var confirmPassword: String = confirmPassword
}
