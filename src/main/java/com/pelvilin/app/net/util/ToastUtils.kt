/*
 * Shows short toasts, using the application context from App unless the caller passes a context.
 */
package com.pelvilin.app.net.util

import android.content.Context
import android.widget.Toast
import com.pelvilin.app.net.App

class ToastUtils {
    companion object {
        /**
         * Callers name the argument (msg = ...) to keep the default context.
         */
        fun showToast(context: Context = App.getInstance().getApplication(), msg: String) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
        }
    }
}
