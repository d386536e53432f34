package com.pelvilin.module_im.chat

import android.util.Log

import com.pelvilin.app.net.callback.RequestMultiplyCallback
import com.pelvilin.app.net.exceptions.BaseException

/**
 * Same logging-only handling as TimeSyncCallback23; neither result changes any state.
 */
class TimeSyncCallback24 : RequestMultiplyCallback<Any> {
    override fun onSuccess(data: Any?) {
        Log.i("LCIM_TAG", "时间同步成功")
    }

    override fun onFail(exception: BaseException) {
        Log.i("LCIM_TAG", "时间同步失败")
    }
}
