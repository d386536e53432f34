package com.pelvilin.app.net.callback

import com.pelvilin.app.net.exceptions.BaseException

/**
 * With this type, BaseSubscriber hands failures to onFail and shows no toast.
 */
interface RequestMultiplyCallback<T> : RequestCallback<T> {
    fun onFail(exception: BaseException)
}
