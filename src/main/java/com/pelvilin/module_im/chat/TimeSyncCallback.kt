/*
 * Logs whether a time synchronisation request succeeded or failed under LCIM_TAG, with no other
 * effect.
 */
package com.pelvilin.module_im.chat

import android.util.Log

import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException

class TimeSyncCallback : RequestMultiplyCallback<Any> {
    override fun onSuccess(data: Any?) {
        Log.i("LCIM_TAG", "时间同步成功")
    }

    override fun onFail(exception: BaseException) {
        Log.i("LCIM_TAG", "时间同步失败")
    }
}
