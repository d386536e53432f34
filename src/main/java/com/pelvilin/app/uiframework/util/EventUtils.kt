package com.pelvilin.app.uiframework.util

import android.os.Message
import org.greenrobot.eventbus.EventBus

/**
 * Posts an android.os.Message (what = an R.id of the event, obj = its payload) that BaseActivity and
 * BaseFragment hand to onResponse().
 */
object EventUtils {
    @JvmStatic
    @JvmOverloads
    fun postMessage(what: Int, obj: Any? = null) {
        val message = Message.obtain()
        message.what = what
        message.obj = obj
        EventBus.getDefault().post(message)
    }
}
