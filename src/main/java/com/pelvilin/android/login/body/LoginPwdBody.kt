/*
 * Stores the four constructor strings in public mutable properties, which callers may reassign
 * later.
 */
package com.pelvilin.android.login.body

class LoginPwdBody(phone: String, password: String, deviceName: String, cityCode: String) {
    var phone: String = phone
    var password: String = password
    var deviceName: String = deviceName
    var cityCode: String = cityCode
}
