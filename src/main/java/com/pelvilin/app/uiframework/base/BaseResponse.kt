package com.pelvilin.app.uiframework.base

/**
 * Envelope of every API response: {code, message, data}.
 */
class BaseResponse<T>(val code: Int, val message: String?, val data: T?) {
    fun transform(): OptionT<T> = OptionT(data)
}
