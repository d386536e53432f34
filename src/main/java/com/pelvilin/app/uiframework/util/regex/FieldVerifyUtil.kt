package com.pelvilin.app.uiframework.util.regex

/**
 * Input rules checked before a request is sent.
 */
object FieldVerifyUtil {
    /** A password must not be digits only. */
    @JvmStatic
    fun ispsd(password: String?): Boolean = password != null && !password.matches(Regex("\\d+"))
}
