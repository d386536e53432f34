package com.pelvilin.app.net.callback

/**
 * Failures on a plain callback are not delivered here; BaseSubscriber only shows a non-empty
 * message as a toast.
 */
interface RequestCallback<T> {
    fun onSuccess(data: T)
}
