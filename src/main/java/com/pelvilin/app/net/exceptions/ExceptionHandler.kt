package com.pelvilin.app.net.exceptions

import com.google.gson.JsonParseException
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException
import java.text.ParseException

/**
 * Maps any error of a request to a BaseException with the code and message the user sees.
 */
object ExceptionHandler {
    @JvmStatic
    fun handleException(e: Throwable): BaseException {
        return when (e) {
            is BaseException -> e
            is HttpException -> ServerResultException(if (e.code() == 401) "登录已失效，请重新登录" else "网络错误(${e.code()})", e.code())
            is JsonParseException, is JSONException, is ParseException -> ServerResultException("数据解析错误")
            is IOException -> ServerResultException("网络连接失败，请检查网络")
            else -> ServerResultException(e.message ?: "未知错误")
        }
    }
}
