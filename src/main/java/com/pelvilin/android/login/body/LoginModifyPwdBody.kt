/*
 * Holds three mutable strings taken from the constructor, accepting any value, even an empty one,
 * unchanged.
 */
package com.pelvilin.android.login.body

class LoginModifyPwdBody(oldPassword: String, newPassword: String, confirmPassword: String) {
    var oldPassword: String = oldPassword
    var newPassword: String = newPassword
    var confirmPassword: String = confirmPassword
}
